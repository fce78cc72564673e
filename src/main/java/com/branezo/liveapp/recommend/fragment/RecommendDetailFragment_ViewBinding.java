/*
 * Assigns the radio group and its two radio buttons from the RecommendDetailFragment layout to the
 * fragment's fields by id, and clears them on unbind.
 */
package com.branezo.liveapp.recommend.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class RecommendDetailFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what the check in unbind tests.
     */
    public RecommendDetailFragment target;

    @UiThread
    public RecommendDetailFragment_ViewBinding(RecommendDetailFragment target, View source) {
        this.target = target;

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_filter, "field 'radioGroup'", RadioGroup.class);
        target.rbHitRate = Utils.findRequiredViewAsType(source, R.id.radio_hit_rate, "field 'rbHitRate'", RadioButton.class);
        target.rbProfitRate = Utils.findRequiredViewAsType(source, R.id.radio_profit_rate, "field 'rbProfitRate'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendDetailFragment target = this.target;
        // Unbinding a second time throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.rbHitRate = null;
        target.rbProfitRate = null;
    }
}
