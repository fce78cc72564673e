/*
 * Finds the WebView when constructed and stores it on the activity, and clears that field again in
 * unbind().
 */
package com.branezo.liveapp.guessing.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

/**
 * Butter Knife binding for GuessingActivity: the page's WebView.
 */
public class GuessingActivity_ViewBinding implements Unbinder {
  public GuessingActivity target;

  @UiThread
  public GuessingActivity_ViewBinding(GuessingActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessingActivity_ViewBinding(GuessingActivity target, View source) {
    this.target = target;

    // Throws if R.id.webView is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessingActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
