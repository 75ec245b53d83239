/*
 * Binds the seven view fields of a FansAdapter.ViewHolder to child views of its row by resource
 * id, and clears them again on unbind. The constructor finds each view under source and stores it
 * cast to the field's type. unbind nulls the held target before clearing the fields, so a second
 * call throws instead of clearing twice.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;

public class FansAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks the bindings as already
     * cleared.
     */
    private FansAdapter.ViewHolder target;

    @UiThread
    public FansAdapter$ViewHolder_ViewBinding(FansAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing under source or the
        // view has another type, so the row layout must contain all seven ids.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
        target.tvHosp = Utils.findRequiredViewAsType(source, R.id.tv_hosp, "field 'tvHosp'", TextView.class);
        target.tvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_follow_type, "field 'tvFollowType'", TextView.class);
        target.imgFollow = Utils.findRequiredViewAsType(source, R.id.img_follow, "field 'imgFollow'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imageView'", RoundedImageView.class);
        target.linFollowType = Utils.findRequiredViewAsType(source, R.id.lin_follow_Type, "field 'linFollowType'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and nulled before the fields are cleared, so a repeated unbind hits
        // the check below.
        FansAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvOccupation = null;
        target.tvHosp = null;
        target.tvFollowType = null;
        target.imgFollow = null;
        target.imageView = null;
        target.linFollowType = null;
    }
}
