/*
 * Looks up fifteen views of a player-statistics row by resource ID: fourteen text views and one
 * linear layout. It stores them into the matching public fields of a
 * PlayerStatisticsViewBinder.Holder and keeps that holder so unbind can null the same fields
 * later. ButterKnife.bind in the holder's constructor reaches this class by its name, so the
 * constructor runs once per inflated row. unbind may then be called once.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class PlayerStatisticsViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  public PlayerStatisticsViewBinder.Holder target;

  @UiThread
  public PlayerStatisticsViewBinder$Holder_ViewBinding(PlayerStatisticsViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with the ID or the view is not the requested type.
    // The quoted field name only appears in that error message, so the row layout must contain all
    // fifteen IDs.
    target.tvLineUp = Utils.findRequiredViewAsType(source, R.id.tv_line_up, "field 'tvLineUp'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvFieldGoals = Utils.findRequiredViewAsType(source, R.id.tv_field_goals, "field 'tvFieldGoals'", TextView.class);
    target.tvThreePoint = Utils.findRequiredViewAsType(source, R.id.tv_three_point, "field 'tvThreePoint'", TextView.class);
    target.tvFreeThrows = Utils.findRequiredViewAsType(source, R.id.tv_free_throws, "field 'tvFreeThrows'", TextView.class);
    target.tvOffensiveRebounds = Utils.findRequiredViewAsType(source, R.id.tv_offensive_rebounds, "field 'tvOffensiveRebounds'", TextView.class);
    target.tvDefensiveRebounds = Utils.findRequiredViewAsType(source, R.id.tv_defensive_rebounds, "field 'tvDefensiveRebounds'", TextView.class);
    target.tvRebounds = Utils.findRequiredViewAsType(source, R.id.tv_rebounds, "field 'tvRebounds'", TextView.class);
    target.tvAssists = Utils.findRequiredViewAsType(source, R.id.tv_assists, "field 'tvAssists'", TextView.class);
    target.tvSteals = Utils.findRequiredViewAsType(source, R.id.tv_steals, "field 'tvSteals'", TextView.class);
    target.tvBlocks = Utils.findRequiredViewAsType(source, R.id.tv_blocks, "field 'tvBlocks'", TextView.class);
    target.tvTurnovers = Utils.findRequiredViewAsType(source, R.id.tv_turnovers, "field 'tvTurnovers'", TextView.class);
    target.tvFoulCount = Utils.findRequiredViewAsType(source, R.id.tv_foulCount, "field 'tvFoulCount'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerStatisticsViewBinder.Holder target = this.target;
    // A second call finds null here and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding drops its reference to the holder.
    this.target = null;

    target.tvLineUp = null;
    target.tvTime = null;
    target.tvScore = null;
    target.tvFieldGoals = null;
    target.tvThreePoint = null;
    target.tvFreeThrows = null;
    target.tvOffensiveRebounds = null;
    target.tvDefensiveRebounds = null;
    target.tvRebounds = null;
    target.tvAssists = null;
    target.tvSteals = null;
    target.tvBlocks = null;
    target.tvTurnovers = null;
    target.tvFoulCount = null;
    target.layoutTitle = null;
  }
}
