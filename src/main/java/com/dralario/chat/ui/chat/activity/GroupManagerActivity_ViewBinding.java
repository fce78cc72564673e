/*
 * Binds GroupManagerActivity's join-approval row to its field. Clicks on that row and on the
 * manager and owner rows all go to the single onClick method, which tells them apart by view id.
 * Each clicked view is kept here so unbind can detach its listener, and unbind throws if called
 * twice.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.SettingItem;

public class GroupManagerActivity_ViewBinding implements Unbinder {
  public GroupManagerActivity target;

  /**
   * Views holding listeners; only the first of them also fills an activity field.
   */
  public View tvTitleJoinNeedCheckView;
  public View tvSetGroupManagerView;
  public View tvTitleChangeGroupOwnerView;

  @UiThread
  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and the cast throws if the view is not a
    // SettingItem, so binding never leaves the field null.
    view = Utils.findRequiredView(source, R.id.tv_title_join_need_check, "field 'tvTitleJoinNeedCheck' and method 'onClick'");
    target.tvTitleJoinNeedCheck = Utils.castView(view, R.id.tv_title_join_need_check, "field 'tvTitleJoinNeedCheck'", SettingItem.class);
    tvTitleJoinNeedCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found by id only for its click, with no cast, because the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_set_group_manager, "method 'onClick'");
    tvSetGroupManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_change_group_owner, "method 'onClick'");
    tvTitleChangeGroupOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target first so repeated calls throw, then nulls the single field and removes all
   * three listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleJoinNeedCheck = null;

    tvTitleJoinNeedCheckView.setOnClickListener(null);
    tvTitleJoinNeedCheckView = null;
    tvSetGroupManagerView.setOnClickListener(null);
    tvSetGroupManagerView = null;
    tvTitleChangeGroupOwnerView.setOnClickListener(null);
    tvTitleChangeGroupOwnerView = null;
  }
}
