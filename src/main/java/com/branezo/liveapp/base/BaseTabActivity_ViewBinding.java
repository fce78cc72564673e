/*
 * Binds BaseTabActivity's indicator, pager and state layout onto the target's fields, from either
 * an explicit root or the window's decor view. unbind nulls those fields again.
 * findRequiredViewAsType throws when an id is missing or the view has another type. A second
 * unbind throws IllegalStateException, because the first one clears target.
 */
package com.branezo.liveapp.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaseTabActivity_ViewBinding implements Unbinder {

  public BaseTabActivity target;

  @UiThread
  public BaseTabActivity_ViewBinding(BaseTabActivity target) {
    // The decor view is the root of the whole window, so every view id in the activity can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTabActivity_ViewBinding(BaseTabActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_tabs_fragment, "field 'mStateLayout'", StateLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mStateLayout = null;
  }
}
