/*
 * Connects the footer holder's single text view to its layout id and clears it again on unbind.
 * unbind may run only once.
 */
package com.branezo.liveapp.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SearchGlobalFooterViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchGlobalFooterViewBinder.Holder target;

  @UiThread
  public SearchGlobalFooterViewBinder$Holder_ViewBinding(
      SearchGlobalFooterViewBinder.Holder target, View source) {
    this.target = target;

    // Throws if the footer layout lacks this id or the view is not a TextView.
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_global_search_footer, "field 'tvFooter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalFooterViewBinder.Holder target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the field a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFooter = null;
  }
}
