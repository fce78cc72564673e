/*
 * Binds SelectAllFragment's views: the constructor looks up the count label, confirm button and
 * IndexableLayout in the inflated view and writes them into the fragment's fields. It routes
 * clicks on confirm, select-all and reverse to onViewClicked through debouncing listeners. The
 * three clickable views are kept so unbind can remove their listeners; unbind then clears the
 * fragment fields and calls the base unbind.
 */
package com.branezo.liveapp.score.select.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectAllFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public SelectAllFragment target;

  public View confirmView;

  public View selectAllView;

  public View selectReverseView;

  @UiThread
  public SelectAllFragment_ViewBinding(final SelectAllFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvHideCount = Utils.findRequiredViewAsType(source, R.id.tv_hide_count, "field 'tvHideCount'", TextView.class);
    // The confirm view is both a bound field and a click target, so it is found once, then cast
    // and given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive too close together, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    // Select-all and reverse are only click targets, with no field in the fragment, so only the
    // view reference is kept for unbind.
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
    SelectAllFragment target = this.target;
    // A second unbind throws; target is set to null right after the check so that it works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHideCount = null;
    target.tvConfirm = null;
    target.indexableLayout = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    confirmView.setOnClickListener(null);
    confirmView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    selectReverseView.setOnClickListener(null);
    selectReverseView = null;

    super.unbind();
  }
}
