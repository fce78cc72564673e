/*
 * Binds the five views of one AiGoalsViewBinder row from the row's root view onto its Holder
 * fields, failing at once if any id is missing from the layout. unbind clears the fields and
 * throws if called a second time. No listeners are attached, so unbind has only fields to null.
 */
package com.branezo.liveapp.competition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class AiGoalsViewBinder$Holder_ViewBinding implements Unbinder {
    public AiGoalsViewBinder.Holder target;

    @UiThread
    public AiGoalsViewBinder$Holder_ViewBinding(AiGoalsViewBinder.Holder target, View source) {
        this.target = target;

        // Each call looks up, checks and casts the view; the string names the field in the error
        // raised when the id is absent.
        target.tvAiGoal = Utils.findRequiredViewAsType(source, R.id.tv_ai_goal, "field 'tvAiGoal'", TextView.class);
        target.ivWinReward = Utils.findRequiredViewAsType(source, R.id.iv_win_reward, "field 'ivWinReward'", ImageView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data_ai, "field 'llData'", LinearLayout.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.tvGoalScore = Utils.findRequiredViewAsType(source, R.id.tv_goal_score, "field 'tvGoalScore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AiGoalsViewBinder.Holder target = this.target;
        // target is nulled just below, so this check is what stops a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAiGoal = null;
        target.ivWinReward = null;
        target.llData = null;
        target.tvPercent = null;
        target.tvGoalScore = null;
    }
}
