/*
 * Binds TabGroupActivity's own views on top of the base tab-activity binding. It stores the
 * segment tab strip in the activity and routes the back, create-group and search clicks to
 * onViewClicked. The click views are kept so that unbind can remove their listeners before handing
 * off to the base unbind.
 */
package com.branezo.liveapp.group.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class TabGroupActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  public TabGroupActivity target;

  public View viewBack;

  public View viewCreateGroup;

  public View viewSearch;

  @UiThread
  public TabGroupActivity_ViewBinding(TabGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabGroupActivity_ViewBinding(final TabGroupActivity target, View source) {
    // The base binding runs first, so inherited views are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.tlBallType = Utils.findRequiredViewAsType(source, R.id.tl_ball_type, "field 'tlBallType'", SegmentTabLayout.class);
    // The back view has no field in the activity, so only its click handler is attached.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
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
    TabGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBallType = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCreateGroup.setOnClickListener(null);
    viewCreateGroup = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    // Base references are cleared last, after this class has released its own views.
    super.unbind();
  }
}
