/*
 * Fills the four view fields of an add-member contact row Holder from its item view and clears
 * them again on unbind. ButterKnife.bind in the Holder constructor finds this class by its name,
 * and each instance can be unbound only once.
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

public class ContactSelectAddMemberViewBinder$Holder_ViewBinding implements Unbinder {
  public ContactSelectAddMemberViewBinder.Holder target;

  @UiThread
  public ContactSelectAddMemberViewBinder$Holder_ViewBinding(ContactSelectAddMemberViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout, and the typed lookups also
    // throw if the view is of another class.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSelectAddMemberViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind call reaches the
    // IllegalStateException above.
    this.target = null;

    target.ivCheck = null;
    target.ivIcon = null;
    target.tvName = null;
    target.cutLine = null;
  }
}
