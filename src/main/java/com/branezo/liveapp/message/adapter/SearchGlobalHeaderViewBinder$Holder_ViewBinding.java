/*
 * Connects the header holder's single text view to its layout id and clears it again on unbind,
 * which may happen only once.
 */
package com.branezo.liveapp.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SearchGlobalHeaderViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchGlobalHeaderViewBinder.Holder target;

  @UiThread
  public SearchGlobalHeaderViewBinder$Holder_ViewBinding(
      SearchGlobalHeaderViewBinder.Holder target, View source) {
    this.target = target;

    // Throws if the header layout has no tv_global_search_header or the view there is not a
    // TextView.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_global_search_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalHeaderViewBinder.Holder target = this.target;
    // Nulling target before clearing the field makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
