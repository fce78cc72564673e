/*
 * Binds the honor row holder's logo, name-and-count text, nested season list and divider to views
 * in an inflated row, and nulls them on unbind. Each lookup requires the view to exist, and all
 * except the divider must have the expected type. Unbind may run once: a second call throws.
 */
package com.branezo.liveapp.data.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class TeamHistoryViewBinder$Holder_ViewBinding implements Unbinder {
    public TeamHistoryViewBinder.Holder target;

    @UiThread
    public TeamHistoryViewBinder$Holder_ViewBinding(TeamHistoryViewBinder.Holder target,
                                                    View source) {
        this.target = target;

        target.ivHonorLogo = Utils.findRequiredViewAsType(source, R.id.iv_honor_logo, "field 'ivHonorLogo'", ImageView.class);
        target.tvHonorNameTimes = Utils.findRequiredViewAsType(source, R.id.tv_honor_name_times, "field 'tvHonorNameTimes'", TextView.class);
        // The nested list is checked to be a RecyclerView, because TeamHistoryViewBinder sets a
        // layout manager and an adapter on it.
        target.rvHonorSeason = Utils.findRequiredViewAsType(source, R.id.rv_honor_season, "field 'rvHonorSeason'", RecyclerView.class);
        // The divider is bound as a plain View with no type check.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamHistoryViewBinder.Holder target = this.target;
        // The holder is read into a local before the field is cleared, so the nulling below still
        // reaches it. Calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHonorLogo = null;
        target.tvHonorNameTimes = null;
        target.rvHonorSeason = null;
        target.line = null;
    }
}
