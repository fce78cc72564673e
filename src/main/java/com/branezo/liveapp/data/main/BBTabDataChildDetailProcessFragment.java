/*
 * Shows a basketball schedule for one competition and season, navigated through a two-level picker
 * of match types and their months or stages. initData calls initSelector, which requests the
 * picker data and keeps it in mGroupRes. It fills options1Items with one name per match type and
 * options2Items with one list per type, and it records the server's current type, stage and round
 * together with their picker indexes. initDetail then loads rows by curMatchType: types 1 and 3
 * use the grouped detail request, and every other type uses the cup request, whose title rows have
 * their own binder. A pick in the dialog updates the same fields and calls initDetail again.
 */
package com.branezo.liveapp.data.main;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.BottomDialog;
import com.branezo.liveapp.data.adapter.BBDataProcessGroupViewBinder;
import com.branezo.liveapp.data.adapter.BBDataProcessScoreTitleViewBinder;
import com.branezo.liveapp.data.entity.BBDataProcessGroupDetailRes;
import com.branezo.liveapp.data.entity.BBDataProcessGroupRes;
import com.branezo.liveapp.data.entity.BBDataProcessTitleRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BBTabDataChildDetailProcessFragment extends TabDataChildDetailProcessFragment
{
    /**
     * Last picker response, read when a dialog pick is mapped back to a match type and stage id;
     * the click handler reaches it only after the option lists are filled, which happens only from
     * a non-null response.
     */
    public BBDataProcessGroupRes mGroupRes;

    /**
     * Chooses the detail request: types 1 and 3 identify the round by the month name in
     * curRoundName, and types 2 and 5 by curStageId.
     */
    public int curMatchType;


    @Override
    public void initDetail()
    {
        // Both requests take the same arguments and differ only in response shape, so each branch
        // fills mItems its own way.
        if (curMatchType == 1 || curMatchType == 3)
        {
            Api.requestProcessDetail_bb(curMatchType, curRoundName, curStageId, data.getLeagueId(), seasonId,
                    new RequestCallback<BBDataProcessGroupDetailRes>()
                    {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSucceed(BBDataProcessGroupDetailRes bbDataDetailBbres)
                        {
                            if (isViewDestroyed) return;
                            List<Object> tempList = new ArrayList<>();

                            roundMap.clear();
                            for (int i = 0; i < bbDataDetailBbres.getData().size(); i++)
                            {
                                // A group with no rows adds nothing, and its date and flag are
                                // dropped with it.
                                if (!Utils.isEmpty(bbDataDetailBbres.getData().get(i).getList()))
                                {
                                    // The flag and date go only onto the first row of each group,
                                    // because the groups are flattened into one list. For example,
                                    // groups of 3 and 2 rows give five rows, with the date on rows
                                    // 0 and 3.
                                    bbDataDetailBbres.getData().get(i).getList().get(0).setHasSelect(bbDataDetailBbres.getData().get(i).getHasSelect());
                                    bbDataDetailBbres.getData().get(i).getList().get(0).setDate(bbDataDetailBbres.getData().get(i).getDate());
                                    tempList.addAll(bbDataDetailBbres.getData().get(i).getList());
                                }
                            }
                            mItems.clear();
                            mItems.addAll(tempList);

                            mAdapter.notifyDataSetChanged();
                            // Scrolls to the top only when there are rows and a layout manager
                            // exists.
                            if (!Utils.isEmpty(mItems) && mRecyclerView.getLayoutManager() != null)
                                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                            finishRequest(true);
                        }

                        @Override
                        public void onFailed(int i, String s)
                        {
                            finishRequest(false);
                        }

                        @Override
                        public void onError()
                        {
                            finishRequest(false);
                        }
                    });
        } else
        {
            Api.requestProcessDetail_bb_cup(curMatchType, curRoundName, curStageId, data.getLeagueId(), seasonId,
                    new RequestCallback<BBDataProcessTitleRes>()
                    {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSucceed(BBDataProcessTitleRes bbDataDetailBbres)
                        {
                            if (isViewDestroyed) return;
                            mItems.clear();
                            // A null or empty data list leaves mItems empty instead of failing.
                            if (!Utils.isEmpty(bbDataDetailBbres.getData()))
                                mItems.addAll(bbDataDetailBbres.getData());

                            mAdapter.notifyDataSetChanged();
                            if (!Utils.isEmpty(mItems) && mRecyclerView.getLayoutManager() != null)
                                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                            finishRequest(true);
                        }

                        @Override
                        public void onFailed(int i, String s)
                        {
                            finishRequest(false);
                        }

                        @Override
                        public void onError()
                        {
                            finishRequest(false);
                        }
                    });
        }

    }

    @Override
    public void onSecondResume()
    {
        super.onSecondResume();
        // Rewrites the button text from the held curStageNameZh after the parent's resume
        // handling.
        showTitleBtn();
    }

    @Override
    public void initViews()
    {
        super.initViews();
        // The listener set here replaces any earlier one on titleBtn, because a View keeps a
        // single click listener.
        dateSelectorListener();
        // Tapping a grouped row opens the match detail screen with that row's id.
        mAdapter.register(BBDataProcessGroupDetailRes.DataBean.ListBean.class, new BBDataProcessGroupViewBinder(bean ->
        {
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 2);
        }));
        mAdapter.register(BBDataProcessTitleRes.DataBean.class, new BBDataProcessScoreTitleViewBinder());
        // Colour 0 is fully transparent.
        mRecyclerView.setBackgroundColor(0);
    }


    @Override
    public void initData()
    {
        initSelector();
    }

    private void initSelector()
    {
        Api.requestProcessGroupData_bb(data.getLeagueId(), seasonId, new RequestCallback<BBDataProcessGroupRes>()
        {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSucceed(BBDataProcessGroupRes res)
            {
                if (isViewDestroyed) return;
                // Stored even when the response is null, since the dialog pick reads this field.
                mGroupRes = res;
                mRefreshLayout.finishRefresh(true);
                options1Items.clear();
                options2Items.clear();

                if (res != null && res.getData() != null)
                {
                    // On every reload, the server's current selection replaces any earlier pick.
                    curMatchType = res.getData().getCurMatchType();
                    curStageId = res.getData().getCurStageId();
                    curRoundName = res.getData().getCurMonth();
                    if (!Utils.isEmpty(res.getData().getList()))
                    {
                        for (int i = 0; i < res.getData().getList().size(); i++)
                        {
                            BBDataProcessGroupRes.DataBean.ListBean bean = res.getData().getList().get(i);
                            // The name of the type that matches curMatchType becomes the button
                            // text; if no type matches, the previous name stays.
                            if (curMatchType == bean.getMatchType())
                                curStageNameZh = bean.getMatchTypeName();
                            options1Items.add(bean.getMatchTypeName());

                            ArrayList<String> roundList = new ArrayList<>();
                            // Types 1 and 3 list months and find the current one by name. Types 2
                            // and 5 list stages and find the current one by id, which also sets
                            // curRoundName to the stage name. Any other type, or an empty list,
                            // gets an empty second-level list, so options2Items stays aligned with
                            // options1Items.
                            if ((bean.getMatchType() == 1 || bean.getMatchType() == 3) && !Utils.isEmpty(bean.getMonths()))
                            {
                                for (int j = 0; j < bean.getMonths().size(); j++)
                                {
                                    if (curMatchType == 1 || curMatchType == 3)
                                    {
                                        if (curRoundName.equals(bean.getMonths().get(j).getNameZh()))
                                        {
                                            // Records the indexes that the dialog preselects. For
                                            // example, a current month found third under the
                                            // second type gives curRoundName_position 1 and
                                            // curRound 2.
                                            curRoundName_position = i;
                                            curRound = j;
                                        }
                                    }
                                    roundList.add(bean.getMonths().get(j).getNameZh());
                                }
                            } else if ((bean.getMatchType() == 2 || bean.getMatchType() == 5) && !Utils.isEmpty(bean.getStages()))
                            {
                                for (int j = 0; j < bean.getStages().size(); j++)
                                {
                                    if (curMatchType == 2 || curMatchType == 5)
                                    {
                                        if (curStageId == bean.getStages().get(j).getId())
                                        {
                                            curRoundName = bean.getStages().get(j).getNameZh();
                                            curRoundName_position = i;
                                            curRound = j;
                                        }
                                    }
                                    roundList.add(bean.getStages().get(j).getNameZh());
                                }
                            }
                            // Collections.singleton wraps the one list, so exactly one entry is
                            // added per match type.
                            options2Items.addAll(Collections.singleton(roundList));
                        }
                        // The title update and the detail load run only when the type list is
                        // non-empty; otherwise mItems keeps its old rows.
                        showTitleBtn();
                        initDetail();
                    }
                }
                // Runs after every successful reply, by which point initDetail has only started
                // its own request.
                finishRequest(true);
            }

            @Override
            public void onFailed(int i, String s)
            {
                finishRequest(false);
            }

            @Override
            public void onError()
            {
                finishRequest(false);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void dateSelectorListener()
    {
        titleBtn.setOnClickListener(view ->
        {
            isRefresh = false;
            // There is nothing to pick until initSelector has filled both levels.
            if (options1Items.size() == 0 || options2Items.size() == 0) return;
            BottomDialog.show(MyApp.getContext().getCurrentActivity(), options1Items, options2Items, curRoundName_position, curRound,
                    (position, round, stageName, roundName) ->
                    {
                        // A stage type whose stage list is empty or missing has no stage to load, so
                        // the pick keeps the current choice.
                        BBDataProcessGroupRes.DataBean.ListBean picked = mGroupRes.getData().getList().get(position);
                        if ((picked.getMatchType() == 2 || picked.getMatchType() == 5) && Utils.isEmpty(picked.getStages())) return;
                        curRoundName_position = position;
                        curRound = round;
                        curMatchType = mGroupRes.getData().getList().get(position).getMatchType();
                        // For types 2 and 5, the round index selects the stage id; types 1 and 3
                        // keep curStageId and send the month name through curRoundName.
                        if (curMatchType == 2 || curMatchType == 5)
                            curStageId = mGroupRes.getData().getList().get(position).getStages().get(round).getId();
                        curStageNameZh = stageName;
                        // roundName becomes the month or stage label that initDetail sends.
                        curRoundName = roundName;
                        showTitleBtn();
                        initDetail();
                    });
        });
    }


}
