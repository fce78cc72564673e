/*
 * Wires RoomManageActivity's three menu rows to onViewClicked through debouncing listeners,
 * passing the tapped view so the activity can switch on its id. It binds no fields and keeps each
 * row view only so unbind can detach its listener. unbind throws if called twice, and @CallSuper
 * requires overrides to call it.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class RoomManageActivity_ViewBinding implements Unbinder {
  public RoomManageActivity target;

  /**
   * The three view fields exist so unbind can remove each row's listener.
   */
  public View view7f090ea3;

  public View view7f090bca;

  public View view7f090dcf;

  @UiThread
  public RoomManageActivity_ViewBinding(RoomManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomManageActivity_ViewBinding(final RoomManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the row id is absent from the layout, naming the method that
    // needs it.
    view = Utils.findRequiredView(source, R.id.tv_room_attendant, "method 'onViewClicked'");
    view7f090ea3 = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click has been
    // handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_banned_user, "method 'onViewClicked'");
    view7f090bca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fans, "method 'onViewClicked'");
    view7f090dcf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target marks whether bindings are live; clearing it first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090ea3.setOnClickListener(null);
    view7f090ea3 = null;
    view7f090bca.setOnClickListener(null);
    view7f090bca = null;
    view7f090dcf.setOnClickListener(null);
    view7f090dcf = null;
  }
}
