/*
 * Binds TabGroupFragment's own views on top of the base tabs-fragment binding. It stores the tab
 * strip and back button in the fragment and routes back, create-group and search clicks to
 * onViewClicked. Its only constructor takes the root view as a parameter. unbind clears the
 * fragment's fields and listeners, then the base bindings.
 */
package com.branezo.liveapp.group.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class TabGroupFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  public TabGroupFragment target;

  public View viewBack;

  public View viewCreateGroup;

  public View viewSearch;

  @UiThread
  public TabGroupFragment_ViewBinding(final TabGroupFragment target, View source) {
    // The base bindings run first, so inherited views are ready before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.tlBallType = Utils.findRequiredViewAsType(source, R.id.tl_ball_type, "field 'tlBallType'", SegmentTabLayout.class);
    // The back view serves both as the btnBack field, whose visibility initViews sets, and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.createGroupBtn, "method 'onViewClicked'");
    viewCreateGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TabGroupFragment target = this.target;
    // A second unbind throws instead of running on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBallType = null;
    target.btnBack = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCreateGroup.setOnClickListener(null);
    viewCreateGroup = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    super.unbind();
  }
}
