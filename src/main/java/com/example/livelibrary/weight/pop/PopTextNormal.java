/*
 * Popup that hosts a PaintTextView for drawing over a page of text. It forwards drawing, palette
 * and scroll commands to the view and relays the view's toolbar and drawing events to an optional
 * PopTextNormalListener. It works like the picture popup, but takes String content, an initial
 * scroll position and a scroll-end callback. The cancel, share, unshare and colour callbacks run
 * the base-class handling before they relay.
 */
package com.example.livelibrary.weight.pop;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.example.livelibrary.R;
import com.example.livelibrary.weight.paintView.PaintTextView;
import com.example.livelibrary.weight.pop.base.PopBaseNormal;

public class PopTextNormal extends PopBaseNormal implements PaintTextView.PaintTextViewListener {
    /**
     * Left without initializers so that values setView assigns during the superclass constructor
     * are not reset.
     */
    private View                    contentView;
    private PaintTextView           paintView;
    private PopTextNormalListener   listener;

    /**
     * When content is non-null it must be a String; the title and the scroll are applied only
     * together with content. scrollheight is a number as text, and the exact string "-1" means no
     * initial scroll.
     */
    public PopTextNormal(View v, Activity context, @Nullable Object content,String tvTitleText, String scrollheight) {
        super(v, context, content);
        if (content != null) {
            paintView.setContent((String)content);
            paintView.setTvTitleText(tvTitleText);
            if(!"-1".equals(scrollheight)){
                scrollOffset(scrollheight);
            }
        }
    }

    @Override
    public View setView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_text_layout, null);
        paintView = (PaintTextView) contentView.findViewById(R.id.paint_view);
        paintView.setListener(this);
        paintView.setPaintTextViewListener(this);
        return contentView;
    }

    /**
     * 获取截图用的View
     */
    public View getScreenShotView() {
        return paintView.getScreenShotView();
    }

    /**
     * 重置颜色
     */
    public void resetRound(){
        paintView.resetRound();
    }

    /**
     * 直接打开画笔
     */
    public void openPaintView(){
        //设置分享后打开画布
        setShareTypeTrue();
        // Marks sharing first and then opens, the reverse of the picture popup's order; neither
        // step calls a share listener method.
        paintView.onPaintOpenMethod();
    }

    public void setShareTypeTrue(){
        paintView.setShareTypeTrue(true);
    }

    public void setShareTypeFalse(){
        paintView.setShareTypeTrue(false);
    }

    /**
     * 关闭画板
     */
    public void paintCloseMethod(){
        paintView.onPaintCloseMethod();
    }

    /**
     * 改变画笔颜色
     */
    public void changePaintColor(int paintColorPostition){
        // Goes straight to paintSelectMethod, skipping the adapter path that reports the position
        // to the listener.
        paintView.paintSelectMethod(paintColorPostition, -1, true);
    }

    /**
     * 获取画板的高度
     */
    public int getPaletteViewHeight(){
        return paintView.getPaletteViewHeight();
    }

    /**
     * 获取画板的宽度
     */
    public int getPaletteViewWidth(){
        // Returns the width of the whole PaintTextView, while the height comes from
        // getPaletteViewHeight.
        return paintView.getWidth();
    }

    /**
     * 画的开始的点
     */
    public void moveToPoint(float startX, float startY){
        paintView.moveToPoint(startX, startY);
    }

    /**
     * 画的点
     */
    public void drawPathByPoint(float x, float y){
        paintView.drawPathByPoint(x, y);
    }

    /**
     * 画的结束点
     */
    public void drawOver(){
        paintView.drawOver();
    }

    /**
     * 点击橡皮擦
     */
    public void rubberClicked(){
        paintView.undoOther();
    }

    /**
     * 点击清除画布
     */
    public void clearScreen(){
        paintView.clear();
    }

    /**
     * 滚动到指定的位置
     */
    public void scrollOffset(String scrollY) {
        // Falls back to 0 when parsing fails: "12.5" scrolls to 12.5, while "abc" or null throws,
        // the exception is caught and printed, and the view scrolls to 0.
        float fl = 0f;
        try {
            fl = Float.parseFloat(scrollY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        paintView.scrollOffset(fl);
    }

    public boolean isCanvasEmpty() {
        return paintView.isCanvasEmpty();
    }

    @Override
    public void onCancelClickListener() {
        super.onCancelClickListener();
        if (listener != null) {
            listener.onCancelClickListener();
        }
    }

    @Override
    public void onVideoShareListener() {
        super.onVideoShareListener();
        if (listener != null) {
            listener.onVideoShareListener();
        }
    }

    @Override
    public void onUnVideoShareListener() {
        super.onUnVideoShareListener();
        if (listener != null) {
            listener.onUnVideoShareListener();
        }
    }

    @Override
    public void onPaintSelectListener(int position) {
        super.onPaintSelectListener(position);
        if (listener != null) {
            listener.onPaintSelectListener(position);
        }
    }

    @Override
    public void paintCloseMethodListener() {
        if (listener != null) {
            listener.paintCloseMethodListener();
        }
    }

    @Override
    public void onPaintActionUpListener(String value) {
        if (listener != null) {
            listener.onPaintActionUpListener(value);
        }
    }

    @Override
    public void onPaintRubberClickListener() {
        if (listener != null) {
            listener.onPaintRubberClickListener();
        }
    }

    @Override
    public void onPaintClearClickListener() {
        if (listener != null) {
            listener.onPaintClearClickListener();
        }
    }

    /**
     * Relays only; there is no base-class step for scroll end.
     */
    @Override
    public void onScrollEndListener(String value) {
        if (listener != null) {
            listener.onScrollEndListener(value);
        }
    }

    public void setListener(PopTextNormalListener listener) {
        this.listener = listener;
    }

    /**
     * Text counterpart of the picture listener: it has no picture callbacks and adds
     * onScrollEndListener.
     */
    public interface PopTextNormalListener {

        /**
         * 点击取消
         */
        void onCancelClickListener();

        /**
         * 分享
         */
        void onVideoShareListener();

        /**
         * 取消分享
         */
        void onUnVideoShareListener();

        /**
         * 选择画笔
         */
        void onPaintSelectListener(int position);

        void paintCloseMethodListener();

        void onPaintActionUpListener(String value);

        void onPaintRubberClickListener();

        void onPaintClearClickListener();

        /**
         * 滚动结束的监听
         */
        void onScrollEndListener(String value);
    }

}
