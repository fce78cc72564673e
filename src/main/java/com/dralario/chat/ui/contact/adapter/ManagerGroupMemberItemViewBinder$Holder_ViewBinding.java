/*
 * Finds each of the nine view fields of the manager group-member row holder by id in the row's
 * root view and stores them on the holder. unbind() sets the same fields back to null. Lookups are
 * required ones, so a layout missing one of these ids, or holding a view of another type, fails
 * when the holder is built rather than at first use.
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class ManagerGroupMemberItemViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound, kept until unbind; null afterwards marks the bindings as cleared.
   */
  public ManagerGroupMemberItemViewBinder.Holder target;

  @UiThread
  public ManagerGroupMemberItemViewBinder$Holder_ViewBinding(ManagerGroupMemberItemViewBinder.Holder target, View source) {
    this.target = target;

    // Typed lookups cast to the declared class; cutLine and rootView below use the untyped form
    // because they are plain View fields.
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.disableSpeak = Utils.findRequiredViewAsType(source, R.id.tv_disable_speak, "field 'disableSpeak'", TextView.class);
    target.setManager = Utils.findRequiredViewAsType(source, R.id.tv_set_manager, "field 'setManager'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerGroupMemberItemViewBinder.Holder target = this.target;
    // A second unbind call lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder fields so that a repeat call fails at the check above.
    this.target = null;

    target.swipeMenuLayout = null;
    target.disableSpeak = null;
    target.setManager = null;
    target.tvDelete = null;
    target.ivIcon = null;
    target.tvRole = null;
    target.tvName = null;
    target.cutLine = null;
    target.rootView = null;
  }
}
