/*
 * Connects the five view fields of a GroupMemberItemViewBinder.Holder to views in the inflated
 * layout, and clears them on unbind. The icon, role and name views are cast to their field types.
 * The divider and root are taken as plain Views.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class GroupMemberItemViewBinder$Holder_ViewBinding implements Unbinder {
  public GroupMemberItemViewBinder.Holder target;

  @UiThread
  public GroupMemberItemViewBinder$Holder_ViewBinding(GroupMemberItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberItemViewBinder.Holder target = this.target;
    // Each instance can be unbound once; a second call fails here because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivRole = null;
    target.tvName = null;
    target.cutLine = null;
    target.rootView = null;
  }
}
