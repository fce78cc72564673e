/*
 * Connects FBLeagueDataFragment's fields to its views in Butter Knife's style. The constructor
 * finds each required view in source by id and assigns it into the fragment, and wires three
 * buttons to the fragment's onClick through debouncing listeners, keeping those button views.
 * unbind must run once, after construction: it clears the fragment's view fields, removes the
 * listeners and drops every reference, and a second call throws.
 */
package com.branezo.liveapp.data.select.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldetor.statelayout.StateLayout;

public class FBLeagueDataFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; its null state is what tells unbind that the bindings are
   * already gone.
   */
  public FBLeagueDataFragment target;

  /**
   * Kept only so unbind can take off the click listeners these three views still hold.
   */
  public View btnAllView;
  public View btnOwnerView;
  public View btnGuestView;

  @UiThread
  public FBLeagueDataFragment_ViewBinding(final FBLeagueDataFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing from source or the view has another type; the
    // quoted text names the field in that message.
    target.llDataInfo = Utils.findRequiredViewAsType(source, R.id.ll_data_info, "field 'llDataInfo'", LinearLayout.class);
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.rvDataHeader = Utils.findRequiredViewAsType(source, R.id.rv_data_header, "field 'rvDataHeader'", RecyclerView.class);
    target.rvTabRight = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerContent'", RecyclerView.class);
    target.horTabScrollView = Utils.findRequiredViewAsType(source, R.id.hor_tab_scrollview, "field 'horTabScrollView'", CustomHorizontalScrollView.class);
    // The view is looked up uncast first because the same object needs both a typed field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", Button.class);
    btnAllView = view;
    // Butter Knife's debouncing listener drops a repeated click that comes before the previous one
    // has been handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same onClick, which has to tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_owner, "field 'btnOwner' and method 'onClick'");
    target.btnOwner = Utils.castView(view, R.id.btn_owner, "field 'btnOwner'", Button.class);
    btnOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guest, "field 'btnGuest' and method 'onClick'");
    target.btnGuest = Utils.castView(view, R.id.btn_guest, "field 'btnGuest'", Button.class);
    btnGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh and state layouts are bound last and, like the rest, are required; a missing id
    // fails the whole binding.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recyclerview, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBLeagueDataFragment target = this.target;
    // Guards against a second unbind, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a failure partway through can't leave a half-bound target
    // that passes this check again.
    this.target = null;

    target.llDataInfo = null;
    target.tvUpdateContent = null;
    target.tvUpdateTime = null;
    target.rvDataHeader = null;
    target.rvTabRight = null;
    target.recyclerContent = null;
    target.horTabScrollView = null;
    target.btnAll = null;
    target.btnOwner = null;
    target.btnGuest = null;
    target.mRefreshLayout = null;
    target.mStateLayout = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous listener that points back at the fragment.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnOwnerView.setOnClickListener(null);
    btnOwnerView = null;
    btnGuestView.setOnClickListener(null);
    btnGuestView = null;
  }
}
