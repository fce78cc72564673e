/*
 * Connects PostingAgreementDialog's views to its field and click handler. The constructor looks up
 * the WebView and the two buttons in the source view and sends both clicks to onViewClicked, and
 * unbind clears them again.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class PostingAgreementDialog_ViewBinding implements Unbinder {
  public PostingAgreementDialog target;

  public View ivCloseView;

  public View tvAgreeView;

  @UiThread
  public PostingAgreementDialog_ViewBinding(PostingAgreementDialog target) {
    // Uses the dialog's decor view, so the content must already be set, as onCreate does before it
    // binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostingAgreementDialog_ViewBinding(final PostingAgreementDialog target, View source) {
    this.target = target;

    View view;
    // These required lookups throw if the id is missing from the source view instead of leaving
    // the field null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // The debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostingAgreementDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
