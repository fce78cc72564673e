/*
 * Fills the view fields of a FansListViewBinder.Holder from an inflated fans row and clears them
 * again on unbind. Lookup fails at the first missing id.
 */
package com.branezo.liveapp.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class FansListViewBinder$Holder_ViewBinding implements Unbinder {
  public FansListViewBinder.Holder target;

  /**
   * Binds against the row view passed in, so every id must exist in the inflated row layout.
   */
  @UiThread
  public FansListViewBinder$Holder_ViewBinding(FansListViewBinder.Holder target, View source) {
    this.target = target;

    target.civHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_user_header, "field 'civHeaderImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.btnFollowBack = Utils.findRequiredViewAsType(source, R.id.btn_follow_back, "field 'btnFollowBack'", AppCompatButton.class);
    // line is kept as a plain View, so it is looked up without a type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  /**
   * unbind() nulls target first, so a second call throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    FansListViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeaderImg = null;
    target.tvUserName = null;
    target.tvFansCount = null;
    target.btnFollowBack = null;
    target.line = null;
  }
}
