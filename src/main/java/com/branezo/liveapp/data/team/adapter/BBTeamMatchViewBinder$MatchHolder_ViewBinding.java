/*
 * Finds the fourteen views of a match card in the given root view and assigns them to the public
 * fields of a BBTeamMatchViewBinder.MatchHolder. The views are the tag, the state texts, the
 * scores, the team names, the follow icon, three anchor avatars, two containers and the date.
 * unbind sets every one of those fields back to null and drops the holder reference.
 * BBTeamMatchViewBinder reads and toggles these fields on each bind, so they must all be present
 * before binding starts.
 */
package com.branezo.liveapp.data.team.adapter;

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

public class BBTeamMatchViewBinder$MatchHolder_ViewBinding implements Unbinder {
  public BBTeamMatchViewBinder.MatchHolder target;

  @UiThread
  public BBTeamMatchViewBinder$MatchHolder_ViewBinding(BBTeamMatchViewBinder.MatchHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of the wrong class throws at once and
    // names the field in the message, instead of leaving a null field that would fail later during
    // binding.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvMatchState = Utils.findRequiredViewAsType(source, R.id.tv_match_state, "field 'tvMatchState'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvHomeScore = Utils.findRequiredViewAsType(source, R.id.tv_score_home, "field 'tvHomeScore'", TextView.class);
    target.tvGuestScore = Utils.findRequiredViewAsType(source, R.id.tv_score_guest, "field 'tvGuestScore'", TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_name_home_team, "field 'tvHomeName'", TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_name_guest_team, "field 'tvGuestName'", TextView.class);
    target.ivAddAttention = Utils.findRequiredViewAsType(source, R.id.iv_add_attention, "field 'ivAddAttention'", ImageView.class);
    // The three anchor views must be CircleImageView instances in the layout, not just any
    // ImageView, or the cast check fails.
    target.ivAnchor1 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_1, "field 'ivAnchor1'", CircleImageView.class);
    target.ivAnchor2 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_2, "field 'ivAnchor2'", CircleImageView.class);
    target.ivAnchor3 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_3, "field 'ivAnchor3'", CircleImageView.class);
    target.llLiveAnchorInfo = Utils.findRequiredViewAsType(source, R.id.ll_live_anchor_info, "field 'llLiveAnchorInfo'", LinearLayout.class);
    target.llMatchTime = Utils.findRequiredViewAsType(source, R.id.ll_match_time, "field 'llMatchTime'", LinearLayout.class);
    target.tvLiveDate = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'tvLiveDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBTeamMatchViewBinder.MatchHolder target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a failure part way through still counts as
    // unbound.
    this.target = null;

    target.tvTag = null;
    target.tvMatchState = null;
    target.tvState = null;
    target.tvHomeScore = null;
    target.tvGuestScore = null;
    target.tvHomeName = null;
    target.tvGuestName = null;
    target.ivAddAttention = null;
    target.ivAnchor1 = null;
    target.ivAnchor2 = null;
    target.ivAnchor3 = null;
    target.llLiveAnchorInfo = null;
    target.llMatchTime = null;
    target.tvLiveDate = null;
  }
}
