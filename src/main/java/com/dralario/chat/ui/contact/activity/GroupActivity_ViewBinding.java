/*
 * Binds GroupActivity's search box and clear-input icon on top of the base list bindings and sends
 * the icon's taps to clearInput. The constructor sets editSearch and ivClear, which
 * GroupActivity.initView uses. unbind nulls them and detaches the click listener before handing
 * over to the base class.
 */
package com.dralario.chat.ui.contact.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity_ViewBinding;

public class GroupActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public GroupActivity target;

  public View clearInputView;

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // The view found by the id iv_clear_input is stored in the field ivClear; the description
    // string only shapes the error ButterKnife raises if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClear' and method 'clearInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
    clearInputView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives in quick succession, so
    // a double tap clears the input only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearInput();
      }
    });
  }

  @Override
  public void unbind() {
    GroupActivity target = this.target;
    // A repeated unbind throws here instead of working on fields and listeners that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.ivClear = null;

    clearInputView.setOnClickListener(null);
    clearInputView = null;

    super.unbind();
  }
}
