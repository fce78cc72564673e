/*
 * Connects FirstStepResetPasswordFragment's annotated view fields to views found by id in the
 * inflated layout, and wires the three clickable views to the fragment's handlers through
 * ButterKnife's DebouncingOnClickListener. unbind nulls those fields on the fragment and removes
 * the listeners. It can run only once, because a second call throws.
 */
package com.branezo.liveapp.mine.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;

public class FirstStepResetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public FirstStepResetPasswordFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields have been cleared.
   */
  public View clearPhoneView;

  public View sendSmsCodeView;

  public View nextStepView;

  @UiThread
  public FirstStepResetPasswordFragment_ViewBinding(final FirstStepResetPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout or has the wrong view
    // type. The layout must therefore contain all five ids.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'clearPhone'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhone();
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'sendSmsCode' and method 'sendSmsCode'");
    target.sendSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'sendSmsCode'", ShapeTextView.class);
    sendSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onNextStep'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstStepResetPasswordFragment target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on the view references the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.ivClearPhone = null;
    target.editCode = null;
    target.sendSmsCode = null;
    target.tvNextStep = null;

    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    sendSmsCodeView.setOnClickListener(null);
    sendSmsCodeView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
