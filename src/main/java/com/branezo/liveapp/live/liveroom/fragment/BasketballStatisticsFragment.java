/*
 * Basketball version of the shared statistics screen: it parses match info into BBDTMain and, once
 * that arrives, fills three inherited item lists (head-to-head history, recent matches per team
 * and upcoming schedule). Each list is rebuilt in full from a BBHistoryRes response and then
 * pushed to its adapter. The stored match info in data is state shared across the class: the
 * history and recent requests need it for the event id, and the header and logo lookups read it.
 * Success handlers check isViewDestroyed before rebuilding a list or changing the state layout,
 * and missing responses fall back to the base class's error handlers or to a single empty-string
 * item.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.BBHistoryRes;
import com.branezo.liveapp.score.football.detail.service.BBDataService;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

/**
 * BBDTMain is the type argument, so the inherited data field holds the parsed basketball match
 * info that the methods below read.
 */
public class BasketballStatisticsFragment extends StatisticsFragment<BBDTMain> {

    /**
     * Set by the generated view binding, which fails if the layout has no tv_concede view.
     */
    @BindView(R.id.tv_concede)
    public TextView tvConcede;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics_basketball;
    }

    /**
     * Does nothing on a repeat resume, so no request is sent again from here.
     */
    @Override
    public void onSecondResume() {
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public FastJsonResultParse<BBDTMain> matchInfoParse() {
        return new FastJsonResultParse<>(BBDTMain.class);
    }

    @Override
    public RequestCallback<BBDTMain> matchInfoCallBack() {
        return new RequestCallback<BBDTMain>() {
            @Override
            public void onSucceed(BBDTMain matchInfo) {
                // A null result counts as no data, and the empty state is shown instead of
                // content.
                if (matchInfo != null) {
                    // Stored before the destroyed check, so the match info is kept even when the
                    // view is gone and later requests or header lookups can still use it.
                    BasketballStatisticsFragment.this.data = matchInfo;
                    if (BasketballStatisticsFragment.this.isViewDestroyed) {
                        return;
                    }
                    BasketballStatisticsFragment.this.mStateLayout.showContent();
                    // Both follow-up requests read data for the event id, so they only make sense
                    // after data has been assigned above.
                    BasketballStatisticsFragment.this.requestHistoryEngagement();
                    BasketballStatisticsFragment.this.requestRecentlyEngagement();
                } else {
                    if (BasketballStatisticsFragment.this.isViewDestroyed) {
                        return;
                    }
                    BasketballStatisticsFragment.this.showEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The error message is toasted even after the view is destroyed; only showEmpty is
                // skipped in that case.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
                }
                if (BasketballStatisticsFragment.this.isViewDestroyed) {
                    return;
                }
                BasketballStatisticsFragment.this.showEmpty();
            }

            @Override
            public void onError() {
                if (BasketballStatisticsFragment.this.isViewDestroyed) {
                    return;
                }
                BasketballStatisticsFragment.this.showEmpty();
            }
        };
    }

    @Override
    public void initViews() {
        super.initViews();
        // The count selectors from the shared layout are hidden here and take no space.
        this.radioGroupCountHistory.setVisibility(View.GONE);
        this.radioGroupCountRecently.setVisibility(View.GONE);
        // Replaces the text of tv_concede with the free_point string resource for basketball.
        this.tvConcede.setText(R.string.free_point);
    }

    @Override
    public void requestRecentlyEngagement() {
        // The whole request is skipped while match info is missing, because it needs the event id
        // from data; no error handler runs in that case.
        if (this.data != null && this.data.getData() != null) {
            // The two checkbox states are read when the call is made and sent as filters, so a
            // toggle only affects the next call.
            Api.requestBasketballRecentlyEngagement(this.matchId, this.cbSameTeamRecentSituation.isChecked(), this.cbSameLeagueRecentSituation.isChecked(), this.data.getData().getEvent().getEventId(), new RequestCallback<BBHistoryRes>() {
                @Override
                public void onSucceed(BBHistoryRes res) {
                    // A null response or null data goes to requestRecentlyError and leaves the
                    // current list untouched.
                    if (res != null && res.getData() != null) {
                        if (BasketballStatisticsFragment.this.isViewDestroyed) {
                            return;
                        }
                        List homeList = BBDataService.jsonToRecentHome(res);
                        List awayList = BBDataService.jsonToRecentAway(res);
                        // The list is rebuilt from scratch, once per side: a header, then the rows
                        // or a single empty-string item, then a summary line. For example, 3 home
                        // rows and 2 away rows give 1+3+1+1+2+1 = 9 items, and 3 home rows with an
                        // empty away list give 1+3+1+1+1 = 7.
                        BasketballStatisticsFragment.this.recentlyItems.clear();
                        BasketballStatisticsFragment.this.recentlyItems.add(new Category(res.getData().getHomeTeamName(), false,
                                BasketballStatisticsFragment.this.data == null ? ""
                                        : BasketballStatisticsFragment.this.data.getData().getHome().getLogo()));
                        if (Utils.isEmpty(homeList)) {
                            // An empty list still gets one empty-string item after its header, and
                            // no summary line is added.
                            BasketballStatisticsFragment.this.recentlyItems.add("");
                        } else {
                            // The rows are followed by an HTML-styled summary built from
                            // homeTotal: the match count taken from the converted rows, plus the
                            // win, loss, win-rate and big-rate values wrapped in font color tags.
                            BasketballStatisticsFragment.this.recentlyItems.addAll(homeList);
                            // Summary line for the home team's recent matches
                            BasketballStatisticsFragment.this.recentlyItems.add(Html.fromHtml("\u8fd1" + homeList.size()
                                    + "\u573a:\u4e3b\u961f" + res.getData().getHomeTeamName() + "<font color=#C01D1D>"
                                    + res.getData().getHomeTotal().getWin() + "\u80dc</font><font color=#16B23B>"
                                    + res.getData().getHomeTotal().getLose()
                                    + "\u8d1f</font>,\u80dc\u7387<font color=#C01D1D>"
                                    + res.getData().getHomeTotal().getWinRate()
                                    + "%</font>,\u5927\u5206\u6bd4\u7387<font color=#C01D1D>"
                                    + res.getData().getHomeTotal().getBigRate() + "%</font>"));
                        }
                        BasketballStatisticsFragment.this.recentlyItems.add(new Category(res.getData().getAwayTeamName(), false,
                                BasketballStatisticsFragment.this.data == null ? ""
                                        : BasketballStatisticsFragment.this.data.getData().getAway().getLogo()));
                        if (Utils.isEmpty(awayList)) {
                            BasketballStatisticsFragment.this.recentlyItems.add("");
                        } else {
                            BasketballStatisticsFragment.this.recentlyItems.addAll(awayList);
                            // Summary line for the away team's recent matches
                            BasketballStatisticsFragment.this.recentlyItems.add(Html.fromHtml("\u8fd1" + awayList.size()
                                    + "\u573a:\u5ba2\u961f" + res.getData().getAwayTeamName() + "<font color=#C01D1D>"
                                    + res.getData().getAwayTotal().getWin() + "\u80dc</font><font color=#16B23B>"
                                    + res.getData().getAwayTotal().getLose()
                                    + "\u8d1f</font>,\u80dc\u7387<font color=#C01D1D>"
                                    + res.getData().getAwayTotal().getWinRate()
                                    + "%</font>,\u5927\u5206\u6bd4\u7387<font color=#C01D1D>"
                                    + res.getData().getAwayTotal().getBigRate() + "%</font>"));
                        }
                        // The adapter is notified only after both sides are in place, so the list
                        // is redrawn once with the complete contents.
                        BasketballStatisticsFragment.this.recentlyAdapter.notifyDataSetChanged();
                        BasketballStatisticsFragment.this.refreshRecently();
                    } else {
                        BasketballStatisticsFragment.this.requestRecentlyError();
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    // Both failure paths call requestRecentlyError without first checking
                    // isViewDestroyed.
                    BasketballStatisticsFragment.this.requestRecentlyError();
                }

                @Override
                public void onError() {
                    BasketballStatisticsFragment.this.requestRecentlyError();
                }
            });
        }
    }

    @Override
    public void addRecentlyHomeHeader() {
        // Builds the header from stored match info using the short name, whereas the request
        // callbacks use the team name from the response; nothing is added while match info is
        // missing.
        if (this.data != null && this.data.getData() != null) {
            this.recentlyItems.add(new Category(this.data.getData().getHome().getShortNameZh(), false, this.data.getData().getHome().getLogo()));
        }
    }

    @Override
    public void addRecentlyAwayHeader() {
        if (this.data != null && this.data.getData() != null) {
            this.recentlyItems.add(new Category(this.data.getData().getAway().getShortNameZh(), false, this.data.getData().getAway().getLogo()));
        }
    }

    @Override
    public void requestSchedule() {
        // Unlike the history and recent requests, this one needs only matchId, so it can run
        // before match info has loaded.
        Api.requestBasketballSchedule(this.matchId, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                if (res != null && res.getData() != null) {
                    if (BasketballStatisticsFragment.this.isViewDestroyed) {
                        return;
                    }
                    // Rebuilt as the home header, then the home future games or one empty-string
                    // item, then the same for away, with no summary lines. For example, 2 home
                    // games and none away give 1+2+1+1 = 5 items.
                    BasketballStatisticsFragment.this.scheduleItems.clear();
                    BasketballStatisticsFragment.this.scheduleItems.add(new Category(res.getData().getHomeTeamName(), false,
                            BasketballStatisticsFragment.this.data == null || BasketballStatisticsFragment.this.data.getData() == null ? ""
                                    : BasketballStatisticsFragment.this.data.getData().getHome().getLogo()));
                    if (Utils.isEmpty(res.getData().getHomeFuture())) {
                        BasketballStatisticsFragment.this.scheduleItems.add("");
                    } else {
                        BasketballStatisticsFragment.this.scheduleItems.addAll(res.getData().getHomeFuture());
                    }
                    BasketballStatisticsFragment.this.scheduleItems.add(new Category(res.getData().getAwayTeamName(), false,
                            BasketballStatisticsFragment.this.data == null || BasketballStatisticsFragment.this.data.getData() == null ? ""
                                    : BasketballStatisticsFragment.this.data.getData().getAway().getLogo()));
                    if (Utils.isEmpty(res.getData().getAwayFuture())) {
                        BasketballStatisticsFragment.this.scheduleItems.add("");
                    } else {
                        BasketballStatisticsFragment.this.scheduleItems.addAll(res.getData().getAwayFuture());
                    }
                    BasketballStatisticsFragment.this.scheduleAdapter.notifyDataSetChanged();
                } else {
                    // A null response or null data goes to requestScheduleError and leaves the
                    // list as it was.
                    BasketballStatisticsFragment.this.requestScheduleError();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                BasketballStatisticsFragment.this.requestScheduleError();
            }

            @Override
            public void onError() {
                BasketballStatisticsFragment.this.requestScheduleError();
            }
        });
    }

    @Override
    public void addScheduleHomeHeader() {
        if (this.data != null && this.data.getData() != null) {
            this.scheduleItems.add(new Category(this.data.getData().getHome().getShortNameZh(), false, this.data.getData().getHome().getLogo()));
        }
    }

    @Override
    public void addScheduleAwayHeader() {
        if (this.data != null && this.data.getData() != null) {
            this.scheduleItems.add(new Category(this.data.getData().getAway().getShortNameZh(), false, this.data.getData().getAway().getLogo()));
        }
    }

    @Override
    public void requestHistoryEngagement() {
        // Skipped while match info is missing, since the event id comes from data.
        if (this.data != null && this.data.getData() != null) {
            Api.requestBasketHistoryEngagement(this.matchId, this.cbSameTeamHistory.isChecked(), this.cbSameLeagueHistory.isChecked(), this.data.getData().getEvent().getEventId(), new RequestCallback<BBHistoryRes>() {
                @Override
                public void onSucceed(BBHistoryRes res) {
                    // The destroyed check comes first here, so even a null response is ignored
                    // once the view is gone.
                    if (BasketballStatisticsFragment.this.isViewDestroyed) {
                        return;
                    }
                    // A null response resets the list to a single empty-string item instead of
                    // calling requestHistoryError; only onFailed and onError reach that handler.
                    if (res != null && res.getData() != null) {
                        List historyList = BBDataService.jsonToHistory(res);
                        // This is one list with no team headers: the rows followed by a summary
                        // built from homeTotal alone. For example, 5 rows give 6 items and no rows
                        // give 1.
                        BasketballStatisticsFragment.this.historyItems.clear();
                        if (Utils.isEmpty(historyList)) {
                            BasketballStatisticsFragment.this.historyItems.add("");
                        } else {
                            BasketballStatisticsFragment.this.historyItems.addAll(historyList);
                            // Summary line for the head-to-head history
                            BasketballStatisticsFragment.this.historyItems.add(Html.fromHtml("\u8fd1" + historyList.size()
                                    + "\u573a:\u4e3b\u961f" + res.getData().getHomeTeamName() + "<font color=#C01D1D>"
                                    + res.getData().getHomeTotal().getWin() + "\u80dc</font><font color=#16B23B>"
                                    + res.getData().getHomeTotal().getLose()
                                    + "\u8d1f</font>,\u80dc\u7387<font color=#C01D1D>"
                                    + res.getData().getHomeTotal().getWinRate()
                                    + "%</font>,\u5927\u5206\u6bd4\u7387<font color=#C01D1D>"
                                    + res.getData().getHomeTotal().getBigRate() + "%</font>"));
                        }
                    } else {
                        BasketballStatisticsFragment.this.historyItems.clear();
                        BasketballStatisticsFragment.this.historyItems.add("");
                    }
                    // Notified on both branches, since each one replaces the list contents.
                    BasketballStatisticsFragment.this.historyAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    BasketballStatisticsFragment.this.requestHistoryError();
                }

                @Override
                public void onError() {
                    BasketballStatisticsFragment.this.requestHistoryError();
                }
            });
        }
    }
}
