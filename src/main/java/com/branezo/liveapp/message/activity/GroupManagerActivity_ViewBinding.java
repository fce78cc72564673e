/*
 * Wires GroupManagerActivity to its layout with ButterKnife. The constructor finds three views,
 * stores the join-check row in the activity's field and gives each view a debounced click listener
 * that calls the activity's onClick. unbind reverses all of this and may be called only once. The
 * view fields are kept so their listeners can be removed later.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.SettingItem;

public class GroupManagerActivity_ViewBinding implements Unbinder {
  public GroupManagerActivity target;

  public View view7f090f4a;

  public View view7f090ee1;

  public View view7f090f40;

  @UiThread
  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title_join_need_check, "field 'tvTitleJoinNeedCheck' and method 'onClick'");
    target.tvTitleJoinNeedCheck = Utils.castView(view, R.id.tv_title_join_need_check, "field 'tvTitleJoinNeedCheck'", SettingItem.class);
    view7f090f4a = view;
    // Debouncing drops rapid repeat taps, which keeps a double tap from opening a target screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_group_manager, "method 'onClick'");
    view7f090ee1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_change_group_owner, "method 'onClick'");
    view7f090f40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagerActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleJoinNeedCheck = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and with them
    // the activity, reachable after unbinding.
    view7f090f4a.setOnClickListener(null);
    view7f090f4a = null;
    view7f090ee1.setOnClickListener(null);
    view7f090ee1 = null;
    view7f090f40.setOnClickListener(null);
    view7f090f40 = null;
  }
}
