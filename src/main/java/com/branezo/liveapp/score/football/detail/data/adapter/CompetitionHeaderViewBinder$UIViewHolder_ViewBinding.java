/*
 * Binds and releases the three views of a CompetitionHeaderViewBinder header holder. The
 * constructor stores each looked-up view in the holder, and unbind nulls them and the target.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CompetitionHeaderViewBinder$UIViewHolder_ViewBinding implements Unbinder {
    public CompetitionHeaderViewBinder.UIViewHolder target;

    @UiThread
    public CompetitionHeaderViewBinder$UIViewHolder_ViewBinding(CompetitionHeaderViewBinder.UIViewHolder target,
            View source) {
        this.target = target;

        // These lookups throw, naming the field in the message, when an id is missing or the view
        // has another type.
        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompetitionHeaderViewBinder.UIViewHolder target = this.target;
        // A second unbind call lands here, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTeamName = null;
        target.titleLeft = null;
        target.titleRight = null;
    }
}
