/*
 * Runs the football match detail screen. Match data is parsed into dtMain, which then fills the
 * header (title, status minute, team names and logos, score, animation and video buttons) and
 * decides which tabs are built and in what order. Server pushes arrive through a registered
 * SocketReceiver and trigger a full reload. Tapping the title fetches the current round's schedule
 * in either normal or index score mode and lists it in a popup with live minutes filled in. Most
 * methods read dtMain, so they rely on initResult having set it first.
 */
package com.branezo.liveapp.score.football;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.CompDetailEnum;
import com.branezo.liveapp.commom.constant.FbStatsTypeEnum;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.MatchFloatViewUtils;
import com.branezo.liveapp.competition.viewbinder.ImdlIndexViewBinder;
import com.branezo.liveapp.competition.viewbinder.ImdlViewBinder;
import com.branezo.liveapp.data.select.main.LeagueDetailsActivity;
import com.branezo.liveapp.entity.FloatMatchBean;
import com.branezo.liveapp.group.activity.GroupChatFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.subactivity.ShareVideoActivity;
import com.branezo.liveapp.live.subfragment.LiveMatchAnchorFragment;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.chat.fragment.ChatRoomFragment;
import com.branezo.liveapp.score.football.detail.data.fragment.DataMainFragment;
import com.branezo.liveapp.score.football.detail.data.fragment.LineupFragment;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.IndexNumberMainFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.LiveMainFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.ScoreInfoMainFragment;
import com.branezo.liveapp.score.football.entity.FbIndexLeagueMatchResponse;
import com.branezo.liveapp.score.football.entity.FbLeagueMatchResponse;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.entity.ImdlScoreCorner;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.score.fragment.FBAiModelFragment;
import com.branezo.liveapp.score.fragment.RecommendPlanFragment;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.entity.SocketMsg;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.FBLeagueMatchListPopup;
import com.branezo.liveapp.widget.MatchMorePopup;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 足球比赛详情页
 */
public class FootballMatchDetailActivity extends MatchDetailActivity<DTMain> implements SocketReceiver.Message {

    /**
     * Registered in initBroadcast and unregistered in deleteBroadcast; it forwards each push to
     * onReceive through setMessage(this).
     */
    public SocketReceiver broadcastReceiver;   //接受推送消息

    /**
     * Last schedule loaded in normal score mode; reset to null when a request fails or returns no
     * schedule, so the popup then shows an empty list.
     */
    public FbLeagueMatchResponse leagueMatchBean;

    /**
     * Same as leagueMatchBean but for index score mode; it is filled only by
     * getIndexLeagueMatchInfo.
     */
    public FbIndexLeagueMatchResponse leagueIndexMatchBean;

    /**
     * Set only when the live tab is built in initFragments; setData checks it for null before
     * pushing the match state to it.
     */
    public LiveMatchAnchorFragment mLiveMatchAnchorFragment;

    /**
     * Score mode read from SelectService in setData; it decides both which league request the
     * title click sends and which row binder the popup uses.
     */
    public String selectModel = "";
    /**
     * type must be set before super.onCreate so the base class sees this as a football screen (1)
     * while it sets up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        type = 1;                    //足球赛事
        super.onCreate(savedInstanceState);

        //点击了球队
        llHomeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        llAwayTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Resets the bottom margin of whichever chat fragment is loaded, checking the single-match
     * chat room first and the group chat second.
     */
    @Override
    public void setChatInputLayoutParams(int screenHeight) {
        if (findFragment(ChatRoomFragment.class) != null) {
            findFragment(ChatRoomFragment.class).setMarginBottom(0);
        } else if (findFragment(GroupChatFragment.class) != null) {
            findFragment(GroupChatFragment.class).setMarginBottom(0);
        }
    }

    /**
     * Opens the floating match window for this match as type 1. It shows a toast and stops when
     * the match data or id is not ready yet. Logo and names are copied only when non-empty.
     */
    @Override
    public void addFloatView() {
        if (dtMain == null || compId == null) {
            ToastUtils.showCenter("系统开了小差，请稍后再试");
            return;
        }
        FloatMatchBean mFloatMatchBean = new FloatMatchBean();
        mFloatMatchBean.setMatchId(compId);
        mFloatMatchBean.setMatchType(1);
        if (dtMain.getData() != null) {
            if (StringUtils.isNotNull(dtMain.getData().getHomeLogo())) {
                mFloatMatchBean.setHomeLogo(dtMain.getData().getHomeLogo());
            }

            if (StringUtils.isNotNull(dtMain.getData().getHomeName())) {
                mFloatMatchBean.setHomeName(dtMain.getData().getHomeName());
            }

            if (StringUtils.isNotNull(dtMain.getData().getAwayName())) {
                mFloatMatchBean.setAwayName(dtMain.getData().getAwayName());
            }
        }

        // The application context is passed so the floating view is not tied to this activity's
        // lifetime.
        MatchFloatViewUtils.getInstance().addFloatView(MyApp.getContext().getApplicationContext(), mFloatMatchBean);

    }

    /**
     * Builds a FloatMatchBean with the same id, type and logo as addFloatView so
     * MatchFloatViewUtils can match it with the window to remove.
     */
    @Override
    public void removeFloatView() {
        if (dtMain == null || compId == null) {
            ToastUtils.showCenter("系统开了小差，请稍后再试");
            return;
        }
        FloatMatchBean mFloatMatchBean = new FloatMatchBean();
        mFloatMatchBean.setMatchId(compId);
        mFloatMatchBean.setMatchType(1);
        if (dtMain.getData() != null) {
            if (StringUtils.isNotNull(dtMain.getData().getHomeLogo())) {
                mFloatMatchBean.setHomeLogo(dtMain.getData().getHomeLogo());
            }
        }

        MatchFloatViewUtils.getInstance().removeFloatView(mFloatMatchBean);
    }

    public DTMain getDTMain() {
        return dtMain;
    }

    /**
     * Returns the app bar's measured height, which is 0 until the layout has been measured.
     */
    public int getHeaderHeight() {
        return appBarLayout.getMeasuredHeight();
    }

    /**
     * dtMain is parsed before super.initResult runs so that the later steps already see the new
     * data.
     */
    @Override
    public void initResult(String result) {
        dtMain = JSON.parseObject(result, DTMain.class);
        super.initResult(result);
    }

    /**
     * Listens for the socket message broadcast action. The receiver is given this activity as its
     * callback after it is registered.
     */
    @Override
    public void initBroadcast() {
        //注册广播接受服务器推送消息
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.receiver.action.SOCKET_MSG");
        broadcastReceiver = new SocketReceiver();
        registerReceiver(broadcastReceiver, filter);
        broadcastReceiver.setMessage(this);
    }

    @Override
    public String getRequestUrl() {
        return HttpConst.ADDRESS_FOOTBALL_RADIO_NAVI;
    }

    /**
     * Fills the header from dtMain and closes the screen with an error toast when no match data
     * came back. The title is "league stage" when a stage name exists, or else just the league.
     */
    @Override
    public void setData() {
        if (dtMain == null || dtMain.getData() == null) {
            toastError();
            finish();
            return;
        }

        if (StringUtils.isNotNull(dtMain.getData().getStageName())) {
            title.setText(dtMain.getData().getLeagueName() + " " + dtMain.getData().getStageName());
        } else {
            title.setText(dtMain.getData().getLeagueName());
        }
        datetime.setText(dtMain.getData().getMatchTime());
        // States 2 and 4 show a running minute worked out from the open time, which is turned from
        // milliseconds to seconds; any other state shows its text label from CompDetailEnum.
        if (dtMain.getData().getState() == 2) {
            status_toolbar.setMinute(FbUtils.getFirstHalfTime(dtMain.getData().getOpenTime() / 1000));
            tvMatchState.setMinute(FbUtils.getFirstHalfTime(dtMain.getData().getOpenTime() / 1000));
        } else if (dtMain.getData().getState() == 4) {
            tvMatchState.setMinute(FbUtils.getSecondHalfTime(dtMain.getData().getOpenTime() / 1000));
            status_toolbar.setMinute(FbUtils.getSecondHalfTime(dtMain.getData().getOpenTime() / 1000));
        } else {
            tvMatchState.setText(CompDetailEnum.getValueByKey(dtMain.getData().getState()));
            status_toolbar.setText(CompDetailEnum.getValueByKey(dtMain.getData().getState()));
        }

        tvHomeName.setText(dtMain.getData().getHomeName());
        tvAwayName.setText(dtMain.getData().getAwayName());
        ImageUtils.loadImage(homeHeaderIcon, dtMain.getData().getHomeLogo(), R.drawable.icon_team_default);
        ImageUtils.loadImage(homeIcon, dtMain.getData().getHomeLogo(), R.drawable.icon_team_default);

        ImageUtils.loadImage(awayIcon, dtMain.getData().getAwayLogo(), R.drawable.icon_team_default);
        ImageUtils.loadImage(awayHeaderIcon, dtMain.getData().getAwayLogo(), R.drawable.icon_team_default);

        // Matches that have not started show "VS" and empty toolbar scores and hide the half-time
        // line. INVISIBLE keeps its space, so the layout does not shift.
        if (FbUtils.isAllNoStart(dtMain.getData().getState())) {
            tvScore.setText("VS");
            status_toolbar.setText("VS");
            score_home_toolbar.setText("");
            score_away_toolbar.setText("");
            tvHalf.setVisibility(View.INVISIBLE);
        } else {
            tvHalf.setVisibility(View.VISIBLE);
            score_home_toolbar.setText("" + dtMain.getData().getHomeScore());
            score_away_toolbar.setText("" + dtMain.getData().getAwayScore());
            tvScore.setText(dtMain.getData().getHomeScore() + "-" + dtMain.getData().getAwayScore());
            tvHalf.setText("半场" + dtMain.getData().getHomeHalfScore() + "-" + dtMain.getData().getAwayHalfScore());
        }


        // The animation button needs hasAmn == 1. The video button needs hasTv == 1 and the menu
        // switch. The divider appears only when both buttons show, and the button row is kept but
        // made INVISIBLE when neither does.
        btnAnim.setVisibility(dtMain.getData().getHasAmn() == 1 ? View.VISIBLE : View.GONE);
        btnVideo.setVisibility(dtMain.getData().getHasTv() == 1 && MenuUtil.displayTvLive() ? View.VISIBLE : View.GONE);
        cutLine.setVisibility(dtMain.getData().getHasAmn() == 1 && dtMain.getData().getHasTv() == 1 && MenuUtil.displayTvLive() ? View.VISIBLE : View.GONE);
        llBtn.setVisibility((dtMain.getData().getHasAmn() == 1 || (dtMain.getData().getHasTv() == 1 && MenuUtil.displayTvLive()) ? View.VISIBLE : View.INVISIBLE));

        if (MenuUtil.displayTvLive() && mLiveMatchAnchorFragment != null) {
            mLiveMatchAnchorFragment.refreshDtMainData(dtMain.getData().getState());
        }

        // The mode is read again on every setData, so a reload picks up a mode change made
        // elsewhere.
        selectModel = SelectService.getCurrentScoreModel();
        ivTitleArrow.setVisibility(View.VISIBLE);
        // The click fetches the current league round in the mode read above; any exception thrown
        // while starting the request is caught and printed.
        llNormalTitle.setOnClickListener(view -> {
            try {
                if (selectModel.equals(SelectConst.NORMAL_SCORE)) {
                    getLeagueMatchInfo();
                } else {
                    getIndexLeagueMatchInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }


    /**
     * Builds one fragment and one tab title per enabled feature, in a fixed order. mFragments and
     * mTitles2 are always added in pairs, so a tab position indexes straight into mFragments. Like
     * setData, it finishes the screen when there is no match data.
     */
    @Override
    public void initFragments() {
        if (dtMain == null || dtMain.getData() == null) {
            toastError();
            finish();
            return;
        }
        //赛况
        if (MenuUtil.displaySituationMatch()) {
            mFragments.add(LiveMainFragment.getInstance(dtMain, compId));
            mTitles2.add("赛况");
        }

        //聊天
        if (MenuUtil.displayChatRoom()) {
            // With no group data passed in, a single-match chat room is used; otherwise the group
            // chat is built from groupBean_str.
            if (!StringUtils.isNotNull(groupBean_str)) {
                mFragments.add(ChatRoomFragment.getInstance(true, dtMain.getData().getOpenTime(), compId));
            } else {
                mFragments.add(GroupChatFragment.getInstance(groupBean_str));
            }
            mTitles2.add("聊球");
        }

        //直播
        if (MenuUtil.displayCamgirlLive()) {
            mLiveMatchAnchorFragment = LiveMatchAnchorFragment.getInstance(dtMain.getData().getId(), 1, dtMain.getData().getState());
            mFragments.add(mLiveMatchAnchorFragment);
            mTitles2.add("直播");
        }

        //阵容
        if (dtMain.getData().getHasLineup() == 1 && MenuUtil.displayLineup()) {
            mFragments.add(LineupFragment.getInstance(dtMain, compId));
            mTitles2.add("阵容");
        }

        //指数
        if (MenuUtil.displayZhishu()) {
            mFragments.add(IndexNumberMainFragment.getInstance(compId));
            mTitles2.add("指数");
        }

        //分析
        if (MenuUtil.displayAnalysis()) {
            mFragments.add(DataMainFragment.getInstance(1, dtMain, compId));
            mTitles2.add("分析");
        }

        //情报
        if (dtMain.getData().getHasInfo() == 1 && MenuUtil.displayInformation()) {
            mFragments.add(ScoreInfoMainFragment.getInstance(dtMain, compId));
            mTitles2.add("情报");
        }

        //有料
        if (MenuUtil.displayScoreRecommend()) {
            mFragments.add(RecommendPlanFragment.newInstance(1, compId + "", 4));
            mTitles2.add("有料");
        }

        //模型
        if (MenuUtil.displayAiInside()) {
            // compId must parse as an int here, because Integer.parseInt throws on anything else.
            mFragments.add(FBAiModelFragment.getInstance(Integer.parseInt(compId), dtMain.getData().getHomeLogo(), dtMain.getData().getAwayLogo()));
            mTitles2.add("模型");
        }

        //先添加全部tab，再设置监听器
        for (String title : mTitles2) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Switches the visible fragment by position. The chat room tab locks header
                // scrolling so the input stays in place, and every other tab unlocks it.
                showHideFragment(mFragments.get(position));

                if (mFragments.get(position) instanceof ChatRoomFragment) {
                    disAbleScroll();
                    setChatInputLayoutParams(0);
                } else {
                    enAbleScroll();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The extra holds a tab title, not a number. For example, "指数" selects that tab when it
        // was built, while an unknown title makes indexOf return -1, which falls back to 0 below.
        String chooseFragment = getIntent().getStringExtra("EXTRA_CURRENT_INDEX");
        if (TextUtils.isEmpty(chooseFragment)) {
            this.mCurrentIndex = 0;
        } else {
            mCurrentIndex = mTitles2.indexOf(chooseFragment);
        }


        if (mCurrentIndex < 0) {   //默认选择第一个
            mCurrentIndex = 0;
        }
        //加载各tab页面，显示当前选中的页面
        loadMultipleRootFragment(R.id.fl_tab_container, mCurrentIndex, mFragments.toArray(new SupportFragment[mFragments.size()]));
        // For index 0 the tab is already selected, so select() reaches onTabReselected, which does
        // nothing. Any other index fires onTabSelected, now that the fragments are loaded.
        TabLayout.Tab tab = mTabLayout.getTabAt(mCurrentIndex);
        if (tab != null) {
            tab.select();
        }
    }


    @Override
    public String getAnimUrl() {
        return dtMain.getData().getAnimationUrl();
    }

    /**
     * Toggles following for this match. The URL is the cancel endpoint when hasCollect is 1, and
     * the add endpoint otherwise.
     */
    @Override
    public void addAttention() {
        if (dtMain == null) return;
        String attentionUrl = HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
        if (1 == dtMain.getData().getHasCollect()) {
            attentionUrl = HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL;
        }
        final int matchId = Utils.parseInt(compId);

        // Logged-in users go through the server first, and the local flag and icon change only
        // after a 200 reply. Any other code is just logged.
        if (LoginService.isAutoLogin()) {
            new FootballService().addAttention(attentionUrl, matchId, code -> {
                if (code == 200) {
                    // The reply callback may not run on the UI thread, so the view and data
                    // updates are posted to the main looper.
                    new Handler(MyApp.getContext().getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (1 == dtMain.getData().getHasCollect()) {
                                ivAttention.setSelected(false);
                                dtMain.getData().setHasCollect(0);
                                AttentionService.delete(matchId);
                            } else {
                                ivAttention.setSelected(true);
                                dtMain.getData().setHasCollect(1);
                            }
                        }
                    });
                } else {
                    ViseLog.e("关注操作失败");
                }
            });

        } else {
            if (1 == dtMain.getData().getHasCollect()) {
                ivAttention.setSelected(false);
                dtMain.getData().setHasCollect(0);
                AttentionService.delete(matchId);
            } else {
                ivAttention.setSelected(true);
                dtMain.getData().setHasCollect(1);
                AttentionService.insert(dtMain.getData().getId());
            }
        }
    }


    @Override
    public void startActivityShareVideo() {
        ShareVideoActivity.startActivity(this, 1, compId, dtMain.getData().getLeagueName(), dtMain.getData().getMatchTime(), dtMain.getData().getHomeName(),
                dtMain.getData().getAwayName(), dtMain.getData().getHomeLogo(), dtMain.getData().getAwayLogo());
    }

    /**
     * Unregisters only when initBroadcast has created the receiver.
     */
    @Override
    public void deleteBroadcast() {
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Each push is parsed in two steps, first the outer SocketMsg and then its data string as a
     * MsgBean. The type is logged by name, and then the whole match detail is reloaded through
     * initData rather than patched.
     */
    @Override
    public void onReceive(String msgData) {
        SocketMsg msg = JSON.parseObject(msgData, SocketMsg.class);
        MsgBean body = JSON.parseObject(msg.getData(), MsgBean.class);
        msg.setBeanData(body);
        ViseLog.d("推送事件类别：" + FbStatsTypeEnum.valueOf(Integer.valueOf(msg.getBeanData().getType())));
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Opens the more menu under the more icon, raised 10dp, with the current follow flag, sport
     * type 1 and the match id.
     */
    @Override
    public void showMorePopup() {
        if (dtMain == null || dtMain.getData() == null) {
            return;
        }

        MatchMorePopup morePopup = new MatchMorePopup(this, dtMain.getData().getHasCollect(), 1, dtMain.getData().getId());
        morePopup.showAsDropDown(ivMatchMore, 0, ResourceUtils.dp2px(-10.0F));
        //监听点击
        morePopup.setOnCheckListener(new MatchMorePopup.OnCheckListener() {
            @Override
            public void onReport() {
                showReportPopup();
            }

            @Override
            public void onAttention(ImageView mIvAttention) {
                // The popup's follow icon replaces ivAttention, so addAttention updates the icon
                // inside the popup.
                ivAttention = mIvAttention;
                addAttention();
            }
        });

    }


    /**
     * Loads the index-mode schedule for this match's league and round. A success with a non-empty
     * schedule caches it, while an empty result, a failure or an error goes through
     * setNotLeagueIndexMatch, so the loading dialog is always dismissed and a popup always shown.
     */
    private void getIndexLeagueMatchInfo() {
        showLoading(this);
        Api.getFBIndexLeagueMatchList(dtMain.getData().getLeagueId(), dtMain.getData().getRound(), 1, new RequestCallback<FbIndexLeagueMatchResponse>() {
            @Override
            public void onSucceed(FbIndexLeagueMatchResponse data) {
                if (data == null || Utils.isEmpty(data.getSchedule())) {
                    setNotLeagueIndexMatch();
                    return;
                }
                dismissLoading();
                leagueIndexMatchBean = data;
                showLeagueMatchPopup();
            }

            @Override
            public void onFailed(int code, String msg) {
                setNotLeagueIndexMatch();
            }

            @Override
            public void onError() {
                setNotLeagueIndexMatch();
            }

        });
    }


    /**
     * Normal-mode version of getIndexLeagueMatchInfo; it uses FbLeagueMatchResponse and stores the
     * result in leagueMatchBean.
     */
    private void getLeagueMatchInfo() {
        showLoading(this);
        Api.getFBLeagueMatchList(dtMain.getData().getLeagueId(), dtMain.getData().getRound(), 1, new RequestCallback<FbLeagueMatchResponse>() {
            @Override
            public void onSucceed(FbLeagueMatchResponse data) {
                if (data == null || Utils.isEmpty(data.getSchedule())) {
                    setNotLeagueMatch();
                    return;
                }
                dismissLoading();
                leagueMatchBean = data;
                showLeagueMatchPopup();

            }

            @Override
            public void onFailed(int code, String msg) {
                setNotLeagueMatch();
            }

            @Override
            public void onError() {
                setNotLeagueMatch();
            }
        });
    }

    /**
     * Called from network callbacks, so it stops when the activity is already destroyed. The popup
     * header opens the league details, and a row opens that match's detail screen. The row binder
     * and data source follow selectModel, and when no cached data exists the title falls back to
     * this match's league name with an empty logo and list.
     */
    private void showLeagueMatchPopup() {
        if (isDestroyed()) return;
        FBLeagueMatchListPopup fbLeagueMatchListPopup = new FBLeagueMatchListPopup(this);
        fbLeagueMatchListPopup.setOnPopupClickListener(() -> {
            LeagueDetailsActivity.startActivity(this, dtMain.getData().getLeagueId(), 1, dtMain.getData().getSeasonId());
            fbLeagueMatchListPopup.dismiss();
        });
        fbLeagueMatchListPopup.show(llNormalTitle);
        if (selectModel.equals(SelectConst.NORMAL_SCORE)) {
            ImdlViewBinder imdlViewBinder = new ImdlViewBinder(0, false, new ImdlViewBinder.OnImdlInterface() {
                @Override
                public void onRefreshAttention() {

                }

                @Override
                public void onItemClick(Imdl data) {
                    enterMatchDetailActivity(FootballMatchDetailActivity.this, data.getId(), 1);
                    fbLeagueMatchListPopup.dismiss();
                }
            });

            // The binder is registered for the row class of the current mode (Imdl or
            // ImdlScoreCorner) before any data is set.
            fbLeagueMatchListPopup.getAdapter().register(Imdl.class, imdlViewBinder);
            if (leagueMatchBean != null && Utils.isNotEmpty(leagueMatchBean.getSchedule())) {
                // Running minutes are filled in before the list reaches the adapter, so rows show
                // them on first draw.
                normalStartTask(leagueMatchBean.getSchedule());
                fbLeagueMatchListPopup.setTitleData(leagueMatchBean.getLeagueName(), leagueMatchBean.getLeagueLogo());
                fbLeagueMatchListPopup.setFBMatchListData(leagueMatchBean.getSchedule());
            } else {
                fbLeagueMatchListPopup.setTitleData(dtMain.getData().getLeagueName(), "");
                fbLeagueMatchListPopup.setFBMatchListData(new ArrayList<>());
            }
        } else {
            ImdlIndexViewBinder imdlIndexViewBinder = new ImdlIndexViewBinder(0, false, new ImdlIndexViewBinder.OnImdlInterface() {
                @Override
                public void onRefreshFollow(int id) {

                }

                @Override
                public void onItemClick(ImdlScoreCorner data) {
                    enterMatchDetailActivity(FootballMatchDetailActivity.this, data.getId(), 1);
                    fbLeagueMatchListPopup.dismiss();
                }
            });
            fbLeagueMatchListPopup.getAdapter().register(ImdlScoreCorner.class, imdlIndexViewBinder);
            if (leagueIndexMatchBean != null && Utils.isNotEmpty(leagueIndexMatchBean.getSchedule())) {
                scoreStartTask(leagueIndexMatchBean.getSchedule());
                fbLeagueMatchListPopup.setTitleData(leagueIndexMatchBean.getLeagueName(), leagueIndexMatchBean.getLeagueLogo());
                fbLeagueMatchListPopup.setFBMatchListData(leagueIndexMatchBean.getSchedule());
            } else {
                fbLeagueMatchListPopup.setTitleData(dtMain.getData().getLeagueName(), "");
                fbLeagueMatchListPopup.setFBMatchListData(new ArrayList<>());
            }
        }


    }

    /**
     * Clears any earlier schedule so showLeagueMatchPopup takes the empty-list branch.
     */
    private void setNotLeagueMatch() {
        dismissLoading();
        leagueMatchBean = null;
        showLeagueMatchPopup();
    }


    private void setNotLeagueIndexMatch() {
        dismissLoading();
        leagueIndexMatchBean = null;
        showLeagueMatchPopup();
    }

    /**
     * Sets the display minute and plus flag on each live row in place. The open time is taken as
     * epoch seconds. Null rows and rows in other states are left alone.
     */
    private void normalStartTask(List<Imdl> data) {
        if (Utils.isEmpty(data)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == null) {
                continue;
            }

            if (data.get(i).getS() == 2) {
                if (!StringUtils.isNotNull(data.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + data.get(i).getId());
                    continue;
                }
                // First half: the minute is the elapsed whole minutes plus 1. For example, 600 s
                // gives 11, while 3000 s gives 51, which is capped at "45" with plus set to 1 for
                // stoppage time.
                long currentMinute = (System.currentTimeMillis() / 1000 - Long.parseLong(data.get(i).getOt())) / 60 + 1;
                String minutes;
                if (currentMinute > 45) {
                    minutes = "45";
                    data.get(i).setPlus(1);
                } else {
                    minutes = currentMinute + "";
                    data.get(i).setPlus(0);
                }
                data.get(i).setMinutes(minutes);
            } else {
                // Second half adds 45 and caps at 90. For example, 600 s gives 10 + 45 + 1 = 56. A
                // row with no open time is skipped here without logging.
                if (data.get(i).getS() == 4 && StringUtils.isNotNull(data.get(i).getOt())) {
                    long currentMinute = (System.currentTimeMillis() / 1000 - Long.parseLong(data.get(i).getOt())) / 60 + 45 + 1;
                    String minutes;
                    if (currentMinute > 90) {
                        minutes = "90";
                        data.get(i).setPlus(1);
                    } else {
                        minutes = currentMinute + "";
                        data.get(i).setPlus(0);
                    }
                    data.get(i).setMinutes(minutes);
                }
            }
        }
    }


    /**
     * Same minute rule as normalStartTask, for index-mode rows; here a missing open time in the
     * second half is logged before the row is skipped.
     */
    private void scoreStartTask(List<ImdlScoreCorner> data) {
        if (Utils.isEmpty(data)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == null) {
                continue;
            }

            if (data.get(i).getS() == 2) {
                if (!StringUtils.isNotNull(data.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + data.get(i).getId());
                    continue;
                }
                // For example, 1200 s since kickoff gives 20 + 1 = 21, which is below 45, so
                // minutes is "21" and plus is 0.
                long currentMinute = (System.currentTimeMillis() / 1000 - Long.parseLong(data.get(i).getOt())) / 60 + 1;
                String minutes;
                if (currentMinute > 45) {
                    minutes = "45";
                    data.get(i).setPlus(1);
                } else {
                    minutes = currentMinute + "";
                    data.get(i).setPlus(0);
                }
                data.get(i).setMinutes(minutes);
            } else {
                if (data.get(i).getS() == 4) {
                    if (!StringUtils.isNotNull(data.get(i).getOt())) {
                        ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + data.get(i).getId());
                        continue;
                    }
                    // For example, 2700 s gives 45 + 45 + 1 = 91, which is above 90, so the row
                    // shows "90" with plus set to 1.
                    long currentMinute = (System.currentTimeMillis() / 1000 - Long.parseLong(data.get(i).getOt())) / 60 + 45 + 1;
                    String minutes;
                    if (currentMinute > 90) {
                        minutes = "90";
                        data.get(i).setPlus(1);
                    } else {
                        minutes = currentMinute + "";
                        data.get(i).setPlus(0);
                    }
                    data.get(i).setMinutes(minutes);
                }
            }
        }
    }
}
