/*
 * Lists football matches from the search endpoint whose home, away, league or full league name
 * contains a keyword. Loading starts on the first lazy load; on later resumes the held rows are
 * shown again, and a request is made only when none are held. requestData calls
 * ApiRepo.requestSearchList, and on success it rebuilds the rows and sets the date label. Every
 * outcome ends by redrawing the list on the UI thread and ending pull-to-refresh. search swaps in
 * a new keyword and fetches again.
 */
package com.branezo.liveapp.competition.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.competition.viewbinder.SearchFBResultViewBinder;
import com.branezo.liveapp.http.ApiRepo;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.FbMatchViewRes;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛果 - 足球，搜索tab页
 */
public class SearchFBResultFragment extends BaseRecyclerViewFragment implements SearchFBResultViewBinder.OnImdlInterface {

    // 搜索页传过来的搜索关键字
    public static final String EXTRA_WORD = "extra_word";

    // 关键字
    public String mWord;

    public TextView mCurrentDate;

    public SearchFBResultViewBinder mViewBinder;
    /**
     * This list is final and is given to the adapter; it is cleared and refilled in place.
     */
    public final List<Imdl> mDatas = new ArrayList<>();

    // refresh标识
    public boolean mIsRefresh = false;

    public static SearchFBResultFragment newInstance(String word) {
        SearchFBResultFragment fragment =  new SearchFBResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_WORD, word);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onItemClick(Imdl data) {
        if(getActivity() != null){
            // Passes 1 with the match id, where the basketball pages pass 2.
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), data.getId(), 1);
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
        mViewBinder = new SearchFBResultViewBinder(this);
        mAdapter.register(Imdl.class,mViewBinder);
        mAdapter.setItems(mDatas);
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
    public void onLazyLoad() {
        mStateLayout.showLoading();
        requestData();
    }

    @Override
    public void onSecondResume() {
        // Returning to a tab that already holds rows skips the request.
        if(mDatas.size() > 0){
            mStateLayout.showContent();
        }else{
            requestData();
        }
    }

    private void requestData(){
        // The request carries no keyword; filtering by mWord happens here on the client.
        ApiRepo.INSTANCE.requestSearchList(new RequestCallback<FbMatchViewRes>() {
            @Override
            public void onSucceed(FbMatchViewRes res) {
                // A response that arrives after the view is destroyed is dropped before it touches
                // the list or the date label.
                if (isViewDestroyed) return;
                List<Imdl> list = res.getMatchs();

                if (mDatas.size() > 0) {
                    mDatas.clear();
                }
                // An empty response clears the rows and leaves the date label unchanged.
                if (list.size() > 0) {
                    int size = list.size();
                    // countMinutes runs on the full response before filtering, once for each
                    // non-empty result.
                    SelectService.countMinutes(res, false);

                    for (int i = 0; i < size; i++) {
                        Imdl entity = list.get(i);
                        // A null keyword keeps nothing. Matching is a case-sensitive substring
                        // search over four fields, so a keyword equal to a league's full name
                        // keeps all its matches even when the short league name differs.
                        if ((mWord != null) && (entity != null) && (entity.getH().contains(mWord) || entity.getA().contains(mWord) || entity.getL().contains(mWord) || entity.getLeagueFullName().contains(mWord))) {//home|away|league
                            mDatas.add(entity);
                        }
                    }

                    // The label shows the date of the server time in the response.
                    mCurrentDate.setText(DateUtils.getDateToString(res.getServerTime(), "yyyy-MM-dd"));
                }
                // The list is redrawn before the refresh animation ends.
                initData();

                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }

            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the previous rows are kept, since mDatas is not cleared, and the
                // failure message is shown as a toast.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }

                toast(message);
                initData();


            }

            @Override
            public void onError() {
                // Same as onFailed but without a toast; the held rows stay.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh(true);
                }
                initData();
            }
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
                                // An empty list, whether from no matches or a null keyword, shows
                                // the no-matches text.
                                if(mDatas.size() > 0){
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
        return R.layout.fragment_search_fb_result;
    }

    /**
     * Sets the new keyword and shows loading; the response is filtered with whatever mWord holds
     * when it arrives.
     */
    public void search(String key){
        mWord = key;
        mStateLayout.showLoading();
        requestData();
    }

}
