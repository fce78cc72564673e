/*
 * Connects ContactsActivity's annotated fields to views found under a source view, by default the
 * window's decor view. It also routes clicks on the search bar to the activity's onClick. unbind
 * releases those references and the listener, and may run only once.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLayout;

public class ContactsActivity_ViewBinding implements Unbinder {
  public ContactsActivity target;

  /**
   * Kept so unbind can detach the click listener from the search bar.
   */
  public View view7f0902e6;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so the
    // layout must contain all four views.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onClick'");
    target.flSearch = Utils.castView(view, R.id.fl_search, "field 'flSearch'", RelativeLayout.class);
    view7f0902e6 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so rapid taps open search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    // A second unbind fails fast rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views after unbinding.
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.flSearch = null;

    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
  }
}
