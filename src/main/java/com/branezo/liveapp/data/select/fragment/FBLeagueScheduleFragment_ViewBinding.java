/*
 * Binds the schedule fragment's season-more row, season info text and left and right rows into its
 * fields, and sends taps on the three rows to the fragment's onClick. The base binding runs first
 * for the shared list views. unbind undoes the work in reverse and hands off to the base last.
 */
package com.branezo.liveapp.data.select.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class FBLeagueScheduleFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  /**
   * Kept until unbind, and null afterwards, so a second unbind can tell the bindings are already
   * cleared.
   */
  public FBLeagueScheduleFragment target;

  /**
   * Raw clickable views are held apart from the fragment's typed fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  public View llSeasonMoreView;
  public View rlLeftView;
  public View rlRightView;

  @UiThread
  public FBLeagueScheduleFragment_ViewBinding(final FBLeagueScheduleFragment target,
      View source) {
    // The base class binds its own views before this subclass touches the layout.
    super(target, source);

    this.target = target;

    View view;
    // The description string only feeds the IllegalStateException that ButterKnife throws when
    // this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_season_more, "field 'llSeasonMore' and method 'onClick'");
    target.llSeasonMore = Utils.castView(view, R.id.ll_season_more, "field 'llSeasonMore'", LinearLayout.class);
    llSeasonMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The season info text is bound as a field only, so it gets no listener and no stored raw
    // view.
    target.tvSeasonInfo = Utils.findRequiredViewAsType(source, R.id.tv_season_info, "field 'tvSeasonInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClick'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FBLeagueScheduleFragment target = this.target;
    // A repeated unbind fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSeasonMore = null;
    target.tvSeasonInfo = null;
    target.rlLeft = null;
    target.rlRight = null;

    // Each listener captures target, so clearing it drops that reference from views that may
    // outlive the fragment.
    llSeasonMoreView.setOnClickListener(null);
    llSeasonMoreView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;

    // The base unbind runs last, after this class has released everything it bound.
    super.unbind();
  }
}
