/*
 * Presenter base that holds its view through a weak reference together with a lifecycle provider.
 * attach stores both and then calls onStart; dettach runs onDettach and drops the reference, after
 * which getView throws ViewNullException and getViewOrEmpty returns null.
 */
package com.example.core.baseActivity;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseView> {
    /**
     * Weak, so a view left attached is not kept reachable by the presenter alone.
     */
    private WeakReference<V> myView;
    private LifecycleProvider provider;

    public void attach(V mView, LifecycleProvider provider) {
        myView = new WeakReference<>(mView);
        this.provider = provider;
        onStart();
    }


    protected abstract void onStart();

    public V getView() throws ViewNullException {
        if (!isViewBind()) {
            throw new ViewNullException("View is NUll");
        }
        return myView.get();
    }

    protected void onDettach() {

    }

    /**
     * * 一定要在onDestroy等方法中调用，防止内存泄漏
     */
    public void dettach() {
        onDettach();
        if (myView != null) {
            myView.clear();
            myView = null;
        }
    }

    public boolean isViewBind() {
        return myView != null;
    }

    public V getViewOrEmpty(){
        return (myView==null||myView.get()==null)?null:myView.get();
    }


    public LifecycleProvider getProvider() {
        return provider == null ? null : provider;
    }

}
