/*
 * Binds ForwardActivity's recent and contact tabs, title-bar right text, search box and
 * clear-input icon on top of the base list bindings. Both tabs send their taps to the same
 * onClick(View), which gets the tapped view to tell them apart. The clear icon calls clearInput.
 * unbind reverses the work: it nulls the activity fields, detaches the three listeners and then
 * lets the base class release its own bindings.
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

public class ForwardActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public ForwardActivity target;

  public View tvRecentView;

  public View tvContactView;

  public View clearInputView;

  @UiThread
  public ForwardActivity_ViewBinding(ForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each clickable view is stored in its own field, because unbind needs the View reference to
    // detach its listener once the activity field is null.
    view = Utils.findRequiredView(source, R.id.tv_recent, "field 'tvRecent' and method 'onClick'");
    target.tvRecent = Utils.castView(view, R.id.tv_recent, "field 'tvRecent'", TextView.class);
    tvRecentView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives in quick succession, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The search box is found by the id et_search here, while the other search screens in this
    // package use edit_search.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'clearInput'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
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
    ForwardActivity target = this.target;
    // The guard makes a repeated unbind throw instead of dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecent = null;
    target.tvContact = null;
    target.tvRight = null;
    target.etSearch = null;
    target.ivClearInput = null;

    tvRecentView.setOnClickListener(null);
    tvRecentView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    clearInputView.setOnClickListener(null);
    clearInputView = null;

    super.unbind();
  }
}
