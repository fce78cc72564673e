/*
 * Binds the season holder's single text view to the view with the season name id in an inflated
 * row, and clears it again on unbind. A missing or mistyped view fails at bind time. A second
 * unbind throws, because the target has already been cleared.
 */
package com.branezo.liveapp.data.team.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class TeamHistorySeasonViewBinder$Holder_ViewBinding implements Unbinder {
    public TeamHistorySeasonViewBinder.Holder target;

    @UiThread
    public TeamHistorySeasonViewBinder$Holder_ViewBinding(TeamHistorySeasonViewBinder.Holder target,
                                                          View source) {
        this.target = target;

        target.tvSeasonName = Utils.findRequiredViewAsType(source, R.id.tv_season_name, "field 'tvSeasonName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamHistorySeasonViewBinder.Holder target = this.target;
        // A cleared target means unbind already ran, so a repeat call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSeasonName = null;
    }
}
