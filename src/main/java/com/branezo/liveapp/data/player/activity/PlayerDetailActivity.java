/*
 * Shared base for the player detail screens: it holds the intent keys, the views of a collapsing
 * header layout and the routing that opens the right sport's subclass. Subclasses fill the bound
 * views with player data; this class only wires the back button, status bar padding and a listener
 * that swaps between a large header and a compact title bar as the app bar collapses or expands.
 */
package com.branezo.liveapp.data.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.widget.AppBarStateChangeListener;

public abstract class PlayerDetailActivity extends BaseTabActivity {


    /**
     * Extra keys written by startActivity and read back by the subclasses.
     */
    public static final String SPORT_TYPE = "SPORT_TYPE";
    public static final String LEAGUE_ID = "LEAGUE_ID";
    public static final String TEAM_ID = "TEAM_ID";
    public static final String PLAYER_ID = "PLAYER_ID";

    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.iv_left_back)
    public ImageView ivLeftBack;
    @BindView(R.id.iv_league_logo_toolbar)
    public CircleImageView ivLeagueLogoToolbar;
    @BindView(R.id.tv_league_name_toolbar)
    public TextView tvLeagueNameToolbar;


    @BindView(R.id.iv_league_loge)
    public CircleImageView mIvLeagueLogo;

    @BindView(R.id.tv_league_year)
    public TextView tvLeagueYear;

    @BindView(R.id.tv_league_name)
    public TextView tvLeagueName;
    @BindView(R.id.tv_league_name_en)
    public TextView tvLeagueNameEn;



    @BindView(R.id.rl_indicators_bg)
    public RelativeLayout rlIndicatorBg;

    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;

    @BindView(R.id.status_bar)
    public View statusBarView;

    @BindView(R.id.tv_player_num)
    public TextView tvPlayerNum;

    @BindView(R.id.tv_player_position)
    public TextView tvPlayerPosition;



    @Override
    public int getLayoutId() {
        return R.layout.activity_player_detail;
    }

    /**
     * Sport type 1 opens the football screen and any other value the basketball one, so 2 opens
     * BBPlayerDetailActivity; all four ids travel as extras.
     */
    public static void startActivity(Context context, int playerId, int sportType, int leagueId, int teamId) {
        Intent intent = new Intent();
        if (sportType == 1) {
            intent.setClass(context, FBPlayerDetailActivity.class);
        } else {
            intent.setClass(context, BBPlayerDetailActivity.class);
        }
        intent.putExtra(SPORT_TYPE, sportType);
        intent.putExtra(PLAYER_ID, playerId);
        intent.putExtra(LEAGUE_ID, leagueId);
        intent.putExtra(TEAM_ID, teamId);

        // Starting from a context that is not an Activity, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK because there is no current task to launch into.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        // ImmersionBar sizes the status bar view to the system status bar height so the title bar
        // sits below it.
        ImmersionBar.setTitleBar(this, statusBarView);
        initListener();

        // The listener field is set when the instance is constructed, so it already exists here.
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    private void initListener() {
        ivLeftBack.setOnClickListener(v -> finish());
    }


    /**
     * Expanded shows the large logo and name and hides the compact title bar; collapsed swaps
     * them. Any other state, such as mid-scroll, leaves visibility as it was.
     */
    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state.equals(State.EXPANDED)) {
                //展开状态
                rlTitleLayout.setVisibility(View.GONE);
                statusBarView.setVisibility(View.GONE);
                mIvLeagueLogo.setVisibility(View.VISIBLE);
                tvLeagueName.setVisibility(View.VISIBLE);
            } else if (state.equals(State.COLLAPSED)) {
                //折叠状态
                rlTitleLayout.setVisibility(View.VISIBLE);
                statusBarView.setVisibility(View.VISIBLE);
                mIvLeagueLogo.setVisibility(View.GONE);
                tvLeagueName.setVisibility(View.GONE);
            }
        }

        @Override
        public void onOffsetChanged(int offset) {

        }
    };

}
