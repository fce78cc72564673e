/*
 * Shows the groups the logged-in user has joined, fetched in one request with no paging. Lazy
 * load, pull refresh and second resume each run initData, which either shows a login prompt or
 * requests the full list. A successful reply replaces mItems, reports the count to the hosting
 * TabGroupFragment or TabGroupActivity, and switches the state layout between empty and content.
 * Each request callback returns early once isViewDestroyed is set, so no view is touched after
 * teardown.
 */
package com.branezo.liveapp.group.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.data.adapter.GroupJoinInViewBinder;
import com.branezo.liveapp.group.create.entity.GroupHasJoinRes;
import com.branezo.liveapp.group.main.TabGroupActivity;
import com.branezo.liveapp.group.main.TabGroupFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;

public class GroupJoinInFragment extends BaseRecyclerViewFragment implements GroupJoinInViewBinder.OnViewBinderInterface{

    public static Fragment getInstance(){return new GroupJoinInFragment();
    }
//已加入的群组是一次性请求完的，不需要真正的分页加载，故加载更多只需结束对应刷新控件的加载状态即可
    @Override
    public void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }
//刷新操作重新请求数据
    @Override
    public void refresh() {
        initData();
    }
//初始化并设置RecyclerView的布局管理器
    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }
//第一次加载数据
    @Override
    public void onLazyLoad() {
    mStateLayout.showLoading();
        initData();
    }
//重新加载数据
    @Override
    public void onSecondResume() {
        initData();
    }
//加载数据
    private void initData(){
        // Without a logged-in session no request is sent; the state layout shows the group_lackof
        // image with a button that opens LoginActivity.
        if(!LoginService.isAutoLogin()){
            mStateLayout.showError(ResourceUtils.getDrawableById(R.drawable.group_lackof),"您还没有加入任何群组","立即登录",v -> startActivity(new Intent(getActivity(), LoginActivity.class)));
            return;
        }
        Api.requestGroupJoinIn(new RequestCallback<GroupHasJoinRes>() {
            @Override
            public void onSucceed(GroupHasJoinRes result) {
                if(isViewDestroyed){
                    return;
                }
                setAdapter(result);
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if(isViewDestroyed){
                    return;
                }
                mRefreshLayout.finishRefresh();
                // Retry goes through onLazyLoad, so the loading view appears before the new
                // request.
                mStateLayout.showError(0,errorReason,null,v -> onLazyLoad());
            }

            @Override
            public void onError() {
                if(isViewDestroyed){
                    return;
                }
                mRefreshLayout.finishRefresh();
                mStateLayout.showError();
            }
        });
    }
//设置适配器，先清除已有数据再填充新数据
    private void setAdapter(GroupHasJoinRes result) {

        if(mItems.size()!=0){
            mItems.clear();
        }
        // result.getData() must be non-null, since addAll would throw on null.
        mItems.addAll(result.getData());
        mAdapter.notifyDataSetChanged();
        //为我已加入的群组数量赋值
        setGroupSize();
        setNoData();
    }
//赋予总群组数量值
    private void setGroupSize() {
        // When nested, the parent is cast to TabGroupFragment, otherwise the activity is cast to
        // TabGroupActivity; a host of any other type throws ClassCastException.
        if(getParentFragment()!=null){
            ((TabGroupFragment)getParentFragment()).setGroupSize(mItems.size());
        }else if (getActivity() != null){
            ((TabGroupActivity)getActivity()).setGroupSize(mItems.size());
        }
}
//已加入群组的数据都是一次性加载全部，所以这里可以统一进行结束刷新
    private void setNoData() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Login is checked again after the reply arrives, so a logged-out state still shows the
        // login prompt instead of the list.
        if(!LoginService.isAutoLogin()){
            mStateLayout.showError(ResourceUtils.getDrawableById(R.drawable.group_lackof),"您还没有加入任何群组","立即登录",v -> startActivity(new Intent(getActivity(), LoginActivity.class)));
        }else{
            if(mItems.size() == 0){
                // With no items the list is hidden and the empty view shown; with, say, 3 items
                // the list becomes visible again, undoing an earlier empty state.
                mRecyclerView.setVisibility(View.GONE);
                mStateLayout.showEmpty();
            }else{
                mRecyclerView.setVisibility(View.VISIBLE);
                mStateLayout.showContent();

            }
        }

}
//初始化控件，注册ViewBinder
    @Override
    public void initViews() {
        super.initViews();
        mAdapter.register(GroupHasJoinRes.DataBean.class, new GroupJoinInViewBinder(this));
        // Colour 0 is fully transparent ARGB, letting the container background show through.
        mRecyclerView.setBackgroundColor(0);
    }
//点击item，暂不跳转
    @Override
    public void onItemClick(GroupHasJoinRes.DataBean bean) {
    bean.getId();
    }
}
