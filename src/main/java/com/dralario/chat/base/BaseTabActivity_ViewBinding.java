/*
 * Connects BaseTabActivity's indicator, pager and state layout fields to views looked up by ID,
 * and nulls them again on unbind. The one-argument constructor searches the activity's whole decor
 * view; the two-argument form takes any root view.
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

public class BaseTabActivity_ViewBinding implements Unbinder {

    public BaseTabActivity target;

    @UiThread
    public BaseTabActivity_ViewBinding(BaseTabActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseTabActivity_ViewBinding(BaseTabActivity target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, if the ID is missing or the view has another type,
        // so the layout must contain all three views.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_tabs_fragment, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTabActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
        target.mViewPager = null;
        target.mStateLayout = null;
    }
}
