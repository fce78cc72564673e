/*
 * Looks up sixteen views in an ExpertRecommendFragment's inflated layout and assigns them to the
 * fragment's fields, then clears those fields again on unbind. The constructor must run on the UI
 * thread after the layout exists. Unbind may run once per instance. After it, the fragment must
 * not touch any of these fields until a new binding is made.
 */
package com.branezo.liveapp.recommend.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExpertRecommendFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment while the binding is live. A null value marks that unbind has
     * already run.
     */
    public ExpertRecommendFragment target;

    @UiThread
    public ExpertRecommendFragment_ViewBinding(ExpertRecommendFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is absent from the source view
        // or the view has another type, so a layout change fails fast here. The quoted text only
        // names the field in that error message.
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLinearLayout.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'rgType'", RadioGroup.class);
        target.indicatorRecently = Utils.findRequiredViewAsType(source, R.id.indicator_recently, "field 'indicatorRecently'", MagicIndicator.class);
        target.llRecent = Utils.findRequiredViewAsType(source, R.id.ll_recent, "field 'llRecent'", LinearLayout.class);
        target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
        target.tvTitleWinRate = Utils.findRequiredViewAsType(source, R.id.tv_title_win_rate, "field 'tvTitleWinRate'", TextView.class);
        target.tvTitleRepayRate = Utils.findRequiredViewAsType(source, R.id.tv_title_repay_rate, "field 'tvTitleRepayRate'", TextView.class);
        target.tvRepayRate = Utils.findRequiredViewAsType(source, R.id.tv_repay_rate, "field 'tvRepayRate'", TextView.class);
        target.tvMaxRed = Utils.findRequiredViewAsType(source, R.id.tv_max_red, "field 'tvMaxRed'", TextView.class);
        target.tvMaxRedRank = Utils.findRequiredViewAsType(source, R.id.tv_max_red_rank, "field 'tvMaxRedRank'", TextView.class);
        target.tvRecentHint = Utils.findRequiredViewAsType(source, R.id.tv_recent_hint, "field 'tvRecentHint'", ShapeTextView.class);
        target.tvHitDesc = Utils.findRequiredViewAsType(source, R.id.tv_hit_desc, "field 'tvHitDesc'", TextView.class);
        target.rgLine = Utils.findRequiredViewAsType(source, R.id.rg_line, "field 'rgLine'", RadioGroup.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lin_chart, "field 'lineChart'", LineChart.class);
        target.indicatorPlan = Utils.findRequiredViewAsType(source, R.id.indicator_plan, "field 'indicatorPlan'", MagicIndicator.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertRecommendFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, which exposes double teardown
        // of the fragment's view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before nulling the fields, so the null check above catches any
        // later call.
        this.target = null;

        // Dropping every view reference lets the destroyed view hierarchy be collected while the
        // fragment itself lives on.
        target.mStateLayout = null;
        target.rgType = null;
        target.indicatorRecently = null;
        target.llRecent = null;
        target.tvWinRate = null;
        target.tvTitleWinRate = null;
        target.tvTitleRepayRate = null;
        target.tvRepayRate = null;
        target.tvMaxRed = null;
        target.tvMaxRedRank = null;
        target.tvRecentHint = null;
        target.tvHitDesc = null;
        target.rgLine = null;
        target.lineChart = null;
        target.indicatorPlan = null;
        target.flContent = null;
    }
}
