/*
 * Landscape input bar for a live video, shown as a PopupWindow, that holds a message field and
 * several buttons and forwards each tap to a PopVideoLandscapeInputListener supplied by the
 * caller. The constructor inflates the layout, wires one shared click listener to the buttons and
 * sizes the window to the screen width. showPopupWindow toggles the window between shown and
 * hidden. Sending, danmaku toggling, refreshing and navigation are all left to the listener.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.util.ScreenUtils;

/**
 * 直播视频横屏输入框
 */
public class PopVideoLandscapeInput extends PopupWindow {

    private View conentView;
    private PopVideoLandscapeInputListener landscapeInputListener;
    private EditText editInput;
    private ImageView imgBarrage;

    /**
     * With no listener set, taps do nothing, except the orientation button, which still dismisses
     * the window.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_orientation_lan://退出横屏
                    if (landscapeInputListener != null) {
                        landscapeInputListener.onSmallScreen();
                    }
                    dismiss();
                    break;
                // The top area reports onBack but leaves the window open; closing it is up to the
                // callback.
                case R.id.v_top:
                    if (landscapeInputListener != null) {
                        landscapeInputListener.onBack();
                    }
                    break;
                case R.id.img_barrage: //弹幕开启关闭
                    if (landscapeInputListener != null) {
                        // The danmaku button view itself is passed to the callback.
                        landscapeInputListener.onBarrage(imgBarrage);
                    }
                    break;
                case R.id.img_send_lan:
                    if (landscapeInputListener != null) {
                        // The current text is sent as is, possibly empty, and the field is not
                        // cleared here.
                        landscapeInputListener.onSend(editInput.getText().toString());
                    }
                    break;
                case R.id.img_refresh:
                    if (landscapeInputListener != null) {
                        landscapeInputListener.onRefresh();
                    }
                    break;
            }
        }
    };

    public PopVideoLandscapeInput(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pop_live_play_landscape, null);
        editInput = (EditText) conentView.findViewById(R.id.edit_input_lan);
        //弹幕开关
        imgBarrage = (ImageView) conentView.findViewById(R.id.img_barrage);
        imgBarrage.setOnClickListener(listener);
        conentView.findViewById(R.id.img_refresh).setOnClickListener(listener);
        conentView.findViewById(R.id.img_send_lan).setOnClickListener(listener);
        conentView.findViewById(R.id.img_send_lan).setOnClickListener(listener);
        conentView.findViewById(R.id.img_orientation_lan).setOnClickListener(listener);
        conentView.findViewById(R.id.v_top).setOnClickListener(listener);
        // The next call replaces this mode, so the window ends up with SOFT_INPUT_ADJUST_RESIZE.
        setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ScreenUtils.getScreenWidth());
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent, int gravity) {
        // Calling this while the window is shown hides it instead. Each show uses the given
        // gravity with zero offsets.
        if (!this.isShowing()) {
            this.showAtLocation(parent, gravity, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * 关闭popupWindow
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 输入框回调
     */
    public interface PopVideoLandscapeInputListener {

        /**
         * Each method maps to one button: danmaku toggle, leaving landscape, send with the typed
         * text, the top area, and refresh.
         */
        void onBarrage(ImageView imgBarrage);

        void onSmallScreen();

        void onSend(String messgeStr);

        void onBack();

        void onRefresh();
    }

    /**
     * 设置输入监听
     */
    public void setLandscapeInputListener(PopVideoLandscapeInputListener landscapeInputListener) {
        // May be set before or after the window is shown, since the click listener reads the field
        // at tap time.
        this.landscapeInputListener = landscapeInputListener;
    }
}
