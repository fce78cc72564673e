/*
 * Shows a basketball match's text commentary split by period, with stage buttons in a horizontal
 * list choosing which period's events fill a vertical list. On lazy load it fetches the
 * commentary, and also the match details when no match info was passed in. It builds up to five
 * stage buttons, preselects the last one and shows that period's events. While resumed it listens
 * for socket broadcasts: pushed commentary for this match is parsed, added to the front of the
 * cached per-period lists, and inserted at the top of the visible list after a short delay if the
 * user is viewing that period. selectedIndex, bbTextLive and matchEventItems are the state that
 * the request, click and socket paths all read and change.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.viewbinder.MatchStageViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.TextLiveViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLive;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLiveBtn;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEvent;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.vise.log.ViseLog;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 文字直播
 */

public class TextLiveFragment extends BaseFragment implements BBSocketReceiver.Message {

    @BindView(R.id.state_layout_text_live)
    public StateLinearLayout mStateLayout;
    @BindView(R.id.recycler_match_stage)
    public RecyclerView recyclerMatchStage;
    @BindView(R.id.recycler_match_event)
    public RecyclerView recyclerMatchEvent;

    /**
     * Both adapters are given the item lists below once, so the code changes those lists in place
     * and then notifies the adapter rather than handing over new items.
     */
    public MultiTypeAdapter matchStageAdapter = new MultiTypeAdapter();
    public MultiTypeAdapter matchEventAdapter = new MultiTypeAdapter();
    /**
     * Holds one BBTextLiveBtn per stage and is rebuilt on every commentary response; index i is
     * period i+1, and index 4 stands for overtime.
     */
    public List matchStageItems = new ArrayList();
    //存放赛事事件
    public List matchEventItems = new ArrayList<>();

    /**
     * Index of the chosen stage button. It is -1 until the first response, which then selects the
     * last stage, and it is kept across later responses so a refetch does not move the user's
     * choice.
     */
    public int selectedIndex = -1;
    //赛事id
    public long matchId;
    //赛事信息，用来设置主客队icon
    public BBDTMain matchInfo;
    //赛事文字直播
    public BBTextLive bbTextLive;
    //用来刷新文字直播
    public BBSocketReceiver broadcastReceiver;
    //是否正在滑动
    public boolean mIsScrolling = false;
    /**
     * Bundle keys read back in onCreate; the match-type key carries the BBDTMain parcelable and is
     * absent when the single-argument factory was used.
     */
    public static final String EXTRA_MATCH_TYPE = "extra_match_type";
    public static final String EXTRA_MATCH_ID = "extra_match_id";
    public TextLiveViewBinder textLiveViewBinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text_live;
    }

    /**
     * Factory without match info; onLazyLoad then fetches the match details to get the team logos.
     */
    public static Fragment newInstance(long matchId) {
        Fragment fragment = new TextLiveFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(BBDTMain matchType, long matchId) {
        Fragment fragment = new TextLiveFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_MATCH_TYPE, matchType);
        args.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the key is absent, which onLazyLoad takes as the signal to request
            // match details.
            matchInfo = getArguments().getParcelable(EXTRA_MATCH_TYPE);
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
        }
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onLazyLoad() {
        if (matchInfo == null) {
            requestMatchDetail();
        }
        requestTextLive();
    }

    private void requestTextLive() {
        // Each callback returns early once the view is destroyed, because the state layout and
        // lists are no longer usable then.
        Api.requestBasketTextLive(matchId, new RequestCallback<BBTextLive>() {
            @Override
            public void onSucceed(BBTextLive data) {
                if (isViewDestroyed) {
                    return;
                }
                if (data == null || data.getData() == null) {
                    showEmpty();
                    return;
                }
                bbTextLive = data;
                // Capped at five buttons: four periods plus one overtime button that merges the
                // overtime lists. For example, sectionNum 4 gives four buttons and sectionNum 7
                // gives five.
                int stageNum = Math.min(5, data.getData().getSectionNum());
                if (stageNum == 0) {
                    showEmpty();
                } else {
                    // Cleared first so that refetches triggered by socket pushes do not duplicate
                    // buttons.
                    matchStageItems.clear();
                    for (int i = 0; i < stageNum; i++) {
                        BBTextLiveBtn textLiveBtn = new BBTextLiveBtn();
                        if (i == 0) {
                            textLiveBtn.setCompNum("第一节");
                        } else if (i == 1) {
                            textLiveBtn.setCompNum("第二节");
                        } else if (i == 2) {
                            textLiveBtn.setCompNum("第三节");
                        } else if (i == 3) {
                            textLiveBtn.setCompNum("第四节");
                        } else {
                            textLiveBtn.setCompNum("加时赛");
                        }
                        // This preselects the last button. With sectionNum 6, i stops at 4, so the
                        // overtime button is the one selected.
                        if (selectedIndex == -1 && i == stageNum - 1) {
                            textLiveBtn.setSelected(true);
                            selectedIndex = i;
                        }
                        matchStageItems.add(textLiveBtn);
                    }
                    matchStageAdapter.notifyDataSetChanged();
                    // Fills the event list from the freshly stored bbTextLive for the selected
                    // stage.
                    showSelectedStageInfo();
                    mStateLayout.showContent();
                }


            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (isViewDestroyed) {
                    return;
                }
                showEmpty();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                showEmpty();
            }
        });

    }


    /**
     * Copies the selected period's events from the cached response into the displayed list; any
     * index outside 0 to 3 shows ot1 followed by ot2. With no cache yet, it shows the loading
     * state and fetches, and the response calls this method again.
     */
    private void showSelectedStageInfo() {
        if (bbTextLive == null) {
            mStateLayout.showLoading(R.id.recycler_match_stage);
            requestTextLive();
        } else {
            // Cleared first so that switching stages replaces the events rather than appending to
            // them.
            matchEventItems.clear();
            switch (selectedIndex) {
                case 0:
                    matchEventItems.addAll(bbTextLive.getData().getSt1());
                    break;
                case 1:
                    matchEventItems.addAll(bbTextLive.getData().getSt2());
                    break;
                case 2:
                    matchEventItems.addAll(bbTextLive.getData().getSt3());
                    break;
                case 3:
                    matchEventItems.addAll(bbTextLive.getData().getSt4());
                    break;
                default:
                    matchEventItems.addAll(bbTextLive.getData().getOt1());
                    matchEventItems.addAll(bbTextLive.getData().getOt2());
                    break;
            }
            matchEventAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by the empty-data, zero-stage, failure and error paths.
     */
    private void showEmpty() {
        mStateLayout.showEmpty(null, "当前赛事暂无文字直播数据");
    }

    private void requestMatchDetail() {
        // Failures are ignored, which leaves the event rows with the logos they were created with.
        Api.requestMatchDetail(2, matchId, new FastJsonResultParse(BBDTMain.class), new RequestCallback<BBDTMain>() {
            @Override
            public void onSucceed(BBDTMain data) {
                matchInfo = data;
                if (isViewDestroyed) {
                    return;
                }
                if (data == null || data.getData() == null) {
                    return;
                }
                // Updates the row binder that is already registered, so rows drawn after this use
                // the away and home logos.
                textLiveViewBinder.setLogo(data.getData().getAway().getLogo(),data.getData().getHome().getLogo());
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }

            @Override
            public void onError() {

            }
        });

    }


    @Override
    public void initViews() {
        initStageRecyclerView();
        initEventRecyclerView();
        // Tracks whether the user is moving the event list, so pushed events do not jump it back
        // to the top mid-gesture.
        recyclerMatchEvent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ViseLog.i("滑动的状态：newState = " + newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling both count as
                // scrolling.
                if (newState == 0) {
                    mIsScrolling = false;
                } else {
                    mIsScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    //初始化recyclerView
    private void initEventRecyclerView() {
        LayoutUtil.setLinearLayoutVertical(recyclerMatchEvent);
        matchEventAdapter.setItems(matchEventItems);
        // Logos fall back to empty strings when no match info was passed; requestMatchDetail fills
        // them in later through setLogo.
        textLiveViewBinder = new TextLiveViewBinder(matchInfo == null?"":matchInfo.getData().getAway().getLogo(),matchInfo == null?"":matchInfo.getData().getHome().getLogo());
        matchEventAdapter.register(BBTextLive.DataBean.TextLiveBean.class, textLiveViewBinder);
        recyclerMatchEvent.setAdapter(matchEventAdapter);
    }

    private void initStageRecyclerView() {
        LayoutUtil.setLinearLayoutHorizontal(recyclerMatchStage);
        matchStageAdapter.setItems(matchStageItems);
        MatchStageViewBinder binder = new MatchStageViewBinder();
        // Clears the old button's selected flag, records the new index, passes it to the binder,
        // and then redraws both the buttons and the event list.
        binder.setOnItemClickListener((position, entity) -> {
            // Skips the reset when the index is -1 or left over from a longer stage list.
            if (selectedIndex >= 0 && selectedIndex < matchStageItems.size()) {
                BBTextLiveBtn score = (BBTextLiveBtn) matchStageItems.get(selectedIndex);
                score.setSelected(false);
            }
            selectedIndex = position;
            binder.setSelectedIndex(selectedIndex);
            matchStageAdapter.notifyDataSetChanged();
            showSelectedStageInfo();
        });
        matchStageAdapter.register(BBTextLiveBtn.class, binder);
        recyclerMatchStage.setAdapter(matchStageAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so pushes are handled only between those
        // two calls; the receiver instance is created once and reused.
        registerBroadcast();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (broadcastReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }

    private void registerBroadcast() {
        if (getActivity() != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG_BB");
            if (broadcastReceiver == null) {
                broadcastReceiver = new BBSocketReceiver();
                broadcastReceiver.setMessage(this);
            }
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    public void onReceive(String message) {
        try {
            // Heartbeat values and heartbeat log strings are dropped before parsing, since they
            // are not JSON events.
            if ("1".equals(message) || "0".equals(message) || "BB WebSocket 收到心跳包响应：1".equals(message) ||
                    "WebSocket 向后端发送心跳包 0".equals(message)) {
                return;
            }
            if (isViewDestroyed) {
                return;
            }
            BBSocketEvent socketEvent = com.alibaba.fastjson.JSON.parseObject(message, BBSocketEvent.class);
            socketRefresh(socketEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void socketRefresh(BBSocketEvent socketEvent) {
        BBEvent matchEvent = com.alibaba.fastjson.JSON.parseObject(socketEvent.getData(), BBEvent.class);
        // Only type 6 events for this match carry commentary; all other events are ignored.
        if (matchEvent.getId() == matchId && matchEvent.getType() == 6) {    //文字直播的信息
            ViseLog.d("篮球比分详情——文字直播: 推送事件 = " + matchEvent.getText());
            addTextLive(matchEvent.getText());
        }
    }

    /**
     * 推送格式如 {"1":["4^41.512^1^1^0-1^tipt"]}，key 为节（5、6 为加时），
     * 每条以 ^ 分隔：[1] 时间，[2] 事件归属，[4] 客队-主队比分，[5] 描述
     */
    private void addTextLive(String data) {
        // With no cached response there is nothing to add to, so the full commentary is fetched
        // instead.
        if (bbTextLive == null) {
            requestTextLive();
            return;
        }
        Map<String, JSONArray> map = com.alibaba.fastjson.JSON.parseObject(data, Map.class);
        Set<String> set = map.keySet();
        for (String key : set) {
            int stage = Integer.parseInt(key);
            // A period beyond sectionNum means a new period has started, so the full commentary is
            // refetched and the stage buttons grow. Period 6 is exempt because it shares ot1 and
            // the overtime button with period 5.
            if (stage > bbTextLive.getData().getSectionNum() && stage != 6) {
                //新节，重新拉接口
                requestTextLive();
                continue;
            }
            JSONArray value = map.get(key);
            if (value != null) {
                for (int i = 0; i < value.size(); i++) {
                    Object item = value.get(i);
                    String itemStr = item.toString();
                    // Limit -1 keeps trailing empty fields, so an empty description still lands at
                    // index 5. For example, "4^41.512^1^1^0-1^tipt" gives time 41.512, party 1,
                    // away 0, home 1 and description tipt.
                    String[] alertStrArray = itemStr.split("\\^", -1);
                    BBTextLive.DataBean.TextLiveBean textLiveBean = new BBTextLive.DataBean.TextLiveBean();
                    textLiveBean.setSection(stage);
                    textLiveBean.setTime(alertStrArray[1]);
                    textLiveBean.setEventParty(Integer.parseInt(alertStrArray[2]));
                    // 比分
                    textLiveBean.setAwayScore(Integer.parseInt(alertStrArray[4].split("-")[0]));
                    textLiveBean.setHomeScore(Integer.parseInt(alertStrArray[4].split("-")[1]));
                    textLiveBean.setDescription(alertStrArray[5]);
                    // Newest first: each item goes to index 0 of its cached period list, and
                    // periods 5 and 6 both go into ot1.
                    if (stage == 1) {
                        bbTextLive.getData().getSt1().add(0, textLiveBean);
                    } else if (stage == 2) {
                        bbTextLive.getData().getSt2().add(0, textLiveBean);
                    } else if (stage == 3) {
                        bbTextLive.getData().getSt3().add(0, textLiveBean);
                    } else if (stage == 4) {
                        bbTextLive.getData().getSt4().add(0, textLiveBean);
                    } else if (stage == 5 || stage == 6) {
                        bbTextLive.getData().getOt1().add(0, textLiveBean);
                    }
                    // Stage s is on screen when selectedIndex is s-1; the +2 test maps period 6 to
                    // the overtime button at index 4.
                    if (selectedIndex + 1 == stage || (stage == 6 && selectedIndex + 2 == stage)) {
                        //当前用户在查看，跟随列表滑动到指定位置
                        scrollToTop();
                        // The captured index makes the delayed insert skip itself if the user
                        // switched stage within the 200 ms. The contains check skips it if a stage
                        // switch already copied this bean from the cache into the list.
                        final int postedIndex = selectedIndex;
                        TextLiveFragment.this.recyclerMatchStage.postDelayed(() -> {
                            if (selectedIndex != postedIndex || matchEventItems.contains(textLiveBean)) {
                                return;
                            }
                            matchEventItems.add(0, textLiveBean);
                            matchEventAdapter.notifyItemInserted(0);
                            scrollToTop();
                        }, 200);
                    }
                }
            }
        }
    }

    //滑动到头部
    private void scrollToTop() {
        // Skipped while the user is dragging or flinging, so reading older events is not
        // interrupted.
        if (!mIsScrolling) {
            recyclerMatchEvent.scrollToPosition(0);
        }
    }
}
