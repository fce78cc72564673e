/*
 * Connects CreateGroupActivity's views and click handlers. It looks up each required view under
 * the given root, stores it in the target's fields, and attaches debouncing listeners that call
 * tvConfirm, clearInput, selectIcon, removeMember and addMember. Views that carry listeners are
 * also kept here so that unbind can detach them. unbind clears every target field and listener and
 * may run only once.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  public CreateGroupActivity target;

  /**
   * Views that carry click listeners are retained so unbind can remove those listeners later.
   */
  public View viewTvRight;

  public View viewIvClearInput;

  public View viewLlGroupIcon;

  public View viewIvRemove;

  public View viewIvAdd;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with a message built from this description, which names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'tvConfirm'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start two confirm runs back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvConfirm();
      }
    });
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.edit_group_name, "field 'etGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'clearInput'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
    viewIvClearInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'mRecyclerView'", RecyclerView.class);
    target.headerFilter = Utils.findRequiredViewAsType(source, R.id.ll_float_button, "field 'headerFilter'", LinearLayout.class);
    target.ivGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'ivGroupIcon'", ImageView.class);
    // The icon container is looked up only for its click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.ll_group_icon, "method 'selectIcon'");
    viewLlGroupIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove, "method 'removeMember'");
    viewIvRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'addMember'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMember();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity target = this.target;
    // The first call nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etGroupName = null;
    target.ivClearInput = null;
    target.tvCount = null;
    target.mRecyclerView = null;
    target.headerFilter = null;
    target.ivGroupIcon = null;

    // Removing the listeners stops the views from keeping references to the target after unbind.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvClearInput.setOnClickListener(null);
    viewIvClearInput = null;
    viewLlGroupIcon.setOnClickListener(null);
    viewLlGroupIcon = null;
    viewIvRemove.setOnClickListener(null);
    viewIvRemove = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
