/*
 * A league detail screen shared by a football and a basketball subclass; the static launcher picks
 * which one to open from the sport type. It puts the league, season and sport type into the launch
 * Intent. initView wires the back button and a collapse listener on the app bar, which swaps the
 * large header logo and name for a compact toolbar title. initData reloads a cached hot-league
 * list from shared preferences, and it runs again after a successful login started by
 * checkLoginState. setAddHotState sets the add/remove button's label and colour from two flags.
 */
package com.branezo.liveapp.data.select.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.data.entity.HotLeagueBean;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.AppBarStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public abstract class LeagueDetailsActivity extends BaseTabActivity {
    public static final String EXTRA_LEAGUE_TYPE = "extra_league_type";
    public static final String EXTRA_LEAGUE_ID = "extra_league_id";
    public static final String EXTRA_CUR_SEASON_ID = "extra_cur_season_id";
    public int statusBarColor = Color.TRANSPARENT;
    public int leagueId;
    public int sportId;
    public int curSeasonId;
    public int curStageId;
    public String curYear;
    public int type;
    /**
     * Starts empty and is replaced, not refilled, by initData, so do not keep outside references
     * to the old list.
     */
    public List<HotLeagueBean> hotList = new ArrayList<>();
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
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.status_bar)
    public View statusBarView;


    /**
     * Only type 1 opens the football subclass; any other value, such as 2, opens the basketball
     * one. A context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is
     * added to let startActivity run from it.
     */
    public static void startActivity(Context context, int id, int type, int curSeasonId) {
        Intent intent = new Intent();
        if (type == 1) {
            intent.setClass(context, FootballLeagueDetailsActivity.class);
        } else {
            intent.setClass(context, BasketballLeagueDetailsActivity.class);
        }
        intent.putExtra(EXTRA_LEAGUE_TYPE, type);
        intent.putExtra(EXTRA_LEAGUE_ID, id);
        intent.putExtra(EXTRA_CUR_SEASON_ID, curSeasonId);
        if (context instanceof Activity) {
            context.startActivity(intent);

        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_league_details_layout;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        // Transparent so the header image can draw behind the system status bar.
        return Color.TRANSPARENT;
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public void initView() {
        // The base setup runs first because the views used below must already be bound.
        super.initView();
        // Sizes the placeholder view to the system status bar height, so the collapsed title row
        // sits below the status bar rather than under it.
        ImmersionBar.setTitleBar(this, statusBarView);
        initListener();
        // The listener is a field initialised when the object is built, so it is already non-null
        // when it is registered here.
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);


    }

    @Override
    public void initData() {
        // Cleared first so that an empty or missing cache leaves an empty list rather than stale
        // entries.
        if (!hotList.isEmpty()) hotList.clear();
        String stringDb = SharedPreferencesUtil.getInstance(getApplicationContext()).getString("dbHot");
        // With no cached JSON the method returns early and hotList stays empty.
        if (TextUtils.isEmpty(stringDb)) return;
        hotList = GsonUtils.fromJson(stringDb, new TypeToken<List<HotLeagueBean>>() {
        }.getType());
    }

    private void initListener() {
        ivLeftBack.setOnClickListener(view -> finish());

    }

    /**
     * A hot flag of 1 shows the dimmed remove label whatever isMyAttention is. Otherwise
     * isMyAttention decides: 1 gives the same remove label and 0 gives the full-white add label.
     * For example, (0, 1) shows remove and (0, 0) shows add.
     */
    public void setAddHotState(int hot, int isMyAttention) {
        if (hot == 1) {
            tvAddLeague.setText("- 移除");
            tvAddLeague.setTextColor(Color.parseColor("#aaFFFFFF"));
        } else {
            if (isMyAttention == 1) {
                tvAddLeague.setText("- 移除");
                tvAddLeague.setTextColor(Color.parseColor("#aaFFFFFF"));
            } else {
                tvAddLeague.setTextColor(Color.parseColor("#FFFFFF"));
                tvAddLeague.setText("+ 添加");
            }
        }
    }


    public static final int LOGIN_REQUEST = 1201;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login or a different request code changes nothing. A successful login
        // reloads the cached hot list.
        if (requestCode == LOGIN_REQUEST && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    /**
     * When false is returned the login screen is already open, so callers should abandon the
     * action they were about to perform. The result comes back through onActivityResult with
     * LOGIN_REQUEST.
     */
    public boolean checkLoginState() {
        if (!LoginService.isAutoLogin()) {
            ToastUtils.showCenter("请先登录");
            startActivityForResult(new Intent(LeagueDetailsActivity.this, LoginActivity.class), LOGIN_REQUEST);
            return false;
        }
        return true;
    }


    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // Only the fully expanded and fully collapsed states change visibility; any other
            // state keeps whatever was set last, so the header does not flicker while scrolling.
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

        @Override
        public void onOffsetChanged(int verticalOffset) {

        }
    };

}
