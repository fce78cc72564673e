/*
 * Butter Knife binding for the live-history screen. The base binding binds the shared list views
 * first, then the query and two date labels are bound and their clicks sent to onViewClicked. The
 * clicked views are kept so that unbind can detach their listeners, clear the activity's fields
 * and hand over to the base unbind.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class LiveHistoryActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public LiveHistoryActivity target;

  /**
   * Kept only so unbind can remove the click listener from this exact view.
   */
  public View tvQueryView;

  public View tvStartTimeView;

  public View tvEndTimeView;

  @UiThread
  public LiveHistoryActivity_ViewBinding(LiveHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveHistoryActivity_ViewBinding(final LiveHistoryActivity target, View source) {
    // The base class binds its own views before the subclass fields are filled.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with a message naming both the field and the click method if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onViewClicked'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    tvQueryView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling doClick, so one
    // tap on Query triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuery = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Detaching the listeners means the views no longer reference the activity through this
    // binding.
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;

    // The base unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
