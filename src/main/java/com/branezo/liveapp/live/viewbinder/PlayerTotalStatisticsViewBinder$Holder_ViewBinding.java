/*
 * Finds the thirteen views of a team-total row, twelve text views and one linear layout, and
 * stores them into the public fields of a PlayerTotalStatisticsViewBinder.Holder. unbind nulls
 * those fields again. ButterKnife.bind in the holder's constructor locates this class by name, so
 * its constructor runs once per inflated row.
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

public class PlayerTotalStatisticsViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null while the fields are bound. unbind treats null here as a sign it was already called
   * and rejects the second call.
   */
  public PlayerTotalStatisticsViewBinder.Holder target;

  @UiThread
  public PlayerTotalStatisticsViewBinder$Holder_ViewBinding(
      PlayerTotalStatisticsViewBinder.Holder target, View source) {
    this.target = target;

    // Throws if source lacks the ID or the view has another type, naming the field from the quoted
    // text, so player_total_statis must contain all thirteen IDs. The three-point ID here is
    // tv_three_points, not the tv_three_point used by the per-player row.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvFieldGoals = Utils.findRequiredViewAsType(source, R.id.tv_field_goals, "field 'tvFieldGoals'", TextView.class);
    target.tvThreePoints = Utils.findRequiredViewAsType(source, R.id.tv_three_points, "field 'tvThreePoints'", TextView.class);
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
    PlayerTotalStatisticsViewBinder.Holder target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are nulled, so this binding no longer refers to the holder.
    this.target = null;

    target.tvScore = null;
    target.tvFieldGoals = null;
    target.tvThreePoints = null;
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
