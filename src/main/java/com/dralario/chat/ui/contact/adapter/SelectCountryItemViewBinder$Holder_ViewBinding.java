/*
 * Looks up the name and code text views of a country row by id and stores them in the Holder.
 * Unbind clears them. The target is nulled first, so a second unbind throws IllegalStateException.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class SelectCountryItemViewBinder$Holder_ViewBinding implements Unbinder {
  public SelectCountryItemViewBinder.Holder target;

  @UiThread
  public SelectCountryItemViewBinder$Holder_ViewBinding(SelectCountryItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountryItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared here, the null check above rejects any repeated unbind.
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
  }
}
