/*
 * Shows a full-screen share panel whose sheet slides up from the bottom over a dimmed background,
 * and sends a web link described by a ShareBean to a social platform through the Umeng share API.
 * The constructor prepares the bean's thumbnail, then init builds the PopupWindow, starts the
 * slide-in animation and shows the window against the given view. One click listener, set on every
 * button, sends each tap to close, share or a copy of the content URL. share checks runtime
 * permissions and whether the target app is installed before it builds the share action, and then
 * dismisses the window. close animates the sheet away and dismisses the window only when that
 * animation ends.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Description:只出现微信
 */
public class PopShareOnlyWX{
    private View conentView;
    /**
     * Kept as an Activity because initPopuptWindow needs its getLayoutInflater, and ShareAction
     * and the permission request both take it.
     */
    private Activity mContext;
    /**
     * Built lazily by getPopupWindow and set back to null by closePopupWindow after the close
     * animation; share dismisses it without clearing the field.
     */
    private PopupWindow popupWindow;
    /**
     * linShare and vBgColor are the two views animated by show and close: the sheet moves
     * vertically and the background fades. They are assigned only in initPopuptWindow, so that
     * method must run before either animation.
     */
    private LinearLayout linShare;
    private View vBgColor;
    private UMShareAPI mUMShareAPI;
    /**
     * Carries the link, title, description and thumbnail used by share; the constructor writes the
     * thumbnail into the caller's bean.
     */
    private ShareBean bean;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    close();
                    break;
                // A tap on the dimmed area outside the sheet closes the panel the same way Cancel
                // does, with the slide-out animation.
                case R.id.v_bg_color:
                    close();
                    break;
                // Each platform button passes its SHARE_MEDIA constant to share, which dismisses
                // the window itself.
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
                    try {
                        // Copying needs a bean with a non-null content URL; the panel closes
                        // afterwards whether or not anything was copied.
                        if (bean != null && bean.getContentUrl() != null) {
                            Util.copy(mContext, bean.getContentUrl(), "复制成功");
                        }
                    }catch (Exception e){
                        Log.i("popShareException",e.getMessage());
                    }

                    close();
                    break;

            }
        }
    };
    /**
     * share goes ahead only when all three are granted; otherwise all three are requested
     * together.
     */
    String[] perms = {
            WRITE_EXTERNAL_STORAGE,
            READ_PHONE_STATE,
            READ_EXTERNAL_STORAGE,
    };

    public PopShareOnlyWX(View v, Activity context, ShareBean bean, UMShareAPI mUMShareAPI) {
        this.mUMShareAPI = mUMShareAPI;
        this.bean = bean;
        if (!TextUtils.isEmpty(bean.getImgPath())){
            bean.setImage(new UMImage(context,bean.getImgPath()));

        }
        // With an empty or missing image path the thumbnail falls back to the bundled
        // icon_share_empty bitmap; otherwise it is loaded from imgPath. Either way the bean holds
        // a new UMImage, so share always has a thumbnail to set.
        if (TextUtils.isEmpty(bean.getImgPath())) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_share_empty);
            bean.setImage(new UMImage(context, bmp));

        } else {
            bean.setImage(new UMImage(context, bean.getImgPath()));

        }
        mContext = context;
        // 初始化popwindow布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_share_wx, null);

        conentView.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        //微博
        conentView.findViewById(R.id.tv_popup_share_wb).setOnClickListener(listener);
        //微信
        conentView.findViewById(R.id.tv_popup_share_weixin).setOnClickListener(listener);
        conentView.findViewById(R.id.tv_popup_share_pyq).setOnClickListener(listener);
        //QQ
        conentView.findViewById(R.id.tv_popup_share_qq).setOnClickListener(listener);
        //QQ空间
        conentView.findViewById(R.id.tv_popup_share_qzone).setOnClickListener(listener);
        //复制
        conentView.findViewById(R.id.tv_popup_share_copy).setOnClickListener(listener);
        // 显示扩展窗口的位置
        init(v);

    }

    /**
     * getPopupWindow builds the window on first use, and showAtLocation then places it against v
     * with LEFT gravity and zero offsets.
     */
    private void init(View v) {
        getPopupWindow();
        // 参照父视图显示PopupWindow的位置
        popupWindow.showAtLocation(v, Gravity.LEFT, 0, 0);

    }

    //初始化扩展窗口
    protected void initPopuptWindow() {
        View popupWindow_view = mContext.getLayoutInflater().inflate(R.layout.popup_share,
                null, false);
        // The window is created at full width and height and focusable, so the dimmed background
        // view covers the screen and can catch taps.
        popupWindow = new PopupWindow(popupWindow_view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);

        vBgColor = popupWindow_view.findViewById(R.id.v_bg_color);
        linShare = popupWindow_view.findViewById(R.id.lin_share);
        TextView tvCancel = popupWindow_view.findViewById(R.id.tv_cancel);
        LinearLayout linShareQQ = popupWindow_view.findViewById(R.id.tv_popup_share_qq);
        LinearLayout linShareQZONE = popupWindow_view.findViewById(R.id.tv_popup_share_qzone);
        LinearLayout linShareWX = popupWindow_view.findViewById(R.id.tv_popup_share_weixin);
        LinearLayout linSharePYQ = popupWindow_view.findViewById(R.id.tv_popup_share_pyq);
        LinearLayout linShareWB = popupWindow_view.findViewById(R.id.tv_popup_share_wb);
        LinearLayout linCopy = popupWindow_view.findViewById(R.id.tv_popup_share_copy);
        LinearLayout linBottom = popupWindow_view.findViewById(R.id.lin_bottom);
        // The bottom row is removed. The Weibo slot is made INVISIBLE rather than GONE, so it
        // still takes up its space and the other buttons keep their positions.
        linBottom.setVisibility(View.GONE);
        linShareWB.setVisibility(View.INVISIBLE);

        vBgColor.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        linShareQQ.setOnClickListener(listener);
        linShareQZONE.setOnClickListener(listener);
        linShareWX.setOnClickListener(listener);
        linSharePYQ.setOnClickListener(listener);
        linShareWB.setOnClickListener(listener);
        linCopy.setOnClickListener(listener);
        // The slide-in animation starts here, before init calls showAtLocation.
        show();
    }
    public void show() {
        // The sheet starts 600 px below its resting place while the background fades from
        // transparent to half opacity, both over 150 ms.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(linShare, "translationY", 600, 0);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(vBgColor, "alpha", 0, 0.5f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim1).with(anim2);
        animSet.setDuration(150);
        animSet.start();

    }

    /**
     * The same animation runs in reverse. Dismissal waits for onAnimationEnd so the sheet is seen
     * sliding out.
     */
    public void close() {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(linShare, "translationY", 0, 600);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(vBgColor, "alpha", 0.5f, 0);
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
     * The null and isShowing checks let repeated close calls do nothing. Clearing the field means
     * a later getPopupWindow would build a fresh window.
     */
    private void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 获取PopupWindow实例
     */
    private void getPopupWindow() {
        // An existing window is only dismissed here, not rebuilt; init then shows that same
        // instance again.
        if (null != popupWindow) {
            popupWindow.dismiss();
        } else {
            initPopuptWindow();
        }
    }

    /**
     * 分享
     */
    public void share(final SHARE_MEDIA platform) {
        // Both branches return without sharing when the check fails. A missing app is reported by
        // a toast for WeChat, Moments, QQ and Sina. Missing permissions start a request.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            if (!mUMShareAPI.isInstall(mContext, platform)) {
                // QZONE is not in this chain, so when its app is missing no toast is shown and the
                // share is still attempted.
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
            try{
                // Without a content URL nothing is shared, but the window below is still
                // dismissed.
                if (bean != null&&bean.getContentUrl() != null) {
                    UMWeb web = new UMWeb(bean.getContentUrl());
                    web.setTitle(bean.getTitle());//标题
                    web.setThumb(bean.getImage());
                    web.setDescription(bean.getContent());//描述

                    // Every callback method is empty, so the outcome of the share (success, error
                    // or cancel) is not reported anywhere.
                    new ShareAction(mContext).setPlatform(platform)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(final SHARE_MEDIA platform) {
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            }).withMedia(web)
                            .share();
                }
            }catch (Exception e){
                Log.i("popShareException",e.getMessage());
            }

            // This dismisses the window directly, with no slide-out animation, and leaves
            // popupWindow set.
            if (this != null && popupWindow.isShowing())
                popupWindow.dismiss();
        } else {
            // Request code 0 with the rationale text "授权". This call returns without sharing.
            EasyPermissions.requestPermissions(
                    mContext, "授权", 0, perms);
        }
    }
}
