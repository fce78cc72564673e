/*
 * Wires FBPlayerOverviewFragment to its inflated layout. The constructor finds each required view
 * in source, casts it to the field's type and assigns it, and it attaches a debounced click
 * listener that calls onMore to the more-career button. unbind reverses this by nulling every
 * field, detaching the listener and dropping the button reference, and it throws if called twice.
 * The fragment's views are public fields set only from here, so they are null before binding and
 * after unbind, and the fragment's callbacks must allow for that.
 */
package com.branezo.liveapp.data.player.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;
import com.branezo.liveapp.widget.PentagonView;
import com.veldetor.statelayout.StateLinearLayout;

public class FBPlayerOverviewFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null value marks the bindings as already released.
     */
    public FBPlayerOverviewFragment target;

    /**
     * Kept so that unbind can still remove the click listener after the fragment's button field
     * has been nulled.
     */
    public View btnMoreCareerView;

    @UiThread
    public FBPlayerOverviewFragment_ViewBinding(
            final FBPlayerOverviewFragment target,
            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted field name is used in that error message.
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'",
                StateLinearLayout.class);
        target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'",
                ImageView.class);
        target.ivNationLogo = Utils.findRequiredViewAsType(source, R.id.iv_nation_logo, "field 'ivNationLogo'",
                ImageView.class);
        target.tvPlayerBirth = Utils.findRequiredViewAsType(source, R.id.tv_player_birth, "field 'tvPlayerBirth'",
                TextView.class);
        target.tvPlayerHeightWeight = Utils.findRequiredViewAsType(source, R.id.tv_player_height_weight, "field 'tvPlayerHeightWeight'",
                TextView.class);
        target.tvPlayerValue = Utils.findRequiredViewAsType(source, R.id.tv_player_value, "field 'tvPlayerValue'",
                TextView.class);
        target.pentagonView = Utils.findRequiredViewAsType(source, R.id.pentagonView, "field 'pentagonView'",
                PentagonView.class);
        target.tvAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_advantage, "field 'tvAdvantage'",
                TextView.class);
        target.tvWeakness = Utils.findRequiredViewAsType(source, R.id.tv_weakness, "field 'tvWeakness'",
                TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'",
                TextView.class);
        target.rvTabRight = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rvTabRight'",
                RecyclerView.class);
        target.rvPlayerCareer = Utils.findRequiredViewAsType(source, R.id.rv_player_career, "field 'rvPlayerCareer'",
                RecyclerView.class);
        target.rvPlayerTransfer = Utils.findRequiredViewAsType(source, R.id.rv_player_transfer, "field 'rvPlayerTransfer'",
                RecyclerView.class);
        // The button is found as a plain View first because it serves both the field and the
        // onMore click, and it is then cast separately.
        view = Utils.findRequiredView(source, R.id.btn_more_career, "field 'btnMoreCareer' and method 'onMore'");
        target.btnMoreCareer = Utils.castView(view, R.id.btn_more_career, "field 'btnMoreCareer'", Button.class);
        btnMoreCareerView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, which keeps a fast double tap from starting two detail activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final in the constructor so that this anonymous listener can
                // capture it.
                target.onMore();
            }
        });
        target.horTabScrollView = Utils.findRequiredViewAsType(source, R.id.hor_tab_scrollview, "field 'horTabScrollView'",
                CustomHorizontalScrollView.class);
        target.tvValueMoney = Utils.findRequiredViewAsType(source, R.id.tv_value_money, "field 'tvValueMoney'",
                TextView.class);
        target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FBPlayerOverviewFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateLayout = null;
        target.ivTeamLogo = null;
        target.ivNationLogo = null;
        target.tvPlayerBirth = null;
        target.tvPlayerHeightWeight = null;
        target.tvPlayerValue = null;
        target.pentagonView = null;
        target.tvAdvantage = null;
        target.tvWeakness = null;
        target.tvPosition = null;
        target.rvTabRight = null;
        target.rvPlayerCareer = null;
        target.rvPlayerTransfer = null;
        target.btnMoreCareer = null;
        target.horTabScrollView = null;
        target.tvValueMoney = null;
        target.llEmptyData = null;

        // The listener holds the fragment, so detaching it here stops a click from reaching the
        // fragment after unbind.
        btnMoreCareerView.setOnClickListener(null);
        btnMoreCareerView = null;
    }
}
