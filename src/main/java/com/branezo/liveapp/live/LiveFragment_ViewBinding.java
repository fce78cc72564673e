/*
 * Fills LiveFragment's bound view fields from the layout by id, and routes clicks on the search
 * layout and the anchor-info icon to the fragment's handlers. unbind reverses the work: it nulls
 * the fields, removes both listeners, then defers to the base binding. It can run only once.
 */
package com.branezo.liveapp.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class LiveFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  public LiveFragment target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  public View rlSearchLayoutView;
  public View liveAuthInfoView;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails at once if the layout lacks the id or the view has the wrong
    // type.
    target.recommendCup = Utils.findRequiredViewAsType(source, R.id.iv_recommend_cup, "field 'recommendCup'", ImageView.class);
    target.recommendRedPack = Utils.findRequiredViewAsType(source, R.id.iv_recommend_red_pack, "field 'recommendRedPack'", ImageView.class);
    target.ivScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    target.ivSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_search_layout, "field 'rlSearchLayout' and method 'onViewClicked'");
    target.rlSearchLayout = Utils.castView(view, R.id.rl_search_layout, "field 'rlSearchLayout'", RelativeLayout.class);
    rlSearchLayoutView = view;
    // The debouncing listener drops rapid repeat clicks before they call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend_main, "field 'ivRecommend'", ImageView.class);
    // This icon has no field in the fragment, only a click handler, so only the view reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.iv_live_auth_info, "method 'onMyAttentionsClicked'");
    liveAuthInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyAttentionsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendCup = null;
    target.recommendRedPack = null;
    target.ivScanCode = null;
    target.ivSubscribe = null;
    target.rlSearchLayout = null;
    target.ivRecommend = null;

    rlSearchLayoutView.setOnClickListener(null);
    rlSearchLayoutView = null;
    liveAuthInfoView.setOnClickListener(null);
    liveAuthInfoView = null;

    // Base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
