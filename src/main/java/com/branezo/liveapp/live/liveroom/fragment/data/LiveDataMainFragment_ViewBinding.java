/*
 * Binds LiveDataMainFragment's mViewPager from the inflated view with ButterKnife, on top of the
 * bindings made by the tab-fragment superclass; unbind clears the field before delegating to the
 * superclass.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;
import com.branezo.liveapp.layout.ViewPagerForScrollView;

public class LiveDataMainFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  public LiveDataMainFragment target;

  @UiThread
  public LiveDataMainFragment_ViewBinding(LiveDataMainFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if R.id.viewPager is missing or is not a
    // ViewPagerForScrollView.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPagerForScrollView.class);
  }

  @Override
  public void unbind() {
    LiveDataMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    super.unbind();
  }
}
