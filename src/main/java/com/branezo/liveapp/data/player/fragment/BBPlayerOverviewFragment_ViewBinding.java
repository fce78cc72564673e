/*
 * Connects the overview fragment to its layout. The constructor looks up each view by id and
 * assigns it to the matching fragment field. It fails with an exception naming the field if a view
 * is missing or has the wrong type. The two buttons also get click listeners that call onRegular
 * and onPlayoff. unbind reverses all of this: it nulls every view field on the fragment and
 * detaches both click listeners, and it may run only once.
 */
package com.branezo.liveapp.data.player.fragment;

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
import com.branezo.liveapp.widget.CustomHorizontalScrollView;

public class BBPlayerOverviewFragment_ViewBinding implements Unbinder {
  public BBPlayerOverviewFragment target;

  /**
   * The button views are kept only so that unbind can remove the click listeners from them.
   */
  public View btnRegularView;
  public View btnPlayoffView;

  @UiThread
  public BBPlayerOverviewFragment_ViewBinding(final BBPlayerOverviewFragment target, View source) {
    this.target = target;

    View view;
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvPlayerBirth = Utils.findRequiredViewAsType(source, R.id.tv_player_birth, "field 'tvPlayerBirth'", TextView.class);
    target.tvPlayerHeightWeight = Utils.findRequiredViewAsType(source, R.id.tv_player_height_weight, "field 'tvPlayerHeightWeight'", TextView.class);
    target.tvPlayerDrafted = Utils.findRequiredViewAsType(source, R.id.tv_player_drafted, "field 'tvPlayerDrafted'", TextView.class);
    target.tvPlayerSalary = Utils.findRequiredViewAsType(source, R.id.tv_player_salary, "field 'tvPlayerSalary'", TextView.class);
    target.rvPlayerSeason = Utils.findRequiredViewAsType(source, R.id.rv_player_season, "field 'rvPlayerSeason'", RecyclerView.class);
    target.tvSeasonName = Utils.findRequiredViewAsType(source, R.id.tv_season_name, "field 'tvSeasonName'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btn_regular, "field 'btnRegular' and method 'onRegular'");
    target.btnRegular = Utils.castView(view, R.id.btn_regular, "field 'btnRegular'", RelativeLayout.class);
    btnRegularView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a rapid double tap triggers only one career request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegular();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_playoff, "field 'btnPlayoff' and method 'onPlayoff'");
    target.btnPlayoff = Utils.castView(view, R.id.btn_playoff, "field 'btnPlayoff'", RelativeLayout.class);
    btnPlayoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayoff();
      }
    });
    target.tvRegular = Utils.findRequiredViewAsType(source, R.id.tv_regular, "field 'tvRegular'", TextView.class);
    target.tvPlayoff = Utils.findRequiredViewAsType(source, R.id.tv_playoff, "field 'tvPlayoff'", TextView.class);
    target.rvCareerHeader = Utils.findRequiredViewAsType(source, R.id.rv_career_header, "field 'rvCareerHeader'", RecyclerView.class);
    target.horTabScrollView = Utils.findRequiredViewAsType(source, R.id.hor_tab_scrollview, "field 'horTabScrollView'", CustomHorizontalScrollView.class);
    target.rvPlayerCareer = Utils.findRequiredViewAsType(source, R.id.rv_player_career, "field 'rvPlayerCareer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPlayerOverviewFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamLogo = null;
    target.tvPlayerBirth = null;
    target.tvPlayerHeightWeight = null;
    target.tvPlayerDrafted = null;
    target.tvPlayerSalary = null;
    target.rvPlayerSeason = null;
    target.tvSeasonName = null;
    target.btnRegular = null;
    target.btnPlayoff = null;
    target.tvRegular = null;
    target.tvPlayoff = null;
    target.rvCareerHeader = null;
    target.horTabScrollView = null;
    target.rvPlayerCareer = null;

    // Detaching the listeners stops the button views from keeping a reference to the fragment
    // after unbind.
    btnRegularView.setOnClickListener(null);
    btnRegularView = null;
    btnPlayoffView.setOnClickListener(null);
    btnPlayoffView = null;
  }
}
