/*
 * Connects the group search row holder's avatar, name, count and divider views to their layout
 * ids, and clears them on unbind. Unbinding is allowed only once.
 */
package com.branezo.liveapp.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class SearchGlobalGroupViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchGlobalGroupViewBinder.Holder target;

  @UiThread
  public SearchGlobalGroupViewBinder$Holder_ViewBinding(SearchGlobalGroupViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view has a different class.
    target.civGroupHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_group_header_img, "field 'civGroupHeaderImg'", CircleImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    // The divider is looked up without a type check and kept as a plain View, so any view class
    // under cut_line is accepted.
    target.line = Utils.findRequiredView(source, R.id.cut_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalGroupViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a repeated unbind throws here before any field is touched.
    this.target = null;

    target.civGroupHeaderImg = null;
    target.tvCount = null;
    target.tvGroupName = null;
    target.line = null;
  }
}
