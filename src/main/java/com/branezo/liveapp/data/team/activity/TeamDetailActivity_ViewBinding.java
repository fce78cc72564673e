/*
 * Binds the annotated header views of TeamDetailActivity by id, either from the window's decor
 * view or from a given root view, and releases them on unbind. The BaseTabActivity_ViewBinding
 * super constructor binds the parent class's views first. unbind clears this class's fields and
 * then passes on to the parent's unbind. Each binding can be unbound only once, and a second
 * unbind throws.
 */
package com.branezo.liveapp.data.team.activity;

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

public class TeamDetailActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    /**
     * Activity whose fields are bound; unbind sets it to null, which marks the binding as cleared.
     */
    public TeamDetailActivity target;

    @UiThread
    public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
        // Uses the window's decor view as the lookup root, so views anywhere in the activity
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamDetailActivity_ViewBinding(TeamDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here, reporting
        // the quoted field name, instead of surfacing later as a null field.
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
        // statusBarView is declared as a plain View, so it needs no cast and uses
        // findRequiredView.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBarView'");
    }

    @Override
    public void unbind() {
        TeamDetailActivity target = this.target;
        // Copying target to a local and nulling the field first makes a repeated unbind fail at
        // once instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so the view tree is not
        // held after unbind.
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

        // Parent bindings are released last, after this class's own fields.
        super.unbind();
    }
}
