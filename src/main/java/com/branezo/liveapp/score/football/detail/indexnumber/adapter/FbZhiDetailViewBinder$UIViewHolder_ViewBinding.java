/*
 * Binding for FbZhiDetailViewBinder.UIViewHolder: the constructor fills the holder's three view
 * fields from the item view, and unbind clears those fields together with the stored target.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FbZhiDetailViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  public FbZhiDetailViewBinder.UIViewHolder target;

  @UiThread
  public FbZhiDetailViewBinder$UIViewHolder_ViewBinding(FbZhiDetailViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.hideDetailBtn = Utils.findRequiredViewAsType(source, R.id.hideDetailBtn, "field 'hideDetailBtn'", ImageView.class);
    target.recyclerViewCompany = Utils.findRequiredViewAsType(source, R.id.recycler_view_company, "field 'recyclerViewCompany'", RecyclerView.class);
    target.recyclerViewData = Utils.findRequiredViewAsType(source, R.id.recycler_view_data, "field 'recyclerViewData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbZhiDetailViewBinder.UIViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer refers to the holder.
    this.target = null;

    target.hideDetailBtn = null;
    target.recyclerViewCompany = null;
    target.recyclerViewData = null;
  }
}
