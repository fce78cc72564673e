/*
 * Binds the day and week radio buttons from the layout onto the fragment after the base class has
 * bound its own views. unbind clears these two fields, detaches the target, then hands off to the
 * base unbind; a second call throws.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class LiveAnchorRankFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public LiveAnchorRankFragment target;

  @UiThread
  public LiveAnchorRankFragment_ViewBinding(LiveAnchorRankFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rbDayRank = Utils.findRequiredViewAsType(source, R.id.rb_day_rank, "field 'rbDayRank'", RadioButton.class);
    target.rbWeekRank = Utils.findRequiredViewAsType(source, R.id.rb_week_rank, "field 'rbWeekRank'", RadioButton.class);
  }

  @Override
  public void unbind() {
    LiveAnchorRankFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbDayRank = null;
    target.rbWeekRank = null;

    super.unbind();
  }
}
