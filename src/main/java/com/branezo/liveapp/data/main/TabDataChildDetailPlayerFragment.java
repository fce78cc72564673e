/*
 * Shows per-player statistic rankings for one competition season, with a vertical list of 16
 * statistic titles that choose which ranking is fetched. stateType holds the chosen statistic id
 * and is shared by the title click handler, getDetail and the request callbacks. getDetail
 * snapshots stateType, and a response is dropped if stateType changed before the response arrived.
 * initData resets the choice to id 1, rebuilds the titles and fetches; refresh only refetches the
 * current choice. initViews must run before any load so that adapter_title and mAdapter have their
 * binders and items.
 */
package com.branezo.liveapp.data.main;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.adapter.DataPlayerDetailViewBinder;
import com.branezo.liveapp.data.adapter.DataPlayerTitleViewBinder;
import com.branezo.liveapp.data.entity.DataPlayerDetail;
import com.branezo.liveapp.data.entity.DataPlayerTitleBean;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.entity.PLayerRes;
import com.branezo.liveapp.data.subFragment.DataDetailFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class TabDataChildDetailPlayerFragment extends DataDetailFragment<FootBallDataTab> implements DataPlayerTitleViewBinder.OnViewBinderInterface {
    @BindView(R.id.recycler_view_title)
    public RecyclerView recyclerViewTitle;
    @BindView(R.id.layout_title)
    public LinearLayout layoutTitle;
    @BindView(R.id.valueTitle)
    public TextView valueTitle;

    /**
     * adapter_title shows titleBeanList itself (set in initViews), so getTitleList refills that
     * same list object rather than replacing it.
     */
    public MultiTypeAdapter adapter_title = new MultiTypeAdapter();
    public List<DataPlayerTitleBean> titleBeanList = new ArrayList<>();
    public int stateType; // record selected type

    /**
     * Stores the tab bean as a JSON string under "EXTRA_BEAN" in the fragment's arguments.
     */
    public static Fragment getInstance(FootBallDataTab bean) {
        Fragment fragment = new TabDataChildDetailPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_BEAN", JSON.toJSONString(bean));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void refresh() {
        // Refresh keeps the chosen statistic, unlike initData, which goes back to the first one.
        // The indicator closes before the response arrives.
        getDetail(); // 刷新采用了手动刷新的模式
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void onSeasonIdChanged() {
        initData();
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading(); // 展示加载中的状态
        initData();
    }

    @Override
    public void onSecondResume() {
        // Either list being empty means the screen was never fully built, so both the titles and
        // the ranking are rebuilt.
        if (Utils.isEmpty(mItems) || Utils.isEmpty(titleBeanList)) { // 如果没有数据则进行初始化
            initData();
        } else {
            mAdapter.notifyDataSetChanged(); // 如果之前已经初始化过数据
            mStateLayout.showContent();
        }
    }

    private void initData() {
        // The selection goes back to id 1 and the value header to its first-position text; the
        // header step is skipped while valueTitle is still null.
        stateType = 1;
        if (valueTitle != null) setValueTitle(0);
        getTitleList();
        getDetail();
    }

    // 头部状态数据
    private void getTitleList() {
        List<DataPlayerTitleBean> list = new ArrayList<>();
        // Ids run from 1 to 16. Each id is both the title's key and the stat type sent to
        // requestPlayer, so changing a case changes which ranking that title fetches.
        for (int i = 1; i < 17; i++) {
            DataPlayerTitleBean bean = new DataPlayerTitleBean();
            bean.setId(i);
            switch (i) {
                case 1:
                    bean.setTitle("射手榜");
                    break;
                case 2:
                    bean.setTitle("助攻榜");
                    break;
                case 3:
                    bean.setTitle("黄牌");
                    break;
                case 4:
                    bean.setTitle("红牌");
                    break;
                case 5:
                    bean.setTitle("射门");
                    break;
                case 6:
                    bean.setTitle("射正");
                    break;
                case 7:
                    bean.setTitle("点球");
                    break;
                case 8:
                    bean.setTitle("尝试过人");
                    break;
                case 9:
                    bean.setTitle("过人成功");
                    break;
                case 10:
                    bean.setTitle("传球");
                    break;
                case 11:
                    bean.setTitle("关键传球");
                    break;
                case 12:
                    bean.setTitle("精准传球");
                    break;
                case 13:
                    bean.setTitle("解围");
                    break;
                case 14:
                    bean.setTitle("拦截");
                    break;
                case 15:
                    bean.setTitle("犯规");
                    break;
                case 16:
                    bean.setTitle("传球成功率");
                    break;
            }
            // Only the first entry starts selected, matching the stateType of 1 set in initData.
            bean.setSelected(i == 1); // 默认选中射手榜
            list.add(bean);
        }
        titleBeanList.clear();
        titleBeanList.addAll(list);
        adapter_title.notifyDataSetChanged();
    }

    private void getDetail() {
        ViseLog.i("赛季ID PLAYER " + seasonId);
        // The type is captured per request, and each callback compares it with the current
        // stateType. This stops a slow response for an earlier title from overwriting the list.
        // Example: tap title 3 and then title 5; a late reply for 3 is ignored because stateType
        // is now 5.
        final int requestType = stateType;
        Api.requestPlayer(data.getLeagueId(), seasonId, stateType, new RequestCallback<PLayerRes>() {
            @Override
            public void onSucceed(PLayerRes result) {
                if (isViewDestroyed || requestType != stateType) return;
                // A response without a stats list shows the error state with no retry action and
                // leaves mItems as they were. An empty stats list clears the rows and shows the
                // empty state.
                if (result != null && result.getData() != null && result.getData().getStats() != null) {
                    mItems.clear();
                    if (result.getData().getStats().size() == 0) {
                        mStateLayout.showEmpty();
                    } else {
                        mItems.addAll(result.getData().getStats()); // 全部都是一次性获取的
                        mStateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged(); // 更新列表
                } else {
                    mStateLayout.showError();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (isViewDestroyed || requestType != stateType) return;
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }

            @Override
            public void onError() {
                if (isViewDestroyed || requestType != stateType) return;
                mStateLayout.showError(0, null, null, view -> onLazyLoad());
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewTitle);
        recyclerViewTitle.setItemAnimator(null);
        adapter_title.register(DataPlayerTitleBean.class, new DataPlayerTitleViewBinder(this));
        adapter_title.setItems(titleBeanList);
        recyclerViewTitle.setAdapter(adapter_title);
        mAdapter.register(DataPlayerDetail.class, new DataPlayerDetailViewBinder());
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Only position 0, the first title, labels the value column "进球"; every other position uses
     * "总数".
     */
    private void setValueTitle(int modePosition) {
        if (modePosition == 0) valueTitle.setText("进球");
        else valueTitle.setText("总数");
    }

    @Override
    public void onTitleItemClick(int adapterPosition, DataPlayerTitleBean title) {
        // The clicked title's id becomes the stat type, the header text follows its position, and
        // the ranking is fetched again.
        stateType = title.getId();
        setValueTitle(adapterPosition);
        getDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_tab_data_child_detail_player;
    }
}
