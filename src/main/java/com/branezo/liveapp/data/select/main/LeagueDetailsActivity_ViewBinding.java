/*
 * Binds the league detail screen's header, toolbar and tab-area views to the activity's fields and
 * releases them again. The single-argument constructor uses the window's decor view as the search
 * root. The two-argument constructor lets the base class bind its own views first and then looks
 * up each view by id. unbind clears the same fields and then hands over to the base class, so a
 * binding can be used once and cleared once.
 */
package com.branezo.liveapp.data.select.main;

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

public class LeagueDetailsActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    public LeagueDetailsActivity target;

    @UiThread
    public LeagueDetailsActivity_ViewBinding(LeagueDetailsActivity target) {
        // The decor view is the root of the whole window, so every view id in the activity's
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeagueDetailsActivity_ViewBinding(LeagueDetailsActivity target, View source) {
        // The base class binds its views before this class assigns its own fields.
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception if the id is missing from the layout or the view has
        // a different class, so layout and field types must change together.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mIvHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'mIvHeaderBg'", ImageView.class);
        target.mIvHeaderType = Utils.findRequiredViewAsType(source, R.id.iv_league_type, "field 'mIvHeaderType'", ImageView.class);
        target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
        target.ivLeagueLogoToolbar = Utils.findRequiredViewAsType(source, R.id.iv_league_logo_toolbar, "field 'ivLeagueLogoToolbar'", CircleImageView.class);
        target.tvLeagueNameToolbar = Utils.findRequiredViewAsType(source, R.id.tv_league_name_toolbar, "field 'tvLeagueNameToolbar'", TextView.class);
        target.mIvLeagueLogo = Utils.findRequiredViewAsType(source, R.id.iv_league_loge, "field 'mIvLeagueLogo'", CircleImageView.class);
        target.tvLeagueYear = Utils.findRequiredViewAsType(source, R.id.tv_league_year, "field 'tvLeagueYear'", TextView.class);
        target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
        target.tvLeagueNameEn = Utils.findRequiredViewAsType(source, R.id.tv_league_name_en, "field 'tvLeagueNameEn'", TextView.class);
        target.tvAddLeague = Utils.findRequiredViewAsType(source, R.id.btn_add_league, "field 'tvAddLeague'", TextView.class);
        target.rlIndicatorBg = Utils.findRequiredViewAsType(source, R.id.rl_indicators_bg, "field 'rlIndicatorBg'", RelativeLayout.class);
        target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
        // Only the View type is needed here, because the field is typed View.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBarView'");
    }

    @Override
    public void unbind() {
        LeagueDetailsActivity target = this.target;
        // Clearing target before the fields makes a second unbind call fail at this check instead
        // of silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.collapsingToolbarLayout = null;
        target.mIvHeaderBg = null;
        target.mIvHeaderType = null;
        target.ivLeftBack = null;
        target.ivLeagueLogoToolbar = null;
        target.tvLeagueNameToolbar = null;
        target.mIvLeagueLogo = null;
        target.tvLeagueYear = null;
        target.tvLeagueName = null;
        target.tvLeagueNameEn = null;
        target.tvAddLeague = null;
        target.rlIndicatorBg = null;
        target.rlTitleLayout = null;
        target.statusBarView = null;

        // The base class's fields are released last, mirroring the constructor where they were
        // bound first.
        super.unbind();
    }
}
