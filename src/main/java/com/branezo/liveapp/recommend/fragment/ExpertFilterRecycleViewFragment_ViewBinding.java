/*
 * Wires the fragment's two radio groups by view id after the base binding runs, failing at once if
 * either view is missing or of the wrong type; unbind nulls them before delegating to the base
 * unbind.
 */
package com.branezo.liveapp.recommend.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class ExpertFilterRecycleViewFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public ExpertFilterRecycleViewFragment target;

    @UiThread
    public ExpertFilterRecycleViewFragment_ViewBinding(ExpertFilterRecycleViewFragment target,
                                                       View source) {
        super(target, source);
        // Kept so unbind can clear the same fragment's fields.
        this.target = target;

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_filter,
                "field 'radioGroup'", RadioGroup.class);
        target.rgMatchType = Utils.findRequiredViewAsType(source, R.id.radio_group_match_type,
                "field 'rgMatchType'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        ExpertFilterRecycleViewFragment target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.rgMatchType = null;

        super.unbind();
    }
}
