/*
 * Fills the four view fields of a contact row holder, including the online-state text, from its
 * item view and nulls them on unbind. Each lookup fails with an error naming the field if the id
 * is absent.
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

public class ContactItemViewBinder$Holder_ViewBinding implements Unbinder {
  public ContactItemViewBinder.Holder target;

  @UiThread
  public ContactItemViewBinder$Holder_ViewBinding(ContactItemViewBinder.Holder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactItemViewBinder.Holder target = this.target;
    // Nulling target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tv_online = null;
    target.cutLine = null;
  }
}
