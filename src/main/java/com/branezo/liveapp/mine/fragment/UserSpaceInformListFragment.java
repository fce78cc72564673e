/*
 * Shows the information articles posted by one user as a paged list; tapping one opens its detail
 * screen. Every loaded page is accumulated in temp, and after each response, successful or not,
 * mItems is rebuilt as a copy of temp. loadMore compares the server's total count with the pages
 * already requested, advances pageNum, and the failure callbacks step pageNum back. Each callback
 * returns early once the view is destroyed.
 */
package com.branezo.liveapp.mine.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.imformation.adapter.SmallImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserSpaceInformListFragment extends BaseRecyclerViewFragment {
    /**
     * One-based page counter. loadMore raises it before a request and the failure callbacks lower
     * it, so a failed page is requested again on the next attempt.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * The total item count reported by the server. It is updated only by responses that carry data
     * and is compared with pageSize*pageNum in loadMore.
     */
    public int totalNum = 0;
    public int userId;
    public int mNextPage = 0;

    /**
     * Holds every item loaded so far across pages and is the single source from which mItems is
     * rebuilt.
     */
    public List<Object> temp = new ArrayList<>();

    /**
     * Puts userId in the arguments so that onLazyLoad can read it back, including after the
     * fragment is recreated.
     */
    public static Fragment newInstance(int userId){
        UserSpaceInformListFragment fragment = new UserSpaceInformListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        Bundle args = getArguments();
        if(args != null){
            userId = args.getInt("userId",0);
        }
        requestInformList();
    }

    @Override
    public void initViews() {
        super.initViews();
            // Tapping an item opens its detail screen using the item's id.
            SmallImageInformationItemViewBinder infomrationItemViewBinder =
                    new SmallImageInformationItemViewBinder((position, itemData) -> {
                InformationDetailActivity.enter(getContext(),itemData.getId(),false);
        });
        mAdapter.register(ImfoRes.DataBean.ListBean.class, infomrationItemViewBinder);
    }
    /**
     * 请求列表数据
     */
    private void requestInformList(){
        Api.requestInfoList(null, userId,null,pageNum,pageSize, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes data) {
                if (isViewDestroyed) {
                    return;
                }
                // 第一页时丢弃旧数据，避免刷新后重复
                if (pageNum == 1) temp.clear();
                if (data!=null && data.getData()!=null){
                    if (!Utils.isEmpty(data.getData().getList()))temp.addAll(data.getData().getList());
                    totalNum = data.getData().getTotalNumber();
                }
                // Replaces mItems with the accumulated copy, which places the new page's items at
                // the end.
                mItems.clear();
                mItems.addAll(temp);
                // When a later page brings items, only that range is inserted, so 20 old and 10
                // new items means an insert at 20 with count 10. Page 1 or an empty page rebinds
                // everything.
                if (pageNum>1 && data!=null && data.getData()!=null && !Utils.isEmpty(data.getData().getList()))
                    mAdapter.notifyItemRangeInserted(mItems.size()- data.getData().getList().size(),data.getData().getList().size());
                else mAdapter.notifyDataSetChanged();
                // Reported as successful even when the page was empty.
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String info) {
                if (isViewDestroyed) {
                    return;
                }
                if (StringUtils.isNotNull(info))ToastUtils.showCenter(info);
                // Steps back so the next loadMore asks for the same page again. Page 1 never drops
                // below 1.
                if (pageNum > 1) pageNum--;
                // Rebuilds from temp so the list keeps everything loaded before the failed page.
                mItems.clear();
                mItems.addAll(temp);
                mAdapter.notifyDataSetChanged();
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                if (pageNum > 1) pageNum--;
                mItems.clear();
                mItems.addAll(temp);
                mAdapter.notifyDataSetChanged();
                refreshState(false);
            }
        });
    }

    @Override
    public void onSecondResume() {
        // If nothing has loaded yet, shows the loading state and requests again. Otherwise it
        // rebinds the items already held.
        if (mItems.size()==0){
            mStateLayout.showLoading();
            requestInformList();
        }else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    /**
     * 改变加载状态
     * @param dataSize
     */
    private void refreshState(boolean dataSize) {
        // 除了显示、隐藏错误页面和空页面之外，其他时候应该显示内容页面
        if(mStateLayout!=null && mItems.size()>0 &&mStateLayout.getCurrentState()!=1) {
            mStateLayout.showContent();
        }else if (mItems.size()==0&&mStateLayout.getCurrentState()!=2){
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2),"暂无数据");

        }
        // Finishes only the gesture that is in progress, using the success flag passed in by the
        // caller.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(dataSize);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(dataSize);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // With totalNum 25 and pageSize 10, pageNum 1 and 2 lead to requests (25>10, 25>20). At
        // pageNum 3 the check is 25>30, which stops loading.
        if (totalNum>pageSize*pageNum) {
            ++pageNum;
            requestInformList();
        } else {
            // No request is made, so the running load-more gesture has to be finished here.
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    public void refresh() {
        // Resets paging and re-enables load-more before fetching page 1 again.
        pageNum = 1;
        mRefreshLayout.setNoMoreData(false);
        requestInformList();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }
}
