/*
 * Binds the contact-selection screen's views to ContactSelectActivity's fields on top of the base
 * list bindings, and sends taps on the clear-input icon to clearInput. The constructor must run
 * before the activity touches tvRight, etSearch or ivClearInput. unbind may run only once, and it
 * leaves those fields null again.
 */
package com.dralario.chat.ui.contact.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity_ViewBinding;

public class ContactSelectActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public ContactSelectActivity target;

  public View clearInputView;

  @UiThread
  public ContactSelectActivity_ViewBinding(ContactSelectActivity target) {
    // With no source view given, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactSelectActivity_ViewBinding(final ContactSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'clearInput'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
    // The clear-input view is also kept here because unbind needs it to remove the click listener
    // after the activity's field has been nulled.
    clearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearInput();
      }
    });
  }

  @Override
  public void unbind() {
    ContactSelectActivity target = this.target;
    // A null target means unbind already ran, so a second call fails with an exception instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etSearch = null;
    target.ivClearInput = null;

    clearInputView.setOnClickListener(null);
    clearInputView = null;

    super.unbind();
  }
}
