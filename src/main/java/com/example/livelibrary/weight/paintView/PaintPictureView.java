/*
 * Shows a three-column grid of picture URLs; tapping one loads it into a large image with a 300 ms
 * scale-and-fade animation and reports the index to a PaintPictureViewListener. A PaletteView
 * overlay over the large image takes drawing, and its stroke end, undo and clear events are
 * forwarded to the same listener. addContentView must run before the other methods, since it sets
 * the view fields, and setContent before any picture is shown. isOpen keeps the open or closed
 * drawing state between pictures, and the grid's click listener is removed while a large picture
 * is up and restored when the close icon is tapped.
 */
package com.example.livelibrary.weight.paintView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.livelibrary.R;
import com.example.livelibrary.weight.paintView.adapter.PictureAdapter;
import com.example.livelibrary.weight.paintView.base.PaintBaseView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PaintPictureView extends PaintBaseView implements
        PictureAdapter.OnPictureItemClickListener,
        PaletteView.PalettePointListener,
        View.OnClickListener {

    private PaletteView paletteView;
    private ImageView ivSmall;
    private RecyclerView recPicture;
    private PictureAdapter pictureAdapter;
    private PaintPictureViewListener listener;
    /**
     * Index of the last picture shown, as a string; null until one is shown and not reset when it
     * is hidden.
     */
    private String openPosition;
    /**
     * Set by paintOpenMethod and cleared by paintCloseMethod, so a picture opened later knows
     * whether to show the overlay.
     */
    private boolean isOpen;
    /**
     * Picture URLs from setContent; showPictureItem indexes into this same list.
     */
    private List<String> pic;
    private FrameLayout framePaint;
    private ImageView ivLargePic;
    private View view;
    private TextView tvTitleText;

    public PaintPictureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Skipped if the layout has no grid, in which case initPictureAdapter would fail on the null
     * recPicture.
     */
    private void initPictureManager() {
        if (recPicture != null) {
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            recPicture.setLayoutManager(manager);
        }
    }

    private void initPictureAdapter(List<String> picList) {
        pictureAdapter = new PictureAdapter(context, R.layout.item_picture, picList);
        recPicture.setAdapter(pictureAdapter);
        pictureAdapter.setListener(this);
    }

    /**
     * Each call builds a new adapter for the given list, so it needs addContentView to have run
     * first.
     */
    public void setContent(List<String> object) {
        pic = object;
        initPictureManager();
        initPictureAdapter(pic);
    }

    public void setTvTitleText(String topText) {
        if (tvTitleText != null) {
            tvTitleText.setText(topText);
        }
    }

    public void undoOther() {
        if (paletteView != null) {
            paletteView.undoOther();
        }
    }

    public void clear() {
        if (paletteView != null) {
            paletteView.clear();
        }
    }

    /**
     * No null check, unlike clear and undoOther; it needs addContentView to have run.
     */
    public boolean isCanvasEmpty() {
        return paletteView.isCanvasEmpty();
    }

    public View getScreenShotView() {
        // Hides the close icon so it does not appear in the captured view, and shows it again
        // once the capture is taken if the large picture is still open.
        ivSmall.setVisibility(GONE);
        ivSmall.post(new Runnable() {
            @Override
            public void run() {
                if (ivLargePic.getVisibility() == VISIBLE) {
                    ivSmall.setVisibility(VISIBLE);
                }
            }
        });
        // The whole inflated root, with grid, large picture and drawing overlay.
        return view;
    }

    @Override
    public void addContentView() {
        // Fills the fields that most methods rely on; until this runs they are null.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_rec_layout, null);
        addContentView(view);
        recPicture = (RecyclerView) view.findViewById(R.id.rec_picture);
        paletteView = (PaletteView) view.findViewById(R.id.palette_view);
        framePaint = (FrameLayout) view.findViewById(R.id.frame_paint);
        ivLargePic = (ImageView) view.findViewById(R.id.iv_large_pic);
        ivSmall = (ImageView) view.findViewById(R.id.iv_small);
        tvTitleText = (TextView) view.findViewById(R.id.tv_title_text);
        ivSmall.setOnClickListener(this);
        paletteView.setOnPaletteViewListener(this);
        // Starting state: only the grid and title show; the frame, overlay, large picture and
        // close icon stay hidden until a picture is opened.
        if (framePaint != null) {
            framePaint.setVisibility(GONE);
        }
        if (paletteView != null) {
            paletteView.setVisibility(GONE);
            paletteView.clear();
        }
        if (ivLargePic != null) {
            ivLargePic.setVisibility(GONE);
        }
        if (ivSmall != null) {
            ivSmall.setVisibility(GONE);
        }
    }

    /**
     * A col of -1 means take color_2[position]; any other value is used as a color resource id.
     * isOther picks setPenOtherColor over setPenColor. col is unboxed for the comparison, so it
     * must not be null.
     */
    @Override
    public void paintSelectMethod(int position, Integer col, boolean isOther) {
        if (paletteView != null) {
            paletteView.setMode(PaletteView.Mode.DRAW);
            if (isOther) {
                if (-1 == col) {
                    paletteView.setPenOtherColor(context.getResources().getColor(color_2[position]));
                } else {
                    paletteView.setPenOtherColor(context.getResources().getColor(col));
                }
            } else {
                if (-1 == col) {
                    paletteView.setPenColor(context.getResources().getColor(color_2[position]));
                } else {
                    paletteView.setPenColor(context.getResources().getColor(col));
                }
            }
        }
    }

    @Override
    public void paintCloseMethod() {
        // Clearing here discards the strokes, so reopening starts on an empty overlay.
        isOpen = false;
        if (paletteView != null) {
            paletteView.setVisibility(GONE);
            paletteView.clear();
        }
    }

    @Override
    public void paintOpenMethod() {
        isOpen = true;
        // The overlay shows only over an open large picture; otherwise it stays hidden and
        // showPictureItem shows it later because isOpen is now true.
        if (ivLargePic.getVisibility() == VISIBLE) {
            paletteView.setVisibility(VISIBLE);
        } else {
            paletteView.setVisibility(GONE);
        }
    }

    @Override
    public void onActionUp(String point) {
        if (listener != null) {
            listener.onPaintActionUpListener(point);
        }
    }

    /**
     * Undoes one stroke, then notifies; nothing is reported when paletteView is null.
     */
    @Override
    public void rubberClickMethod() {
        if (paletteView != null) {
            paletteView.undo();
            if (listener != null) {
                listener.onPaintRubberClickListener();
            }
        }
    }

    @Override
    public void clearClickMethod() {
        if (paletteView != null) {
            paletteView.clear();
            if (listener != null) {
                listener.onPaintClearClickListener();
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Tapping the close icon gives grid taps back and reports the close; the large picture
        // itself is hidden by hideLargePic, not here.
        if (view.getId() == R.id.iv_small) {
            setPicItemListener();
            if (listener != null) {
                listener.onPictureCloseListener();
            }
        }

    }

    public void setPicItemListener() {
        pictureAdapter.setListener(this);
    }

    /**
     * Plays the reverse animation, scale and alpha 1 to 0; the large picture is only set GONE when
     * that animation ends, while the overlay and close icon go at once.
     */
    public void hideLargePic() {
        if (ivLargePic != null) {
            scaleAndAlphaAnim2(ivLargePic, 1, 0, 1, 0);
        }

        if (paletteView != null) {
            paletteView.setVisibility(View.GONE);
            paletteView.clear();
        }

        if (ivSmall != null) {
            ivSmall.setVisibility(View.GONE);
        }
    }

    public int getPaletteViewHeight() {
        return paletteView.getHeight();
    }

    public int getPaletteViewWidth() {
        return paletteView.getWidth();
    }

    /**
     * These three pass points straight to the overlay with no null check, so addContentView must
     * have run.
     */
    public void moveToPoint(float x, float y) {
        paletteView.moveToPoint(x, y);
    }

    public void drawPathByPoint(float x, float y) {
        paletteView.drawPathByPoint(x, y, true);
    }

    public void drawOver() {
        paletteView.drawOver(true);
    }

    /**
     * Shows the picture first, then reports its index as a string, e.g. 2 becomes "2".
     */
    @Override
    public void onPictureItemClickListener(int position) {
        if (ivLargePic != null) {
            showPictureItem(position);
            if (listener != null) {
                listener.onPictureItemClickedListener(String.valueOf(position));
            }
        }
    }

    /**
     * position must be a valid index into the list from setContent.
     */
    public void showPictureItem(int position) {
        openPosition = String.valueOf(position);
        // Picasso loads the image asynchronously, so it may appear after the animation has begun.
        Picasso.get().load(pic.get(position)).into(ivLargePic);
        if (framePaint != null) {
            framePaint.setVisibility(VISIBLE);
        }
        if (ivSmall != null) {
            ivSmall.setVisibility(VISIBLE);
        }
        if (ivLargePic != null) {
            ivLargePic.setVisibility(VISIBLE);
        }

        if (isOpen) {
            paletteView.setVisibility(VISIBLE);
        }

        // Grid taps are off while a large picture is shown; the close icon turns them back on
        // through setPicItemListener.
        pictureAdapter.setListener(null);

        // Grows from scale 0 and alpha 0 to full size and opacity over 300 ms.
        scaleAndAlphaAnim(ivLargePic, 0, 1, 0, 1);
    }

    /**
     * 同时缩放和改变透明度的动画
     */
    private void scaleAndAlphaAnim(View view, float x, float y, float alphaStart, float alphaEnd) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", x, y);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", x, y);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "alpha", alphaStart, alphaEnd);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());//设置插值器
        animatorSet.setDuration(300);
        animatorSet.play(animator1).with(animator2).with(animator3);
        animatorSet.start();
    }

    /**
     * 同时缩放和改变透明度的动画，结束后隐藏大图
     */
    private void scaleAndAlphaAnim2(View view, float x, float y, float alphaStart, float alphaEnd) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", x, y);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", x, y);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "alpha", alphaStart, alphaEnd);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());//设置插值器
        animatorSet.setDuration(300);
        animatorSet.play(animator1).with(animator2).with(animator3);
        animatorSet.start();
        // Added after start, the listener still gets the end callback because the 300 ms run has
        // not ended yet; it always hides ivLargePic, whatever view was animated.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ivLargePic.setVisibility(View.GONE);
            }
        });
    }

    public String getOpenPosition() {
        return openPosition;
    }


    public void setPaintPictureViewListener(PaintPictureViewListener listener) {
        this.listener = listener;
    }

    /**
     * Events raised by this view; positions and points are passed as strings.
     */
    public interface PaintPictureViewListener {
        void onPictureItemClickedListener(String position);

        void onPictureCloseListener();

        void onPaintRubberClickListener();

        void onPaintClearClickListener();

        void onPaintActionUpListener(String point);
    }
}
