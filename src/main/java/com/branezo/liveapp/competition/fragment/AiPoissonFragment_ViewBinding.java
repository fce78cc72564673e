/*
 * Looks up the six views that AiPoissonFragment annotates with BindView in the inflated layout and
 * assigns them after the base binding has done its own work. Utils.findRequiredViewAsType throws,
 * naming the field, when an id is missing or has another view type. unbind clears the fields
 * before the base class unbinds.
 */
package com.branezo.liveapp.competition.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class AiPoissonFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public AiPoissonFragment target;

    @UiThread
    public AiPoissonFragment_ViewBinding(AiPoissonFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvChaseRate = Utils.findRequiredViewAsType(source, R.id.tv_chase_rate, "field 'tvChaseRate'", TextView.class);
        target.tvChasePercent = Utils.findRequiredViewAsType(source, R.id.tv_chase_percent, "field 'tvChasePercent'", TextView.class);
        target.llHitMatch = Utils.findRequiredViewAsType(source, R.id.ll_hit_match, "field 'llHitMatch'", LinearLayout.class);
        target.llChase = Utils.findRequiredViewAsType(source, R.id.ll_chase, "field 'llChase'", LinearLayout.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    }

    /**
     * Nulls target before clearing the fields, so a second call throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        AiPoissonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDateTime = null;
        target.tvChaseRate = null;
        target.tvChasePercent = null;
        target.llHitMatch = null;
        target.llChase = null;
        target.tvIntroduce = null;

        super.unbind();
    }
}
