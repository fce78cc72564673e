/*
 * Connects GroupAuditActivity to its layout. It looks up each required view by id, stores it in
 * the activity's public fields, and routes clicks on the submit and cancel views to onViewClicked.
 * The click views are kept so that unbind can detach their listeners, and unbind clears every
 * reference it set.
 */
package com.branezo.liveapp.group.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateRelativeLayout;

public class GroupAuditActivity_ViewBinding implements Unbinder {
  public GroupAuditActivity target;

  public View viewSubmit;

  public View viewCancel;

  @UiThread
  public GroupAuditActivity_ViewBinding(GroupAuditActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAuditActivity_ViewBinding(final GroupAuditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or has
    // another type, so layout ids and field types must stay in step.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not send two submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_group_audit, "field 'mStateLayout'", StateRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAuditActivity target = this.target;
    // A second unbind throws rather than running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.tv_count = null;
    target.submit = null;
    target.mStateLayout = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
