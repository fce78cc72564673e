/*
 * Binds three views from a fragment's layout into the fragment's fields and clears them again. The
 * constructor looks up each view by id in the source view and checks its type, and ButterKnife
 * fails at once if a required view is missing. unbind drops all three references and nulls the
 * target, so a second unbind throws.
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

@SuppressWarnings("ALL")
public class BaseTabsFragment_ViewBinding implements Unbinder {
  public BaseTabsFragment target;

  @UiThread
  public BaseTabsFragment_ViewBinding(BaseTabsFragment target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_tabs_fragment, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabsFragment target = this.target;
    // Clearing target first makes unbind a one-shot call: any later call finds null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mStateLayout = null;
  }
}
