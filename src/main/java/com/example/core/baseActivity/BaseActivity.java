/*
 * Gives each screen one shared frame. onCreate inflates activity_base_layout and puts the subclass
 * layout from getLayoutResId into it. It then binds views, looks up the title bar, creates the
 * presenter and runs initView, and only after that attaches the presenter. The progress and
 * page-state methods pair the LoadingDialog with mPageManager, which exists only once
 * setPageStateView has run. onDestroy takes this setup down again, and at the end the screen
 * leaves ActivityCollector.
 */
package com.example.core.baseActivity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.core.R;
import com.example.core.baseActivity.pagestate.PageManager;
import com.example.core.utils.ActivityCollector;
import com.example.core.view.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base activity, sibling of BaseFragment: wraps each subclass layout in the shared title-bar layout,
 * creates and attaches a presenter, and routes page states through an optional PageManager.
 */
public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity implements BaseView, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Title-bar views, looked up by id in init. Every title setter below uses them, so none may be
     * called before onCreate has run init.
     */
    private RelativeLayout mTitleLayout;
    private ImageButton mTitleLeftBtn, mTitleRegisterLeftBtn;
    protected ImageButton mTitleRightBtn;
    private TextView mTitleTv;
    protected TextView mTitleRightTvBtn;
    private View vTitleLine;
    /**
     * The base layout, inflated with no parent. The subclass layout is added to it by hand, and it
     * then becomes the whole content view.
     */
    private ViewGroup mRootView;
    /**
     * The subclass layout. setPageStateView() with no argument hands it to PageManager, which
     * moves it into a frame of its own.
     */
    private View mContentView;
    protected Unbinder mUnBinder;
    protected LoadingDialog loadingDialog;
    /**
     * Null until setPageStateView runs. Each show* state method checks it and does nothing without
     * it.
     */
    protected PageManager mPageManager;
    /**
     * May be null when initPresenter returns null; onCreate and onDestroy both check for that.
     */
    protected T mPresenter;
    protected Context mContext;
    /**
     * The spinner rotation from initLoading, kept so that a second call or onDestroy can cancel
     * it.
     */
    private ObjectAnimator mLoadingAnimator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered first so that ActivityCollector.removeAll can finish this screen; onDestroy
        // removes it again.
        ActivityCollector.addActivity(this);
        mRootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_base_layout, null);
        // mRootView is given as parent only so the content's layout params are read against the
        // base layout; attachToRoot is false, and the next line adds the view.
        mContentView = LayoutInflater.from(this).inflate(getLayoutResId(), mRootView, false);
        mRootView.addView(mContentView);
        setContentView(mRootView);
        // Bound after setContentView, so ButterKnife finds the subclass views in the attached
        // hierarchy.
        mUnBinder = ButterKnife.bind(this);
        // init runs before initView, so subclasses may call the title setters from initView.
        init();
        // The presenter exists before initView, so initView may use mPresenter, but attach is
        // called only after initView returns.
        mPresenter = initPresenter();
        initView();
        if (mPresenter != null) {
            mPresenter.attach(this, this);
        }
    }

    /**
     * Looks up the title-bar views and makes this activity their click listener. onClick reacts
     * only to the left buttons, so the right buttons do nothing unless a subclass overrides
     * onClick.
     */
    private void init() {
        vTitleLine = findViewById(R.id.v_title_line);
        mTitleLeftBtn = findViewById(R.id.ib_left);
        mTitleRightBtn = findViewById(R.id.ib_right);
        mTitleRegisterLeftBtn = findViewById(R.id.ib_left_1);
        mTitleTv = findViewById(R.id.tv_title);
        mTitleRightTvBtn = findViewById(R.id.tv_right);
        mTitleLayout = findViewById(R.id.rl_top);
        mTitleLeftBtn.setOnClickListener(this);
        mTitleRegisterLeftBtn.setOnClickListener(this);
        mTitleRightTvBtn.setOnClickListener(this);
        mTitleRightBtn.setOnClickListener(this);
        // One dialog per screen, reused by every progress call.
        loadingDialog = new LoadingDialog(this);
    }

    protected abstract int getLayoutResId();

    /**
     * Called after binding and init; may return null for screens without a presenter.
     */
    protected abstract T initPresenter();

    protected abstract void initView();

    /**
     * Detaches the presenter first, then dismisses the dialog so it does not outlive the window.
     * It unbinds the views and cancels the endlessly repeating rotation before the screen leaves
     * ActivityCollector.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.dettach();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (mUnBinder != null)
            mUnBinder.unbind();
        if (mLoadingAnimator != null)
            mLoadingAnimator.cancel();
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Shows the page's loading state, not the dialog; without a PageManager nothing appears.
     */
    public void showProgress() {
        showLoading();
    }

    /**
     * The modal dialog form of progress, independent of PageManager.
     */
    public void showDialogProgress() {
        if (loadingDialog != null)
            loadingDialog.show();
    }

    /**
     * Ends either kind of progress: the dialog is dismissed and the page goes back to its content.
     */
    public void dismissProgress() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        showContent();
    }

    /**
     * Dismisses the dialog and switches the page to its generic error state, using the error
     * layout's own text.
     */
    public void showPrompt(String msg) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        showError();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity;
        // both are empty here for subclasses to override.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
    }

    public void setTitleName(String name) {
        mTitleTv.setText(name);
    }

    /**
     * resCoclo is a color value passed straight to setTextColor, not a resource id.
     */
    public void setTitleName(String name, int resCoclo) {
        mTitleTv.setText(name);
        mTitleTv.setTextColor(resCoclo);
    }

    public void setTitleBarVisibility(int visibility) {
        mTitleLayout.setVisibility(visibility);
    }

    /**
     * Here resColor is a color resource id, resolved through getResources().getColor.
     */
    public void setTitleBackrounColor(int resColor) {
        mTitleLayout.setBackgroundColor(getResources().getColor(resColor));
    }

    /**
     * Sets a drawable or color resource as the background of the whole title bar.
     */
    public void setBackgroundResource(int resId) {
        mTitleLayout.setBackgroundResource(resId);
    }

    public void setTitleLeftBtnVisibility(int visibility) {
        mTitleLeftBtn.setVisibility(visibility);
    }

    public void setTitleLeftBtnResources(int imgId) {
        mTitleLeftBtn.setImageResource(imgId);
    }

    public void setTitleRegisterLeftBtnVisibility(int visibility) {
        mTitleRegisterLeftBtn.setVisibility(visibility);
    }

    public void setTitleRightBtnVisibility(int visibility) {
        mTitleRightBtn.setVisibility(visibility);
    }

    public void setTitleLintVisibility(int visibility) {
        vTitleLine.setVisibility(visibility);
    }

    /**
     * Setting an image also makes the right button visible, so no separate visibility call is
     * needed.
     */
    public void setTitleRightBtnResources(int imgId) {
        mTitleRightBtn.setImageResource(imgId);
        mTitleRightBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Each of the right text-button setters also makes the button visible.
     */
    public void setTitleRightTvbtnBackgroundResources(int imgId) {
        mTitleRightTvBtn.setBackgroundResource(imgId);
        mTitleRightTvBtn.setVisibility(View.VISIBLE);
    }

    public void setTitleRightTvbtnName(String name) {
        mTitleRightTvBtn.setText(name);
        mTitleRightTvBtn.setVisibility(View.VISIBLE);
    }

    public void setTitleRightTvbtnName(String name, String color) {
        mTitleRightTvBtn.setText(name);
        // The string is parsed by Color.parseColor, for example "#FF0000"; text it cannot parse
        // throws IllegalArgumentException.
        mTitleRightTvBtn.setTextColor(Color.parseColor(color));
        mTitleRightTvBtn.setVisibility(View.VISIBLE);
    }

    public void setTitleRightTvbtnName(String name, int color) {
        mTitleRightTvBtn.setText(name);
        mTitleRightTvBtn.setTextColor(color);
        mTitleRightTvBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The title bar's back button closes the screen.
     */
    @Override
    public void onClick(View view) {
        // Both left buttons finish the screen; any other id falls through without effect.
        if (view.getId() == R.id.ib_left || view.getId() == R.id.ib_left_1) {
            finish();
        }
    }

    /**
     * Each page-state method below forwards to mPageManager and does nothing before
     * setPageStateView has run.
     */
    protected void showLoading() {
        if (mPageManager != null) {
            mPageManager.showLoading();
        }
    }

    protected void showContent() {
        if (mPageManager != null) {
            mPageManager.showContent();
        }
    }

    protected void showEmpty() {
        if (mPageManager != null) {
            mPageManager.showEmpty();
        }
    }

    protected void showEmpty(String message) {
        if (mPageManager != null) {
            mPageManager.showEmpty(message);
        }
    }

    protected void showEmpty(String message, @DrawableRes int imgId) {
        if (mPageManager != null) {
            mPageManager.showEmpty(message, imgId);
        }
    }

    protected void showEmpty(String message, @DrawableRes int imgId, int visibility) {
        if (mPageManager != null) {
            mPageManager.showEmpty(message, imgId, visibility);
        }
    }

    protected void showEmptyBottom(String message, @DrawableRes int imgId, int visibility) {
        if (mPageManager != null) {
            mPageManager.showEmptyBottom(message, imgId, visibility);
        }
    }

    protected void setEmptyBgResourse(@ColorRes int color) {
        if (mPageManager != null) {
            mPageManager.setEmptyBgResourse(color);
        }
    }

    protected void showError() {
        if (mPageManager != null) {
            mPageManager.showError();
        }
    }

    protected void showError(final CharSequence errorMsg) {
        if (mPageManager != null) {
            mPageManager.showError(errorMsg);
        }
    }

    /**
     * Wraps view in a PageManager frame. The retry button on the error page shows loading first,
     * because retryImmediately is false, and then calls onClickRetry.
     */
    public void setPageStateView(View view) {
        // Resets the application context on each call, so the state pages are inflated with the
        // application context.
        PageManager.initInApp(getApplicationContext());
        mPageManager = PageManager.init(view, false, new Runnable() {
            @Override
            public void run() {
                onClickRetry();
            }
        });
        // The spinner is started only for the stock loading layout, which holds page_loading_iv; a
        // layout set through PageManager.initInApp may lack it.
        if (PageManager.BASE_LOADING_LAYOUT_ID == R.layout.page_loading) {
            // Searched from mRootView, which holds the new frame when the wrapped view lies inside
            // the base layout.
            initLoading((ImageView) mRootView.findViewById(R.id.page_loading_iv));
        }
    }

    /**
     * The usual case: the whole subclass layout is switched between states.
     */
    public void setPageStateView() {
        setPageStateView(mContentView);
    }

    /**
     * Turns img from 0 to 359 degrees in 1000 ms with a linear interpolator, repeated forever. The
     * loop goes back to 0 after 359, so each restart jumps by only one degree.
     */
    protected void initLoading(ImageView img) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 0f, 359f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        // Any earlier spinner is cancelled before it is replaced, so at most one runs.
        if (mLoadingAnimator != null)
            mLoadingAnimator.cancel();
        mLoadingAnimator = animator;
        animator.start();
    }

    /**
     * Runs from the error page's retry button after the loading state is shown; empty unless
     * overridden.
     */
    protected void onClickRetry() {

    }

    public void openActivity(Class<? extends Activity> act) {
        // mContext is this activity, so the new screen starts from the current task.
        startActivity(new Intent(mContext, act));
    }

    public void openActivity(Class<? extends Activity> act, Bundle bundle) {
        Intent intent = new Intent(mContext, act);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
