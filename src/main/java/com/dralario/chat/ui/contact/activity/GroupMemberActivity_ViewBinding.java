/*
 * Binds GroupMemberActivity's search box, clear button and right-hand title text to their layout
 * views and routes clear-button clicks to clearInput. Views are looked up under the activity's
 * decor view unless a root is given, and unbind releases the references and the listener.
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

public class GroupMemberActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public GroupMemberActivity target;

  public View viewClearInput;

  @UiThread
  public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
    // With no root given, the activity's whole decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'clearInput'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
    viewClearInput = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling clearInput.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearInput();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMemberActivity target = this.target;
    // A second unbind throws instead of failing later on the cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClearInput = null;
    target.tvRight = null;

    // The click listener is removed before the view reference is dropped, so the view no longer
    // calls back into the activity.
    viewClearInput.setOnClickListener(null);
    viewClearInput = null;

    super.unbind();
  }
}
