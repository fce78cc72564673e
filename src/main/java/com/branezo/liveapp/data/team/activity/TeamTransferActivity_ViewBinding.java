/*
 * Connects TeamTransferActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id under a root view, assigns it to the activity, and routes
 * clicks on iv_back and ll_year through debouncing listeners to the activity's onClick. unbind
 * reverses this by nulling the view fields, removing both listeners and dropping the target, and
 * it may be called only once.
 */
package com.branezo.liveapp.data.team.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class TeamTransferActivity_ViewBinding implements Unbinder {
  public TeamTransferActivity target;

  public View view7f09045a;

  public View view7f0906e4;

  @UiThread
  public TeamTransferActivity_ViewBinding(TeamTransferActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamTransferActivity_ViewBinding(final TeamTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists or it is not of the given
    // class; the quoted string names the field in that error.
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvCurrentYear = Utils.findRequiredViewAsType(source, R.id.tv_current_year, "field 'tvCurrentYear'", TextView.class);
    target.tvInMoneyTag = Utils.findRequiredViewAsType(source, R.id.tv_in_money_tag, "field 'tvInMoneyTag'", TextView.class);
    target.tvOutMoneyTag = Utils.findRequiredViewAsType(source, R.id.tv_out_money_tag, "field 'tvOutMoneyTag'", TextView.class);
    target.rvTransferIn = Utils.findRequiredViewAsType(source, R.id.rv_transfer_in, "field 'rvTransferIn'", RecyclerView.class);
    target.rvTransferOut = Utils.findRequiredViewAsType(source, R.id.rv_transfer_out, "field 'rvTransferOut'", RecyclerView.class);
    target.rlTransferIn = Utils.findRequiredViewAsType(source, R.id.rl_transfer_in, "field 'rlTransferIn'", RelativeLayout.class);
    target.rlTransferOut = Utils.findRequiredViewAsType(source, R.id.rl_transfer_out, "field 'rlTransferOut'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The clickable views are kept so unbind can remove their listeners.
    view7f09045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onClick'");
    view7f0906e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamTransferActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamLogo = null;
    target.tvCurrentYear = null;
    target.tvInMoneyTag = null;
    target.tvOutMoneyTag = null;
    target.rvTransferIn = null;
    target.rvTransferOut = null;
    target.rlTransferIn = null;
    target.rlTransferOut = null;

    view7f09045a.setOnClickListener(null);
    view7f09045a = null;
    view7f0906e4.setOnClickListener(null);
    view7f0906e4 = null;
  }
}
