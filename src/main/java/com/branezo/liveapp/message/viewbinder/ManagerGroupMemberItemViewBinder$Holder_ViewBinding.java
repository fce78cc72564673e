/*
 * Binds the views of one manager group-member row into a Holder's fields and later clears them.
 * The constructor looks up each child of the source view by id and stores it in the matching
 * Holder field. unbind sets those fields back to null so the Holder stops referencing the views.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class ManagerGroupMemberItemViewBinder$Holder_ViewBinding implements Unbinder {
  public ManagerGroupMemberItemViewBinder.Holder target;

  @UiThread
  public ManagerGroupMemberItemViewBinder$Holder_ViewBinding(
      ManagerGroupMemberItemViewBinder.Holder target, View source) {
    // The target is kept so that unbind can reach the same Holder later.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted field name only appears in that error message.
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.disableSpeak = Utils.findRequiredViewAsType(source, R.id.tv_disable_speak, "field 'disableSpeak'", TextView.class);
    target.setManager = Utils.findRequiredViewAsType(source, R.id.tv_set_manager, "field 'setManager'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // cutLine and rootView are typed as plain View, so only their presence is checked, not their
    // class.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerGroupMemberItemViewBinder.Holder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be collected even if the Holder itself is kept.
    target.swipeMenuLayout = null;
    target.disableSpeak = null;
    target.setManager = null;
    target.tvDelete = null;
    target.ivIcon = null;
    target.ivRole = null;
    target.tvName = null;
    target.cutLine = null;
    target.rootView = null;
  }
}
