/*
 * Shows a football match's text-live events in a vertical list inside the live room. The match
 * detail either comes in through the arguments or is fetched by ID on the first lazy load. Its
 * state decides between a single fetch (state 0 or 8 and above) and polling once a minute through
 * a java.util.Timer. Polling is stopped in onPause and onDestroy and restarted in onSecondResume.
 * Each successful fetch replaces the list contents: either a single waiting notice, or the
 * non-zero-type events in reversed order.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.MatchStatisticBean;
import com.branezo.liveapp.score.football.detail.imdl.adapter.FBTextLiveItemViewBinder;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EventLiveFragment extends BaseRecyclerViewFragment{
    /**
     * Argument keys: newInstance only writes the ID; a parcelable match detail under
     * EXTRA_MATCH_INFO, if present, takes precedence in onCreate.
     */
    public static final String EXTRA_MATCH_ID = "extra_match_id";
    public static final String EXTRA_MATCH_INFO = "extra_match_info";

    /**
     * Null until it arrives in the arguments or requestMatchInfo succeeds; while null, the waiting
     * notice is never built.
     */
    public DTMain matchInfo;
    public long matchId;

    /**
     * Non-null exactly while polling is scheduled; startTimer and stopTimer keep that rule so at
     * most one timer exists.
     */
    public Timer timer;

    public static Fragment newInstance(long matchId) {
        Fragment fragment = new EventLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments at all, matchId stays 0 and matchInfo stays null, so onLazyLoad will
        // request detail for ID 0.
        if (getArguments() != null) {
            matchInfo = getArguments().getParcelable(EXTRA_MATCH_INFO);
            if (matchInfo != null) {
                // When a detail object was passed, its own ID wins over any EXTRA_MATCH_ID value.
                matchId = matchInfo.getData().getId();
            } else {
                matchId = getArguments().getLong(EXTRA_MATCH_ID);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_event_live;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Pull-to-refresh and load-more are both turned off, which is why refresh() and loadMore()
        // below do nothing.
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        // Items of class TextLiveBean in mItems are drawn by FBTextLiveItemViewBinder; other item
        // types have no binder registered here.
        mAdapter.register(RadioDatailRes.DataBean.TextLiveBean.class, new FBTextLiveItemViewBinder());
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        // The loading state stays up until a callback switches it to content or empty.
        mStateLayout.showLoading();
        if (matchInfo == null ) {
            requestMatchInfo();
        } else {
            // States 0 and 8 or higher get one fetch; any other state starts the minute poll,
            // whose first run fires at once.
            if (matchInfo.getData().getState() == 0 || matchInfo.getData().getState() >= 8) {
                requestFootballEventLive(matchId);
            } else {
                startTimer();
            }
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onSecondResume() {
        // Restarts polling stopped by onPause; the null-timer guard in startTimer stops this from
        // adding a second timer.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no scheduled task fires a request after the fragment
        // is torn down.
        stopTimer();
        super.onDestroy();
    }

    // 每分钟轮询一次文字直播
    private void startTimer() {
        // Already polling: returning here keeps a single timer and avoids duplicate requests.
        if (timer != null) {
            return;
        }
        // A fresh Timer each time, because a cancelled java.util.Timer cannot take new tasks.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                requestFootballEventLive(matchId);
            }
        };
        // Delay 0 fires the first request immediately, then every 60 * 1000 = 60,000 ms. The task
        // runs on the Timer's own background thread, not the main thread.
        timer.schedule(task, 0, 60 * 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            // cancel() drops pending runs; nulling the field lets the next startTimer create a new
            // timer.
            timer.cancel();
            timer = null;
        }
    }




    /**
     * Maps each statistic type code to one home/away pair on a new bean. Codes not listed fall to
     * default and are ignored. A repeated code overwrites the earlier pair. An empty list returns
     * a bean with nothing set.
     */
    private MatchStatisticBean createStatistics(List<RadioDatailRes.DataBean.StatisticBean> statistics) {
        MatchStatisticBean bean = new MatchStatisticBean();
        if (!Utils.isEmpty(statistics)) {
            for (RadioDatailRes.DataBean.StatisticBean statistic : statistics) {
                switch (statistic.getType()) {
                    case 21: // 射门
                        bean.setHomeShot(statistic.getHome());
                        bean.setAwayShot(statistic.getAway());
                        break;
                    case 22:
                        bean.setHomeMissShot(statistic.getHome());
                        bean.setAwayMissShot(statistic.getAway());
                        break;
                    case 23: // 进攻
                        bean.setHomeAttack(statistic.getHome());
                        bean.setAwayAttack(statistic.getAway());
                        break;
                    case 24: // 危险进攻
                        bean.setHomeDangerousAttack(statistic.getHome());
                        bean.setAwayDangerousAttack(statistic.getAway());
                        break;
                    case 25: // 控球率
                        bean.setHomeControl(statistic.getHome());
                        bean.setAwayControl(statistic.getAway());
                        break;
                    case 2: // 角球
                        bean.setHomeCorner(statistic.getHome());
                        bean.setAwayCorner(statistic.getAway());
                        break;
                    case 3: // 黄卡
                        bean.setHomeYellow(statistic.getHome());
                        bean.setAwayYellow(statistic.getAway());
                        break;
                    case 4: // 红卡
                        bean.setHomeRed(statistic.getHome());
                        bean.setAwayRed(statistic.getAway());
                        break;
                    default:
                        break;
                }
            }
        }
        return bean;
    }

    // 请求赛事详情
    private void requestMatchInfo() {
        // The result is parsed into DTMain; the first argument is passed through unchanged.
        Api.requestMatchDetail(
                1,
                matchId,
                new FastJsonResultParse(DTMain.class),
                new RequestCallback<DTMain>() {
                    @Override
                    public void onSucceed(DTMain data) {
                        // Stored first so the state check here and the waiting-notice check in the
                        // event callback both see the fetched detail.
                        matchInfo = data;
                        if (matchInfo.getData().getState() == 0 || matchInfo.getData().getState() >= 8) {
                            requestFootballEventLive(matchId);
                        } else if (isResumed()) {
                            // A paused or gone page starts no polling; onSecondResume starts it.
                            startTimer();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        if (isViewDestroyed) return;

                        // Polling starts even when the detail fails, so the list can still fill,
                        // once the page is resumed. matchInfo stays null meanwhile, which means the
                        // waiting placeholder is never shown.
                        if (isResumed()) startTimer();
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) return;

                        // On a request error no polling starts: the list is shown as content,
                        // still empty, and stays so until something else triggers a load.
                        mStateLayout.showContent();
                    }
                } );
    }

    /**
     * 请求文字直播事件
     */
    private void requestFootballEventLive(long matchId) {
        Api.requestFootballEventLive(matchId, new RequestCallback<RadioDatailRes.DataBean>() {
            @Override
            public void onSucceed(RadioDatailRes.DataBean data) {
                // The view may be gone by the time the response arrives, also from a timer tick;
                // touching mStateLayout then is skipped.
                if (isViewDestroyed) return;

                if (data != null) {
                    // Each response replaces the whole list, so polling never appends duplicates.
                    mItems.clear();
                    // 状态为1且无文字直播时, 显示等待开赛提示
                    if (matchInfo != null && matchInfo.getData().getState() == 1 && Utils.isEmpty(data.getTextLive())) {
                        // The notice is a synthetic item of type 101 carrying the message plus the
                        // match time. It uses the same item class as real events, so the
                        // registered binder draws it.
                        RadioDatailRes.DataBean.TextLiveBean textLive = new RadioDatailRes.DataBean.TextLiveBean();
                        textLive.setType(101);
                        textLive.setData("客官请坐，比赛马上开始。开始时间：" + matchInfo.getData().getMatchTime());
                        mItems.add(textLive);

                    } else if (!Utils.isEmpty(data.getTextLive())) {
                        // 图文直播
                        List<RadioDatailRes.DataBean.TextLiveBean> textLives = new ArrayList<>();
                        for (RadioDatailRes.DataBean.TextLiveBean textLive : data.getTextLive()) {
                            // Type 0 entries are left out. Example: types [1, 0, 3] keep [1, 3].
                            if (textLive.getType() != 0) {
                                textLives.add(textLive);
                            }
                        }
                        // The kept entries are shown in reverse of the order received: [1, 3]
                        // becomes [3, 1].
                        Collections.reverse(textLives);
                        mItems.addAll(textLives);
                    }
                    // When the state is not 1 and the event list is empty, mItems stays empty but
                    // the content view is still shown.
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showContent();
                } else {
                    // Only a null payload shows the empty state; a non-null payload with no events
                    // does not.
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (isViewDestroyed) return;

                // A failed or errored fetch shows the empty state but leaves any timer running, so
                // the next tick tries again.
                mStateLayout.showEmpty();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;

                mStateLayout.showEmpty();
            }
        });
    }
}
