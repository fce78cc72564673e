/*
 * Holds the header views, launch extras and shared behaviour of the team detail screens.
 * startActivity picks the football or basketball subclass by type and packs the ids, which
 * subclasses read back before super.onCreate. initView wires the back button and an app-bar
 * listener that swaps the large header for a compact title bar when the bar collapses. A login
 * check opens the login screen for a result, and a successful return runs initData again so
 * subclasses can refresh.
 */
package com.branezo.liveapp.data.team.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.AppBarStateChangeListener;

public abstract class TeamDetailActivity extends BaseTabActivity {
    /**
     * Request code shared by checkLoginState and onActivityResult; only a result carrying this
     * code triggers the refresh.
     */
    public static final int LOGIN_REQUEST = 1201;

    public static final String EXTRAS_LEAGUE_TYPE = "extras_league_type";
    public static final String EXTRAS_LEAGUE_ID = "extras_league_id";
    public static final String EXTRAS_SEASON_ID = "extras_season_id";
    public static final String EXTRAS_TEAM_ID = "extras_team_id";
    /**
     * Filled by subclasses from the intent extras; startActivity treats type 1 as football.
     */
    public int leagueId, seasonId, teamId, type;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv_header_bg)
    public ImageView mIvHeaderBg;
    @BindView(R.id.iv_league_type)
    public ImageView mIvHeaderType;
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
    @BindView(R.id.btn_add_league)
    public TextView tvAddLeague;
    @BindView(R.id.rl_indicators_bg)
    public RelativeLayout rlIndicatorBg;
    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;
    @BindView(R.id.status_bar)
    public View statusBarView;
    //界面切换监听
    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onOffsetChanged(int offset) {

        }

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // Only the two end states change visibility; other states change nothing, so the views
            // keep their last visibility while the bar is between ends.
            if (state == State.EXPANDED) {
                //展开状态
                rlTitleLayout.setVisibility(View.GONE);
                statusBarView.setVisibility(View.GONE);
                mIvLeagueLogo.setVisibility(View.VISIBLE);
                tvLeagueName.setVisibility(View.VISIBLE);
            } else if (state == State.COLLAPSED) {
                //折叠状态
                rlTitleLayout.setVisibility(View.VISIBLE);
                statusBarView.setVisibility(View.VISIBLE);
                mIvLeagueLogo.setVisibility(View.GONE);
                tvLeagueName.setVisibility(View.GONE);
            }
        }
    };

    public static void startActivity(Context context, int leagueId, int type, int seasonId, int teamId) {
        Intent intent = new Intent();
        // Any type other than 1 opens the basketball screen, so an unknown type is treated as
        // basketball.
        if (type == 1) {
            intent.setClass(context, FootBallTeamDetailActivity.class);
        } else {
            intent.setClass(context, BasketBallTeamDetailActivity.class);
        }
        intent.putExtra(TeamDetailActivity.EXTRAS_LEAGUE_TYPE, type);
        intent.putExtra(EXTRAS_LEAGUE_ID, leagueId);
        intent.putExtra(EXTRAS_SEASON_ID, seasonId);
        intent.putExtra(EXTRAS_TEAM_ID, teamId);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Lets ImmersionBar fit the status-bar placeholder view to the transparent status bar
        // chosen in setStatusBarColorInt.
        ImmersionBar.setTitleBar(this, statusBarView);
        initListener();
        // The listener's callbacks touch rlTitleLayout, statusBarView, mIvLeagueLogo and
        // tvLeagueName, so these must already be bound when it is added.
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
    }

    @Override
    public void initData() {

    }

    private void initListener() {
        ivLeftBack.setOnClickListener(view -> finish());
    }

    public void setAttention(int attention) {
        // 1 means the user already follows the team, so the button offers removal in dimmed white;
        // any other value shows the follow label in full white.
        if (attention == 1) {
            tvAddLeague.setText("- 移除");
            tvAddLeague.setTextColor(Color.parseColor("#aaFFFFFF"));
        } else {
            tvAddLeague.setTextColor(Color.parseColor("#FFFFFF"));
            tvAddLeague.setText("+ 关注");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_details_layout;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled login leaves the page as it is.
        if (requestCode == LOGIN_REQUEST && resultCode == -1) {
            initData();
        }
    }

    /**
     * 判断登录状态，未登录则跳转登录
     */
    public boolean checkLoginState() {
        // When isAutoLogin is false the caller gets false and should stop; the page reloads later
        // through onActivityResult if the login succeeds.
        if (!LoginService.isAutoLogin()) {
            ToastUtils.showCenter("请先登录");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, LOGIN_REQUEST);
            return false;
        }
        return true;
    }
}
