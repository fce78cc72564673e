/*
 * Lists replay records of one type, fetched page by page through Api.requestReplayList and shown
 * as date groups with their records as children. onLazyLoad and refresh load page 1, and loadMore
 * advances page. Every response goes to parseData, which clears matchs on page 1, regroups the
 * response into it through convertEntityAddList, and then updates the adapter, the state layout
 * and the refresh layout. The adapter is given the same matchs list, so the adapter and both click
 * listeners read the groups that parseData fills.
 */
package com.branezo.liveapp.live.subfragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.ReplayList;
import com.branezo.liveapp.live.entity.ReplayListRes;
import com.branezo.liveapp.live.subactivity.ReplayDetailActivity;
import com.branezo.liveapp.live.viewbinder.ReplayAdapter;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ReplayChildFragment extends BaseRecyclerViewFragment {

    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * 1-based page number sent with each request; refresh resets it and loadMore increments it
     * before requesting.
     */
    public int page = 1;
    public final int pageSize = 10;
    public int mType;
    public boolean isTotal;//是否是全部


    /**
     * Date groups shared with mAdapter; parseData changes this list in place and then notifies the
     * adapter.
     */
    public List<ReplayList> matchs = new ArrayList<>();
    public ReplayAdapter mAdapter;

    public static ReplayChildFragment newInstance(int type) {
        ReplayChildFragment fragment = new ReplayChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_TYPE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_replay_child;
    }


    @Override
    public void loadMore() {
        page++;
        initData();
    }

    @Override
    public void refresh() {
        page = 1;
        initData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        return manager;
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new ReplayAdapter(getActivity(), matchs, 2, isTotal);
        mAdapter.setOnHeaderClickListener((groupedRecyclerViewAdapter, holder, groupPosition) -> {
            // A header click opens the first record of its group, if it has any.
            List<ReplayListRes.DataBean.RecordsBean> records = matchs.get(groupPosition).getRecordsBeans();
            if (!Utils.isEmpty(records)) toDetail(records.get(0).getId());
        });
        mAdapter.setOnChildClickListener((groupedRecyclerViewAdapter, holder, groupPosition, childPosition) -> {
            // Opens the record under the tapped child; both positions index into matchs as the
            // adapter last saw it.
            toDetail(matchs.get(groupPosition).getRecordsBeans().get(childPosition).getId());
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        initData();
    }

    @Override
    public void onSecondResume() {
        // On returning, a list that never got data is loaded again behind the loading view;
        // otherwise the existing content is shown.
        if (matchs.size() == 0) {
            onLazyLoad();
        } else {
            mStateLayout.showContent();
        }
    }

    private void toDetail(int id) {
        if (getActivity() != null) {
            ReplayDetailActivity.enter(getActivity(), id);
        }
    }

    private void initData() {
        Api.requestReplayList(page, pageSize, mType, new RequestCallback<ReplayListRes>() {
            @Override
            public void onSucceed(ReplayListRes res) {
                // A response that arrives after the view is destroyed is dropped, so no views are
                // touched.
                if (isViewDestroyed) return;
                parseData(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                // page is not rolled back, so a retry through onLazyLoad requests the same page
                // number that failed.
                mStateLayout.showError(v -> onLazyLoad());
            }

            @Override
            public void onError() {
                mStateLayout.showError(v -> onLazyLoad());
            }
        });
    }

    private void parseData(ReplayListRes res) {
        // Only the first page replaces the list; later pages append their groups after the
        // existing ones.
        if (page == 1) {
            matchs.clear();
        }
        if (res.getData() != null && !Utils.isEmpty(res.getData().getRecords())) {
            convertEntityAddList(res);
        }

        mAdapter.notifyDataChanged();
        if (matchs.size() == 0) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }
        // Both are finished because parseData does not know which gesture started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void convertEntityAddList(ReplayListRes res) {
        ReplayList dayMatchEntity = null;
        //分为两组数据，分别存放到父子列表中
        List<ReplayListRes.DataBean.RecordsBean> childs = null;
        // A record with a date starts a new group and contributes only its date and week; records
        // without a date join the current group. For example, records D1, a, b, D2, c become
        // groups D1 {a, b} and D2 {c}. Undated records that come before the first dated one are
        // not added, since childs is still null.
        for (int i = 0; i < res.getData().getRecords().size(); i++) {
            String date = res.getData().getRecords().get(i).getDate();
            String week = res.getData().getRecords().get(i).getWeek();
            if (StringUtils.isNotNull(date)) {
                if (dayMatchEntity != null) {
                    matchs.add(dayMatchEntity);
                }
                dayMatchEntity = new ReplayList();
                childs = new ArrayList<>();
                dayMatchEntity.setDate(date);
                dayMatchEntity.setWeek(week);
                dayMatchEntity.setRecordsBeans(childs);
            } else {
                if (childs != null) {
                    childs.add(res.getData().getRecords().get(i));
                }
            }
            // The last open group has no later dated record to close it, so it is added when the
            // final index is reached.
            if (i == res.getData().getRecords().size() - 1 && dayMatchEntity != null) {
                matchs.add(dayMatchEntity);
            }
        }
    }

}
