/*
 * Shows a read-only vertical list of favourite anchors that arrives as a JSON string in the
 * launching intent. Pull-to-refresh and load-more are switched off. initData either parses the
 * JSON into FavorModel items for the base class's adapter or hides the list and shows the
 * empty-state layout. Tapping a row opens the live room for that row's room id.
 */
package com.branezo.liveapp.message.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.message.adapter.FavorAnchorListViewBinder;
import com.branezo.liveapp.message.entity.FavorModel;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.List;

public class FavorAnchorActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.state_layout_base_recycler_view_activity)
    public StateLinearLayout stateLinearLayout;
    @BindView(R.id.ll_no_data)
    public LinearLayout llNoData;

    /**
     * Anchors parsed from the intent extra; left null when the extra is empty.
     */
    public List<FavorModel> list;
    public FavorAnchorListViewBinder favorAnchorListViewBinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_favor_anchor;
    }

    @Override
    public void initData() {
        super.initData();
        // The whole list comes as one JSON array string under the "anchorList" key; a null or
        // empty string counts as no data.
        String anchorList = getIntent().getStringExtra("anchorList");
        if (TextUtils.isEmpty(anchorList)) {
            stateLinearLayout.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
            stateLinearLayout.setVisibility(View.VISIBLE);
            // The TypeToken keeps the generic element type, so Gson builds FavorModel objects
            // rather than generic maps.
            list = GsonUtils.fromJson(anchorList, new TypeToken<List<FavorModel>>() {
            }.getType());
            // Rows are appended to the base class's item list, and the adapter is told the whole
            // data set changed so they are drawn.
            mItems.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("爱看主播");
        // Refresh and load-more are disabled on the refresh layout; after initData fills the list
        // it never changes.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        mRefreshLayout.setEnableRefresh(false);
        favorAnchorListViewBinder = new FavorAnchorListViewBinder();
        // Each FavorModel in mItems is drawn by this binder, whose click callback passes the
        // tapped item so its room id can open LiveRoomActivity.
        mAdapter.register(FavorModel.class, favorAnchorListViewBinder);
        favorAnchorListViewBinder.setOnItemClickListener(new FavorAnchorListViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, FavorModel item) {
                LiveRoomActivity.startActivity(FavorAnchorActivity.this, item.getRoomId());
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }
}
