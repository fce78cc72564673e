/*
 * Binds the activity's views. Each required view is looked up by id in the source view and stored
 * into the matching public field of the target, and clickable views get DebouncingOnClickListener
 * handlers that call tvConfirm, clearInput, selectIcon, removeMember and addMember. The clickable
 * views are kept in fields so unbind can detach their listeners. A second unbind throws.
 */
package com.branezo.liveapp.message.activity;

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

import com.branezo.liveapp.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  public CreateGroupActivity target;

  public View confirmView;

  public View clearInputView;

  public View groupIconView;

  public View removeMemberView;

  public View addMemberView;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent; the same view is
    // stored as the tvRight field and used as the confirm click target.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'tvConfirm'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvConfirm();
      }
    });
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.edit_group_name, "field 'etGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'clearInput'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
    clearInputView = view;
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
    // ll_group_icon, iv_remove and iv_add are click targets only, with no matching field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_group_icon, "method 'selectIcon'");
    groupIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove, "method 'removeMember'");
    removeMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'addMember'");
    addMemberView = view;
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
    // Nulling target first makes any second call throw. The activity's view fields are then
    // cleared and every listener removed, so the views no longer reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etGroupName = null;
    target.ivClearInput = null;
    target.tvCount = null;
    target.mRecyclerView = null;
    target.headerFilter = null;
    target.ivGroupIcon = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    clearInputView.setOnClickListener(null);
    clearInputView = null;
    groupIconView.setOnClickListener(null);
    groupIconView = null;
    removeMemberView.setOnClickListener(null);
    removeMemberView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
  }
}
