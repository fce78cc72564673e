/*
 * Connects each of the fourteen view fields of a schedule row holder to the view with the matching
 * id inside the source view, and nulls them all again on unbind. The constructor fills the fields
 * and remembers the holder; unbind releases them and may run once per instance.
 */
package com.branezo.liveapp.data.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FBLScheduleViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance filled; it is set to null on unbind, which marks the
   * bindings as cleared.
   */
  public FBLScheduleViewBinder.Holder target;

  @UiThread
  public FBLScheduleViewBinder$Holder_ViewBinding(FBLScheduleViewBinder.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing from the source
    // view or the view has another type, and the quoted string names the field in that message.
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
    target.tvJqBall = Utils.findRequiredViewAsType(source, R.id.tv_jq_ball, "field 'tvJqBall'", TextView.class);
    target.tvJqWin = Utils.findRequiredViewAsType(source, R.id.tv_jq_win, "field 'tvJqWin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBLScheduleViewBinder.Holder target = this.target;
    // A second unbind call fails here rather than passing silently over fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this instance no longer holds the
    // holder.
    this.target = null;

    // Nulling each field lets the holder release its references to the row's views.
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
    target.tvJqBall = null;
    target.tvJqWin = null;
  }
}
