/*
 * Fills the eight text-view fields of a LiveHistoryViewBinder.Holder by looking up each required
 * view in the row by id, and sets them back to null in unbind. If an id is missing or a view has
 * the wrong type, the lookup throws an exception that names the field. The instance keeps the
 * holder until unbind, which can succeed only once.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class LiveHistoryViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value means the bindings have already
   * been cleared.
   */
  public LiveHistoryViewBinder.Holder target;

  @UiThread
  public LiveHistoryViewBinder$Holder_ViewBinding(LiveHistoryViewBinder.Holder target,
      View source) {
    this.target = target;

    // The quoted text is used only in the error message when this view cannot be found or cast to
    // TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvHomeAndAway = Utils.findRequiredViewAsType(source, R.id.tv_home_and_away, "field 'tvHomeAndAway'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHistoryViewBinder.Holder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views.
    target.tvType = null;
    target.tvLeague = null;
    target.tvHomeAndAway = null;
    target.tvLiveTime = null;
    target.tvWatchCount = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
