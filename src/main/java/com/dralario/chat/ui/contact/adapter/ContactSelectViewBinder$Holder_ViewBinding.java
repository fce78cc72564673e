package com.dralario.chat.ui.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

/**
 * Binds the four ContactSelectViewBinder.Holder views. A missing id or a wrong view type throws
 * during construction.
 */
public class ContactSelectViewBinder$Holder_ViewBinding implements Unbinder {
  public ContactSelectViewBinder.Holder target;

  @UiThread
  public ContactSelectViewBinder$Holder_ViewBinding(ContactSelectViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. After clearing, the holder no longer holds its views, and any use of
    // its fields fails.
    ContactSelectViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.ivIcon = null;
    target.tvName = null;
    target.cutLine = null;
  }
}
