/*
 * Connects FBTeamLineUpFragment's seven view fields to views found by id in a given root view, and
 * sets them back to null on unbind.
 */
package com.branezo.liveapp.data.team.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;

public class FBTeamLineUpFragment_ViewBinding implements Unbinder {
    public FBTeamLineUpFragment target;

    @UiThread
    public FBTeamLineUpFragment_ViewBinding(FBTeamLineUpFragment target, View source) {
        this.target = target;

        target.ivPlayerLogo = Utils.findRequiredViewAsType(source, R.id.iv_player_header, "field 'ivPlayerLogo'", ImageView.class);
        target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tvCoachName'", TextView.class);
        target.tvCoachInfo = Utils.findRequiredViewAsType(source, R.id.tv_coach_info, "field 'tvCoachInfo'", TextView.class);
        target.rvLineUpHeader = Utils.findRequiredViewAsType(source, R.id.rv_line_up_header, "field 'rvLineUpHeader'", RecyclerView.class);
        target.horTabScrollView = Utils.findRequiredViewAsType(source, R.id.hor_tab_scrollview, "field 'horTabScrollView'", CustomHorizontalScrollView.class);
        target.rvTabRight = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView.class);
        target.rvPlayerStats = Utils.findRequiredViewAsType(source, R.id.rv_player_stats, "field 'rvPlayerStats'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FBTeamLineUpFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the fragment's view fields are null, which onScroll's null check on
        // horTabScrollView allows for.
        target.ivPlayerLogo = null;
        target.tvCoachName = null;
        target.tvCoachInfo = null;
        target.rvLineUpHeader = null;
        target.horTabScrollView = null;
        target.rvTabRight = null;
        target.rvPlayerStats = null;
    }
}
