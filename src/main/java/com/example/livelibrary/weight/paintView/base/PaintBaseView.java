/*
 * Abstract drawing toolbar that inflates a fixed layout into itself, builds a horizontal row of
 * five palette colours, and switches between a content area and a palette strip that has an eraser
 * and a clear button. Subclasses supply the content through addContentView() and do the real
 * drawing in the abstract hooks. The base class calls each hook after it has made its own state
 * and animation changes. isShowPaint and isShare hold the shared open and share state. Taps arrive
 * at onClick and colour picks at onPaintSelectListener, and both are passed on to the single
 * OnPaintViewListener when one is set.
 */
package com.example.livelibrary.weight.paintView.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.livelibrary.R;
import com.example.livelibrary.weight.paintView.adapter.RadioPaintAdapter;
import com.tencent.livesdk.ILVLiveManager;

import java.util.Arrays;
import java.util.List;

/**
 * 画布加工的基本类
 */
public abstract class PaintBaseView extends LinearLayout implements View.OnClickListener, RadioPaintAdapter.OnPaintSelectListener {
    /**
     * Same object as this, because inflate with a non-null root attaches the layout and returns
     * that root.
     */
    private View                    view;
    private ImageView               ivPaint;
    private RecyclerView            recPaint;
    /**
     * Host frame for subclass content; in this class only addContentView(View) adds children to
     * it.
     */
    private FrameLayout             linearContentView;
    /**
     * Shown while the palette is closed and hidden while it is open.
     */
    private View                    contentView;
    /**
     * Fixed-size list backed by color_2, built in initPaintManager and handed to the adapter.
     */
    private List<Integer>           paintList;
    protected boolean               isShowPaint    = false;        //是否显示画板
    private RadioPaintAdapter       adapter;
    protected Context               context;
    private LinearLayout            linearPaint;
    private ImageView               ivRubber;
    private TextView                tvClear;
    private TextView                tvClose;
    private LinearLayout            linearShare;
    private TextView                tvShare;
    /**
     * Colour resource ids rather than ARGB values; the palette list is built from them in this
     * order.
     */
    public Integer color_2[]       = {
            R.color.color_2b2b2b, R.color.color_ff1d12,
            R.color.color_fbf606, R.color.color_14e213,
            R.color.color_199bff};
    /**
     * Flipped by onClick only while a linked user exists, or set directly through
     * setShareTypeTrue.
     */
    private boolean isShare         = false;            //是否公开分享
    private OnPaintViewListener     listener;

    public void setListener(OnPaintViewListener listener) {
        this.listener = listener;
    }

    /**
     * Order matters: initView must run first because both later steps use recPaint, and
     * initPaintManager must build paintList before initPaintAdapter passes it to the adapter.
     */
    public PaintBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.paint_base_layout, this);
        initView();                 //初始化控件
        initPaintManager();         //初始化画板RecyclerView的LayoutManager
        initPaintAdapter();         //初始化画板RecyclerView的Adapter
    }

    /**
     * 初始化控件
     */
    @SuppressLint("WrongViewCast")
    private void initView() {
        ivPaint = (ImageView) view.findViewById(R.id.iv_paint);
        ivRubber = (ImageView) view.findViewById(R.id.iv_rubber);
        contentView = view.findViewById(R.id.content_view);
        linearPaint = (LinearLayout) view.findViewById(R.id.linear_paint);
        recPaint = (RecyclerView) view.findViewById(R.id.rec_paint);
        tvClear = (TextView) view.findViewById(R.id.tv_clear);
        linearContentView = (FrameLayout) view.findViewById(R.id.linear_content_view);
        tvClose = (TextView) view.findViewById(R.id.tv_close);
        linearShare = (LinearLayout) view.findViewById(R.id.linear_share);
        tvShare = (TextView) view.findViewById(R.id.tv_share);
        // The abstract hook runs from the base constructor, before the subclass's own field
        // initializers and constructor body, so an override must not rely on subclass fields.
        addContentView();

        // ivPaint gets its click listener later, in initPaintAdapter.
        tvClose.setOnClickListener(this);
        ivRubber.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        linearShare.setOnClickListener(this);
    }

    /**
     * 关闭按钮与分享栏的高度之和
     */
    public int getHeightjian(){
        // Both heights are 0 until layout has run, so a call before the first layout pass returns
        // 0.
        return tvClose.getHeight()+linearShare.getHeight();
    }

    /**
     * 初始化画板RecyclerView的LayoutManager
     */
    private void initPaintManager() {
        paintList = Arrays.asList(color_2);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal, so the colours sit in one row that scrolls sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recPaint.setLayoutManager(manager);
    }

    /**
     * 初始化画板RecyclerView的Adapter
     */
    private void initPaintAdapter() {
        adapter = new RadioPaintAdapter(context, R.layout.item_paint, paintList);
        recPaint.setAdapter(adapter);
        adapter.setListener(this);
        ivPaint.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The paint button only opens the palette itself. When the palette is already open, the
        // close request goes to the listener, which has to reach onPaintCloseMethod for the
        // palette to close.
        if (id == R.id.iv_paint) {
            if (!isShowPaint) {
                onPaintOpenMethod();
            } else {
                if(listener!=null){
                    listener.paintCloseMethodListener();
                }
            }
        } else if (id == R.id.tv_close) {
            if (listener != null) {
                listener.onCancelClickListener();
            }
        } else if (id == R.id.iv_rubber) {        //橡皮擦
            // The pulse and the subclass eraser hook both run on every tap; nothing here tracks an
            // eraser on/off state.
            scaleRubber();
            rubberClickMethod();
        } else if (id == R.id.tv_clear) {
            clearClickMethod();
        } else if (id == R.id.linear_share) {         //分享

            // Sharing is toggled only while ILVLiveManager reports at least one linked user.
            // Otherwise isShare and the label stay unchanged and a short toast says the other side
            // is not online.
            if (ILVLiveManager.getInstance().getCurrentLinkedUserArray().size()>0) {
                if (!isShare) {//点击了分享
                    isShare = true;
                    tvShare.setText(R.string.pop_share_video_pre);
                    if (listener != null) {
                        listener.onVideoShareListener();        //分享
                    }
                } else {
                    isShare = false;
                    tvShare.setText(R.string.pop_share_video_nor);
                    if (listener != null) {
                        listener.onUnVideoShareListener();      //取消分享
                    }
                }
            }else{
                Toast.makeText(getContext(), "对方暂时不在线，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Slides the eraser sideways over 200 ms. Both arguments are fractions of the eraser's own
     * width, given as from and then to, so (-1, 0) slides it in from one width to the left and (0,
     * -1) slides it back out.
     */
    private void playIvClearAnimation(float startX, float fromX) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, startX, Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Checked when the slide ends, not when it starts, so the eraser stays visible if
                // the palette is reopened during the 200 ms slide-out. Without fillAfter the view
                // snaps back in place when the animation ends, so it has to be made GONE here.
                if (!isShowPaint) {
                    ivRubber.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivRubber.startAnimation(animation);
    }

    @Override
    public void onPaintSelectListener(int position, Integer color, boolean isOther) {
        // The subclass hook runs first; after that only the position, not the colour or the
        // isOther flag, is passed to the listener.
        paintSelectMethod(position, color, isOther);
        if (listener != null) {
            listener.onPaintSelectListener(position);
        }
    }

    /**
     * 重置颜色
     */
    public void resetRound() {
        // adapter is set in the constructor, so this can be called as soon as the view exists.
        adapter.resetRound();
    }

    /**
     * 点击橡皮擦
     */
    public abstract void rubberClickMethod();

    /**
     * 点击删除
     */
    public abstract void clearClickMethod();

    /**
     * 选择颜色
     *
     * @param isOther 是否自己选择（点击）
     */
    public abstract void paintSelectMethod(int position, Integer color, boolean isOther);

    /**
     * 关闭画板
     */
    public abstract void paintCloseMethod();

    /**
     * 打开画板
     */
    public abstract void paintOpenMethod();

    /**
     * 给LinearLayout添加控件
     */
    public abstract void addContentView();

    /**
     * @param view 给LinearLayout添加内容
     */
    public void addContentView(View view) {
        // Null is ignored, and each non-null call stacks another child in the frame.
        if (view != null) {
            linearContentView.addView(view);
        }
    }

    /**
     * 放大缩小橡皮擦
     */
    private void scaleRubber() {
        // Grows the eraser to 105% around its centre over 100 ms; startAnimation replaces any
        // slide still running on the eraser.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        ivRubber.startAnimation(scaleAnimation);
    }

    /**
     * 打开画板
     */
    public void onPaintOpenMethod() {
        // Guarded by isShowPaint, so a call while the palette is open does nothing and the
        // subclass hook runs once per opening. The flag is set before the hook, so paintOpenMethod
        // already sees the open state.
        if (!isShowPaint) {
            isShowPaint = true;
            contentView.setVisibility(View.GONE);
            linearPaint.setVisibility(View.VISIBLE);
            ivRubber.setVisibility(View.VISIBLE);
            playIvClearAnimation(-1.0f, 0);
            // The colour row replays its item layout animation on every opening.
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.anim_rec_item);
            recPaint.setLayoutAnimation(controller);
            recPaint.startLayoutAnimation();
            paintOpenMethod();
        }
    }

    /**
     * 关闭画板
     */
    public void onPaintCloseMethod() {
        if (isShowPaint) {
            // The eraser is not hidden here: it stays visible while it slides back, and
            // onAnimationEnd hides it.
            isShowPaint = false;
            playIvClearAnimation(0, -1);
            contentView.setVisibility(View.VISIBLE);
            linearPaint.setVisibility(View.GONE);
            paintCloseMethod();
        }
    }

    /**
     * 设置分享的状态
     */
    public void setShareTypeTrue(boolean isShare) {
        // Sets the flag and the label directly, without the linked-user check in onClick and
        // without calling any listener method.
        this.isShare = isShare;
        tvShare.setText(isShare ? R.string.pop_share_video_pre : R.string.pop_share_video_nor);
    }

    public void setCloseVisibility(int visibily){
        // Takes View.VISIBLE, INVISIBLE or GONE.
        tvClose.setVisibility(visibily);
    }

    /**
     * Callbacks from the toolbar; every call site checks listener for null, so if it is unset the
     * events are dropped.
     */
    public interface OnPaintViewListener {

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

        /**
         * Fired when the paint button is tapped while the palette is open; in that case the base
         * class leaves the palette open.
         */
        public void paintCloseMethodListener();
    }

}
