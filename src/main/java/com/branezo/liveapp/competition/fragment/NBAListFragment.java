/*
 * Shows a list of live basketball matches and keeps each row current from socket pushes. On resume
 * it shows loading, clears the shared request date, registers this fragment as push receiver and
 * fetches through BasketballService; init then refills matchs in place and settles the content or
 * empty state. Each non-heartbeat message is parsed in onReceive, passed through a single-thread
 * executor to the UI thread, and applied by socketRefresh to the row with the same id, which is
 * then redrawn. Because a fetch clears and refills matchs, a push whose id is not in the current
 * list changes nothing. The receiver is removed in onPause and the executor is shut down in
 * onDestroy.
 */
package com.branezo.liveapp.competition.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlRangFen;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEventBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBImdlRes;
import com.branezo.liveapp.score.basketball.imdl.entity.BBOddsBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.basketball.result.adapter.BBImdlViewBinder;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts both as push receiver through BBSocketReceiver.Message and as click handler for
 * BBImdlViewBinder; of the binder callbacks, only onItemClick does any work here.
 */
public class NBAListFragment extends BaseRecyclerViewFragment implements BBSocketReceiver.Message, BBImdlViewBinder.OnViewBinderInterface {

    /**
     * The list handed to the adapter in initViews; it is cleared and refilled rather than
     * reassigned, and socketRefresh edits and reorders its entries directly, so adapter positions
     * are indexes into it.
     */
    public List<BBImdlEntity> matchs = new ArrayList<>();//正在进行比赛的保留列表
    /**
     * Holds the same entries as matchs right after each fetch; socketRefresh only touches matchs.
     */
    public List<BBImdlEntity> matchs_selected = new ArrayList<>();//默认列表

    public BBImdlViewBinder mViewBinder;
    /**
     * Null until the first push arrives; it is typed as Executor, so onDestroy checks for
     * ExecutorService before shutting it down.
     */
    public Executor mSingleThreadPool;
    public CountDownTimer countDownTimer;

    // refresh标识
    public boolean mIsRefresh = false;

    /**
     * Returns a fresh instance with no arguments; this fragment reads none.
     */
    public static NBAListFragment getInstance() {
        return new NBAListFragment();
    }

    @Override
    public void refresh() {
        // Set before fetching so that init knows to end the pull-to-refresh animation once the
        // data arrives.
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads the whole list, so edits made by earlier pushes
        // are replaced by server data.
        mStateLayout.showLoading();
        initSetting();
        getData();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in initSetting, so pushes stop while the fragment is paused.
        deleteBroadcast_BB();
    }

    private void initSetting() {
        // Clears the shared date filter, which SearchBBResultFragment also passes to
        // BasketballService.getResults.
        BBSelectConst.REQ_DATE = null;
        initBroadcast_BB(this);
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void initViews() {
        super.initViews();
        // Load-more is disabled because loadMore is empty and the list has a single page.
        mRefreshLayout.setEnableLoadMore(false);
        // The binder is created with 0, while the basketball search page uses 3; this fragment
        // receives its click callbacks.
        mViewBinder = new BBImdlViewBinder(0, this);
        mAdapter.register(BBImdlEntity.class, mViewBinder);
        mAdapter.setItems(matchs);
        // The background is fully transparent, so whatever lies behind the list shows through.
        mRecyclerView.setBackgroundColor(Color.parseColor("#00000000"));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        // Adds 4dp side margins by editing the existing layout params object in place.
        params.setMargins(ResourceUtils.dp2px(4.0F), 0, ResourceUtils.dp2px(4.0F), 0);
    }

    /**
     * Runs on the UI thread, posted from the single-thread executor. It updates the first entry whose id equals the pushed
     * id; if no entry matches, nothing changes. Type 1 carries score, state and event data, type 2
     * carries odds, and type 3 carries state and time only. Unknown types still refresh the row.
     */
    private void socketRefresh(BBEventBean bean) {
        // The pushed state is read once here and used both for the placeholder scores in setState
        // and for the finished-match move below.
        int type = bean.getType();
        Integer state = bean.getState();//1-未开赛 2-1节 3-1节完场 4-2节 5-2节完场 6-3节 7-3节完场，8-4节，9-第四节完场，10-完场 11-完赛（统计数据已出）
        Integer event = bean.getEvent();
        ViseLog.d("推送事件id = " + bean.getId());
        for (int i = 0; i < matchs.size(); i++) {
            int imdlId = matchs.get(i).getId();
            // Only the first matching row is updated, because the loop breaks after handling it.
            if (bean.getId() == imdlId) {
                //根据推送事件的id找到对应的比赛对象,matchs.get(i)
                ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(i).getHomeName());
                switch (type) {
                    case 1:
                        // Runs before the pushed state is stored, and fills in zero scores for the
                        // quarter that the new state opens.
                        setState(i, state);
                        if (bean.getTime() != null) {
                            matchs.get(i).setProgressTime(bean.getTime());
                        }
                        if (bean.getTotalScore() != null) {
                            matchs.get(i).setAllScore(bean.getTotalScore());
                        }
                        if (bean.getDiffScore() != null) {
                            matchs.get(i).setDiffScore(bean.getDiffScore());
                        }
                        if (bean.getState() != null) {
                            matchs.get(i).setState(bean.getState());
                        }
                        if (state != null) {
                            // A finished match moves to the bottom. Example: with five rows and
                            // the match at index 1, it is removed and appended at index 4, the
                            // adapter is told 1 moved to 4, and i becomes 4, so the event updates
                            // and the final notifyItemChange act on the moved row. The break after
                            // the switch keeps the loop from continuing from the new i.
                            if (state == 10) {//10-完场
                                BBImdlEntity data = matchs.get(i);
                                data.setState(10);
                                matchs.remove(i);
                                matchs.add(data);
                                mAdapter.notifyItemMoved(i, matchs.size() - 1);
                                i = matchs.size() - 1;
                            }
                        }
                        // An event value of 0 applies the pushed scores to the home side; any
                        // other value applies them to the away side.
                        if (event != null) {
                            matchs.get(i).setEvent(event);
                            if (event == 0) {
                                if (bean.getOneScore() != null) {
                                    // Each quarter flag is set to 1 only when the pushed score
                                    // differs from the stored one, and the stored score is then
                                    // overwritten; apart from the total-score pair, this method
                                    // only ever sets these flags to 1.
                                    if (!(matchs.get(i).getHomeOneScore().equals(bean.getOneScore()))) {
                                        matchs.get(i).setEvent_home_1(1);
                                    }
                                    matchs.get(i).setHomeOneScore(bean.getOneScore());
                                }
                                if (bean.getTwoScore() != null) {
                                    if (!(matchs.get(i).getHomeTwoScore().equals(bean.getTwoScore()))) {
                                        matchs.get(i).setEvent_home_2(1);
                                    }
                                    matchs.get(i).setHomeTwoScore(bean.getTwoScore());
                                }
                                if (bean.getThreeScore() != null) {
                                    if (!(matchs.get(i).getHomeThreeScore().equals(bean.getThreeScore()))) {
                                        matchs.get(i).setEvent_home_3(1);
                                    }
                                    matchs.get(i).setHomeThreeScore(bean.getThreeScore());
                                }
                                if (bean.getFourScore() != null) {
                                    if (!(matchs.get(i).getHomeFourScore().equals(bean.getFourScore()))) {
                                        matchs.get(i).setEvent_home_4(1);
                                    }
                                    matchs.get(i).setHomeFourScore(bean.getFourScore());
                                }
                                if (bean.getOtScore() != null) {
                                    // The pushed value is the receiver of equals here, so a stored
                                    // overtime score that is still null counts as a change instead
                                    // of being dereferenced.
                                    if (!(bean.getOtScore().equals(matchs.get(i).getHomeAddScore()))) {
                                        matchs.get(i).setEvent_home_5(1);
                                    }
                                    matchs.get(i).setHomeAddScore(bean.getOtScore());
                                }

                                if (bean.getScore() != null) {
                                    // A changed home total sets the home flag and clears the away
                                    // one, leaving only the home total marked.
                                    if (!(matchs.get(i).getHomeScore().equals(bean.getScore()))) {
                                        matchs.get(i).setEvent_home_6(1);
                                        matchs.get(i).setEvent_away_6(0);
                                    }
                                    matchs.get(i).setHomeScore(bean.getScore());
                                }
                            } else {
                                if (bean.getOneScore() != null) {
                                    if (!(matchs.get(i).getAwayOneScore().equals(bean.getOneScore()))) {
                                        matchs.get(i).setEvent_away_1(1);
                                    }
                                    matchs.get(i).setAwayOneScore(bean.getOneScore());
                                }
                                if (bean.getTwoScore() != null) {
                                    if (!(matchs.get(i).getAwayTwoScore().equals(bean.getTwoScore()))) {
                                        matchs.get(i).setEvent_away_2(1);
                                    }
                                    matchs.get(i).setAwayTwoScore(bean.getTwoScore());
                                }
                                if (bean.getThreeScore() != null) {
                                    if (!(matchs.get(i).getAwayThreeScore().equals(bean.getThreeScore()))) {
                                        matchs.get(i).setEvent_away_3(1);
                                    }
                                    matchs.get(i).setAwayThreeScore(bean.getThreeScore());
                                }
                                if (bean.getFourScore() != null) {
                                    if (!(matchs.get(i).getAwayFourScore().equals(bean.getFourScore()))) {
                                        matchs.get(i).setEvent_away_4(1);
                                    }
                                    matchs.get(i).setAwayFourScore(bean.getFourScore());
                                }
                                if (bean.getOtScore() != null) {
                                    if (!(bean.getOtScore().equals(matchs.get(i).getAwayAddScore()))) {
                                        matchs.get(i).setEvent_away_5(1);
                                    }
                                    matchs.get(i).setAwayAddScore(bean.getOtScore());
                                }
                                if (bean.getScore() != null) {
                                    // Mirrors the home branch: the away total flag is set and the
                                    // home one is cleared.
                                    if (!(matchs.get(i).getAwayScore().equals(bean.getScore()))) {
                                        matchs.get(i).setEvent_away_6(1);
                                        matchs.get(i).setEvent_home_6(0);
                                    }
                                    matchs.get(i).setAwayScore(bean.getScore());
                                }
                            }
                        }
                        break;
                    case 2:
                        // Odds type 2 updates the handicap holder from getRangFen and type 3 the
                        // total-points holder from getZongFen; null odds or any other type change
                        // nothing, but the row is still redrawn.
                        BBOddsBean.OddsBean odds = bean.getOdds();
                        if (odds != null) {
                            if (odds.getOddsType() == 2) {// 让分盘
                                setBBRangFenData(odds, matchs.get(i).getRangFen(), odds.getDataType());
                            } else if (odds.getOddsType() == 3) {//总分
                                setBBRangFenData(odds, matchs.get(i).getZongFen(), odds.getDataType());
                            }
                        }
                        break;
                    case 3:
                        // Type 3 fills placeholder scores and updates the clock only; unlike type
                        // 1, it does not store the state itself.
                        setState(i, state);
                        if (bean.getTime() != null) {
                            matchs.get(i).setProgressTime(bean.getTime());
                        }
                        break;
                    default:
                        break;
                }
                ViseLog.d("switch分发完成 刷新界面");
                // Posted through the activity rather than called directly; when reached from
                // onReceive, socketRefresh is already running on the UI thread.
                notifyItemChange(i);
                break;
            }
        }
    }

    /**
     * Writes left, middle and right into one of three slot sets chosen by dataType: 1 for the
     * opening line, 2 for the current line and 3 for in-play values. Any other dataType, or a null
     * bean or holder, leaves the holder unchanged.
     */
    private void setBBRangFenData(BBOddsBean.OddsBean bean, BBImdlRangFen rangFen, int dataType) {
        if ((bean == null) || (rangFen == null)) return;
        if (dataType == 1) {//初盘
            rangFen.setLeft(bean.getLeft());
            rangFen.setMiddle(bean.getMiddle());
            rangFen.setRight(bean.getRight());
        } else if (dataType == 2) {//即时盘
            rangFen.setEndLeft(bean.getLeft());
            rangFen.setEndMiddle(bean.getMiddle());
            rangFen.setEndRight(bean.getRight());
        } else if (dataType == 3) {
            //滚球
            rangFen.setRunLeft(bean.getLeft());
            rangFen.setRunMiddle(bean.getMiddle());
            rangFen.setRunRight(bean.getRight());
        }

    }

    /**
     * 刷新item
     */
    private void notifyItemChange(int position) {
        // The adapter notification is posted through the activity's UI thread; nothing is done
        // once the fragment is detached.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() ->
                mAdapter.notifyItemChanged(position)
        );
    }

    /**
     * When the state is 2, 4, 6 or 8, the two scores of the quarter that has just started (first
     * to fourth) are set to 0 if they are still null, so the row shows 0-0 and the later
     * comparisons in socketRefresh find a stored value. Any other state, including null, leaves
     * the row alone.
     */
    private void setState(int i, Integer state) {
        if (state == null) return;
        if (state == 2) {
            if (matchs.get(i).getHomeOneScore() == null) {
                matchs.get(i).setHomeOneScore(0);
            }
            if (matchs.get(i).getAwayOneScore() == null) {
                matchs.get(i).setAwayOneScore(0);
            }
        }
        if (state == 4) {
            if (matchs.get(i).getHomeTwoScore() == null) {
                matchs.get(i).setHomeTwoScore(0);
            }
            if (matchs.get(i).getAwayTwoScore() == null) {
                matchs.get(i).setAwayTwoScore(0);
            }
        }
        if (state == 6) {
            if (matchs.get(i).getHomeThreeScore() == null) {
                matchs.get(i).setHomeThreeScore(0);
            }
            if (matchs.get(i).getAwayThreeScore() == null) {
                matchs.get(i).setAwayThreeScore(0);
            }
        }
        if (state == 8) {
            if (matchs.get(i).getHomeFourScore() == null) {
                matchs.get(i).setHomeFourScore(0);
            }
            if (matchs.get(i).getAwayFourScore() == null) {
                matchs.get(i).setAwayFourScore(0);
            }
        }
    }

    /**
     * A new service object is created for each request; its result arrives in init.
     */
    private void getData() {
        BasketballService bbService = new BasketballService();
        bbService.getNBAImmediately(this::init);
    }

    public void init(BBImdlRes res) {
        //判断当前界面是否还显示 或者 页面是否已经销毁了 先判空
        if(getActivity() == null) return;
        // isViewDestroyed comes from the base fragment; a response that arrives after the view is
        // gone is ignored.
        if(isViewDestroyed) return;
        //刷新
        if (mIsRefresh) {
            mIsRefresh = false;
            mRefreshLayout.finishRefresh(true);
        }
        try {
            // The lists are cleared before copying, so they hold exactly the latest response; a
            // null response or a missing result leaves them empty.
            if (matchs.size() != 0) {
                matchs_selected.clear();
                matchs.clear();
            }
            if (res != null && res.getData() != null && res.getData().getResult() != null) {
                matchs_selected.addAll(res.getData().getResult());
                matchs.addAll(matchs_selected);
            }
            // Called directly, while the empty or content switch below is posted to the UI thread.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the copy above throws, so the loading view is still replaced by the list
        // or the empty view.
        setListviewVisibility();
    }

    private void setListviewVisibility() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(
                    () -> {
                        // An empty list shows the no-matches message instead of the rows.
                        if (null == matchs || matchs.size() == 0) {
                            // 显示相关文字提醒
                            mStateLayout.showEmpty(0, "没有相关比赛哦~");
                        } else {
                            mStateLayout.showContent();
                        }

                    }
            );
        }
    }

    @Override
    public void onReceive(String message) {
        try {
            // Keep-alive messages, namely "1", "0" and two fixed heartbeat texts, are skipped so
            // that only event payloads reach the JSON parser.
            if("1".equals(message)||"0".equals(message) || "BB WebSocket 收到心跳包响应：1".equals(message) || "WebSocket 向后端发送心跳包 0".equals(message))
                return;
            // A two-stage parse: the outer envelope carries the event as a JSON string in its data
            // field, which is parsed again into BBEventBean. Malformed input ends in the catch
            // below, and the push is dropped.
            BBSocketEvent tbEvent = JSON.parseObject(message,BBSocketEvent.class);
            BBEventBean event  = JSON.parseObject(tbEvent.getData(),BBEventBean.class);
            // Created lazily on the first event. A single thread hands pushes to the UI thread one
            // at a time in arrival order.
            if (mSingleThreadPool == null) mSingleThreadPool = Executors.newSingleThreadExecutor();
            mSingleThreadPool.execute(() -> {
                // The activity is looked up when the task runs, not when the message arrived, so a
                // push handled after the fragment detaches is discarded.
                Activity activity = getActivity();
                if (activity != null) activity.runOnUiThread(() -> socketRefresh(event));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BBImdlEntity imdl) {
        // Passes the match id and 2, the value SearchBBResultFragment also passes; the football
        // search page passes 1.
        MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdl.getId(), 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Forwards the teardown to the view binder.
        if (mViewBinder != null) mViewBinder.onDestroyView();
        // shutdown lets an already queued hand-off finish but accepts no new tasks.
        if (mSingleThreadPool instanceof ExecutorService) ((ExecutorService) mSingleThreadPool).shutdown();
    }

    /**
     * Left empty because loading here is driven by onResume.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onRefreshAttentionCount() {

    }

    @Override
    public void onDeletePosition(int position) {

    }
}
