/*
 * Loads and shows a league's process data in pages of rows, driven by a stage picker. initData
 * calls initSelector, which fetches the season and stage structure. From it, initSelector fills
 * two parallel picker columns, one of stage names and one of round or group labels for each stage,
 * and records curStageId, curRound, type and mode. It then calls initDetail, which picks
 * getLeagueList when mode is 1 and getOutList otherwise. The title button opens a two-column
 * BottomDialog, and its choice rewrites that shared state, then reloads the list or just scrolls
 * it. getStageAt reads mGroupRes, so it needs initSelector to have succeeded first.
 */
package com.branezo.liveapp.data.main;

import android.annotation.SuppressLint;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.BottomDialog;
import com.branezo.liveapp.data.adapter.DataProcessGroupViewBinder;
import com.branezo.liveapp.data.adapter.DataProcessScoreTitleViewBinder;
import com.branezo.liveapp.data.entity.DataProcessGroupDetailRes;
import com.branezo.liveapp.data.entity.DataProcessGroupRes;
import com.branezo.liveapp.data.entity.DataProcessOutRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.MatchDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FBTabDataChildDetailProcessFragment extends TabDataChildDetailProcessFragment {

    /**
     * Group filter for league rows when type is not 1; starts at 1 and is replaced by the chosen
     * group's value in the picker.
     */
    public int cupGroup = 1;
    /**
     * Last stage-structure response, kept so getStageAt can map a flattened picker index back to a
     * stage; null until initSelector succeeds.
     */
    public DataProcessGroupRes mGroupRes;

    @Override
    public void initViews() {
        super.initViews();
        // Attaches the picker to titleBtn; the lists it shows stay empty until initSelector fills
        // them.
        dateSelectorListener();
        // League rows open the match detail screen for the tapped row's id.
        mAdapter.register(DataProcessGroupDetailRes.DataBean.class, new DataProcessGroupViewBinder(bean ->
                MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 1)));
        mAdapter.register(DataProcessOutRes.DataBean.class, new DataProcessScoreTitleViewBinder());
        // Color 0 is fully transparent.
        mRecyclerView.setBackgroundColor(0);
    }

    @Override
    public void initDetail() {
        if (mode == 1) {
            getLeagueList();
        } else {
            getOutList();
        }
    }

    @Override
    public void initData() {
        // The detail list is not requested here, because initSelector calls initDetail only after
        // it knows the current stage and mode.
        initSelector();
    }

    private void getLeagueList() {
        Api.requestProcessDetail_league(curStageId, data.getLeagueId(), seasonId, new RequestCallback<DataProcessGroupDetailRes>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSucceed(DataProcessGroupDetailRes response) {
                // A response can arrive after the view is gone, so it is dropped rather than
                // touching released views.
                if (isViewDestroyed) return;

                List<DataProcessGroupDetailRes.DataBean> mData = new ArrayList<>();
                // roundMap is rebuilt on every load and maps a round ordinal (0, 1, 2...) to the
                // index of that round's first row.
                roundMap.clear();
                int num = 0;

                if (response != null && response.getData() != null && response.getData().size() != 0) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        int round = response.getData().get(i).getRound();
                        int cupGroup = response.getData().get(i).getCupGroup();

                        // The local cupGroup shadows the field, hence the qualified names: type 1
                        // keeps every row, other types keep only rows of the selected group.
                        if (FBTabDataChildDetailProcessFragment.this.type == 1) {
                            mData.add(response.getData().get(i));
                        } else if (cupGroup == FBTabDataChildDetailProcessFragment.this.cupGroup) {
                            mData.add(response.getData().get(i));
                        }

                        // remember the first item index of each round
                        if (i == 0) {
                            // Example: rounds [1,1,2,2,3] give roundMap {0:0, 1:2, 2:4}; indexes
                            // count rows of the response, before filtering.
                            roundMap.put(num, i);
                        } else if (round != response.getData().get(i - 1).getRound()) {
                            num++;
                            roundMap.put(num, i);
                        }
                    }
                    // curRound is one-based, so round 3 scrolls to ordinal 2.
                    scrollToPosition(curRound - 1);
                }

                // On an empty or null response mData stays empty, so the list is cleared.
                mItems.clear();
                mItems.addAll(mData);
                mAdapter.notifyDataSetChanged();

                // An empty result still counts as a successful request.
                finishRequest(true);
            }

            @Override
            public void onFailed(int code, String error) {
                finishRequest(false);
            }

            @Override
            public void onError() {
                finishRequest(false);
            }
        });
    }

    private void getOutList() {
        Api.requestProcessDetail_out(0, curStageId, data.getLeagueId(), seasonId, new RequestCallback<DataProcessOutRes>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSucceed(DataProcessOutRes response) {
                if (isViewDestroyed) return;

                // Like the league loader, an empty response here clears the current items.
                if (response != null && response.getData() != null && response.getData().size() != 0) {
                    mItems.clear();
                    mItems.addAll(response.getData());
                    mAdapter.notifyDataSetChanged();

                    // Same one-based to zero-based round conversion as in the league loader.
                    scrollToPosition(curRound - 1);
                } else {
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();
                }

                finishRequest(true);
            }

            @Override
            public void onFailed(int code, String error) {
                finishRequest(false);
            }

            @Override
            public void onError() {
                finishRequest(false);
            }
        });
    }

    private void initSelector() {
        Api.requestProcessGroupData(1, data.getLeagueId(), seasonId, new RequestCallback<DataProcessGroupRes>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSucceed(DataProcessGroupRes response) {
                if (isViewDestroyed) return;

                // Stored even when null or empty; getStageAt depends on it holding the data behind
                // the picker lists.
                mGroupRes = response;
                mRefreshLayout.finishRefresh(true);
                // Both columns are rebuilt together so that options2Items entry i always holds the
                // labels for stage options1Items entry i.
                options1Items.clear();
                options2Items.clear();

                if (response != null && response.getData() != null && response.getData().getSeasons() != null
                        && response.getData().getSeasons().size() != 0) {
                    curStageId = response.getData().getCurStageId();
                    curRound = response.getData().getCurRound();
                    type = response.getData().getType();

                    for (int i = 0; i < response.getData().getSeasons().size(); i++) {
                        List<DataProcessGroupRes.DataBean.SeasonsBean.StageResBean> stageRes = response.getData().getSeasons().get(i).getStageRes();

                        // Stages of all seasons are appended in order into one flat list, the same
                        // order getStageAt walks.
                        for (int j = 0; j < stageRes.size(); j++) {
                            if (stageRes.get(j).getId() == curStageId) {
                                curStageNameZh = stageRes.get(j).getNameZh();
                                // The index within the flattened stage list. It preselects the
                                // picker's first column and detects a stage change.
                                curRoundName_position = options1Items.size();
                                // mode of the current stage decides which loader initDetail uses.
                                mode = stageRes.get(j).getMode();
                            }

                            options1Items.add(stageRes.get(j).getNameZh());

                            ArrayList<String> roundName = new ArrayList<>();

                            // For round-based data the label at index curRound-1 of the current
                            // stage becomes curRoundName; with curRound 3, k=2 matches.
                            if (type == 1 && stageRes.get(j).getRounds() != null) {
                                for (int k = 0; k < stageRes.get(j).getRounds().size(); k++) {
                                    if (stageRes.get(j).getId() == curStageId && curRound - 1 == k) {
                                        curRoundName = "第" + stageRes.get(j).getRounds().get(k) + "轮";
                                    }
                                    roundName.add("第" + stageRes.get(j).getRounds().get(k) + "轮");
                                }
                            } else if (type == 2 && stageRes.get(j).getGroupRes() != null) {
                                for (int k = 0; k < stageRes.get(j).getGroupRes().size(); k++) {
                                    if (k == 0 && stageRes.get(j).getId() == curStageId) {
                                        curRoundName = stageRes.get(j).getGroupRes().get(0).getDesc();
                                    }
                                    roundName.add(stageRes.get(j).getGroupRes().get(k).getDesc());
                                }
                            }
                            // Adds roundName as one element; a stage with neither rounds nor
                            // groups gets an empty list, which keeps the two columns aligned.
                            options2Items.addAll(Collections.singleton(roundName));
                        }
                    }

                    showTitleBtn();
                    // Reached only when seasons are present; otherwise no detail request is made
                    // and the list keeps its old contents.
                    initDetail();
                }
                finishRequest(true);
            }

            @Override
            public void onFailed(int code, String error) {
                finishRequest(false);
            }

            @Override
            public void onError() {
                finishRequest(false);
            }
        });
    }

    /**
     * Walks seasons, subtracting each season's stage count until the index fits. With seasons of 2
     * and 3 stages, position 3 becomes 1 in the second season. Returns null past the end.
     */
    private DataProcessGroupRes.DataBean.SeasonsBean.StageResBean getStageAt(int position) {
        for (DataProcessGroupRes.DataBean.SeasonsBean season : mGroupRes.getData().getSeasons()) {
            List<DataProcessGroupRes.DataBean.SeasonsBean.StageResBean> stageRes = season.getStageRes();
            if (position < stageRes.size()) {
                return stageRes.get(position);
            }
            position -= stageRes.size();
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    private void dateSelectorListener() {
        titleBtn.setOnClickListener(view -> {
            isRefresh = false;

            // Before initSelector has filled the columns there is nothing to pick, so the tap is
            // ignored.
            if (options1Items.size() == 0 || options2Items.size() == 0) {
                return;
            }

            // Preselects the current stage and the current round's zero-based index.
            BottomDialog.show(MyApp.getContext().getCurrentActivity(), options1Items, options2Items,
                    curRoundName_position, curRound - 1, (option1, option2, item1, item2) -> {
                        // option1 indexes the stages of all seasons, in order.
                        DataProcessGroupRes.DataBean.SeasonsBean.StageResBean stage = getStageAt(option1);
                        curStageId = stage.getId();
                        mode = stage.getMode();
                        // option2 is zero-based; curRound is stored one-based.
                        curRound = option2 + 1;
                        List<DataProcessGroupRes.DataBean.SeasonsBean.StageResBean.GroupResBean> group =
                                stage.getGroupRes();
                        // cupGroup changes only when the chosen stage has a group at that index.
                        if (group != null && group.size() > option2) {
                            cupGroup = group.get(option2).getValue();
                        }
                        // Same stage: a group choice needs a reload to re-filter, while a round
                        // choice only scrolls, and only if roundMap has that ordinal.
                        if (curRoundName_position == option1) {
                            if (group != null && group.size() > option2) {
                                initDetail();
                            } else if (roundMap.size() > option2) {
                                scrollToPosition(option2);
                            }
                        } else {
                            // A different stage is remembered before reloading, so the next picker
                            // opens on it.
                            curRoundName_position = option1;
                            initDetail();
                        }
                        curStageNameZh = item1;
                        curRoundName = item2;
                        showTitleBtn();
                    }
            );
        });
    }
}
