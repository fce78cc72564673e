/*
 * Lists basketball results for the competition and date held in BBSelectConst, keeping only the
 * matches whose home, away or league name contains the search keyword. requestData fetches through
 * BasketballService.getResults; its callback rebuilds matchs from the response and sets the date
 * label, and initData then redraws the list and picks the content or empty view on the UI thread.
 * The keyword comes from the arguments in initViews and is replaced by search, which fetches
 * again; onResume and pull-to-refresh fetch again with the current keyword.
 */
package com.branezo.liveapp.competition.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.result.adapter.BBImdlViewBinder;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛果 - 篮球，搜索tab页
 */
public class SearchBBResultFragment extends BaseRecyclerViewFragment implements BBImdlViewBinder.OnViewBinderInterface{

    // 搜索页传过来的搜索关键字
    public static final String EXTRA_WORD = "extra_word";

    // 关键字
    public String mWord;

    public TextView mCurrentDate;
    /**
     * The filtered rows the adapter shows; matchs_selected holds the full unfiltered response.
     */
    public List<BBImdlEntity> matchs = new ArrayList<>();//搜索结果列表
    public List<BBImdlEntity> matchs_selected = new ArrayList<>();//默认列表

    public BBImdlViewBinder mViewBinder;

    // refresh标识
    public boolean mIsRefresh = false;

    /**
     * Stores the keyword under EXTRA_WORD; initViews reads it back once the view exists.
     */
    public static SearchBBResultFragment newInstance(String word) {
        SearchBBResultFragment fragment =  new SearchBBResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_WORD, word);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onItemClick(BBImdlEntity data) {
        if(getActivity() != null){
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), data.getId(), 2);
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void initViews() {
        super.initViews();
        if(getArguments() != null) {
            mWord = getArguments().getString(EXTRA_WORD);
        }
        mCurrentDate = (TextView) mRootView.findViewById(R.id.tv_current_date);
        mRefreshLayout.setEnableLoadMore(false);
        // The binder is created with 3 rather than the live list's 0; this fragment handles its
        // clicks.
        mViewBinder = new BBImdlViewBinder(3,this);
        mAdapter.register(BBImdlEntity.class,mViewBinder);
        mAdapter.setItems(matchs);
    }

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

    @Override
    public void refresh() {
        mIsRefresh = true;
        requestData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mStateLayout.showLoading();
        requestData();
    }

    private void requestData(){
        BasketballService bbService = new BasketballService();
        // REQ_DATE is a static value shared with NBAListFragment, which sets it to null on each
        // resume.
        bbService.getResults(BBSelectConst.CURRENT_COMP_BB, BBSelectConst.REQ_DATE, res -> {
            if(getActivity() == null) return;
            if(isViewDestroyed) return;

            if (mIsRefresh) {
                mIsRefresh = false;
                mRefreshLayout.finishRefresh();
            }

            try {
                // Both lists are cleared up front, so a null response or a missing result leaves
                // an empty list and shows the empty message.
                matchs.clear();
                matchs_selected.clear();
                if (res != null && res.getData() != null && res.getData().getResult() != null) {
                    matchs_selected.addAll(res.getData().getResult());
                    for (int i = 0; i < matchs_selected.size(); i++) {
                        BBImdlEntity entity = matchs_selected.get(i);

                        // A null keyword keeps nothing. Matching is a case-sensitive substring
                        // search; for example, a keyword equal to a league name keeps every match
                        // of that league. If a name is null, the exception is caught below and
                        // only the rows added so far remain.
                        if ((mWord != null) && (entity != null) && (entity.getHomeName().contains(mWord) || entity.getAwayName().contains(mWord) || entity.getLeagueName().contains(mWord))) {
                            matchs.add(entity);
                        }
                    }

                    // Shows the response's selected date, formatted as year-month-day.
                    mCurrentDate.setText(DateUtils.getDateToString(res.getData().getSelectDate(), "yyyy-MM-dd"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after a caught exception as well, so the loading view is still replaced.
            initData();
        });
    }

    /**
     * 更新listview适配器
     */
    private void initData() {
        if(getActivity() != null) {
            if(mAdapter != null) {
                getActivity().runOnUiThread(
                        () -> {
                            try {
                                mAdapter.notifyDataSetChanged();
                                if(matchs.size() > 0){
                                    mStateLayout.showContent();
                                }else{
                                    mStateLayout.showEmpty(0, "没有相关比赛哦~");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                );
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Reuses the football search layout, which provides tv_current_date.
        return R.layout.fragment_search_fb_result;
    }

    /**
     * Replaces the keyword and shows loading before fetching again; the old rows stay in the list
     * until the response arrives.
     */
    public void search(String key){
        mWord = key;
        mStateLayout.showLoading();
        requestData();
    }

}
