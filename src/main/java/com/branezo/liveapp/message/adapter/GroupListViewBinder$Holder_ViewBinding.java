/*
 * Finds the four views of a GroupListViewBinder.Holder row by id and assigns them to its fields,
 * then clears them again in unbind. unbind works once per instance: it nulls target first, so a
 * repeated call throws IllegalStateException.
 */
package com.branezo.liveapp.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class GroupListViewBinder$Holder_ViewBinding implements Unbinder {
  public GroupListViewBinder.Holder target;

  @UiThread
  public GroupListViewBinder$Holder_ViewBinding(GroupListViewBinder.Holder target, View source) {
    this.target = target;

    target.civGroupHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_group_header_img, "field 'civGroupHeaderImg'", CircleImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    // The field named line is bound to R.id.cut_line, and only its presence is checked, not its
    // class.
    target.line = Utils.findRequiredView(source, R.id.cut_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civGroupHeaderImg = null;
    target.tvCount = null;
    target.tvGroupName = null;
    target.line = null;
  }
}
