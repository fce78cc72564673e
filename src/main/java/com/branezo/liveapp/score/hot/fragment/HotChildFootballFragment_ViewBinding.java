/*
 * Binds HotChildFootballFragment to its layout above the base search-list binding, in the same way
 * as the basketball binding but with imgRefresh as a plain field and no entry-image click.
 * Required views are looked up by id and assigned to fragment fields. curRound and the floating
 * button get debounced click handlers, and their views are kept in the two view fields so unbind
 * can detach them. unbind clears the fragment fields, then the listeners, then calls the base
 * unbind.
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

public class HotChildFootballFragment_ViewBinding extends BaseSearchRecyclerViewFragment_ViewBinding {
  public HotChildFootballFragment target;

  public View view7f0901ff;

  public View view7f0902f0;

  @UiThread
  public HotChildFootballFragment_ViewBinding(final HotChildFootballFragment target, View source) {
    super(target, source);

    this.target = target;

    target.layout_round = Utils.findRequiredViewAsType(source, R.id.layout_round, "field 'layout_round'", LinearLayout.class);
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
    // imgRefresh is assigned but gets no click handler here.
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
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
    HotChildFootballFragment target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_round = null;
    target.curRound = null;
    target.bg_dialog = null;
    target.imgRefresh = null;

    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;

    super.unbind();
  }
}
