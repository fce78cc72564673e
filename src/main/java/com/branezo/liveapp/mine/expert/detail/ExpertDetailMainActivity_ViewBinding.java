/*
 * Connects the expert detail screen's layout to its activity: the constructor looks up each view
 * by resource id, writes it into a field of the target, and hooks both attention buttons to the
 * same onClickAttention handler. The two clicked views are also kept in fields here so unbind()
 * can remove their listeners later. unbind() nulls the target's view fields and this object's
 * target, so it can succeed once; a second call throws.
 */
package com.branezo.liveapp.mine.expert.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.ExpandTextView;
import com.veldetor.statelayout.StateRelativeLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds this screen's views and clicks when constructed and clears them in unbind(). Each lookup
 * throws if its id is missing or has another type.
 */
public class ExpertDetailMainActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() can reach the same activity; nulling it there is what makes a second
     * unbind() throw.
     */
    public ExpertDetailMainActivity target;

    /**
     * The two views that received click listeners, kept so unbind() can detach them after the
     * target's own fields are cleared.
     */
    public View flAttentionBtnView;
    public View flAttentionBtnHeaderView;

    @UiThread
    public ExpertDetailMainActivity_ViewBinding(ExpertDetailMainActivity target) {
        // Searches from the window's decor view, so the lookups find views only if the activity's
        // content view has already been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertDetailMainActivity_ViewBinding(ExpertDetailMainActivity target, View source) {
        this.target = target;

        // Reused for the two click targets: each is found untyped first and then cast, so the raw
        // View can be stored and given a listener.
        View view;
        // Each assignment writes straight into the activity's fields, so those fields must be
        // visible to this class and cannot be private.
        target.indicatorRecently = Utils.findRequiredViewAsType(source, R.id.indicator_recently, "field 'indicatorRecently'", MagicIndicator.class);
        target.indicatorPlan = Utils.findRequiredViewAsType(source, R.id.indicator_plan, "field 'indicatorPlan'", MagicIndicator.class);
        target.indicatorPlanHeader = Utils.findRequiredViewAsType(source, R.id.indicator_plan_header, "field 'indicatorPlanHeader'", MagicIndicator.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.flIndicator = Utils.findRequiredViewAsType(source, R.id.fl_header_indicator, "field 'flIndicator'", FrameLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_expert_detail, "field 'mStateLayout'", StateRelativeLayout.class);
        target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
        target.tvExpertNameHeader = Utils.findRequiredViewAsType(source, R.id.tv_expert_name_header, "field 'tvExpertNameHeader'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon_expert, "field 'ivIcon'", ImageView.class);
        target.ivIconHeader = Utils.findRequiredViewAsType(source, R.id.iv_expert_icon_header, "field 'ivIconHeader'", ImageView.class);
        target.tvRecommendScore = Utils.findRequiredViewAsType(source, R.id.tv_expert_recommend_score, "field 'tvRecommendScore'", TextView.class);
        target.tvFanCount = Utils.findRequiredViewAsType(source, R.id.tv_expert_fans_count, "field 'tvFanCount'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.tvLabels = Utils.findRequiredViewAsType(source, R.id.tv_labels, "field 'tvLabels'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.expanded_expert_desc, "field 'tvDesc'", ExpandTextView.class);
        target.tvRecentStandings = Utils.findRequiredViewAsType(source, R.id.tv_recent_standings, "field 'tvRecentStandings'", TextView.class);
        target.tvHintRate = Utils.findRequiredViewAsType(source, R.id.tv_hint_rate, "field 'tvHintRate'", TextView.class);
        target.tvProfitRate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tvProfitRate'", TextView.class);
        target.llRecent = Utils.findRequiredViewAsType(source, R.id.ll_recent, "field 'llRecent'", LinearLayout.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'rgType'", RadioGroup.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.tvAttentionHeader = Utils.findRequiredViewAsType(source, R.id.tv_attention_header, "field 'tvAttentionHeader'", TextView.class);
        // The description names both the field and the method, so an error for a missing id
        // mentions both bindings.
        view = Utils.findRequiredView(source, R.id.fl_attention_btn, "field 'flAttention' and method 'onClickAttention'");
        target.flAttention = Utils.castView(view, R.id.fl_attention_btn, "field 'flAttention'", FrameLayout.class);
        // Stored here because unbind() clears the listener through this reference, after
        // target.flAttention has already been nulled.
        flAttentionBtnView = view;
        // DebouncingOnClickListener forwards a click to doClick and ignores clicks that arrive
        // before it re-enables itself, so rapid repeat taps do not reach onClickAttention twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target here is the captured constructor parameter, not this.target, so a click
                // arriving after unbind() would still reach the activity; unbind() removes the
                // listener for that reason.
                target.onClickAttention(p0);
            }
        });
        // The header copy of the button calls the same handler, which receives the clicked view as
        // p0 and so can see which copy was tapped.
        view = Utils.findRequiredView(source, R.id.fl_attention_btn_header, "field 'flAttentionHeader' and method 'onClickAttention'");
        target.flAttentionHeader = Utils.castView(view, R.id.fl_attention_btn_header, "field 'flAttentionHeader'", FrameLayout.class);
        flAttentionBtnHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAttention(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local so the field can be cleared first; the null check makes a
        // second call fail with an exception instead of clearing again.
        ExpertDetailMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field lets the views be collected along with the layout even if the
        // activity object lives on.
        target.indicatorRecently = null;
        target.indicatorPlan = null;
        target.indicatorPlanHeader = null;
        target.flContent = null;
        target.flIndicator = null;
        target.mStateLayout = null;
        target.tvExpertName = null;
        target.tvExpertNameHeader = null;
        target.ivIcon = null;
        target.ivIconHeader = null;
        target.flAttention = null;
        target.flAttentionHeader = null;
        target.tvRecommendScore = null;
        target.tvFanCount = null;
        target.scrollView = null;
        target.tvLabels = null;
        target.tvDesc = null;
        target.tvRecentStandings = null;
        target.tvHintRate = null;
        target.tvProfitRate = null;
        target.llRecent = null;
        target.rgType = null;
        target.tvAttention = null;
        target.tvAttentionHeader = null;

        // Uses the stored views because the target's fields are already null; removing each
        // listener drops the anonymous class and its reference to the activity.
        flAttentionBtnView.setOnClickListener(null);
        flAttentionBtnView = null;
        flAttentionBtnHeaderView.setOnClickListener(null);
        flAttentionBtnHeaderView = null;
    }
}
