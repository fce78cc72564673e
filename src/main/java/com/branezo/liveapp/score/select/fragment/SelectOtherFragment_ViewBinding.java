/*
 * Binds SelectOtherFragment's count label and confirm button from the inflated view and sends
 * clicks on confirm, select-all and reverse to onViewClicked through debouncing listeners. Each
 * clicked view is kept for unbind. unbind clears the fragment fields, detaches the three listeners
 * and then lets the base binding release its part.
 */
package com.branezo.liveapp.score.select.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class SelectOtherFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public SelectOtherFragment target;

  public View confirmView;

  public View selectAllView;

  public View selectReverseView;

  @UiThread
  public SelectOtherFragment_ViewBinding(final SelectOtherFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvHideCount = Utils.findRequiredViewAsType(source, R.id.tv_hide_count, "field 'tvHideCount'", TextView.class);
    // Confirm is both a field and a click target, so it is found once and then cast.
    View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // Repeat clicks that arrive too close together are ignored before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Select-all and reverse have no fragment field; only their view is kept so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_reverse, "method 'onViewClicked'");
    selectReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectOtherFragment target = this.target;
    // A second unbind throws; target is cleared right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHideCount = null;
    target.tvConfirm = null;

    // Detaching the listeners stops the views from keeping the fragment reachable.
    confirmView.setOnClickListener(null);
    confirmView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    selectReverseView.setOnClickListener(null);
    selectReverseView = null;

    super.unbind();
  }
}
