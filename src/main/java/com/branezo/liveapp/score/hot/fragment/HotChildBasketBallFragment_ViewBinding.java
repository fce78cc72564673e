/*
 * Wires HotChildBasketBallFragment to its layout on top of the base search-list binding. The
 * constructor looks up required views by id, assigns most of them to the fragment's fields and
 * attaches debounced click handlers, and unbind reverses this. The three view fields keep the
 * clickable views so unbind can detach their listeners after the fragment fields are cleared. The
 * base binding is set up first in the constructor and torn down last in unbind.
 */
package com.branezo.liveapp.score.hot.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSearchRecyclerViewFragment_ViewBinding;

public class HotChildBasketBallFragment_ViewBinding extends BaseSearchRecyclerViewFragment_ViewBinding {
  public HotChildBasketBallFragment target;

  public View view7f0901ff;

  public View view7f090445;

  public View view7f0902f0;

  @UiThread
  public HotChildBasketBallFragment_ViewBinding(final HotChildBasketBallFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.layout_round = Utils.findRequiredViewAsType(source, R.id.layout_round, "field 'layout_round'", LinearLayout.class);
    // curRound is both stored and clickable; its handler passes the view to onViewClicked, while
    // the floating button below calls the no-argument onViewClicked.
    View view_round = Utils.findRequiredView(source, R.id.curRound, "field 'curRound' and method 'onViewClicked'");
    target.curRound = Utils.castView(view_round, R.id.curRound, "field 'curRound'", TextView.class);
    view7f0901ff = view_round;
    view_round.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg_dialog = Utils.findRequiredView(source, R.id.bg_dialog, "field 'bg_dialog'");
    View view_entry_ai = Utils.findRequiredView(source, R.id.iv_ai_entry, "field 'ivAiEntry' and method 'onEntryAi'");
    target.ivAiEntry = Utils.castView(view_entry_ai, R.id.iv_ai_entry, "field 'ivAiEntry'", ImageView.class);
    view7f090445 = view_entry_ai;
    view_entry_ai.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryAi();
      }
    });
    // This view is only a click source and is not stored on the fragment.
    View button =
        Utils.findRequiredView(source, R.id.floating_button_my_attentions, "method 'onViewClicked'");
    view7f0902f0 = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HotChildBasketBallFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_round = null;
    target.curRound = null;
    target.bg_dialog = null;
    target.ivAiEntry = null;

    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;

    super.unbind();
  }
}
