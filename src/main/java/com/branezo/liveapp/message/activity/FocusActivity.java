/*
 * Shows the accounts the user follows as a paged list with pull-to-refresh and load-more. Page 1
 * replaces the list, and later pages of up to pageSize items are appended. refreshState then
 * switches between the content and empty views and closes whichever refresh or load animation is
 * running. Tapping an anchor row looks up the room by its number and opens the live room; other
 * rows open the user's detail page. A bus event tagged FOCUS_LIST_REFRESH reloads from page 1; the
 * subscription starts in initView and ends in onDestroy.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.message.adapter.FocusListViewBinder;
import com.branezo.liveapp.message.entity.MsgFocus;
import com.branezo.liveapp.message.entity.MsgFocusResponse;
import com.branezo.liveapp.message.entity.RoomDetailResponse;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 消息-关注列表
 */
public class FocusActivity extends BaseRecyclerViewActivity{

    /**
     * Outside an Activity there is no task to join, so FLAG_ACTIVITY_NEW_TASK is added before the
     * screen is started.
     */
    public static void enter(Context context){
        Intent intent = new Intent(context, FocusActivity.class);
        if (context instanceof Activity){
            context.startActivity(intent);
        }else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * loadMore increments page and refresh resets it to 1. pageSize is both the request size and
     * the limit below which refreshState reports no more data.
     */
    public int page = 1;
    public int pageSize = 10;
    public FocusListViewBinder focusListViewBinder;

    @Override
    public void initData() {
        super.initData();
        // The loading view stays until refreshState switches it to the content or the empty view.
        mStateLayout.showLoading();
        requestFocusList();
    }

    private void requestFocusList() {
        Api.getFocusList(page,pageSize,new RequestCallback<MsgFocusResponse>(){

            @Override
            public void onSucceed(MsgFocusResponse response) {
                // On page 1 the old rows are cleared, so a refresh replaces the list while later
                // pages add to it.
                if (page == 1){
                    mItems.clear();
                }
                int dataSize = 0;
                if (!Utils.isEmpty(response.getList())){
                    dataSize = response.getList().size();
                    mItems.addAll(response.getList());
                    if (page == 1){
                        mAdapter.notifyDataSetChanged();
                    }else {
                        // The inserted range starts at the new size minus the number added.
                        // Example: 10 rows plus 10 new gives a size of 20, so positions 10 to 19
                        // are inserted.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(),response.getList().size());
                    }
                }else {
                    // An empty later page changes nothing and needs no notify. An empty first page
                    // still notifies so that the cleared rows disappear.
                    if (page == 1){
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(dataSize);
            }

            @Override
            public void onFailed(int code, String message) {
                // A failure counts as zero items. It closes the running animation as failed and
                // marks no more data, while keeping the rows already shown.
                refreshState(0);
            }

            @Override
            public void onError() {
                refreshState(0);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so updateFocusList can receive events
        // only while the screen exists.
        BusUtils.register(this);
        tvTitle.setText(R.string.message_focus_list);

        // Lets load-more start even when the rows do not fill the screen, and keeps the footer
        // right after the last row once no more data is marked.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        focusListViewBinder = new FocusListViewBinder();
        mAdapter.register(MsgFocus.class,focusListViewBinder);
        focusListViewBinder.setOnItemClickListener(new FocusListViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MsgFocus focusBean) {
                // A row with isAnchor 1 leads to a room lookup; any other value opens the user's
                // detail page.
                if(focusBean.getIsAnchor() == 1){
                    //房间详情
                    requestRoomDetail(focusBean.getRoomNum());

                }else {
                    //个人主页
                    UserDetailActivity.enter(FocusActivity.this,focusBean.getId(),"");
                }
            }
        });

    }

    /**
     * 获取房间详情
     */
    private void requestRoomDetail(String roomNumber) {
        Api.getRoomDetailByNum(roomNumber,new RequestCallback<RoomDetailResponse>(){

            @Override
            public void onSucceed(RoomDetailResponse response) {
                // The live room opens only when a response body arrives; failures only show a
                // toast.
                if(response != null){
                    LiveRoomActivity.startActivity(FocusActivity.this,response.getRoomId());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    @Override
    public void loadMore() {
        page++;
        requestFocusList();
    }

    @Override
    public void refresh() {
        page = 1;
        // Clears an earlier no-more-data mark so that load-more works again after the reload.
        mRefreshLayout.setNoMoreData(false);
        requestFocusList();
    }

    public void refreshState(int dataSize){
        // 1: content state, 2: empty state
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1){
            mStateLayout.showContent();
        }
        else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2){
            mStateLayout.showEmpty(null, "您还没有关注哦~~" );
        }

        // The success flag is whether this request returned any items.
        if (mRefreshLayout.getState() == RefreshState.Refreshing){
            mRefreshLayout.finishRefresh(dataSize > 0 ? true : false);
        }else if (mRefreshLayout.getState() == RefreshState.Loading){
            mRefreshLayout.finishLoadMore(dataSize > 0 ? true : false);
        }
        // A page shorter than pageSize ends paging. Example: 7 items is fewer than 10, so no more
        // data; exactly 10 allows one more load, which may come back empty.
        mRefreshLayout.setNoMoreData(dataSize >= pageSize ? false : true);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
    }

    @BusUtils.Bus(tag = "FOCUS_LIST_REFRESH")
    public void updateFocusList(){
        // Goes through refresh, so the page is reset to 1 and the no-more-data mark is cleared
        // first.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_focus;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
