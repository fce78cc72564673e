/*
 * Wires the row views of a friend-request holder from an inflated item layout, and releases them
 * again. The constructor looks up each view by id and stores it on the holder, so every field is
 * set before the binder's bind code touches it. unbind clears the fields and may be called only
 * once.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class FriendRequestItemViewBinder$Holder_ViewBinding implements Unbinder {
  public FriendRequestItemViewBinder.Holder target;

  @UiThread
  public FriendRequestItemViewBinder$Holder_ViewBinding(FriendRequestItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or if the view is not of the
    // requested class. The quoted field name goes into that error text.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvRequestMessage = Utils.findRequiredViewAsType(source, R.id.tv_request_message, "field 'tvRequestMessage'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRequestItemViewBinder.Holder target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvSource = null;
    target.llBtn = null;
    target.tvRefuse = null;
    target.tvAccept = null;
    target.tvState = null;
    target.tvRequestMessage = null;
    target.cutLine = null;
  }
}
