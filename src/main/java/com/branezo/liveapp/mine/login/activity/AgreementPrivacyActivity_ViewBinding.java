/*
 * Connects AgreementPrivacyActivity's title and WebView fields to its layout and sends taps on the
 * back icon to onViewClicked. unbind clears those fields and detaches the listener. unbind may be
 * called once.
 */
package com.branezo.liveapp.mine.login.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class AgreementPrivacyActivity_ViewBinding implements Unbinder {
  public AgreementPrivacyActivity target;

  public View imgBackView;

  /**
   * The single-argument form uses the window's decor view as the root, so every id is searched
   * across the whole activity layout.
   */
  @UiThread
  public AgreementPrivacyActivity_ViewBinding(AgreementPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementPrivacyActivity_ViewBinding(final AgreementPrivacyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // img_back is bound only for its click; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementPrivacyActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
