/*
 * Connects AddContactActivity to its layout. The constructor finds each view under a root view,
 * stores tvMyId on the activity and sends clicks on three views to the activity's handlers; unbind
 * undoes all of this. Binding must happen before those fields or handlers are used, and unbind may
 * run only once.
 */
package com.dralario.chat.ui.contact.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  public AddContactActivity target;

  public View viewSearch;

  public View viewScanToAddFriend;

  public View myIdView;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the id is missing from the layout, so a layout
    // change that drops one of these views fails at bind time.
    target.tvMyId = Utils.findRequiredViewAsType(source, R.id.tv_my_id, "field 'tvMyId'", TextView.class);
    viewSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClick'");
    // Debouncing listeners drop a repeated click that arrives before the previous one has been
    // handled.
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    viewScanToAddFriend = Utils.findRequiredView(source, R.id.rl_scan_to_add_friend, "method 'onScanClick'");
    viewScanToAddFriend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
    myIdView = Utils.findRequiredView(source, R.id.fl_my_id, "method 'onMyIdClick'");
    myIdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyIdClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    // A cleared target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyId = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewScanToAddFriend.setOnClickListener(null);
    viewScanToAddFriend = null;
    myIdView.setOnClickListener(null);
    myIdView = null;
  }
}
