/*
 * Looks up each view of the history card by resource id and stores it in the matching field of a
 * HistoryViewBinder.UIViewHolder, then nulls the fields on unbind. A missing id makes the
 * constructor throw. A second unbind throws because the target is dropped on the first.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class HistoryViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null on unbind and is checked there.
   */
  public HistoryViewBinder.UIViewHolder target;

  @UiThread
  public HistoryViewBinder$UIViewHolder_ViewBinding(HistoryViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // recyclerView must exist before the holder's constructor continues, because it is configured
    // right after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgHomeAway = Utils.findRequiredViewAsType(source, R.id.img_homeAway, "field 'imgHomeAway'", ImageView.class);
    target.tvHomeAway = Utils.findRequiredViewAsType(source, R.id.tv_homeAway, "field 'tvHomeAway'", TextView.class);
    target.imgCompetition = Utils.findRequiredViewAsType(source, R.id.img_competition, "field 'imgCompetition'", ImageView.class);
    target.tvCompetition = Utils.findRequiredViewAsType(source, R.id.tv_competition, "field 'tvCompetition'", TextView.class);
    // The two count buttons are bound as Buttons, whose selected state HistoryViewBinder reads as
    // the chosen match count.
    target.btnRecent6 = Utils.findRequiredViewAsType(source, R.id.btn_recent6, "field 'btnRecent6'", Button.class);
    target.btnRecent10 = Utils.findRequiredViewAsType(source, R.id.btn_recent10, "field 'btnRecent10'", Button.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the null check.
    this.target = null;

    target.recyclerView = null;
    target.imgHomeAway = null;
    target.tvHomeAway = null;
    target.imgCompetition = null;
    target.tvCompetition = null;
    target.btnRecent6 = null;
    target.btnRecent10 = null;
    target.tvNoData = null;
    target.tvTitle = null;
  }
}
