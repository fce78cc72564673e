/*
 * Fills the four view fields of a contact header row holder from its item view and clears them
 * again on unbind. Each lookup fails with an error naming the field if its id is missing from the
 * layout.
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

public class ContactHeaderItemViewBinder$Holder_ViewBinding implements Unbinder {
  public ContactHeaderItemViewBinder.Holder target;

  @UiThread
  public ContactHeaderItemViewBinder$Holder_ViewBinding(ContactHeaderItemViewBinder.Holder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnRead'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactHeaderItemViewBinder.Holder target = this.target;
    // Nulling target first makes a repeated unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvUnRead = null;
    target.cutLine = null;
  }
}
