/*
 * Links ProgressWebView's web view, progress bar and bottom view fields to the children with
 * matching ids and sets them back to null on unbind. viewBottom is looked up as a plain View, so
 * any view type under that id is accepted; the other two must be a WebView and a ProgressBar.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.mitavio.xinglinmedia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class ProgressWebView_ViewBinding implements Unbinder {
  private ProgressWebView target;

  @UiThread
  public ProgressWebView_ViewBinding(ProgressWebView target) {
    this(target, target);
  }

  @UiThread
  public ProgressWebView_ViewBinding(ProgressWebView target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
    target.viewBottom = null;
  }
}
