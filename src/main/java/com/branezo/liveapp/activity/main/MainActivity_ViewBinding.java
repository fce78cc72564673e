/*
 * View binding for MainActivity: the constructor looks up five views by id under the window's
 * decor view or a given root and assigns them to the activity's fields, and unbind sets them back
 * to null. Binding has to happen after setContentView, because every lookup is required and fails
 * if its view is missing.
 */
package com.branezo.liveapp.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.view.BottomBar;
import com.branezo.liveapp.widget.NoSwipeViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoSwipeViewPager.class);
    target.mRlAdvLayout = Utils.findRequiredViewAsType(source, R.id.rl_main_adv_layout, "field 'mRlAdvLayout'", RelativeLayout.class);
    target.ivMainAdv = Utils.findRequiredViewAsType(source, R.id.iv_main_adv, "field 'ivMainAdv'", ImageView.class);
    target.ivMainAdvClose = Utils.findRequiredViewAsType(source, R.id.iv_main_adv_close, "field 'ivMainAdvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
    target.mViewPager = null;
    target.mRlAdvLayout = null;
    target.ivMainAdv = null;
    target.ivMainAdvClose = null;
  }
}
