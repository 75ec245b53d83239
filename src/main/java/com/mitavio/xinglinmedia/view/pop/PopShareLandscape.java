/*
 * Bottom-rising share sheet for landscape screens, built as a PopupWindow subclass. The
 * constructor sets a thumbnail on the ShareBean, inflates the layout and routes all six buttons to
 * one click listener. Each platform button goes through share(), which checks permissions, stops
 * with a toast when the target app is missing, then sends the bean's URL, title, thumbnail and
 * description as a web link and dismisses. The copy button copies the content URL instead.
 * showPopupWindowTop dims the Activity while the sheet is shown, and the dismiss override restores
 * it.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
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

/**
 * 横屏页面分享
 */
public class PopShareLandscape extends PopupWindow {
    private View conentView;
    private Activity mContext;
    private ShareBean bean;
    private UMShareAPI mUMShareAPI;

    public PopShareLandscape(Activity context, ShareBean bean,UMShareAPI UMShareAPI) {
        this.mUMShareAPI = UMShareAPI;
        this.bean = bean;
        bean.setImage(new UMImage(context, bean.getImgPath()));
        // Either branch overwrites the image set on the line above. The bean ends up with the
        // launcher icon when getImgPath() is null and with the path-based image otherwise; an
        // empty string still counts as a path here.
        if (bean.getImgPath() == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            bean.setImage(new UMImage(context, bitmap));
        } else {
            bean.setImage(new UMImage(context, bean.getImgPath()));
        }
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_landscape, null);
        conentView.findViewById(R.id.tv_popup_share_wb).setOnClickListener(listener);
        conentView.findViewById(R.id.tv_popup_share_weixin).setOnClickListener(listener);
        conentView.findViewById(R.id.tv_popup_share_pyq).setOnClickListener(listener);
        conentView.findViewById(R.id.tv_popup_share_qq).setOnClickListener(listener);
        conentView.findViewById(R.id.tv_popup_share_qzone).setOnClickListener(listener);
        conentView.findViewById(R.id.tv_popup_share_copy).setOnClickListener(listener);

        // Full width and content height. Focusable so the window receives key events such as back
        // while it is shown.
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        update();

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * One listener serves every button and dispatches on view id; each platform id maps to exactly
     * one SHARE_MEDIA value.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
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
                    // Copy skips the permission check done in share() and closes the sheet right
                    // away.
                    Util.copy(mContext, bean.getContentUrl(), "复制成功");
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * share() goes ahead only when all three of these are granted; otherwise it requests them and
     * stops.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
            .permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * Acts as a toggle: calling it while the sheet is showing dismisses instead. The 0.5 dimming
     * applied before showing is undone by the dismiss override.
     */
    public void showPopupWindowTop(View parent, int gravity) {
        if (!this.isShowing()) {
            Util.setBackgroundAlpha(mContext, 0.5f);
            setAnimationStyle(R.style.Animation_Bottom_Rising);
            showAtLocation(parent, gravity, 0, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Util.setBackgroundAlpha(mContext, 1f);
    }


    public interface OnPopShareLandscapeListener {
        void onShare(int type);
    }

    /**
     * Order matters: permission check first, then the installed-app check, then the share. Only
     * WEIXIN, WEIXIN_CIRCLE, QQ and SINA return early when their app is missing; QZONE falls
     * through and is shared anyway.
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
            UMWeb web = new UMWeb(bean.getContentUrl());
            web.setTitle(bean.getTitle());
            web.setThumb(bean.getImage());
            web.setDescription(bean.getContent());
            // All callback methods are empty, so results, errors and cancellation are not reported
            // back. The sheet is dismissed right after share() is started, without waiting for any
            // result.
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
            if (this != null && this.isShowing()) {
                this.dismiss();
            }
        } else {
            // Request code 0. The sheet stays open and nothing is shared on this tap.
            EasyPermissions.requestPermissions(mContext, "授权", 0, perms);
        }
    }


}
