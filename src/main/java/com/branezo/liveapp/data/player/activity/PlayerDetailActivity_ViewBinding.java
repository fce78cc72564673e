/*
 * Binds each view field of PlayerDetailActivity to its view in the layout by id, after the base
 * class binds its own, and clears them again on unbind. Each lookup is required, so a layout
 * lacking one of these ids fails at bind time rather than leaving a null field. The held target
 * marks whether bindings are live, and unbind may run only once.
 */
package com.branezo.liveapp.data.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class PlayerDetailActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  /**
   * Non-null while bindings are live; unbind sets it to null.
   */
  public PlayerDetailActivity target;

  @UiThread
  public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target, View source) {
    // Base-class views bind first, from the same root.
    super(target, source);

    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.ivLeagueLogoToolbar = Utils.findRequiredViewAsType(source, R.id.iv_league_logo_toolbar, "field 'ivLeagueLogoToolbar'", CircleImageView.class);
    target.tvLeagueNameToolbar = Utils.findRequiredViewAsType(source, R.id.tv_league_name_toolbar, "field 'tvLeagueNameToolbar'", TextView.class);
    target.mIvLeagueLogo = Utils.findRequiredViewAsType(source, R.id.iv_league_loge, "field 'mIvLeagueLogo'", CircleImageView.class);
    target.tvLeagueYear = Utils.findRequiredViewAsType(source, R.id.tv_league_year, "field 'tvLeagueYear'", TextView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvLeagueNameEn = Utils.findRequiredViewAsType(source, R.id.tv_league_name_en, "field 'tvLeagueNameEn'", TextView.class);
    target.rlIndicatorBg = Utils.findRequiredViewAsType(source, R.id.rl_indicators_bg, "field 'rlIndicatorBg'", RelativeLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    // Plain findRequiredView is used because the field is typed View, so no cast is needed.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBarView'");
    target.tvPlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'tvPlayerNum'", TextView.class);
    target.tvPlayerPosition = Utils.findRequiredViewAsType(source, R.id.tv_player_position, "field 'tvPlayerPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.ivLeftBack = null;
    target.ivLeagueLogoToolbar = null;
    target.tvLeagueNameToolbar = null;
    target.mIvLeagueLogo = null;
    target.tvLeagueYear = null;
    target.tvLeagueName = null;
    target.tvLeagueNameEn = null;
    target.rlIndicatorBg = null;
    target.rlTitleLayout = null;
    target.statusBarView = null;
    target.tvPlayerNum = null;
    target.tvPlayerPosition = null;

    // Base fields are cleared last, the reverse of the bind order.
    super.unbind();
  }
}
