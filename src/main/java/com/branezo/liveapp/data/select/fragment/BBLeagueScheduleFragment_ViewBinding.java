/*
 * Connects BBLeagueScheduleFragment's header views to its fields on top of the base class's
 * bindings, and sends taps on the season selector to onSeasonMore. unbind clears these references
 * and the listener, then lets the base class clear its own.
 */
package com.branezo.liveapp.data.select.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class BBLeagueScheduleFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public BBLeagueScheduleFragment target;

  public View llSeasonMoreView;

  @UiThread
  public BBLeagueScheduleFragment_ViewBinding(final BBLeagueScheduleFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is absent from the layout, naming the field in the message.
    target.tvSeasonInfo = Utils.findRequiredViewAsType(source, R.id.tv_season_info, "field 'tvSeasonInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_season_more, "field 'llSeasonMore' and method 'onSeasonMore'");
    target.llSeasonMore = Utils.castView(view, R.id.ll_season_more, "field 'llSeasonMore'", LinearLayout.class);
    llSeasonMoreView = view;
    // The debouncing listener drops taps that come right after one another, so one tap opens one
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSeasonMore();
      }
    });
  }

  @Override
  public void unbind() {
    BBLeagueScheduleFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeasonInfo = null;
    target.llSeasonMore = null;

    // Removing the listener drops the view's reference to the fragment before the base bindings
    // are cleared.
    llSeasonMoreView.setOnClickListener(null);
    llSeasonMoreView = null;

    super.unbind();
  }
}
