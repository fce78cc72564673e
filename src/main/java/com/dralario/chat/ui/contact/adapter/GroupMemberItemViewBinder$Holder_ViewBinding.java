/*
 * Attaches the five row views of a group-member holder by id and detaches them on unbind. Lookups
 * throw when an id is missing or a view has the wrong class. unbind may run only once, because the
 * cleared target makes a second call throw IllegalStateException.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class GroupMemberItemViewBinder$Holder_ViewBinding implements Unbinder {
  public GroupMemberItemViewBinder.Holder target;

  @UiThread
  public GroupMemberItemViewBinder$Holder_ViewBinding(GroupMemberItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
    // The root view must exist in the layout, because the member binder sets its click handler on
    // it.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvRole = null;
    target.tvName = null;
    target.cutLine = null;
    target.rootView = null;
  }
}
