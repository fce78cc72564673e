/*
 * Fills the six view fields of a TaskItemViewBinder.Holder from its item view, and nulls them
 * again on unbind so the holder stops referring to the views.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class TaskItemViewBinder$Holder_ViewBinding implements Unbinder {
  public TaskItemViewBinder.Holder target;

  @UiThread
  public TaskItemViewBinder$Holder_ViewBinding(TaskItemViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, naming
    // the field from the quoted text. The ids must match the @BindView ids in
    // TaskItemViewBinder.Holder.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'ivIcon'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_task, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_task, "field 'tvTaskDesc'", TextView.class);
    target.tvTaskAppendDesc = Utils.findRequiredViewAsType(source, R.id.tv_append_desc_task, "field 'tvTaskAppendDesc'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn_do_task, "field 'tvBtn'", TextView.class);
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskItemViewBinder.Holder target = this.target;
    // unbind works once: the target is taken and cleared first, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTaskTitle = null;
    target.tvTaskDesc = null;
    target.tvTaskAppendDesc = null;
    target.tvBtn = null;
    target.tvFinishNum = null;
  }
}
