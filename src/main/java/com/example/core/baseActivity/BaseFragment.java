/*
 * Base fragment that places each subclass layout inside a shared shell with a title bar, connects
 * a presenter, and sends loading, empty and error page states to a PageManager. onCreateView
 * inflates the shell, adds the subclass content view to it, binds ButterKnife views, caches the
 * title-bar widgets, then creates and attaches the presenter before calling the subclass's
 * initView. The page-state helpers have no effect until a setPageStateView variant has assigned
 * mPageManager. onDestroy detaches the presenter, unbinds views and cancels any spinner animation
 * those setup methods started.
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
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.core.R;
import com.example.core.baseActivity.pagestate.PageManager;
import com.example.core.view.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * T is the presenter type returned by initPresenter; because the fragment is both a BaseView and
 * an RxFragment, attachView passes itself to the presenter twice, once as the view and once as the
 * lifecycle provider.
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment implements BaseView, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    public View view;
    private RelativeLayout mTitleLayout;
    private ImageButton mTitleLeftBtn, mTitleRightBtn, mTitleRegisterLeftBtn;
    private TextView mTitleTv;
    private TextView mTitleRightTvBtn;
    private LinearLayout rootLayout;
    protected Unbinder mUnBinder;

    protected LoadingDialog loadingDialog;
    private View vTitleLine;
    protected T presenter;
    private RelativeLayout rlTop2;
    /**
     * Shell inflated from activity_base_layout; the subclass content view is added to it, and all
     * title-bar lookups search it.
     */
    private ViewGroup mRootView;
    /**
     * Subclass layout; the no-argument setPageStateView and setCustomPageStateView give it to
     * PageManager as the region whose state is switched.
     */
    private View mContentView;
    /**
     * Null until a setPageStateView variant runs; helpers that check it silently do nothing while
     * it is null.
     */
    protected PageManager mPageManager;
    protected Context mContext;
    /**
     * Kept so that a later initLoading call and onDestroy can cancel the spinner, whose repeat
     * count is infinite.
     */
    private ObjectAnimator mLoadingAnimator;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so that the fragment manager, not the inflater, adds the shell to
        // container.
        mRootView = (ViewGroup) inflater.inflate(R.layout.activity_base_layout, container, false);
        // root_layout is passed only to resolve the content view's layout params; the view is then
        // added to mRootView itself, not to root_layout.
        mContentView = LayoutInflater.from(getActivity()).inflate(getLayoutResId(),
                (ViewGroup) mRootView.findViewById(R.id.root_layout), false);
        mRootView.addView(mContentView);
        // Binding after addView lets ButterKnife find ids in both the shell and the subclass
        // layout.
        mUnBinder = ButterKnife.bind(this, mRootView);
        mContext = getActivity();
        // Order matters: init needs the inflated shell, the presenter must exist before
        // attachView, and the presenter's onStart, run by attach, comes before initView, so
        // initView sees the title widgets, mContext and an attached presenter.
        init();
        createPresenter();
        attachView();
        initView();
        return mRootView;
    }

    /**
     * Caches the title widgets, routes all four title buttons to onClick and creates the loading
     * dialog; the title bar starts hidden, so a subclass must call
     * setTitleBarVisibility(View.VISIBLE) to show it.
     */
    private void init() {
        vTitleLine = mRootView.findViewById(R.id.v_title_line);
        mTitleLeftBtn = mRootView.findViewById(R.id.ib_left);
        mTitleRightBtn = mRootView.findViewById(R.id.ib_right);
        mTitleRegisterLeftBtn = mRootView.findViewById(R.id.ib_left_1);
        mTitleTv = mRootView.findViewById(R.id.tv_title);
        mTitleRightTvBtn = mRootView.findViewById(R.id.tv_right);
        mTitleLayout = mRootView.findViewById(R.id.rl_top);
        rootLayout = mRootView.findViewById(R.id.root_layout);
        rlTop2 = mRootView.findViewById(R.id.rl_top2);
        mTitleLeftBtn.setOnClickListener(this);
        mTitleRegisterLeftBtn.setOnClickListener(this);
        mTitleRightTvBtn.setOnClickListener(this);
        mTitleRightBtn.setOnClickListener(this);
        setTitleBarVisibility(View.GONE);
        loadingDialog = new LoadingDialog(getActivity());
    }

    protected abstract int getLayoutResId();

    /**
     * Called once per onCreateView; a null result leaves the fragment without a presenter, which
     * attachView and onDestroy both tolerate.
     */
    public abstract T initPresenter();

    protected abstract void initView();

    @Override
    public void onResume() {
        super.onResume();
    }

    private void attachView() {
        if (presenter != null) {
            presenter.attach(this, this);
        }
    }

    protected void dispose() {

    }

    @Override
    public void onDestroy() {
        // The presenter drops its view reference before views are unbound, and the infinite
        // spinner is cancelled so it stops animating.
        if (presenter != null)
            presenter.dettach();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mLoadingAnimator != null)
            mLoadingAnimator.cancel();
        super.onDestroy();
    }

    private void createPresenter() {
        presenter = initPresenter();
    }

    /**
     * Shows the in-page loading state, not the modal dialog; showDialogProgress shows the
     * LoadingDialog instead.
     */
    public void showProgress() {
        showLoading();
    }

    public void showDialogProgress() {
        if (loadingDialog != null)
            loadingDialog.show();
    }

    /**
     * Hides the dialog and switches the page to content, so it ends either kind of progress
     * indicator.
     */
    public void dismissProgress() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        showContent();

    }

    /**
     * Dismisses any dialog and switches the page to its generic error state through showError.
     */
    public void showPrompt(String msg) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        showError();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions then calls back onPermissionsGranted or onPermissionsDenied on this
        // fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        //这2个方法是必须实现的
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    public void setTitleName(String name) {
        mTitleTv.setText(name);
    }

    /**
     * resCoclo goes straight to setTextColor, so it must be an ARGB value such as 0xFF333333, not
     * a resource id.
     */
    public void setTitleName(String name, int resCoclo) {
        mTitleTv.setText(name);
        mTitleTv.setTextColor(resCoclo);
    }

    /**
     * Header Visibility
     **/
    public void setTitleBarVisibility(int visibility) {
        mTitleLayout.setVisibility(visibility);
    }

    /**
     * set header bacegrouns resId
     **/
    public void setTitleBackrounColor(int resColor) {
        // Unlike setTitleName, resColor here is a color resource id, resolved through
        // getResources().getColor.
        mTitleLayout.setBackgroundColor(getResources().getColor(resColor));
    }

    /**
     * left 左按钮显示
     **/
    public void setTitleLeftBtnVisibility(int visibility) {
        mTitleLeftBtn.setVisibility(visibility);
    }

    public void setTitleLeftBtnResources(int imgId) {
        mTitleLeftBtn.setImageResource(imgId);
    }

    /**
     * left 左按钮显示
     **/
    public void setTitleRegisterLeftBtnVisibility(int visibility) {
        mTitleRegisterLeftBtn.setVisibility(visibility);
    }

    /**
     * right 右按钮显示
     **/
    public void setTitleRightBtnVisibility(int visibility) {
        mTitleRightBtn.setVisibility(visibility);
    }

    /**
     * 下方横线的显示
     **/
    public void setTitleLintVisibility(int visibility) {
        vTitleLine.setVisibility(visibility);
    }

    /**
     * right 右按钮的图片ID
     **/
    public void setTitleRightBtnResources(int imgId) {
        // Setting the image also makes the button visible, so no separate visibility call is
        // needed; the text-button setters below do the same.
        mTitleRightBtn.setImageResource(imgId);
        mTitleRightBtn.setVisibility(View.VISIBLE);
    }

    /**
     * right 右btn的背景图片
     **/
    public void setTitleRightTvbtnBackgroundResources(int imgId) {
        mTitleRightTvBtn.setBackgroundResource(imgId);
        mTitleRightTvBtn.setVisibility(View.VISIBLE);
    }

    /**
     * right 右btn的文字提示语
     **/
    public void setTitleRightTvbtnName(String name) {
        mTitleRightTvBtn.setText(name);
        mTitleRightTvBtn.setVisibility(View.VISIBLE);
    }


    public void setTitleRightTvbtnName(String name, String color) {
        mTitleRightTvBtn.setText(name);
        // Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException
        // for text it cannot parse.
        mTitleRightTvBtn.setTextColor(Color.parseColor(color));
        mTitleRightTvBtn.setVisibility(View.VISIBLE);
    }

    public void setTitleRightTvbtnName(String name, int color) {
        mTitleRightTvBtn.setText(name);
        // color is an ARGB value, not a resource id.
        mTitleRightTvBtn.setTextColor(color);
        mTitleRightTvBtn.setVisibility(View.VISIBLE);
    }


    /**
     * click callback
     */
    @Override
    public void onClick(View view) {
    }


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

    protected void showError(final CharSequence errorMsg, int imgid) {
        if (mPageManager != null) {
            mPageManager.showError(errorMsg,imgid);
        }
    }

    public void setErrorTryBtnBg(@DrawableRes int resid) {
        if (mPageManager != null) {
            mPageManager.setErrorTryBtnBg(resid);
        }
    }

    public void showErrorServer() {
        // Uses the empty-state view, not the error state, filled with the server-error string and
        // image.
        mPageManager.showEmpty(getResources().getString(R.string.empty_error_net_server), R.mipmap.empty_error_net_server);
    }

    /**
     * Switches the state of the given view; the retry Runnable forwards to onClickRetry.
     */
    public void setPageStateView(View view) {
        // Receives the application context, not the activity.
        PageManager.initInApp(getActivity().getApplicationContext());
        mPageManager = PageManager.init(view, false, new Runnable() {
            @Override
            public void run() {
                onClickRetry();
            }
        });
        // The spinner starts only when the default loading layout is page_loading; its image is
        // looked up in mRootView after PageManager.init returns.
        if (PageManager.BASE_LOADING_LAYOUT_ID == R.layout.page_loading) {
            ImageView img = mRootView.findViewById(R.id.page_loading_iv);
            initLoading(img);
        }
    }

    /**
     * Same as the View overload but manages mContentView, the subclass layout.
     */
    public void setPageStateView() {
        PageManager.initInApp(getActivity().getApplicationContext());
        mPageManager = PageManager.init(mContentView, false, new Runnable() {
            @Override
            public void run() {
                onClickRetry();
            }
        });
        if (PageManager.BASE_LOADING_LAYOUT_ID == R.layout.page_loading) {
            ImageView img = mRootView.findViewById(R.id.page_loading_iv);
            initLoading(img);
        }
    }

    public void setCustomPageStateView(@LayoutRes int layoutIdOfEmpty, @LayoutRes int layoutIdOfLoading, @LayoutRes int layoutIdOfError) {
        // Supplies custom empty, loading and error layouts; the spinner starts only if the chosen
        // loading layout is page_loading.
        PageManager.initInApp(getActivity().getApplicationContext(), layoutIdOfEmpty, layoutIdOfLoading, layoutIdOfError);
        mPageManager = PageManager.init(mContentView, false, new Runnable() {
            @Override
            public void run() {
                onClickRetry();
            }
        });
        if (layoutIdOfLoading == R.layout.page_loading) {
            ImageView img = mRootView.findViewById(R.id.page_loading_iv);
            initLoading(img);
        }
    }

    protected void initLoading(ImageView img) {
        // Rotates img from 0 to 359 degrees every 1000 ms at constant speed, without end.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(img, "rotation", 0f, 359f);
        animator2.setRepeatCount(ValueAnimator.INFINITE);//ION_INFINITE无限循环
        animator2.setInterpolator(new LinearInterpolator());//匀速转动
        animator2.setDuration(1000);
        // Any previous spinner is cancelled before the new one is stored, so only one runs at a
        // time.
        if (mLoadingAnimator != null)
            mLoadingAnimator.cancel();
        mLoadingAnimator = animator2;
        animator2.start();
    }

    /**
     * Hook run by the PageManager retry Runnable; it does nothing unless a subclass overrides it.
     */
    protected void onClickRetry() {

    }

    public void openActivity(Class<? extends Activity> act) {
        // mContext is assigned in onCreateView, so call this only after that.
        Intent intent = new Intent(mContext, act);
        startActivity(intent);
    }

    public void openActivity(Class<? extends Activity> act, Bundle bundle) {
        Intent intent = new Intent(mContext, act);
        // The bundle's entries become the intent's extras.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Sets the top margin to t pixels and zeroes left, right and bottom, so t = 24 gives margins
     * (0, 24, 0, 0); views whose params are not MarginLayoutParams are left unchanged.
     */
    public static void setMargins(View v, int t) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(0, t, 0, 0);
            v.requestLayout();
        }
    }
}
