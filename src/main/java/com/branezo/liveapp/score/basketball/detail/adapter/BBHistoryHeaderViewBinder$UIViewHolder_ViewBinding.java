/*
 * Fills the header holder's teamName field from the item view when constructed, and nulls it again
 * in unbind. Each instance may be unbound only once.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBHistoryHeaderViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  public BBHistoryHeaderViewBinder.UIViewHolder target;

  @UiThread
  public BBHistoryHeaderViewBinder$UIViewHolder_ViewBinding(
      BBHistoryHeaderViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // Fails at bind time, reporting field 'teamName', if the layout lacks a view with id teamName
    // or that view is not a TextView.
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBHistoryHeaderViewBinder.UIViewHolder target = this.target;
    // The target is nulled before the field is cleared, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamName = null;
  }
}
