/*
 * Share sheet for normal screens that wraps a full-screen android.widget.PopupWindow rather than
 * subclassing it. The constructor sets the bean's thumbnail, then init() creates the window
 * through getPopupWindow() and shows it at the left of the given view. initPopuptWindow inflates
 * the sheet, wires the background, the cancel button and six share buttons to one shared listener,
 * and starts the slide-in animation. close() runs the reverse animation and dismisses the window
 * only when that animation ends. share() checks permissions and installed apps before sending the
 * bean as a web link, and copy or cancel go through close().
 */
package com.mitavio.xinglinmedia.view.pop;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ShareBean;
import com.mitavio.xinglinmedia.util.Util;

import pub.devrel.easypermissions.EasyPermissions;

public class PopShareNormal {
    private android.widget.PopupWindow popupWindow;
    private View conentView;
    private Activity mContext;
    private View vBgColor;
    private LinearLayout linShare;
    private ShareBean bean;
    private UMShareAPI mUMShareAPI;

    public PopShareNormal(View v,Activity context, ShareBean bean, UMShareAPI UMShareAPI) {
        this.mUMShareAPI = UMShareAPI;
        this.bean = bean;
        // TextUtils.isEmpty treats both null and "" as no image, unlike the null-only check in
        // PopShareLandscape. The result is the path-based image for a non-empty path and the
        // bundled empty-share bitmap otherwise.
        if (!TextUtils.isEmpty(bean.getImgPath())) {
            bean.setImage(new UMImage(context, bean.getImgPath()));
        }
        if (TextUtils.isEmpty(bean.getImgPath())) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_share_empty);
            bean.setImage(new UMImage(context, bitmap));
        } else {
            bean.setImage(new UMImage(context, bean.getImgPath()));
        }
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_share, null);

        conentView.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        conentView.findViewById(R.id.tv_popup_share_wb).setOnClickListener(listener);
        conentView.findViewById(R.id.tv_popup_share_weixin).setOnClickListener(listener);
        conentView.findViewById(R.id.tv_popup_share_pyq).setOnClickListener(listener);
        conentView.findViewById(R.id.tv_popup_share_qq).setOnClickListener(listener);
        conentView.findViewById(R.id.tv_popup_share_qzone).setOnClickListener(listener);
        conentView.findViewById(R.id.tv_popup_share_copy).setOnClickListener(listener);

        init(v);
    }


    /**
     * getPopupWindow() must run first: on first use it creates popupWindow, and showAtLocation on
     * a null field would throw a NullPointerException.
     */
    private void init(View v) {
        getPopupWindow();
        popupWindow.showAtLocation(v, Gravity.LEFT, 0, 0);
    }


    /**
     * Shared by every button. The background view id closes the sheet the same way cancel does, so
     * tapping the dimmed area animates the sheet away.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    close();
                    break;
                case R.id.v_bg_color:
                    close();
                    break;
                case R.id.tv_popup_share_weixin:
                    share(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.tv_popup_share_pyq:
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.tv_popup_share_wb:
                    share(SHARE_MEDIA.SINA);
                    break;
                case R.id.tv_popup_share_qq:
                    share(SHARE_MEDIA.QQ);
                    break;
                case R.id.tv_popup_share_qzone:

                    share(SHARE_MEDIA.QZONE);
                    break;
                case R.id.tv_popup_share_copy:
                    // A null bean or URL skips the copy, and copy exceptions are logged under
                    // popShareException; in every case the sheet still closes.
                    try {
                        if (bean != null && bean.getContentUrl() != null) {
                            Util.copy(mContext, bean.getContentUrl(), "复制成功");
                        }
                    } catch (Exception e) {
                        Log.i("popShareException", e.getMessage());
                    }
                    close();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Passing true as the last constructor argument makes the window focusable. show() starts its
     * animation here, before init() calls showAtLocation.
     */
    protected void initPopuptWindow() {
        // 获取自定义布局文件的视图
        View popupWindow_view = mContext.getLayoutInflater().inflate(R.layout.popup_share, null, false);
        // 创建PopupWindow实例,宽度和高度都是MATCH_PARENT
        popupWindow = new android.widget.PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // Kept as fields because show() and close() animate these two views.
        vBgColor = popupWindow_view.findViewById(R.id.v_bg_color);
        linShare = (LinearLayout) popupWindow_view.findViewById(R.id.lin_share);

        TextView tvCancel = (TextView) popupWindow_view.findViewById(R.id.tv_cancel);
        LinearLayout linShareQQ = (LinearLayout) popupWindow_view.findViewById(R.id.tv_popup_share_qq);
        LinearLayout linShareQZONE = (LinearLayout) popupWindow_view.findViewById(R.id.tv_popup_share_qzone);
        LinearLayout linShareWX = (LinearLayout) popupWindow_view.findViewById(R.id.tv_popup_share_weixin);
        LinearLayout linSharePYQ = (LinearLayout) popupWindow_view.findViewById(R.id.tv_popup_share_pyq);
        LinearLayout linShareWB = (LinearLayout) popupWindow_view.findViewById(R.id.tv_popup_share_wb);
        LinearLayout linCopy = (LinearLayout) popupWindow_view.findViewById(R.id.tv_popup_share_copy);
        vBgColor.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        // 分享按钮添加点击事件
        linShareQQ.setOnClickListener(listener);
        linShareQZONE.setOnClickListener(listener);
        linShareWX.setOnClickListener(listener);
        linSharePYQ.setOnClickListener(listener);
        linShareWB.setOnClickListener(listener);
        linCopy.setOnClickListener(listener);
        show();
    }

    /**
     * Slides the share panel up from 600 px below its resting place while fading the background
     * from 0 to 0.5 alpha, both over 150 ms. For example, halfway through, the panel is about 300
     * px low and the background is at about 0.25.
     */
    public void show() {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(linShare, "translationY", 600, 0);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(vBgColor, "alpha", 0, 0.5f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim1).with(anim2);
        animSet.setDuration(150);
        animSet.start();
    }

    /**
     * share() goes ahead only when all three of these are granted; otherwise it requests them and
     * stops.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
            .permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Mirror of show(): the panel moves down 600 px and the background fades to 0 over 150 ms. The
     * window is dismissed in onAnimationEnd, so it stays visible during the slide-out. The
     * listener is attached right after start(), before any animation frame has run.
     */
    public void close() {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(linShare, "translationY", 0, 600);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(vBgColor, "alpha", 0.5f, 0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim1).with(anim2);
        animSet.setDuration(150);
        animSet.start();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                closePopupWindow();
            }
        });
    }

    /**
     * Nulling popupWindow after dismiss means a later getPopupWindow() builds a fresh window, and
     * the isShowing check makes repeated calls do nothing.
     */
    private void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    /**
     * The first call creates the window and starts its entrance animation. If a window already
     * exists it is only dismissed here, and init() then shows it again.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
        } else {
            initPopuptWindow();
        }
    }


    /**
     * Checks all three permissions first. Missing WEIXIN, WEIXIN_CIRCLE, QQ or SINA apps stop with
     * a toast, while QZONE has no such check. A null bean or content URL skips the share, and
     * share exceptions are logged; either way the window is then dismissed.
     */
    public void share(final SHARE_MEDIA platform) {
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            if (!mUMShareAPI.isInstall(mContext, platform)) {
                if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    Toast.makeText(mContext, "未安装微信应用", Toast.LENGTH_LONG).show();
                    return;
                } else if (platform.equals(SHARE_MEDIA.QQ)) {
                    Toast.makeText(mContext, "未安装QQ应用", Toast.LENGTH_LONG).show();
                    return;
                } else if (platform.equals(SHARE_MEDIA.SINA)) {
                    Toast.makeText(mContext, "未安装新浪微博应用", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            try {
                if (bean != null && bean.getContentUrl() != null) {
                    UMWeb web = new UMWeb(bean.getContentUrl());
                    web.setTitle(bean.getTitle());
                    web.setThumb(bean.getImage());
                    web.setDescription(bean.getContent());
                    new ShareAction(mContext).setPlatform(platform)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                }
                            })
                            .withMedia(web)
                            .share();
                }
            } catch (Exception e) {
                Log.i("popShareException", e.getMessage());
            }
            // Dismisses at once without the close() animation, and popupWindow stays non-null
            // afterwards.
            if (this != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else {
            // Request code 0. Nothing is shared or closed on this tap, so the sheet stays up.
            EasyPermissions.requestPermissions(mContext, "授权", 0, perms);
        }
    }
}
