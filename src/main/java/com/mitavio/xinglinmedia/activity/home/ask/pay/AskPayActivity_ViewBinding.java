/*
 * Binds the activity's views: each one is looked up by id in the source view, cast to its declared
 * type and assigned directly onto the activity's fields. The gender and illness views also get
 * debounced click listeners that forward to onViewClicked, and are kept here so unbind can detach
 * them. unbind nulls every field and listener, and calling it a second time throws because the
 * target is cleared first.
 */
package com.mitavio.xinglinmedia.activity.home.ask.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class AskPayActivity_ViewBinding implements Unbinder {
    private AskPayActivity target;

    private View tvGenderView;
    private View tvIllnessView;

    @UiThread
    public AskPayActivity_ViewBinding(AskPayActivity target) {
        // With no explicit source, binding uses the activity window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskPayActivity_ViewBinding(final AskPayActivity target, View source) {
        this.target = target;

        View view;
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        // One lookup serves both the field and the click handler. The description names both, for
        // the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
        target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
        tvGenderView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap opens only one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_illness, "field 'tvIllness' and method 'onViewClicked'");
        target.tvIllness = Utils.castView(view, R.id.tv_illness, "field 'tvIllness'", TextView.class);
        tvIllnessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editIllness = Utils.findRequiredViewAsType(source, R.id.edit_illness, "field 'editIllness'", EditText.class);
        target.editIllnessBefore = Utils.findRequiredViewAsType(source, R.id.edit_illness_before, "field 'editIllnessBefore'", EditText.class);
        target.editIllnessOther = Utils.findRequiredViewAsType(source, R.id.edit_illness_other, "field 'editIllnessOther'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.linPayLayout = Utils.findRequiredViewAsType(source, R.id.line_pay_layout, "field 'linPayLayout'", LinearLayout.class);
        target.recyclerPay = Utils.findRequiredViewAsType(source, R.id.recycler_pay, "field 'recyclerPay'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AskPayActivity target = this.target;
        // The target is cleared before the fields, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editName = null;
        target.tvGender = null;
        target.editAge = null;
        target.tvIllness = null;
        target.editIllness = null;
        target.editIllnessBefore = null;
        target.editIllnessOther = null;
        target.recyclerView = null;
        target.linPayLayout = null;
        target.recyclerPay = null;

        tvGenderView.setOnClickListener(null);
        tvGenderView = null;
        tvIllnessView.setOnClickListener(null);
        tvIllnessView = null;
    }
}
