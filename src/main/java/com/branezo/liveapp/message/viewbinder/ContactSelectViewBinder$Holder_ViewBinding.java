/*
 * Binds the four views of a ContactSelectViewBinder.Holder from its row view by resource id, and
 * clears them again on unbind. The constructor fills the holder's fields. unbind can run only
 * once: it drops its own target reference first, so a second call throws.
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

public class ContactSelectViewBinder$Holder_ViewBinding implements Unbinder {
  public ContactSelectViewBinder.Holder target;

  @UiThread
  public ContactSelectViewBinder$Holder_ViewBinding(ContactSelectViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the row view
    // or the view has a different class.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSelectViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.ivIcon = null;
    target.tvName = null;
    target.cutLine = null;
  }
}
