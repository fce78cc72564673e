/*
 * Connects each view field of BBLScheduleViewBinder.Holder to its view in the schedule row layout,
 * and later clears those fields. ButterKnife.bind in the holder constructor reaches the
 * constructor here, which finds twelve views by id in the row and stores them on the holder.
 * unbind drops those references and may be called only once.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBLScheduleViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind clears this reference, and a null value here marks the binding as
   * already released.
   */
  public BBLScheduleViewBinder.Holder target;

  @UiThread
  public BBLScheduleViewBinder$Holder_ViewBinding(BBLScheduleViewBinder.Holder target,
                                                  View source) {
    this.target = target;

    // Each id must exist in source with the stated view class. Otherwise the lookup fails at once
    // and names the field in its message, so layout and holder must stay in step.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", TextView.class);
    target.tvTeamSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_team_serial_num, "field 'tvTeamSerialNum'", TextView.class);
    target.tvTeamOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_team_owner_name, "field 'tvTeamOwnerName'", TextView.class);
    target.tvFullGameScore = Utils.findRequiredViewAsType(source, R.id.tv_full_game_score, "field 'tvFullGameScore'", TextView.class);
    target.tvHalfGameScore = Utils.findRequiredViewAsType(source, R.id.tv_half_game_score, "field 'tvHalfGameScore'", TextView.class);
    target.tvTeamGuestName = Utils.findRequiredViewAsType(source, R.id.tv_team_guest_name, "field 'tvTeamGuestName'", TextView.class);
    target.tvGuestTeamSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_guest_team_serial_num, "field 'tvGuestTeamSerialNum'", TextView.class);
    target.tvRangBall = Utils.findRequiredViewAsType(source, R.id.tv_rang_ball, "field 'tvRangBall'", TextView.class);
    target.tvRangWin = Utils.findRequiredViewAsType(source, R.id.tv_rang_win, "field 'tvRangWin'", TextView.class);
    target.tvBsBall = Utils.findRequiredViewAsType(source, R.id.tv_bs_ball, "field 'tvBsBall'", TextView.class);
    target.tvSsWin = Utils.findRequiredViewAsType(source, R.id.tv_ss_win, "field 'tvSsWin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBLScheduleViewBinder.Holder target = this.target;
    // Calling unbind twice throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and the local copy is used to reach the holder
    // afterwards.
    this.target = null;

    // Every view field goes back to null so that the holder stops referring to the row's views.
    target.rlRoot = null;
    target.tvGameDate = null;
    target.tvTeamSerialNum = null;
    target.tvTeamOwnerName = null;
    target.tvFullGameScore = null;
    target.tvHalfGameScore = null;
    target.tvTeamGuestName = null;
    target.tvGuestTeamSerialNum = null;
    target.tvRangBall = null;
    target.tvRangWin = null;
    target.tvBsBall = null;
    target.tvSsWin = null;
  }
}
