/*
 * Shows a basketball standings list for one competition and season in a recycler view, with an
 * optional stage picker button above it. initData chooses the path by data.getType(). Type 1 calls
 * getLeague straight away. Type 2 first runs getStage, which collects the mode-1 stages of
 * match-type-5 entries, settles the current stage and then calls getLeague. Any other type shows
 * the empty state. getLeague flattens the nested response into mItems, tags each row with the
 * competition type so the adapter's linker can choose a binder, and adds a rule row when rule text
 * is present.
 */
package com.branezo.liveapp.data.main;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.BottomDialog;
import com.branezo.liveapp.data.adapter.BBGroupCompChildViewBinder;
import com.branezo.liveapp.data.adapter.BBIntegralViewBinder;
import com.branezo.liveapp.data.adapter.RuleDescViewBinder;
import com.branezo.liveapp.data.entity.BBLeagueRes;
import com.branezo.liveapp.data.entity.BBStageRes;
import com.branezo.liveapp.data.entity.BasketBallDataTab;
import com.branezo.liveapp.data.entity.RuleDesc;
import com.branezo.liveapp.data.subFragment.DataDetailFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BBTabDataChildDetailIntegralFragment extends DataDetailFragment<BasketBallDataTab>
{
    /**
     * Bound by the view binding, which also sends its clicks to onViewClicked; it shows
     * curStageNameZh and is hidden for type 1.
     */
    @BindView(R.id.titleBtn)
    public TextView titleBtn;

    /**
     * Picker labels, filled in the same order as stagesList, so a picked index in one gives the
     * matching stage in the other.
     */
    public ArrayList<String> options1Items = new ArrayList<>();

    /**
     * Stage id sent with every league request; it stays 0 until getStage or a picker choice sets
     * it.
     */
    public int curStageId;

    /**
     * Held stage name; while it is empty, getStage adopts the first mode-1 stage it meets, so
     * clearing it is what lets a new season choose a fresh default.
     */
    public String curStageNameZh = "";

    /**
     * Row the picker preselects when it opens; only a pick changes it, and a season change resets
     * it to 0.
     */
    public int curPosition;

    public List<BBStageRes.DataBean.ListBean.StagesBean> stagesList = new ArrayList<>();

    /**
     * Scratch list that getLeague clears and refills before its rows replace mItems.
     */
    public List<Object> tempList = new ArrayList<>();

    @Override
    public void initViews()
    {
        super.initViews();
        // Type 1 has no stages to choose from, so the button is hidden; every other type shows it,
        // including types that initData treats as empty.
        if (data.getType() == 1)
        { // 联赛
            titleBtn.setVisibility(View.GONE);
        } else
        { // 杯赛
            titleBtn.setVisibility(View.VISIBLE);
        }
        mAdapter.register(RuleDesc.class, new RuleDescViewBinder());
        // One row class maps to two binders, and the linker chooses by the type that getLeague
        // copies onto each row: rows of type 1 use BBIntegralViewBinder and all others use
        // BBGroupCompChildViewBinder.
        mAdapter.register(BBLeagueRes.DataBean.ListBeanX.ListBean.class)
                .to(new BBIntegralViewBinder(data.getLeagueId()), new BBGroupCompChildViewBinder())
                .withJavaClassLinker((index, bean) ->
                {
                    if (bean.getType() == 1)
                        return BBIntegralViewBinder.class;
                    else
                        return BBGroupCompChildViewBinder.class;
                });
        // Colour 0 is fully transparent, so whatever lies behind the list shows through.
        mRecyclerView.setBackgroundColor(0);
    }

    @Override
    public void loadMore()
    {
        // Every row arrives in one response, so a load-more gesture ends at once and reports
        // success.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void refresh()
    {
        // A pull-to-refresh reruns the type-based load and keeps the held stage.
        initData();
    }

    @Override
    public void onSeasonIdChanged()
    {
        // A season change must drop the held stage, so it goes through reFreshByYear rather than a
        // plain refresh.
        reFreshByYear();
    }

    @Override
    public void onLazyLoad()
    {
        // Only the first lazy load shows the loading state; later reloads rely on the refresh
        // header instead.
        mStateLayout.showLoading();
        initData();
    }

    @Override
    public void onSecondResume()
    {
        // When the page returns with rows already loaded, it redraws them and the button text
        // without a new request; an empty list starts a new load.
        if (Utils.isEmpty(mItems))
            initData();
        else
        {
            showTitleBtn();
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    public void reFreshByYear()
    {
        // The held stage belongs to the old season, so getStage takes the new season's first one.
        curStageNameZh = "";
        curStageId = 0;
        curPosition = 0;
        initData();
    }


    private void initData()
    {
        // Types other than 1 and 2 have no request path and end on the empty state.
        if (data.getType() == 1)
        {//联赛
            getLeague();
        } else if (data.getType() == 2)
        {//杯赛
            getStage();
        } else
        {
            mStateLayout.showEmpty();
        }
    }

    private void getLeague()
    {
        // curStageId is set only by getStage and the picker, and a season change resets it to 0.
        // For a league it stays at 0.
        Api.requestLeague_bb(data, seasonId, curStageId, new RequestCallback<BBLeagueRes>()
        {
            @Override
            public void onSucceed(BBLeagueRes bbLeagueRes)
            {
                // The reply can arrive after the view is gone, so the handler stops before
                // touching any view.
                if (isViewDestroyed) return;
                // Only a running pull-to-refresh has a header to end; loads started lazily or from
                // the picker skip this.
                if (mRefreshLayout.getState() == RefreshState.Refreshing)
                    mRefreshLayout.finishRefresh();

                if (bbLeagueRes != null && bbLeagueRes.getData() != null)
                {
                    tempList.clear();
                    if (!Utils.isEmpty(bbLeagueRes.getData().getList()))
                    {
                        for (int i = 0; i < bbLeagueRes.getData().getList().size(); i++)
                        {
                            if (!Utils.isEmpty(bbLeagueRes.getData().getList().get(i).getList()))
                                for (int j = 0; j < bbLeagueRes.getData().getList().get(i).getList().size(); j++)
                                {
                                    // The linker in initViews reads this copied type. For example,
                                    // a type 2 response sends every row to
                                    // BBGroupCompChildViewBinder.
                                    bbLeagueRes.getData().getList().get(i).getList().get(j).setType(data.getType());
                                    tempList.add(bbLeagueRes.getData().getList().get(i).getList().get(j));
                                }
                        }
                    }
                    mItems.clear();
                    mItems.addAll(tempList);
                    // The rule row goes after all standings rows, so it appears at the bottom; it
                    // can also make the list non-empty on its own.
                    if (StringUtils.isNotNull(bbLeagueRes.getData().getEventRule())) // 显示赛事规则
                    {
                        RuleDesc desc = new RuleDesc();
                        desc.setDesc(bbLeagueRes.getData().getEventRule());
                        mItems.add(desc);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mItems.size() == 0)
                        mStateLayout.showEmpty();
                    else
                    {
                        mStateLayout.showContent();
                        // Jumps back to the top so that a new stage or season is not shown at the
                        // old scroll offset.
                        if (mRecyclerView.getLayoutManager() != null)
                            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    }

                } else
                    mStateLayout.showEmpty();
            }

            @Override
            public void onFailed(int i, String s)
            {
                if (isViewDestroyed) return;
                mRefreshLayout.finishRefresh(false);
                // The retry action goes through onLazyLoad, so it shows the loading state and
                // reloads with the held stage and season.
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }

            @Override
            public void onError()
            {
                if (isViewDestroyed) return;
                mRefreshLayout.finishRefresh(false);
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }
        });
    }

    private void getStage()
    {
        Api.requestStage_bb(data, seasonId, new RequestCallback<BBStageRes>()
        {
            @Override
            public void onSucceed(BBStageRes bbStageRes)
            {
                if (isViewDestroyed) return;
                // The header is ended here; getLeague ends it only if it is still in the
                // refreshing state.
                mRefreshLayout.finishRefresh(true);
                // The picker options are rebuilt on every load, but the current stage is kept until
                // the season changes. The first mode-1 stage is taken only while no stage name is
                // held.
                options1Items.clear();
                stagesList.clear();
                if (bbStageRes != null && bbStageRes.getData() != null)
                {
                    // Only entries with match type 5 contribute, and within them only mode-1
                    // stages. For example, stages with modes 1, 2, 1 give two picker options, and
                    // when no name is held the first of them becomes current.
                    for (int i = 0; i < bbStageRes.getData().getList().size(); i++)
                    {
                        BBStageRes.DataBean.ListBean bean = bbStageRes.getData().getList().get(i);
                        if (bean.getMatchType() == 5)
                        {
                            List<BBStageRes.DataBean.ListBean.StagesBean> nameList = bean.getStages();
                            if (!Utils.isEmpty(nameList))
                                for (int j = 0; j < nameList.size(); j++)
                                {
                                    if (nameList.get(j).getMode() == 1)
                                    {
                                        if (!StringUtils.isNotNull(curStageNameZh))
                                        {
                                            curStageNameZh = nameList.get(j).getNameZh();
                                            curStageId = nameList.get(j).getId();
                                        }
                                        stagesList.add(nameList.get(j));
                                        options1Items.add(nameList.get(j).getNameZh());
                                    }
                                }
                        }
                    }
                    // getLeague runs only after curStageId is settled, so it asks for the chosen
                    // stage's rows; if no stage qualifies, curStageId keeps the value it had
                    // before.
                    showTitleBtn();
                    getLeague();
                } else
                    mStateLayout.showEmpty();
            }

            @Override
            public void onFailed(int i, String s)
            {
                if (isViewDestroyed) return;
                mRefreshLayout.finishRefresh(false);
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }

            @Override
            public void onError()
            {
                if (isViewDestroyed) return;
                mRefreshLayout.finishRefresh(false);
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void showTitleBtn()
    {
        titleBtn.setText(curStageNameZh);
    }


    @OnClick(R.id.titleBtn)
    public void onViewClicked()
    {
        // With no mode-1 stages loaded there is nothing to pick.
        if (options1Items.size() == 0) return;
        // The dialog reports the picked index, and because stagesList shares its order with
        // options1Items, that index gives the stage id.
        BottomDialog.show(MyApp.getContext().getCurrentActivity(), options1Items, null, curPosition, 0,
                (position, round, stageName, roundName) ->
                {
                    if (!Utils.isEmpty(stagesList))
                    {
                        curPosition = position;
                        curStageId = stagesList.get(position).getId();
                    }
                    // Once the name is held, getStage stops replacing this choice on later
                    // refreshes until the season changes.
                    curStageNameZh = stageName;
                    showTitleBtn();
                    getLeague();
                });

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fr_tab_data_child_detail_process_bb;
    }
}
