/*
 * Connects the fields of FBLeagueScoreViewBinder.Holder to the views of a row layout, and later
 * releases them. The constructor looks up each id in source and assigns the view to the matching
 * holder field. Utils.findRequiredView throws an IllegalStateException naming the field when an id
 * is absent, so the inflated layout must contain all ten ids. ButterKnife.bind in the holder finds
 * this class by the holder's class name plus _ViewBinding, so the two names must stay in step.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FBLeagueScoreViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  public FBLeagueScoreViewBinder.Holder target;

  @UiThread
  public FBLeagueScoreViewBinder$Holder_ViewBinding(FBLeagueScoreViewBinder.Holder target,
      View source) {
    this.target = target;

    // Typed lookups also throw IllegalStateException if the view found is not of the requested
    // class. For example, cl_root must be a ConstraintLayout.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.lineBlockColor = Utils.findRequiredView(source, R.id.line_block_color, "field 'lineBlockColor'");
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvRoundCount = Utils.findRequiredViewAsType(source, R.id.tv_round_count, "field 'tvRoundCount'", TextView.class);
    target.tvWinLose = Utils.findRequiredViewAsType(source, R.id.tv_win_lose_he, "field 'tvWinLose'", TextView.class);
    target.tvInGoat = Utils.findRequiredViewAsType(source, R.id.tv_in_goat, "field 'tvInGoat'", TextView.class);
    target.tvWinClean = Utils.findRequiredViewAsType(source, R.id.tv_win_clean, "field 'tvWinClean'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBLeagueScoreViewBinder.Holder target = this.target;
    // A second call finds target already null and throws, so it never clears the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.lineBlockColor = null;
    target.tvRanking = null;
    target.ivTeamLogo = null;
    target.tvTeamName = null;
    target.tvRoundCount = null;
    target.tvWinLose = null;
    target.tvInGoat = null;
    target.tvWinClean = null;
    target.tvTotalScore = null;
  }
}
