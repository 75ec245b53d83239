/*
 * Popup that hosts a PaintPictureView for drawing over a list of pictures, and exposes its
 * drawing, palette, share and large-picture controls as plain calls. It registers itself with the
 * view as both listeners and relays every callback to an optional PopPictureNormalListener. The
 * cancel, share, unshare and colour callbacks also run the base-class handling before they relay.
 */
package com.example.livelibrary.weight.pop;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.example.livelibrary.R;
import com.example.livelibrary.weight.paintView.PaintPictureView;
import com.example.livelibrary.weight.pop.base.PopBaseNormal;

import java.util.List;

public class PopPictureNormal extends PopBaseNormal implements PaintPictureView.PaintPictureViewListener{
    /**
     * These fields have no initializers. If setView runs during the superclass constructor, an
     * initializer here would reset contentView and paintView to null right after it.
     */
    private View                    contentView;
    private PaintPictureView        paintView;
    private PopPictureNormalListener listener;


    /**
     * paintView must already exist when super returns, because it is used at once and only setView
     * assigns it. When content is non-null it must be a List, and the title is applied only
     * together with content.
     */
    public PopPictureNormal(View v, Activity context, @Nullable Object content, String tvTitleText) {
        super(v, context, content);
        if (content != null) {
            paintView.setContent((List) content);
            paintView.setTvTitleText(tvTitleText);
        }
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
        // Opens the palette before marking it shared. Only the share flag and label change, so no
        // share callback reaches the listener.
        paintView.onPaintOpenMethod();
        setShareTypeTrue();
    }

    /**
     * 打开画布
     */
    public void paintOpenMethod(){
        // Calls the subclass hook directly, skipping the isShowPaint guard and the visibility and
        // animation changes that onPaintOpenMethod makes.
        paintView.paintOpenMethod();
    }

    /**
     * 打开画布
     */
    public void onPaintOpenMethod(){
        paintView.onPaintOpenMethod();
    }

    public View getPaletteView() {
        return paintView.getScreenShotView();
    }

    /**
     * 设置分享
     */
    public void setShareTypeTrue(){
        paintView.setShareTypeTrue(true);
    }

    /**
     * 取消分享
     */
    public void setShareTypeFalse(){
        paintView.setShareTypeTrue(false);
    }

    /**
     * 取消分享状态
     */
    public void closePaintView(){
        // Only clears the share flag and label; the palette stays open until paintCloseMethod is
        // called.
        paintView.setShareTypeTrue(false);
    }

    /**
     * 设置图片的点击事件
     */
    public void setPicItemListener(){
        paintView.setPicItemListener();
    }

    /**
     * 关闭画板
     */
    public void paintCloseMethod(){
        paintView.onPaintCloseMethod();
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
     * 打开大图
     *
     * @param position 图片的位置
     */
    public void openBigPic(int position){
        // The close button is hidden while a large picture is shown, and closeBigPic shows it
        // again.
        paintView.setCloseVisibility(View.GONE);
        paintView.showPictureItem(position);
    }

    /**
     * 关闭大图
     */
    public void closeBigPic(){
        paintView.setCloseVisibility(View.VISIBLE);
        paintView.hideLargePic();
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
        return paintView.getPaletteViewWidth();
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
     * 改变画笔颜色
     */
    public void changePaintColor(int paintColorPostition){
        // Calls paintSelectMethod directly, so it skips PaintBaseView.onPaintSelectListener, the
        // path that passes a selected position to the listener.
        paintView.paintSelectMethod(paintColorPostition, -1, true);
    }

    /**
     * 是否画板上有东西
     */
    public boolean isCanvasEmpty() {
        return paintView.isCanvasEmpty();
    }


    @Override
    public View setView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the root is returned for the base class to use as the popup
        // content.
        contentView = inflater.inflate(R.layout.pop_picture_layout, null);
        paintView = (PaintPictureView) contentView.findViewById(R.id.paint_view);
        // Registered twice: once as the toolbar listener and once for picture and drawing events.
        // Both routes end in the same listener field.
        paintView.setListener(this);
        paintView.setPaintPictureViewListener(this);
        return contentView;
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
    public void onPictureItemClickedListener(String item) {
        if (listener != null) {
            listener.onPictureItemClickedListener(item);
        }
        // Hidden after the listener is notified, as in openBigPic; onPictureCloseListener shows it
        // again.
        paintView.setCloseVisibility(View.GONE);
    }

    @Override
    public void onPictureCloseListener() {
        if (listener != null) {
            listener.onPictureCloseListener();
        }
        paintView.setCloseVisibility(View.VISIBLE);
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

    public void setListener(PopPictureNormalListener listener) {
        this.listener = listener;
    }

    /**
     * The toolbar callbacks plus picture, stroke, eraser and clear events. Every relay checks for
     * null, so if no listener is set they are dropped.
     */
    public interface PopPictureNormalListener {

        /**
         * 点击取消
         */
        public void onCancelClickListener();

        /**
         * 分享
         */
        public void onVideoShareListener();

        /**
         * 取消分享
         */
        public void onUnVideoShareListener();

        /**
         * 选择画笔
         */
        public void onPaintSelectListener(int position);

        public void paintCloseMethodListener();

        void onPictureItemClickedListener(String item);

        void onPictureCloseListener();

        void onPaintActionUpListener(String value);

        void onPaintRubberClickListener();

        void onPaintClearClickListener();
    }


}
