/*
 * Drives the basketball match detail screen on top of MatchDetailActivity, which supplies the
 * shared views, fragment lists and the dtMain and compId fields used here. initResult parses the
 * detail JSON into dtMain before handing over to the base class; setData fills the header from
 * dtMain, and initFragments builds one tab per enabled section. Live updates arrive as socket
 * broadcasts: initBroadcast registers the receiver and deleteBroadcast unregisters it. onReceive
 * patches the header score and state in place and forwards each event to the situation tab.
 * Tapping the title loads the league schedule into a popup, falling back to an empty list when the
 * request fails.
 */
package com.branezo.liveapp.score.basketball;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.BBCompEnum;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.BBUtils;
import com.branezo.liveapp.commom.util.MatchFloatViewUtils;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.branezo.liveapp.data.select.main.LeagueDetailsActivity;
import com.branezo.liveapp.entity.FloatMatchBean;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.subactivity.ShareVideoActivity;
import com.branezo.liveapp.live.subfragment.LiveMatchAnchorFragment;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.MatchDetailBean;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.chat.fragment.ChatRoomFragment;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.fragment.BBStatisticsFragment;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEventBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.basketball.result.adapter.BBImdlViewBinder;
import com.branezo.liveapp.score.basketball.service.BBAttentionService;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.score.football.detail.data.fragment.DataMainFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.BBScoreInfoMainFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.BBSituationFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.BBZhiMainFragment;
import com.branezo.liveapp.score.football.entity.BBLeagueMatchResponse;
import com.branezo.liveapp.score.fragment.RecommendPlanFragment;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.FBLeagueMatchListPopup;
import com.branezo.liveapp.widget.MatchMorePopup;
import com.vise.log.ViseLog;

import java.util.ArrayList;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 篮球比分详情
 */
public class BasketballMatchDetailActivity extends MatchDetailActivity<BBDTMain> implements BBSocketReceiver.Message {

    //---------------------广播接收器---------------------------------
    public BBSocketReceiver broadcastReceiver;
    //---------------------广播接收器------------------------------------

    public BBLeagueMatchResponse leagueMatchBean;
    /**
     * Assigned in initFragments only when the situation tab is enabled; it stays null otherwise,
     * which is why onReceive checks it before forwarding socket events.
     */
    public BBSituationFragment mSituationFragment;
    /**
     * Set only when the live-anchor tab is built; setData refreshes it with the latest match
     * status when it is non-null.
     */
    public LiveMatchAnchorFragment mLiveMatchAnchorFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs; the same 2 is passed as the match type throughout this class.
        this.type = 2;
        super.onCreate(savedInstanceState);
        llHomeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        llAwayTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public void setChatInputLayoutParams(int marginBottom) {
        // Acts only when the chat tab was built in initFragments; findFragment is called twice,
        // once for the null check and once to reach the fragment.
        if (findFragment(ChatRoomFragment.class) != null) {
            findFragment(ChatRoomFragment.class).setMarginBottom(0);
        }
    }

    @Override
    public void initBroadcast() {
        // Listens only for the basketball socket action; setMessage(this) routes each received
        // payload to onReceive, and the receiver must be released through deleteBroadcast.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.receiver.action.SOCKET_MSG_BB");
        broadcastReceiver = new BBSocketReceiver();
        this.registerReceiver(broadcastReceiver, intentFilter);
        broadcastReceiver.setMessage(this);
    }

    @Override
    public String getRequestUrl() {
        return HttpConst.ADDRESS_BB_DETAIL_HEADER;
    }

    @Override
    public void initResult(String result) {
        // A null result means the request produced nothing, so only an error toast is shown,
        // posted through runOnUiThread because this may run off the main thread.
        if (null == result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(R.string.net_request_error);
                }
            });
        } else {
            // dtMain is parsed before delegating, so anything the base implementation reads from
            // dtMain is already the fresh value.
            dtMain = JSON.parseObject(result, BBDTMain.class);
            super.initResult(result);
        }
    }

    @Override
    public void addFloatView() {
        // Both the parsed detail and the match id are required; without them a generic error toast
        // is shown and no float view is added.
        if (dtMain != null && this.compId != null) {
            FloatMatchBean floatMatchBean = new FloatMatchBean();
            floatMatchBean.setMatchId(this.compId);
            floatMatchBean.setMatchType(2);
            // Logo and short names are copied only when present, so a partial response still
            // yields a float bean carrying at least the match id and type.
            if (dtMain.getData() != null && dtMain.getData().getHome() != null && StringUtils.isNotNull(dtMain.getData().getHome().getLogo())) {
                floatMatchBean.setHomeLogo(dtMain.getData().getHome().getLogo());
            }
            if (dtMain.getData() != null) {
                if (dtMain.getData().getHome() != null && StringUtils.isNotNull(dtMain.getData().getHome().getLogo())) {
                    floatMatchBean.setHomeLogo(dtMain.getData().getHome().getLogo());
                }
                if (dtMain.getData().getHome() != null && StringUtils.isNotNull(dtMain.getData().getHome().getShortNameZh())) {
                    floatMatchBean.setHomeName(dtMain.getData().getHome().getShortNameZh());
                }
                if (dtMain.getData().getAway() != null && StringUtils.isNotNull(dtMain.getData().getAway().getShortNameZh())) {
                    floatMatchBean.setAwayName(dtMain.getData().getAway().getShortNameZh());
                }
            }
            // The application context is used so the floating view is not bound to this activity's
            // lifetime.
            MatchFloatViewUtils.getInstance().addFloatView(MyApp.getContext().getApplicationContext(), floatMatchBean);
        } else {
            ToastUtils.showCenter("系统开了小差，请稍后再试");
        }
    }


    @Override
    public void removeFloatView() {
        // Builds a bean with the same match id and type as addFloatView so MatchFloatViewUtils can
        // identify the view to remove.
        if (dtMain != null && this.compId != null) {
            FloatMatchBean floatMatchBean = new FloatMatchBean();
            floatMatchBean.setMatchId(this.compId);
            floatMatchBean.setMatchType(2);
            if (dtMain.getData() != null && dtMain.getData().getHome() != null && StringUtils.isNotNull(dtMain.getData().getHome().getLogo())) {
                floatMatchBean.setHomeLogo(dtMain.getData().getHome().getLogo());
            }
            MatchFloatViewUtils.getInstance().removeFloatView(floatMatchBean);
        } else {
            ToastUtils.showCenter("系统开了小差，请稍后再试");
        }

    }


    /**
     * Keeps the large header status and the collapsed toolbar status showing the same text.
     */
    private void setMatchState(String state) {
        tvMatchState.setText(state);
        status_toolbar.setText(state);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData() {
        // Only dtMain and its data are checked here; home, away and event are then dereferenced
        // directly, so the response must contain all three.
        if (dtMain == null || dtMain.getData() == null) {
            toastError();
            return;
        }
        // Falls back to the full name when a team has no short name; the fallback is written back
        // into dtMain, so later readers such as the float view and sharing also see it.
        if (TextUtils.isEmpty(dtMain.getData().getAway().getShortNameZh()))
            dtMain.getData().getAway().setShortNameZh(dtMain.getData().getAway().getNameZh());
        if (TextUtils.isEmpty(dtMain.getData().getHome().getShortNameZh()))
            dtMain.getData().getHome().setShortNameZh(dtMain.getData().getHome().getNameZh());

        //标题
        title.setText(dtMain.getData().getEvent().getShortNameZh());
        datetime.setText(dtMain.getData().getEvent().getMatchTime());


        // A running clock is appended only when timeLeft is non-zero and the status is not 3, 5, 7
        // or 10; for example status 2 with timeLeft 300 shows the status label, a space, then
        // DateUtils.long2Time(300).
        if (dtMain.getData().getEvent().getTimeLeft() != 0) {
            int status = dtMain.getData().getEvent().getStatus();
            if (status == 3 || status == 5 || status == 7 || status == 10) {
                setMatchState(BBCompEnum.getValueByKey(status));

            } else {
                setMatchState(BBCompEnum.getValueByKey(status) + " " + DateUtils.long2Time(dtMain.getData().getEvent().getTimeLeft()));
            }
        } else {
            setMatchState(BBCompEnum.getValueByKey(dtMain.getData().getEvent().getStatus()));
        }

        tvHomeName.setText(dtMain.getData().getHome().getShortNameZh());
        tvAwayName.setText(dtMain.getData().getAway().getShortNameZh());

        ImageUtils.loadImage(homeHeaderIcon, dtMain.getData().getHome().getLogo(), R.drawable.picture_icon_placeholder);
        ImageUtils.loadImage(homeIcon, dtMain.getData().getHome().getLogo(), R.drawable.picture_icon_placeholder);
        ImageUtils.loadImage(awayIcon, dtMain.getData().getAway().getLogo(), R.drawable.picture_icon_placeholder);
        ImageUtils.loadImage(awayHeaderIcon, dtMain.getData().getAway().getLogo(), R.drawable.picture_icon_placeholder);

        // Before tip-off the score is replaced by VS, and the half line is made INVISIBLE rather
        // than GONE so the header keeps its layout space.
        if (BBUtils.isAllNoStart(dtMain.getData().getEvent().getStatus())) {
            tvScore.setText("VS");
            tvHalf.setVisibility(View.INVISIBLE);
        } else {
            //比分
            setTeamScore();
            // Shows the half scores as "(home-away)", e.g. "(55-48)".
            tvHalf.setText("(" + dtMain.getData().getHome().getHalf() + "-" + dtMain.getData().getAway().getHalf() + ")");
            tvHalf.setVisibility(View.VISIBLE);
        }

        //动画直播、视频直播按钮是否显示
        btnAnim.setVisibility(dtMain.getData().getEvent().getHasAmn() == 1 ? View.VISIBLE : View.GONE);
        // The video button needs both the match flag and the menu switch, while the animation
        // button needs only hasAmn equal to 1.
        btnVideo.setVisibility(dtMain.getData().getEvent().getHasTv() == 1 && MenuUtil.displayTvLive() ? View.VISIBLE : View.GONE);

        //中间分割线是否显示
        cutLine.setVisibility(dtMain.getData().getEvent().getHasAmn() == 1 && dtMain.getData().getEvent().getHasTv() == 1 && MenuUtil.displayTvLive() ? View.VISIBLE : View.GONE);
        // && binds tighter than ||, so the row is shown when hasAmn is 1, or when hasTv is 1 and
        // TV live is enabled; e.g. hasAmn 0, hasTv 1 with TV live off hides it.
        llBtn.setVisibility(dtMain.getData().getEvent().getHasAmn() == 1 || dtMain.getData().getEvent().getHasTv() == 1 && MenuUtil.displayTvLive() ? View.VISIBLE : View.GONE);
        llNormalTitle.setOnClickListener(v -> getLeagueMatchInfo());
        ivTitleArrow.setVisibility(View.VISIBLE);
        // Any exception from the anchor fragment refresh is caught and printed so it cannot break
        // the header update.
        if (MenuUtil.displayTvLive() && mLiveMatchAnchorFragment != null) {
            try {
                mLiveMatchAnchorFragment.refreshDtMainData(dtMain.getData().getEvent().getStatus());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showMorePopup() {
        if (dtMain == null || dtMain.getData() == null)
            return;
        // The popup receives the current collect flag, so it opens showing whether the match is
        // already followed.
        MatchMorePopup morePopup = new MatchMorePopup(this,
                dtMain.getData().getHasCollect(), 2, dtMain.getData().getEvent().getId());
        // Shown under the more icon, shifted up by 10dp.
        morePopup.showAsDropDown(ivMatchMore, 0, ResourceUtils.dp2px(-10));
        morePopup.setOnCheckListener(new MatchMorePopup.OnCheckListener() {
            @Override
            public void onReport() {
                BasketballMatchDetailActivity.this.showReportPopup();
            }

            @Override
            public void onAttention(ImageView ivAttention) {
                // The popup's own icon is stored in the inherited ivAttention field so
                // addAttention toggles that icon's selected state.
                BasketballMatchDetailActivity.this.ivAttention = ivAttention;
                addAttention();
            }
        });
    }


    @Override
    public void initFragments() {
        // Without the detail data no tab can be built, so only an error toast is shown.
        if (dtMain == null || dtMain.getData() == null) {
            toastError();
            return;
        }
        //赛况
        if (MenuUtil.displaySituationMatch()) {
            mSituationFragment = BBSituationFragment.getInstance(dtMain, compId);
            mFragments.add(mSituationFragment);
            mTitles2.add("赛况");
        }
        //聊球
        if (MenuUtil.displayChatRoom()) {
            mFragments.add(ChatRoomFragment.getInstance(false, dtMain.getData().getEvent().getMatchTimestamp(), compId));
            mTitles2.add("聊球");
        }
        //直播
        if (MenuUtil.displayCamgirlLive()) {
            mLiveMatchAnchorFragment = LiveMatchAnchorFragment.getInstance(dtMain.getData().getEvent().getId(), 2, dtMain.getData().getEvent().getStatus());
            mFragments.add(mLiveMatchAnchorFragment);
            mTitles2.add("直播");
        }

        //情报
        if (dtMain.getData().getEvent().getHasInfo() == 1 && MenuUtil.displayInformation()) {
            mFragments.add(BBScoreInfoMainFragment.getInstance(dtMain, compId));
            mTitles2.add("情报");
        }


        //阵容
        if (MenuUtil.displayLineup()) {
            mFragments.add(BBStatisticsFragment.getInstance(dtMain, compId));
            mTitles2.add("阵容");
        }

        //指数
        if (MenuUtil.displayZhishu()) {
            mFragments.add(BBZhiMainFragment.getInstance(compId));
            mTitles2.add("指数");
        }

        //分析
        if (MenuUtil.displayAnalysis()) {
            mFragments.add(DataMainFragment.getInstance(2, dtMain, compId));
            mTitles2.add("分析");
        }

        //有料
        if (MenuUtil.displayScoreRecommend()) {
            mFragments.add(RecommendPlanFragment.newInstance(2, "" + compId, 4));
            mTitles2.add("有料");
        }

        // Tabs are added in the same order as the titles, keeping positions aligned with
        // mFragments.
        for (String s : mTitles2) {
            mTabLayout.addTab(mTabLayout.newTab().setText(s));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int type = tab.getPosition();
                // Positions past the fragment list are ignored instead of throwing.
                if (type >= mFragments.size()) return;
                showHideFragment((ISupportFragment) mFragments.get(type));

                // The chat tab turns off the scrolling that enAbleScroll restores for every other
                // tab.
                if (mFragments.get(type) instanceof ChatRoomFragment) {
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

        // The extra holds a tab title, not an index; with situation, chat and index tabs, the
        // extra "指数" gives index 2, while a title that was not built gives -1, which is reset to
        // 0.
        String title = getIntent().getStringExtra("EXTRA_CURRENT_INDEX");
        if (TextUtils.isEmpty(title)) {
            mCurrentIndex = 0;
        } else {
            mCurrentIndex = mTitles2.indexOf(title);
        }
        if (mCurrentIndex < 0) {
            mCurrentIndex = 0;
        }

        // All tab fragments are loaded at once into the container, with mCurrentIndex as the one
        // shown first.
        loadMultipleRootFragment(R.id.fl_tab_container, mCurrentIndex, mFragments.toArray(new SupportFragment[0]));

        //默认显示tab
        TabLayout.Tab tab = mTabLayout.getTabAt(mCurrentIndex);
        // Selecting the tab also fires the listener above, so scrolling and chat input are set for
        // the starting tab.
        if (tab != null) {
            tab.select();
        }

    }

    @Override
    public String getAnimUrl() {
        // Reads dtMain without a null check, so it relies on the detail having been loaded.
        return dtMain.getData().getEvent().getAnimationUrl();
    }

    @Override
    public void addAttention() {
        if (dtMain == null || dtMain.getData() == null)
            return;
        final String url;
        // The current collect flag decides the request: 1 sends the cancel address, anything else
        // sends the add address.
        if (1 == dtMain.getData().getHasCollect()) {
            url = HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL;
        } else {
            url = HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
        }

        // compId is converted to an int through Utils.parseInt for the request and for the local
        // attention store.
        final int eventId = Utils.parseInt(compId);
        // Logged-in users change the follow state on the server first; otherwise the state is
        // changed only in the local BBAttentionService store.
        if (LoginService.isAutoLogin()) {
            BasketballService basketballService = new BasketballService();
            basketballService.addAttention(url, eventId, code -> {
                // Only code 200 counts as success; the toggle is posted to the main looper because
                // the callback may run off the UI thread.
                if (code == 200) {
                    Handler handler = new Handler(MyApp.getContext().getMainLooper());
                    handler.post(() -> {
                        // A successful cancel clears the icon and flag and also deletes the match
                        // from the local attention store.
                        if (1 == dtMain.getData().getHasCollect()) {
                            ivAttention.setSelected(false);
                            dtMain.getData().setHasCollect(0);
                            BBAttentionService.delete(eventId);
                        } else {
                            ivAttention.setSelected(true);
                            dtMain.getData().setHasCollect(1);
                        }

                    });
                } else {
                    // Any other code leaves the flag and icon unchanged and shows a long failure
                    // toast.
                    runOnUiThread(() -> new ToastUtil(this, "操作失败，请稍后重试！", Toast.LENGTH_LONG).show());
                }

            });
        } else {
            // The offline toggle mirrors the server branch, inserting the event id locally when
            // following and deleting it when unfollowing.
            if (1 == dtMain.getData().getHasCollect()) {
                ivAttention.setSelected(false);
                dtMain.getData().setHasCollect(0);
                BBAttentionService.delete(eventId);
            } else {
                ivAttention.setSelected(true);
                dtMain.getData().setHasCollect(1);
                BBAttentionService.insert(dtMain.getData().getEvent().getId());

            }
        }
    }

    @Override
    public void startActivityShareVideo() {
        // Passes the event name, match time, both short names and both logos to the share screen,
        // with away values before home in each pair.
        ShareVideoActivity.startActivity(this, 2, compId, dtMain.getData().getEvent().getShortNameZh(), dtMain.getData().getEvent().getMatchTime(), dtMain.getData().getAway().getShortNameZh(), dtMain.getData().getHome().getShortNameZh(), dtMain.getData().getAway().getLogo(), dtMain.getData().getHome().getLogo());
    }

    @Override
    public void deleteBroadcast() {
        // The receiver exists only if initBroadcast ran, so unregistering is skipped otherwise.
        if (broadcastReceiver != null) {
            this.unregisterReceiver(broadcastReceiver);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceive(String message) {
        // Heartbeat payloads, the bare "1" and "0" plus the two heartbeat text messages, are
        // skipped; anything else is treated as a JSON event.
        if (!"1".equals(message) && !"0".equals(message) && !"BB WebSocket 收到心跳包响应：1".equals(message) && !"WebSocket 向后端发送心跳包 0".equals(message)) {
            // The event's data field is itself a JSON string, parsed a second time into
            // BBEventBean for the header.
            BBSocketEvent socketEvent = JSON.parseObject(message, BBSocketEvent.class);
            socketRefresh(JSON.parseObject(socketEvent.getData(), BBEventBean.class));
            if (mSituationFragment != null) {
                // The situation tab receives the whole socket event, not just the parsed header
                // bean.
                mSituationFragment.socketRefresh(socketEvent);
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private void socketRefresh(BBEventBean eventBean) {
        // Any failure while applying the event, such as a non-numeric compId or missing header
        // data, is caught and printed, leaving the header as it was.
        try {
            Integer state = eventBean.getState();
            Integer event = eventBean.getEvent();

            int scroreId = Integer.parseInt(compId);
            // Pushes for other matches share this broadcast, so only events whose id equals this
            // screen's compId are applied.
            if (eventBean.getId() == scroreId) {
                ViseLog.d("篮球比分详情——头部: 推送事件id = " + eventBean.getId());
                //通过socket获取每个字段状态
                if (state != null) {
                    // The state label is shown alone when no time comes with the event or the
                    // state is 3, 5 or 7; otherwise the formatted time is appended.
                    if ((eventBean.getTime() == null) || (state == 3 || state == 5 || state == 7)) {

                        setMatchState(BBCompEnum.getValueByKey(state));

                    } else {
                        setMatchState(BBCompEnum.getValueByKey(state) + " " + DateUtils.long2Time(eventBean.getTime()));
                    }


                }


                if (event != null) {
                    // Event 0 updates the home side and any other value the away side; both
                    // branches handle the scores the same way.
                    if (event == 0) {
                        // The half score is the sum of oneScore and twoScore, each counted as 0
                        // when null; e.g. 25 and 30 store 55 and show "(55-48)" if away has 48.
                        Integer half = 0;
                        if (eventBean.getOneScore() != null) {
                            half += eventBean.getOneScore();
                        }
                        if (eventBean.getTwoScore() != null) {
                            half += eventBean.getTwoScore();
                        }
                        // A zero sum is taken as no half data, so the stored half score is left
                        // untouched.
                        if (half != 0) {
                            dtMain.getData().getHome().setHalf(half);
                            tvHalf.setText("(" + dtMain.getData().getHome().getHalf() + "-" + dtMain.getData().getAway().getHalf() + ")");
                        }
                        // A null score leaves the stored score as it is; otherwise it is saved in
                        // dtMain and both score displays are redrawn.
                        if (eventBean.getScore() != null) {
                            dtMain.getData().getHome().setScore(eventBean.getScore());
                            setTeamScore();
                        }
                    } else {
                        Integer half = 0;
                        if (eventBean.getOneScore() != null) {
                            half += eventBean.getOneScore();
                        }
                        if (eventBean.getTwoScore() != null) {
                            half += eventBean.getTwoScore();
                        }
                        if (half != 0) {
                            dtMain.getData().getAway().setHalf(half);
                            tvHalf.setText("(" + dtMain.getData().getHome().getHalf() + "-" + dtMain.getData().getAway().getHalf() + ")");
                        }
                        if (eventBean.getScore() != null) {
                            dtMain.getData().getAway().setScore(eventBean.getScore());
                            setTeamScore();
                        }

                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("SetTextI18n")
    private void setTeamScore() {
        // The header shows "home-away", e.g. "98-95", while the toolbar shows each team's score in
        // its own view.
        tvScore.setText(dtMain.getData().getHome().getScore() + "-" + dtMain.getData().getAway().getScore());
        score_home_toolbar.setText(dtMain.getData().getHome().getScore() + "");
        score_away_toolbar.setText(dtMain.getData().getAway().getScore() + "");
    }

    private void getLeagueMatchInfo() {
        // The loading dialog is dismissed on every path, either directly or through
        // setNotLeagueMatch.
        showLoading(this);
        Api.getBBLeagueMatchList(dtMain.getData().getEvent().getEventId(), 0, dtMain.getData().getEvent().getSeasonId(), new RequestCallback<BBLeagueMatchResponse>() {
            @Override
            public void onSucceed(BBLeagueMatchResponse leagueMatchResponse) {
                // Only a response with a non-empty schedule is kept; an empty one is treated like
                // a failure.
                if (leagueMatchResponse != null && !Utils.isEmpty(leagueMatchResponse.getSchedule())) {
                    leagueMatchBean = leagueMatchResponse;
                    dismissLoading();
                    showLeagueMatchPopup();
                } else {
                    setNotLeagueMatch();
                }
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
     * Clears any earlier schedule so the popup falls back to this match's event name and logo with
     * an empty list.
     */
    private void setNotLeagueMatch() {
        dismissLoading();
        leagueMatchBean = null;
        showLeagueMatchPopup();
    }

    private void showLeagueMatchPopup() {
        // The request completes asynchronously, so no popup is shown if the activity is already
        // destroyed.
        if (isDestroyed()) return;
        FBLeagueMatchListPopup leagueMatchPopup = new FBLeagueMatchListPopup(BasketballMatchDetailActivity.this);
        // The popup's header click opens the league details for this event and season and then
        // closes the popup.
        leagueMatchPopup.setOnPopupClickListener(() -> {
            LeagueDetailsActivity.startActivity(BasketballMatchDetailActivity.this, dtMain.getData().getEvent().getEventId(),
                    2, dtMain.getData().getEvent().getSeasonId());
            leagueMatchPopup.dismiss();
        });
        leagueMatchPopup.show(llNormalTitle);
        // Each schedule row is bound as a BBImdlEntity; tapping one opens that match's detail
        // screen and closes the popup.
        BBImdlViewBinder bbImdlViewBinder = new BBImdlViewBinder(BBSelectConst.CURRENT_COMP_BB, new BBImdlViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(BBImdlEntity bean) {
                enterMatchDetailActivity(BasketballMatchDetailActivity.this, bean.getId().intValue(), 2);
                leagueMatchPopup.dismiss();
            }

            @Override
            public void onDeletePosition(int position) {

            }

            @Override
            public void onRefreshAttentionCount() {

            }

        });
        leagueMatchPopup.getAdapter().register(BBImdlEntity.class, bbImdlViewBinder);
        // With a schedule, the league's own name and logo head the list; otherwise this event's
        // short name and logo are shown above an empty list.
        if (leagueMatchBean != null && Utils.isNotEmpty(leagueMatchBean.getSchedule())){
            leagueMatchPopup.setTitleData(leagueMatchBean.getLeagueName(), leagueMatchBean.getLeagueLogo());
            leagueMatchPopup.setFBMatchListData(leagueMatchBean.getSchedule());
        }else {
            leagueMatchPopup.setTitleData(dtMain.getData().getEvent().getShortNameZh(), dtMain.getData().getEvent().getLogo());
            leagueMatchPopup.setFBMatchListData(new ArrayList<>());
        }
    }
}
