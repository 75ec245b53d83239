/*
 * Wraps a content view so that one of four views is visible at a time. The constructor puts a
 * FrameLayout in the content's place, stacks the content and the three state layouts in it, and
 * shows the content. The static layout ids and the application context are read at construction,
 * so initInApp must run before init to affect a page. Text, image and gravity setters change the
 * inflated views in place, so a later plain showEmpty or showError still shows what was last set.
 */
package com.example.core.baseActivity.pagestate;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.core.R;

/**
 * Switches one content view between its loading, empty, error and content states. init puts the
 * content view into a frame in its place, beside the three state layouts set through initInApp.
 */
public class PageManager {

    /**
     * Shared by every PageManager. initInApp with layout ids changes them for all later pages, and
     * BaseActivity compares the loading id with page_loading to decide whether to start its
     * spinner.
     */
    public static int BASE_LOADING_LAYOUT_ID = R.layout.page_loading;
    public static int BASE_EMPTY_LAYOUT_ID = R.layout.page_empty;
    public static int BASE_ERROR_LAYOUT_ID = R.layout.page_error;
    /**
     * When null, the content view's own context is used for inflating.
     */
    private static Context sAppContext;

    private final View mContent, mLoading, mEmpty, mError;

    public static void initInApp(Context appContext) {
        sAppContext = appContext;
    }

    public static void initInApp(Context appContext, @LayoutRes int layoutIdOfEmpty, @LayoutRes int layoutIdOfLoading, @LayoutRes int layoutIdOfError) {
        sAppContext = appContext;
        BASE_EMPTY_LAYOUT_ID = layoutIdOfEmpty;
        BASE_LOADING_LAYOUT_ID = layoutIdOfLoading;
        BASE_ERROR_LAYOUT_ID = layoutIdOfError;
    }

    /**
     * @param retryImmediately true runs the retry at once; false shows the loading state first
     */
    public static PageManager init(View view, boolean retryImmediately, Runnable retry) {
        return new PageManager(view, retryImmediately, retry);
    }

    private PageManager(View content, final boolean retryImmediately, final Runnable retry) {
        mContent = content;
        // The state layouts are inflated with the application context when one was given; the
        // frame itself always uses the content's context.
        Context context = sAppContext != null ? sAppContext : content.getContext();
        ViewGroup parent = (ViewGroup) content.getParent();
        FrameLayout frame = new FrameLayout(content.getContext());
        // The frame takes the content's index and layout params, so siblings keep their order. A
        // content view without a parent is still wrapped, but this code attaches the frame to
        // nothing.
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(frame, index, params);
        }
        // -1 is MATCH_PARENT for both sides, so the content fills the frame.
        frame.addView(content, new FrameLayout.LayoutParams(-1, -1));
        LayoutInflater inflater = LayoutInflater.from(context);
        mLoading = inflater.inflate(BASE_LOADING_LAYOUT_ID, frame, false);
        mEmpty = inflater.inflate(BASE_EMPTY_LAYOUT_ID, frame, false);
        mError = inflater.inflate(BASE_ERROR_LAYOUT_ID, frame, false);
        // Added in the order loading, empty, error after the content, so later children draw above
        // earlier ones.
        frame.addView(mLoading);
        frame.addView(mEmpty);
        frame.addView(mError);
        // The retry listener is set only if the error layout has a view with id page_net_retry.
        View retryBtn = mError.findViewById(R.id.page_net_retry);
        if (retryBtn != null) {
            retryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With retryImmediately false the loading state shows first and then retry
                    // runs; with true the error page stays visible while retry runs.
                    if (!retryImmediately) {
                        showLoading();
                    }
                    if (retry != null) {
                        retry.run();
                    }
                }
            });
        }
        show(mContent);
    }

    /**
     * Makes shown VISIBLE and the other three GONE; a view that is none of them leaves all four
     * hidden.
     */
    private void show(View shown) {
        for (View v : new View[]{mContent, mLoading, mEmpty, mError}) {
            v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoading() {
        show(mLoading);
    }

    public void showContent() {
        show(mContent);
    }

    public void showEmpty() {
        show(mEmpty);
    }

    public void showEmpty(String message) {
        setText(mEmpty, R.id.page_empty_desc, message);
        show(mEmpty);
    }

    public void showEmpty(String message, @DrawableRes int imgId) {
        ((ImageView) mEmpty.findViewById(R.id.page_empty_iv)).setImageResource(imgId);
        // Delegates down the chain to showEmpty(message), which sets the text and shows the page.
        showEmpty(message);
    }

    /**
     * @param visibility of the empty page's button
     */
    public void showEmpty(String message, @DrawableRes int imgId, int visibility) {
        mEmpty.findViewById(R.id.page_empty_tv).setVisibility(visibility);
        showEmpty(message, imgId);
    }

    /**
     * Like showEmpty, with the message and image kept to the bottom of the page.
     */
    public void showEmptyBottom(String message, @DrawableRes int imgId, int visibility) {
        ((LinearLayout) mEmpty).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The empty layout's root must be a LinearLayout. Nothing resets the bottom gravity, so
        // later showEmpty calls keep it.
        showEmpty(message, imgId, visibility);
    }

    /**
     * color is a resource id, applied as a background resource.
     */
    public void setEmptyBgResourse(@ColorRes int color) {
        mEmpty.setBackgroundResource(color);
    }

    public void showError() {
        show(mError);
    }

    public void showError(CharSequence errorMsg) {
        setText(mError, R.id.page_net_error_desc, errorMsg);
        show(mError);
    }

    public void showError(CharSequence errorMsg, @DrawableRes int imgId) {
        ((ImageView) mError.findViewById(R.id.page_net_error_img)).setImageResource(imgId);
        showError(errorMsg);
    }

    public void setErrorTryBtnBg(@DrawableRes int resid) {
        // Needs the error layout to contain page_net_retry.
        mError.findViewById(R.id.page_net_retry).setBackgroundResource(resid);
    }

    private static void setText(View page, int id, CharSequence text) {
        ((TextView) page.findViewById(id)).setText(text);
    }
}
