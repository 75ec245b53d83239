/*
 * Shows a doctor's name, photo and scrollable biography in a full-width popup that dims the
 * activity while open. The constructor inflates and fills the layout and configures the window.
 * showPopupWindow toggles it: it starts a short shrink-and-return pulse on the content, dims the
 * background to half alpha and shows the popup. The overridden dismiss() restores full alpha, and
 * the close icon goes through it as well.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.util.ScreenUtils;
import com.mitavio.xinglinmedia.util.Util;

/**
 * 医生简介弹出框
 */
public class PopIntroduceDoctor extends PopupWindow {

    private Activity mContext;

    private View conentView;

    /**
     * These are the scale factors for the pulse: the content shrinks from 1.0 to 0.95 of its size
     * and then grows back.
     */
    private static final float START = 1.0f;
    private static final float END = 0.95f;


    public PopIntroduceDoctor(Activity context, String name, String imgUrl, String detail) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_introduce_doctor, null);
        TextView tvName = conentView.findViewById(R.id.tv_name);
        TextView tvDetail = conentView.findViewById(R.id.tv_detail);
        RoundedImageView imgIcon = conentView.findViewById(R.id.img_icon);
        tvDetail.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvName.setText(name);
        tvDetail.setText(Util.matcherText(detail));
        // With an empty or null URL no load is started, so the image keeps whatever the layout
        // gives it.
        if(!TextUtils.isEmpty(imgUrl)){
            GlideApp.with(mContext).load(imgUrl)
                    .into(imgIcon);
        }
        conentView.findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        int w = ScreenUtils.getScreenWidth();

        setContentView(conentView);
        // Width is the full screen width from ScreenUtils, and height follows the content.
        setWidth(w);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a back press or a tap outside close the popup. The
        // background drawable is set alongside so PopupWindow can receive those outside touches.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent, int gravity) {
        // A call while the popup is already showing dismisses it instead, so repeated calls
        // alternate between showing and hiding.
        if (!this.isShowing()) {
            show(conentView);
            Util.setBackgroundAlpha(mContext,0.5f);
            this.showAtLocation(parent, gravity, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * setDuration(200) on the set applies to each child animator, so the shrink takes 200 ms. Both
     * regrowth animators then start together once the Y shrink ends, giving about 400 ms in all.
     */
    public void show(View v){
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(v, "scaleX", START, END);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(v, "scaleY", START,END);

        ObjectAnimator anim4 = ObjectAnimator.ofFloat(v, "scaleX", END, START);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(v, "scaleY", END,START);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim2).with(anim3);
        animSet.play(anim4).after(anim3);
        animSet.play(anim5).after(anim3);
        animSet.setDuration(200);
        animSet.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Util.setBackgroundAlpha(mContext,1f);
    }
}
