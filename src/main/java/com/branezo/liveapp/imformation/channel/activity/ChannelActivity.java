/*
 * Lets the user arrange news channels in a four-column grid. My channels load from the first
 * cached ChannelDao record, and the other channels come from Api.requestChannelList;
 * ChannelAdapter shows both, with drag support from ItemDragHelperCallback. Edit mode is entered
 * by a long press on one of my channels or toggled by tv_btn_edit, and each change is sent to the
 * adapter as the canEditable payload. Pull-to-refresh reruns the whole load, and pressing back
 * saves the adapter's current list of my channels to the server and locally.
 */
package com.branezo.liveapp.imformation.channel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.channel.dao.ChannelDao;
import com.branezo.liveapp.imformation.channel.helper.ItemDragHelperCallback;
import com.branezo.liveapp.imformation.channel.service.ChannelService;
import com.branezo.liveapp.imformation.channel.view.ChannelAdapter;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChannelActivity extends BaseRecyclerViewActivity {
    @BindView(R.id.tv_btn_edit)
    public TextView tvBtnEdit;

    public List<ChannelRes.DataBean> mMyChannelItems = new ArrayList<>();
    public List<ChannelRes.DataBean> mOtherChannelItems = new ArrayList<>();

    /**
     * True while in edit mode; the button reads finish while this is true and edit otherwise.
     */
    public boolean editable;//可编辑
    public ChannelAdapter adapter;
    public GridLayoutManager manager;

    /**
     * The adapter's my-channel list as read in saveList, passed to both save calls.
     */
    public List<ChannelRes.DataBean> items_final;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cnannel;
    }

    @Override
    public void refresh() {
        init();
    }

    @Override
    public void loadMore() {//设置没有加载更多
    }

    @Override
    public void initView() {
        super.initView();
        mRefreshLayout.setEnableLoadMore(false);//设置没有加载更多
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyclerView);
        // The adapter gets the same list instances the activity fills, so changing those lists and
        // then calling a notify method is how new data reaches the grid.
        adapter = new ChannelAdapter(ChannelActivity.this, helper, mMyChannelItems, mOtherChannelItems);
        // This needs manager to be set already, which happens in initLayoutManager.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // channel items take one cell, every other row spans the full width
                return (viewType == 1 || viewType == 3) ? 1 : 4;
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setOnMyChannelItemClickListener(new ChannelAdapter.OnMyChannelItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void onItemLongClick() {
                // A long press only switches edit mode on. When already editing it does nothing,
                // and leaving edit mode is left to the button.
                if (!editable) {
                    // The changed range starts at position 1 and covers mMyChannelItems.size() + 1
                    // items, so five channels give positions 1 through 6.
                    adapter.notifyItemRangeChanged(1, mMyChannelItems.size() + 1, ChannelAdapter.canEditable);
                    tvBtnEdit.setText(ResourceUtils.getString(R.string.finish));
                    editable = !editable;
                }
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        manager = new GridLayoutManager(this, 4);
        return manager;
    }

    private void initTitle() {
        tvTitle.setText("频道定制");
    }

    @Override
    public void initData() {
        super.initData();
        initTitle();
        mStateLayout.showLoading();
        init();
    }

    /**
     * With no record cached my channels stay empty. The local list is shown at once, before the
     * request built from its column ids returns.
     */
    private void init() {
        mMyChannelItems.clear();
        List<ChannelRes> cached = ChannelDao.findAll();
        if (!Utils.isEmpty(cached)) {
            mMyChannelItems.addAll(cached.get(0).getData());
        }
        adapter.notifyDataSetChanged();
        mStateLayout.showContent();
        Api.requestChannelList(ChannelService.getColumnIds(mMyChannelItems), new RequestCallback<ChannelRes>() {
            @Override
            public void onSucceed(ChannelRes res) {
                mOtherChannelItems.clear();
                // A response with empty data leaves the other channels empty rather than keeping
                // the old list.
                if (!Utils.isEmpty(res.getData())) {
                    mOtherChannelItems.addAll(res.getData());
                }
                adapter.notifyDataSetChanged();
                // The refresh indicator is closed only when a pull-to-refresh started this load,
                // and each of the three outcomes does this.
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                toast(msg);
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError() {
                toastError();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }
    private void saveList(){
        // Does nothing if the adapter was never created. Otherwise the adapter's list is sent to
        // the server and stored locally through ChannelService.
        if(adapter!=null){
            items_final = adapter.getmMyChannelItems();
            ChannelService.saveToServer(this,items_final);
            ChannelService.saveChannel(items_final);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveList();
    }

    @OnClick(R.id.tv_btn_edit)
    public void onViewClicked() {
        // Unlike the long press, the button toggles edit mode both on and off, and it sends the
        // same payload in either direction.
        adapter.notifyItemRangeChanged(1, mMyChannelItems.size() + 1, ChannelAdapter.canEditable);
        setEditable();
    }

    private void setEditable() {
        if (editable) {
            tvBtnEdit.setText(ResourceUtils.getString(R.string.edit));
        } else {
            tvBtnEdit.setText(ResourceUtils.getString(R.string.finish));
        }
        editable = !editable;
    }
}
