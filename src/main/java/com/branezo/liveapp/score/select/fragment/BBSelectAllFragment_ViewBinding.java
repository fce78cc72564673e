/*
 * Links a BBSelectAllFragment to its inflated views. It fills the count label, confirm button and
 * indexable layout fields, and routes clicks on confirm, select all and reverse to onViewClicked.
 * unbind undoes these steps in reverse, so it must run exactly once, after the view is no longer
 * used.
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

public class BBSelectAllFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public BBSelectAllFragment target;

  public View tvConfirmView;

  public View tvSelectAllView;

  public View tvSelectReverseView;

  /**
   * The base binding runs first, so the inherited views are set before these fields. Each lookup
   * throws if its id is missing from source, and the quoted text names the field or method in that
   * error.
   */
  @UiThread
  public BBSelectAllFragment_ViewBinding(final BBSelectAllFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvHideCount = Utils.findRequiredViewAsType(source, R.id.tv_hide_count, "field 'tvHideCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops repeated clicks until it re-enables itself, so one fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    // Keeping each clickable view lets unbind remove its listener even after the fragment's fields
    // are nulled.
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_reverse, "method 'onViewClicked'");
    tvSelectReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulling target first makes a second unbind throw. Listeners are removed before the views are
   * released, and the base class is unbound last.
   */
  @Override
  public void unbind() {
    BBSelectAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHideCount = null;
    target.tvConfirm = null;
    target.indexableLayout = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvSelectReverseView.setOnClickListener(null);
    tvSelectReverseView = null;

    super.unbind();
  }
}
