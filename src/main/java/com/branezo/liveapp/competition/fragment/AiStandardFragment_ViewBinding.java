/*
 * Butter Knife binding for the fragment: after the base class binds its own views, it looks up the
 * six header views by id in the inflated layout and assigns them to the fragment's fields. unbind
 * clears those fields and then lets the base class clear its own.
 */
package com.branezo.liveapp.competition.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class AiStandardFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public AiStandardFragment target;

    @UiThread
    public AiStandardFragment_ViewBinding(AiStandardFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvChaseRate = Utils.findRequiredViewAsType(source, R.id.tv_chase_rate, "field 'tvChaseRate'", TextView.class);
        target.tvChasePercent = Utils.findRequiredViewAsType(source, R.id.tv_chase_percent, "field 'tvChasePercent'", TextView.class);
        target.llHitMatch = Utils.findRequiredViewAsType(source, R.id.ll_hit_match, "field 'llHitMatch'", LinearLayout.class);
        target.llChase = Utils.findRequiredViewAsType(source, R.id.ll_chase, "field 'llChase'", LinearLayout.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    }

    @Override
    public void unbind() {
        AiStandardFragment target = this.target;
        // A second unbind finds target already cleared and fails instead of clearing silently.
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
