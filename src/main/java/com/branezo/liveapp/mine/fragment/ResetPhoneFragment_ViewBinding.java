/*
 * Connects a ResetPhoneFragment to its layout. The constructor looks up each view by id in source
 * and casts it into the fragment's fields. It also sets click listeners on the two clear icons,
 * the send-code text and the submit button, and all four forward to clickView. The clickable views
 * are kept in fields here so that unbind can remove their listeners. unbind sets the fragment's
 * view fields and this object's target to null, so it can run only once.
 */
package com.branezo.liveapp.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ResetPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public ResetPhoneFragment target;

  public View view7f090482;

  public View view7f09047c;

  public View view7f090efa;

  public View view7f090bdb;

  @UiThread
  public ResetPhoneFragment_ViewBinding(final ResetPhoneFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing from source or the view has the wrong
    // type, so the layout and the fields must match.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'clickView'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    view7f090482 = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'sendSmsCode' and method 'clickView'");
    target.sendSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'sendSmsCode'", TextView.class);
    view7f090efa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'clickView'");
    target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
    view7f09047c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'clickView'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    view7f090bdb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPhoneFragment target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivClearPhone = null;
    target.etSmsCode = null;
    target.sendSmsCode = null;
    target.ivClearCode = null;
    target.tvBtn = null;

    // Removing the listeners drops their references to the fragment, which they reach through
    // target.
    view7f090482.setOnClickListener(null);
    view7f090482 = null;
    view7f090efa.setOnClickListener(null);
    view7f090efa = null;
    view7f09047c.setOnClickListener(null);
    view7f09047c = null;
    view7f090bdb.setOnClickListener(null);
    view7f090bdb = null;
  }
}
