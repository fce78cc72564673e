/*
 * Binds the views of a plan detail screen to fields of PlanDetailActivity and clears those fields
 * again. The one-argument constructor searches the activity's window decor view and delegates to
 * the two-argument constructor. That constructor fills each field through
 * Utils.findRequiredViewAsType, so a layout that lacks one of these ids, or holds a different view
 * type there, throws at bind time instead of leaving a null field. unbind is meant to be called
 * once after binding: it nulls the same fields, and a second call throws.
 */
package com.branezo.liveapp.mine.expert.detail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateRelativeLayout;

public class PlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity; a null value marks the binding as already cleared.
   */
  public PlanDetailActivity target;

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    // The decor view is the root of the whole window, so the lookup covers everything
    // setContentView installed; the content view has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target, View source) {
    // The views are looked up under source, which need not be the decor view when this overload is
    // called directly.
    this.target = target;

    // The quoted description names the field in the exception message when the id is missing or
    // the view has the wrong type.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_plan_detail, "field 'mStateLayout'", StateRelativeLayout.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
    target.ivPlanState = Utils.findRequiredViewAsType(source, R.id.iv_plan_state, "field 'ivPlanState'", ImageView.class);
    target.tvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadLine'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_expert, "field 'ivIcon'", ImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvExpertLevel = Utils.findRequiredViewAsType(source, R.id.tv_expert_level, "field 'tvExpertLevel'", TextView.class);
    // tvHitRate and tvConsecutiveRed are requested as ShapeTextView, so the layout must declare
    // that class at these two ids, not a plain TextView.
    target.tvHitRate = Utils.findRequiredViewAsType(source, R.id.tv_hit_rate, "field 'tvHitRate'", ShapeTextView.class);
    target.tvConsecutiveRed = Utils.findRequiredViewAsType(source, R.id.tv_consecutive_red, "field 'tvConsecutiveRed'", ShapeTextView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_add_attention, "field 'ivAttention'", ImageView.class);
    target.tvPlayMethod = Utils.findRequiredViewAsType(source, R.id.tv_play_method, "field 'tvPlayMethod'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.tvNotStarted = Utils.findRequiredViewAsType(source, R.id.tv_not_started, "field 'tvNotStarted'", TextView.class);
    target.ivLeftLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo_left, "field 'ivLeftLogo'", ImageView.class);
    target.ivRightLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo_right, "field 'ivRightLogo'", ImageView.class);
    target.tvLeftTeam = Utils.findRequiredViewAsType(source, R.id.tv_left_team, "field 'tvLeftTeam'", TextView.class);
    target.tvRightTeam = Utils.findRequiredViewAsType(source, R.id.tv_right_team, "field 'tvRightTeam'", TextView.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    target.tvRecommendReason = Utils.findRequiredViewAsType(source, R.id.tv_recommended_reason, "field 'tvRecommendReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise pass silently over an already cleared
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call reaches the guard above even if nulling the
    // fields fails partway through.
    this.target = null;

    // Nulling every view field drops the activity's references to the old view tree after it is
    // torn down.
    target.mStateLayout = null;
    target.tvPlanName = null;
    target.tvPushTime = null;
    target.ivPlanState = null;
    target.tvDeadLine = null;
    target.tvWatchCount = null;
    target.ivIcon = null;
    target.tvExpertName = null;
    target.tvExpertLevel = null;
    target.tvHitRate = null;
    target.tvConsecutiveRed = null;
    target.ivAttention = null;
    target.tvPlayMethod = null;
    target.tvLeague = null;
    target.tvMatchTime = null;
    target.tvVs = null;
    target.tvNotStarted = null;
    target.ivLeftLogo = null;
    target.ivRightLogo = null;
    target.tvLeftTeam = null;
    target.tvRightTeam = null;
    target.llPlan = null;
    target.tvRecommendReason = null;
  }
}
