/*
 * Binds FBLeagueBestFragment's annotated fields to views in its layout, and routes taps on
 * btn_team and btn_player to btnTeam() and btnPlayer() through debouncing listeners. The
 * constructor does every lookup at once. unbind reverses it by nulling each field and detaching
 * both listeners, and it may run only once per instance.
 */
package com.branezo.liveapp.data.select.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class FBLeagueBestFragment_ViewBinding implements Unbinder {
  public FBLeagueBestFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  public View view2131296578;

  public View view2131296559;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * so the layout must contain all eight views.
   */
  @UiThread
  public FBLeagueBestFragment_ViewBinding(final FBLeagueBestFragment target, View source) {
    this.target = target;

    View view;
    target.rvDataName = Utils.findRequiredViewAsType(source, R.id.rv_data_name, "field 'rvDataName'", RecyclerView.class);
    target.rvDataInfo = Utils.findRequiredViewAsType(source, R.id.rv_data_info, "field 'rvDataInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_team, "field 'btnTeam' and method 'btnTeam'");
    target.btnTeam = Utils.castView(view, R.id.btn_team, "field 'btnTeam'", Button.class);
    view2131296578 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before it calls btnTeam; the
    // btn_player listener below works the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_player, "field 'btnPlayer' and method 'btnPlayer'");
    target.btnPlayer = Utils.castView(view, R.id.btn_player, "field 'btnPlayer'", Button.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlayer();
      }
    });
    target.tvOneBar = Utils.findRequiredViewAsType(source, R.id.tv_one_col_bar, "field 'tvOneBar'", TextView.class);
    target.tvTwoBar = Utils.findRequiredViewAsType(source, R.id.tv_two_col_bar, "field 'tvTwoBar'", TextView.class);
    target.tvThreeBar = Utils.findRequiredViewAsType(source, R.id.tv_three_col_bar, "field 'tvThreeBar'", TextView.class);
    target.mStateLinearLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLinearLayout'", StateLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBLeagueBestFragment target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind call throws
    // instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataName = null;
    target.rvDataInfo = null;
    target.btnTeam = null;
    target.btnPlayer = null;
    target.tvOneBar = null;
    target.tvTwoBar = null;
    target.tvThreeBar = null;
    target.mStateLinearLayout = null;

    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
  }
}
