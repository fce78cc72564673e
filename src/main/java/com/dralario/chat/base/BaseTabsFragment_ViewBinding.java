/*
 * Connects BaseTabsFragment's indicator, pager and state layout fields to views found under the
 * given root view, and nulls them on unbind. Only the two-argument constructor is provided, so the
 * caller must pass the fragment's inflated view.
 */
package com.dralario.chat.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.veldetor.statelayout.StateLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaseTabsFragment_ViewBinding implements Unbinder {
    public BaseTabsFragment target;

    @UiThread
    public BaseTabsFragment_ViewBinding(BaseTabsFragment target, View source) {
        this.target = target;

        // A missing or wrongly typed view throws with the field name in the message.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_tabs_fragment, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTabsFragment target = this.target;
        // Target is cleared first, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
        target.mViewPager = null;
        target.mStateLayout = null;
    }
}
