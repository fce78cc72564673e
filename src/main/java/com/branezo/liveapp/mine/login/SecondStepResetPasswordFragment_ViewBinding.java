/*
 * Connects the views of the second reset-password step to fields on the fragment and sends three
 * clicks to fragment methods. The constructor looks up each view in the source hierarchy, stores
 * it on the target and, where a click is needed, also keeps it in a field here. unbind reverses
 * this by clearing the fragment's view fields and detaching the listeners. unbind must run once
 * after construction; a second call throws.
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

import com.branezo.liveapp.R;

public class SecondStepResetPasswordFragment_ViewBinding implements Unbinder {
  public SecondStepResetPasswordFragment target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners after
   * the fragment's own references have been cleared.
   */
  public View showPasswordView;

  public View showConfirmPasswordView;

  public View nextStepView;

  @UiThread
  public SecondStepResetPasswordFragment_ViewBinding(final SecondStepResetPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editPassword'", EditText.class);
    // A single lookup serves both the field and the click handler, so the description names both
    // of them; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'showPassword'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    showPasswordView = view;
    // Butterknife's debouncing listener drops rapid repeat taps, so one burst of clicks toggles
    // password visibility once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPassword();
      }
    });
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_confirm_password, "field 'ivShowConfirmPassword' and method 'showConfirmPassword'");
    target.ivShowConfirmPassword = Utils.castView(view, R.id.iv_show_confirm_password, "field 'ivShowConfirmPassword'", ImageView.class);
    showConfirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showConfirmPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onNextStep'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondStepResetPasswordFragment target = this.target;
    // Clearing target before anything else makes any second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.ivShowPassword = null;
    target.editConfirmPassword = null;
    target.ivShowConfirmPassword = null;
    target.tvNextStep = null;

    // Listeners are removed so the views no longer hold anonymous classes that capture the
    // fragment.
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    showConfirmPasswordView.setOnClickListener(null);
    showConfirmPasswordView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
