/*
 * Looks up the single divider view of a spacer row by id when constructed and clears it on unbind.
 * A second unbind finds the target already null and throws IllegalStateException.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class SearchDivideItemViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchDivideItemViewBinder.Holder target;

  @UiThread
  public SearchDivideItemViewBinder$Holder_ViewBinding(SearchDivideItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.vDivide = Utils.findRequiredView(source, R.id.v_divide, "field 'vDivide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDivideItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what turns any later unbind into the exception above.
    this.target = null;

    target.vDivide = null;
  }
}
