/*
 * Shows circle categories in one list and the circles of the selected category in the main list,
 * with follow and unfollow for each circle. getData loads every category; initMap then rebuilds
 * attentionMap from category 0, the followed-circles list. tabChange refills mItems through
 * getChildList, which sets each circle's follow flag from that map. attention toggles a follow on
 * the server, then keeps mItems, category 0's children and attentionMap in step. In mode 1 a
 * tapped circle is handed back to the host SelectCircleActivity; otherwise it opens
 * CircleMainActivity.
 */
package com.branezo.liveapp.community.subFragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.community.entity.CommunityAllRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.SelectCircleActivity;
import com.branezo.liveapp.community.viewbinder.CircleCateItemViewBinder;
import com.branezo.liveapp.community.viewbinder.CircleItemViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的圈子
 */
public class CommunityCircleFragment extends BaseRecyclerViewFragment {
    @BindView(R.id.recycler_view_category)
    public RecyclerView rvCategory;
    public MultiTypeAdapter cateAdapter;
    public List cateItems = new ArrayList();
    public CircleCateItemViewBinder cateItemViewBinder;
    public CommunityAllRes mCommunityAllRes;
    /**
     * Ids of followed circles. getChildList only checks whether a key is present, so the stored
     * value does not affect whether a circle counts as followed.
     */
    public Map<Integer, Object> attentionMap = new HashMap<>();
    public static final String MODE_ATTENTION = "mode_attention";
    public static final String INTENT_ID = "INTENT_ID";
    /**
     * Defaults to 1 when no arguments are set. It decides both the click behaviour and the row
     * binding passed to CircleItemViewBinder.
     */
    public int mode = 1;
    private static final int ATTENTION = 1;//代表1为关注，0为取消关注

    /**
     * Stays 0 when the fragment was built with the single-argument getInstance, because
     * Bundle.getInt returns 0 for a missing key.
     */
    public int circleId_selected;

    public CommunityCircleFragment() {
        // Created in the constructor so the adapter exists before initViews attaches it.
        cateAdapter = new MultiTypeAdapter();
    }

    public static CommunityCircleFragment getInstance(int mode) {
        CommunityCircleFragment fragment = new CommunityCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MODE_ATTENTION, mode);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static CommunityCircleFragment getInstance(int mode, int circleId) {
        CommunityCircleFragment fragment = new CommunityCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MODE_ATTENTION, mode);
        bundle.putInt(INTENT_ID, circleId);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Once arguments exist, both values are read from them, and a missing key yields 0
            // rather than keeping the field default.
            mode = getArguments().getInt(MODE_ATTENTION);
            circleId_selected = getArguments().getInt(INTENT_ID);

        }
    }

    @Override
    public void refresh() {
        getData();
        // Ends the pull-to-refresh animation at once, without waiting for the request started by
        // getData to return.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public void onSecondResume() {
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_community;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Paging is switched off, so the empty loadMore is never reached through the refresh
        // layout.
        mRefreshLayout.setEnableLoadMore(false);
        // Each call to initLayoutManager returns a new instance, so the category list does not
        // share a layout manager with the main list.
        rvCategory.setLayoutManager(initLayoutManager());
        cateAdapter.setItems(cateItems);
        rvCategory.setAdapter(cateAdapter);
        // The category binder is kept across view recreation, so its listener is registered only
        // once.
        if (cateItemViewBinder == null) {
            cateItemViewBinder = new CircleCateItemViewBinder();
            cateItemViewBinder.setOnCateSelectListener((position, bean) -> {
                tabChange(position);
            });
        }
        cateAdapter.register(CommunityAllRes.DataBean.class, cateItemViewBinder);
        CircleItemViewBinder circleItemViewBinder = new CircleItemViewBinder(mode, circleId_selected);
        circleItemViewBinder.setOnClickListener(new CircleItemViewBinder.OnClickListener() {
            @Override
            public void onAttentionListener(int position, Circle item) {
                // Users who are not logged in are sent to login and no request is made.
                if (LoginService.isAutoLogin()) {
                    attention(position, item);
                } else {
                    LoginActivity.enterLogin(getContext());
                }
            }

            @Override
            public void onClickListener(int position, Circle item) {
                if (mode == 1) {

                    if (CommunityCircleFragment.this.getActivity() != null) {
                        // Mode 1 is used for picking a circle, and the choice is returned to the
                        // host activity.
                        SelectCircleActivity selectCircleActivity = (SelectCircleActivity) CommunityCircleFragment.this.getActivity();
                        selectCircleActivity.setSelectResult(item);
                    }
                } else {
                    CircleMainActivity.startActivity(getContext(), item);
                }
            }
        });

        mAdapter.register(Circle.class, circleItemViewBinder);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Starts at 1, so the first load shows category 1 rather than the followed list at index 0;
     * getData indexes the response with this value.
     */
    public int position_child = 1;//当前展示的分类位置

    /**
     * 切换tab
     *
     * @param position：位置
     */
    private void tabChange(int position) {
        position_child = position;
        // When the chosen category has no children, only the empty state is shown and mItems keeps
        // its previous rows.
        if (!Utils.isEmpty(mCommunityAllRes.getData().get(position).getChildren())) {
            //更改数据
            List<Circle> circleList = getChildList(position);
            mItems.clear();
            if (circleList.size() == 0) {
                // Index 0 gets the "no followed circles yet" message; other categories get the
                // generic no-data text.
                mStateLayout.showEmpty(R.mipmap.empty_state_nodata_small, position == 0 ? "您还没有关注的圈子哦~" : ResourceUtils.getString(R.string.no_data));
            } else {
                mItems.addAll(circleList);
                mStateLayout.showContent();
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mStateLayout.showEmpty(null, position == 0 ? "您还没有关注的圈子哦~" : ResourceUtils.getString(R.string.no_data));
        }

    }

    /**
     * 获取子项数据
     *
     * @param position：选择key
     */
    private List<Circle> getChildList(int position) {
        List<Circle> list = new ArrayList<>();

        // Each child's follow flag is rewritten in place from attentionMap. For example, with map
        // {5:1} and children ids [5,7], position 2 returns both circles flagged 1 and 0, while
        // position 0 returns only id 5.
        for (int i = 0; i < mCommunityAllRes.getData().get(position).getChildren().size(); i++) {
            int id = mCommunityAllRes.getData().get(position).getChildren().get(i).getId();
            int isFollow = attentionMap.get(id) == null ? 0 : 1;
            mCommunityAllRes.getData().get(position).getChildren().get(i).setFollow(isFollow);
            if (position == 0) {
                //我的圈子 过滤
                if (isFollow != 0) {
                    list.add(mCommunityAllRes.getData().get(position).getChildren().get(i));
                }
            } else {
                list.add(mCommunityAllRes.getData().get(position).getChildren().get(i));
            }
        }
        return list;
    }


    public int attentionStatus;

    private void attention(int position, Circle item) {
        // Inverts the current flag, so a followed circle (1) sends 0 to unfollow and an unfollowed
        // one sends 1. The callback reads this field to decide how to update local state.
        attentionStatus = item.getFollow();
        if (attentionStatus == 0) {
            attentionStatus = 1;
        } else {
            attentionStatus = 0;
        }
        Api.requestCommunityFollow(item.getId(), attentionStatus, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue object) {
                if (isViewDestroyed) return;
                //我的圈子删除item
                if (cateItemViewBinder.getSelectedIndex() == 0) {
                    mItems.remove(position);
                    mCommunityAllRes.getData().get(0).getChildren().remove(position);
                    mAdapter.notifyItemRemoved(position);

                    if (mItems.size() == 0) {
                        mStateLayout.showEmpty(R.mipmap.empty_state_nodata_small, "您还没有关注的圈子哦~");
                    }
                    addAttentionToMap(item.getId(), 0);
                } else {
                    item.setFollow(attentionStatus);
                    // Passes a payload so the binder can update the row partially instead of
                    // rebinding it in full.
                    mAdapter.notifyItemChanged(position, 0);
                }
                // Category 0 and the map are kept matching the server so that a later tabChange to
                // index 0 shows the new state without a reload.
                if (attentionStatus == ATTENTION) {
                    // A followed list that arrived as null is replaced with an empty list before
                    // the circle is appended.
                    if (mCommunityAllRes.getData().get(0).getChildren() == null) {
                        mCommunityAllRes.getData().get(0).setChildren(new ArrayList<>());
                    }
                    mCommunityAllRes.getData().get(0).getChildren().add(item);
                    addAttentionToMap(item.getId(), 1);
                } else {//删除我的圈子数据
                    if (!Utils.isEmpty(mCommunityAllRes.getData().get(0).getChildren())) {
                        int index = -1;
                        // Matches on id rather than object identity, because the same circle can
                        // be a different instance in category 0.
                        for (int i = 0; i < mCommunityAllRes.getData().get(0).getChildren().size(); i++) {
                            Circle circle = mCommunityAllRes.getData().get(0).getChildren().get(i);
                            if (circle.getId() == item.getId()) {
                                addAttentionToMap(item.getId(), 0);
                                index = i;
                                break;
                            }
                        }
                        if (index != -1) {
                            mCommunityAllRes.getData().get(0).getChildren().remove(index);
                        }
                    }
                }


            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (isViewDestroyed) return;
                toast(errorMsg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                toastError();
            }
        });
    }



    /**
     * 将关注的id添加到map
     *
     * @param item
     */
    private void addAttentionToMap(int item, int follow) {
        // A follow value of 1 records the id; any other value removes it, so the map only ever
        // holds followed ids.
        if (follow == ATTENTION)
            attentionMap.put(item, follow);
        else {
            attentionMap.remove(item);
        }
    }

    /**
     * 初始化已关注的map
     */
    private void initMap() {
        {
            // Cleared first so ids from an earlier load do not survive a refresh.
            attentionMap.clear();
            // Each check guards the next call in the chain: the response, its data list, category
            // 0, and category 0's children.
            if (mCommunityAllRes != null && !Utils.isEmpty(mCommunityAllRes.getData()) && mCommunityAllRes.getData().get(0) != null && !Utils.isEmpty(mCommunityAllRes.getData().get(0).getChildren())) {
                for (int i = 0; i < mCommunityAllRes.getData().get(0).getChildren().size(); i++) {
                    attentionMap.put(mCommunityAllRes.getData().get(0).getChildren().get(i).getId(), mCommunityAllRes.getData().get(0).getChildren().get(i).getFollow());
                }
            }
        }

    }

    private void getData() {
        Api.requestCommunityAllList(new RequestCallback<CommunityAllRes>() {
            @Override
            public void onSucceed(CommunityAllRes object) {
                if (isViewDestroyed) return;
                // Stored before validation, so a null response also clears the cached categories.
                mCommunityAllRes = object;
                if (object != null && !Utils.isEmpty(object.getData())) {
                    initMap();
                    cateItems.clear();
                    cateItems.addAll(object.getData());
                    cateAdapter.notifyDataSetChanged();
                    if (Utils.isEmpty(object.getData().get(position_child).getChildren())) {
                        mStateLayout.showEmpty(null, position_child == 0 ? "您还没有关注的圈子哦~" : ResourceUtils.getString(R.string.no_data));
                    } else {
                        mStateLayout.showContent();
                        mItems.clear();
                        // Uses the server's children directly instead of getChildList, so the
                        // follow flags here are those returned by the request.
                        mItems.addAll(object.getData().get(position_child).getChildren());
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Covers both a null response and an empty category list.
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (isViewDestroyed) return;
                // The retry button calls getData again; failure and error get the same screen.
                mStateLayout.showError(0, ResourceUtils.getString(R.string.no_net), "重新加载", v -> getData());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, ResourceUtils.getString(R.string.no_net), "重新加载", v -> getData());
            }
        });
    }
}
