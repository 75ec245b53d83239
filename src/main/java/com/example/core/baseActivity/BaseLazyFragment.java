package com.example.core.baseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A BaseFragment that loads its data only when the user first sees it: onFragmentFirstVisible runs
 * once, when the view exists and the fragment is visible (in a ViewPager, when its page is shown).
 */
public abstract class BaseLazyFragment<T extends BasePresenter> extends BaseFragment<T> {

    private boolean isViewCreated;
    private boolean isFirstVisible = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // The fragment is already visible when its view appears (outside a ViewPager, or on the
        // current page), so data loads now.
        if (getUserVisibleHint()) {
            dispatchFirstVisible();
        }
    }

    /**
     * The hint may arrive before the view exists. In that case onViewCreated dispatches instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset, so a recreated view loads its data again on its first show.
        isViewCreated = false;
        isFirstVisible = true;
    }

    /**
     * Runs onFragmentFirstVisible at most once per created view.
     */
    private void dispatchFirstVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    protected void onFragmentFirstVisible() {

    }
}
