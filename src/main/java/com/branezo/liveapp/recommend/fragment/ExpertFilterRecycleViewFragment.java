/*
 * Shows a paged list of experts ranked by the type passed to newInstance, filtered by a match-type
 * radio group and a two-option range group. Every load goes through requestData, which sends
 * matchType, rankType, range and page to the server; page 1 replaces mItems and later pages
 * append, with page advancing only when rows arrive. Changing either radio group calls autoRefresh
 * on the refresh layout, and refresh() resets page before requesting. requestSeq is shared by all
 * requests so only the newest reply touches the list. Follow taps pass a login check and then
 * doFollow, which patches that one row in place.
 */
package com.branezo.liveapp.recommend.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.adapter.ExpertViewBinder;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.recommend.entity.ExpertListResponse;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 根据条件筛选的专家排行列表
 */
public class ExpertFilterRecycleViewFragment extends BaseRecyclerViewFragment {


    /**
     * 根据回报率排名
     */
    public static final int RANK_TYPE_RETURN_RATE = 1;
    /**
     * 根据胜率排名
     */
    public static final int RANK_TYPE_WIN_RATE = 2;
    /**
     * 根据连胜排名
     */
    public static final int RANK_TYPE_CONTINUOUS = 3;
    /**
     * Next page to request; reset to 1 by refresh and the retry paths, and incremented only after
     * a reply returns rows.
     */
    public int page = 1;
    public static final String EXTRA_RANK_TYPE = "extra_rank_type";
    /**
     * Default kept only when the fragment has no arguments; with arguments but no key, initViews
     * sets it to -1.
     */
    public int rankType = RANK_TYPE_WIN_RATE;
    /**
     * 1 for football and 2 for basketball, set by the match-type listener.
     */
    public int matchType = 1;

    @BindView(R.id.radio_group_filter)
    public RadioGroup radioGroup;

    @BindView(R.id.radio_group_match_type)
    public RadioGroup rgMatchType;
    /**
     * 1 for the left option and 2 for the right; also handed to the binder as its sub order when
     * page 1 loads.
     */
    public int range = 1;
    public ExpertViewBinder viewBinder;
    /**
     * Incremented per request; each callback compares its captured copy, so a load-more with seq 4
     * answered after a refresh issued seq 5 is dropped.
     */
    private int requestSeq = 0;

    /**
     * Stores the rank type in the arguments so initViews can read it back, including after the
     * fragment is recreated.
     */
    public static ExpertFilterRecycleViewFragment newInstance(int rankType) {
        ExpertFilterRecycleViewFragment instance = new ExpertFilterRecycleViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_RANK_TYPE, rankType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void loadMore() {
        requestData();
    }

    @Override
    public void refresh() {
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        requestData();
    }

    @Override
    public void onSecondResume() {
        // With nothing shown, load page 1 behind a loading view, or show the error view when
        // offline; otherwise jump to the top and let the refresh layout reload.
        if (Utils.isEmpty(mItems)) {
            if (NetworkUtils.isNetAvailable()) {
                showLoading(getContext());
                page = 1;
                requestData();
            } else {
                showError();
            }
        } else {
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expert_filter;
    }

    private void showError() {
        mStateLayout.showError(errorListener);
    }

    public View.OnClickListener errorListener = v -> {
        if (NetworkUtils.isNetAvailable()) {
            showLoading(getContext());
            page = 1;
            requestData();
        } else {
            // Still offline: re-show the error view after 500 ms, skipped if the view was
            // destroyed meanwhile.
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) return;
                showError();
            }, 500);
        }
    };

    @Override
    public void initViews() {
        super.initViews();
        if (getArguments() != null) {
            rankType = getArguments().getInt(EXTRA_RANK_TYPE, -1);
        }
        // The continuous ranking uses its own label array; each array needs at least as many
        // entries as radioGroup has children.
        String[] items = rankType == RANK_TYPE_CONTINUOUS
                ? ResourceUtils.getStringArray(R.array.item_red_select_expert_fragment)
                : ResourceUtils.getStringArray(R.array.item_day_select_expert_fragment);
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            radioButton.setText(items[i]);
        }
        // These initial checks run before the listeners below are attached, so they trigger no
        // refresh, and rb_left's selected background must be set by hand.
        rgMatchType.check(R.id.rb_football);

        radioGroup.check(R.id.rb_left);
        mRootView.findViewById(R.id.rb_left).setBackgroundResource(R.drawable.drawable_bg_radio_button_filter_expert_fragment_selected_kqt);
        rgMatchType.setOnCheckedChangeListener((group, checkedId) -> {
            // An unlisted id leaves matchType unchanged but still refreshes.
            switch (checkedId) {
                case R.id.rb_football:
                    matchType = 1;
                    break;
                case R.id.rb_basketball:
                    matchType = 2;
                    break;
            }
            mRefreshLayout.autoRefresh();
        });
        radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_left:
                    range = 1;
                    break;
                case R.id.rb_right:
                    range = 2;
                    break;
            }

            // Only the checked button keeps the selected background; every other child is cleared
            // to null.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setBackground(radioGroup.getChildAt(i).getId() == checkedId
                        ? ResourceUtils.getDrawableById(R.drawable.drawable_bg_radio_button_filter_expert_fragment_selected_kqt)
                        : null);
            }
            mRefreshLayout.autoRefresh();
        });
        viewBinder = new ExpertViewBinder();
        viewBinder.setOnExpertClickListener(new ExpertViewBinder.OnExpertClickListener() {
            @Override
            public void onItemClick(int position, ExpertBean item) {
                ExpertPageActivity.enter(getActivity(), item.getUserId(), item.getType());
            }

            @Override
            public void onAttentionClick(int position, ExpertBean item) {
                // Following needs a logged-in user; otherwise prompt and open the login screen.
                if (LoginService.isAutoLogin()) {
                    doFollow(position, item);
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(getActivity());
                }
            }
        });
        mAdapter.register(ExpertBean.class, viewBinder);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
    }

    private void doFollow(final int position, ExpertBean item) {
        showLoading(getActivity());
        // Operation 2 when already followed (follow == 1), otherwise 1.
        Api.anchorAttentionOpe(item.getUserId(), item.getFollow() == 1 ? 2 : 1, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean success) {
                if (isViewDestroyed) return;

                dismissLoading();
                if (success) {
                    // Fans are changed before follow is flipped because both read
                    // item.getFollow(); follow 1 with fans 10 becomes fans 9 and follow 0. The
                    // payload asks for a partial rebind of that row.
                    ToastUtils.showCenter(item.getFollow() == 1 ? "已取消关注" : "已关注");
                    ((ExpertBean) mItems.get(position)).setFans(item.getFollow() == 1 ? item.getFans() - 1 : item.getFans() + 1);
                    ((ExpertBean) mItems.get(position)).setFollow(1 - item.getFollow());
                    mAdapter.notifyItemChanged(position, "REFRESH_ATTENTION_STATE");
                } else {
                    ToastUtils.showCenter(item.getFollow() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (isViewDestroyed) return;

                dismissLoading();
                // Prefer the server's message, falling back to the generic failure toast.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
                } else {
                    ToastUtils.showCenter(item.getFollow() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;

                dismissLoading();
                ToastUtils.showCenter(item.getFollow() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }
        });
    }

    private void requestData() {
        final int seq = ++requestSeq;
        Api.requestExpertByCondition(matchType, rankType, range, page, new RequestCallback<ExpertListResponse>() {
            @Override
            public void onSucceed(ExpertListResponse response) {
                // Ignore replies for a destroyed view or for a request superseded by a newer one.
                if (isViewDestroyed || seq != requestSeq) return;

                boolean success = false;
                // Page 1 clears the list even when the reply is empty, so stale rows never outlive
                // a refresh.
                if (page == 1) {
                    mItems.clear();
                }
                if (response != null && response.getData() != null && !Utils.isEmpty(response.getData().getRecList())) {
                    mItems.addAll(response.getData().getRecList());
                    // Page 1 gets a full notify after the binder takes the current rank and range;
                    // later pages notify only the appended span, e.g. 20 rows plus 10 new inserts
                    // 10 at position 20.
                    if (page == 1) {
                        viewBinder.setMainOrder(rankType);
                        viewBinder.setSubOrder(range);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getData().getRecList().size(),
                                response.getData().getRecList().size());
                    }
                    page++;
                    success = true;
                } else if (page == 1) {
                    // An empty first page still needs the binder orders and a full notify to show
                    // the cleared list.
                    viewBinder.setMainOrder(rankType);
                    viewBinder.setSubOrder(range);
                    mAdapter.notifyDataSetChanged();
                }
                // success stays false for an empty reply, which ends a load-more with no-more-data
                // set.
                refreshState(success);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (isViewDestroyed || seq != requestSeq) return;

                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed || seq != requestSeq) return;

                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    private void refreshState(boolean success) {
        // Content is shown for a non-empty list and the empty view for an empty one, each skipped
        // when the state layout already reports the code checked.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.mipmap.empty_state_nodata),
                    ResourceUtils.getString(R.string.no_data), new Integer[]{R.id.rl_filter});
        }

        // A request started outside a pull or load-more gesture, such as from onLazyLoad, finds
        // neither state and changes only the state layout.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            // Any load-more that adds nothing sets no-more-data until refresh() clears it; after a
            // failure the caller clears it again.
            mRefreshLayout.setNoMoreData(!success);
        }
    }
}
