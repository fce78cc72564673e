/*
 * Binds and releases the twelve view fields of MatchOfAnchorItemViewBinder.Holder. The constructor
 * looks up each view by id inside the source view and stores it on the holder through
 * Utils.findRequiredViewAsType, which requires every id to resolve to a view of the stated type.
 * Later, unbind nulls those same fields and drops the holder, so it can run only once per binding.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class MatchOfAnchorItemViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  public MatchOfAnchorItemViewBinder.Holder target;

  @UiThread
  public MatchOfAnchorItemViewBinder$Holder_ViewBinding(MatchOfAnchorItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is absent or the view has
    // another type.
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", TextView.class);
    target.tvMatchTag = Utils.findRequiredViewAsType(source, R.id.tv_match_tag, "field 'tvMatchTag'", TextView.class);
    target.ivReservedBtn = Utils.findRequiredViewAsType(source, R.id.iv_reserved_btn, "field 'ivReservedBtn'", ImageView.class);
    target.ivHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'ivHomeLogo'", ImageView.class);
    target.ivAwayLogo = Utils.findRequiredViewAsType(source, R.id.iv_away_logo, "field 'ivAwayLogo'", ImageView.class);
    target.ivAnchor1 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_1, "field 'ivAnchor1'", CircleImageView.class);
    target.ivAnchor2 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_2, "field 'ivAnchor2'", CircleImageView.class);
    target.ivAnchor3 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_3, "field 'ivAnchor3'", CircleImageView.class);
    target.tvAnchorNum = Utils.findRequiredViewAsType(source, R.id.tv_anchor_num, "field 'tvAnchorNum'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.llAnchorList = Utils.findRequiredViewAsType(source, R.id.ll_anchor_list, "field 'llAnchorList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchOfAnchorItemViewBinder.Holder target = this.target;
    // A repeated unbind fails here with IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these references are dropped, any later read of these fields on the holder sees null.
    target.tvHomeTeam = null;
    target.tvGuestTeam = null;
    target.tvMatchTag = null;
    target.ivReservedBtn = null;
    target.ivHomeLogo = null;
    target.ivAwayLogo = null;
    target.ivAnchor1 = null;
    target.ivAnchor2 = null;
    target.ivAnchor3 = null;
    target.tvAnchorNum = null;
    target.tvMatchTime = null;
    target.llAnchorList = null;
  }
}
