/*
 * Shows a ranking list for the user id passed in the arguments, with radio buttons that switch
 * between the day and week lists. onLazyLoad reads the id and then calls getDataList. Each
 * response, failure or error ends in setListData, which pads the list to ten rows and settles the
 * state and refresh views. Tapping a real row loads that user's profile into a dialog, which can
 * follow or unfollow the user or open their home page. The list is read from mItems, rankType and
 * mUserId, which all requests share.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.CustomCommonDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.AnchorLiveRankRes;
import com.branezo.liveapp.live.entity.LiveRankListBean;
import com.branezo.liveapp.live.viewbinder.LiveRankViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 直播间内排行榜列表显示
 */
public class LiveAnchorRankFragment extends BaseRecyclerViewFragment {
    /**
     * Argument key written by getInstance and read back in onLazyLoad.
     */
    public static final String USER_ID = "USER_ID";

    @BindView(R.id.rb_day_rank)
    public RadioButton rbDayRank;
    @BindView(R.id.rb_week_rank)
    public RadioButton rbWeekRank;

    /**
     * Stays 0 until onLazyLoad copies it from the arguments, and every rank request sends it.
     */
    public long mUserId;
    /**
     * Read inside onSucceed rather than when the request is sent, so the list shown follows the
     * selection at the moment the response arrives.
     */
    public int rankType = 0;//0 日排行 1 周排行

    public static LiveAnchorRankFragment getInstance(long userId) {
        LiveAnchorRankFragment fragment = new LiveAnchorRankFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        LiveRankViewBinder liveRankViewBinder = new LiveRankViewBinder();
        // Placeholder rows added by setListData carry user id 0, so this guard keeps taps on them
        // from fetching a profile.
        liveRankViewBinder.setOnItemListener((position, bean) -> {
            if (bean == null || bean.getUserId() == 0L) {
                return;
            }

            getUserInfo(position, bean);
        });
        mAdapter.register(LiveRankListBean.class, liveRankViewBinder);
        mRefreshLayout.setEnableLoadMore(false);

        // Switching selection also fires the other button with isChecked false; only the true call
        // acts, so one switch sends one request.
        rbDayRank.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rbDayRank.setTypeface(Typeface.DEFAULT_BOLD);
                rbWeekRank.setTypeface(Typeface.DEFAULT);
                rankType = 0;
                getDataList();
            }
        });

        rbWeekRank.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rbDayRank.setTypeface(Typeface.DEFAULT);
                rbWeekRank.setTypeface(Typeface.DEFAULT_BOLD);
                rankType = 1;
                getDataList();
            }
        });
    }

    /**
     * Load-more is turned off in initViews, so there is nothing to page.
     */
    @Override
    public void loadMore() {

    }

    @Override
    public void onLazyLoad() {
        // Without arguments mUserId keeps its previous value, 0 on first load.
        if (getArguments() != null) {
            mUserId = getArguments().getLong(USER_ID, 0);
        }
        getDataList();
    }

    /**
     * setListData always leaves at least ten rows, so this refetch only happens when no response
     * has arrived yet.
     */
    @Override
    public void onSecondResume() {
        if (NetworkUtils.isNetAvailable()) {
            if (mItems.size() < 1) {
                getDataList();
            }
        } else {
            showError();
        }
    }

    @Override
    public void refresh() {
        mStateLayout.showLoading();
        getDataList();
    }

    /**
     * One response carries both the day and the week lists, and rankType picks which one fills
     * mItems. Every outcome reaches setListData, which also dismisses the loading dialog shown
     * here.
     */
    private void getDataList() {
        showLoading(getContext());
        Api.getLiveRankList(mUserId, new RequestCallback<AnchorLiveRankRes>() {
            @Override
            public void onSucceed(AnchorLiveRankRes anchorLiveRankRes) {
                // Clearing when the response arrives makes each response replace the list instead
                // of appending to it.
                mItems.clear();
                if (anchorLiveRankRes != null) {
                    // If the selected list is null or empty, mItems stays empty and becomes ten
                    // placeholder rows.
                    if (rankType == 0 && !Utils.isEmpty(anchorLiveRankRes.getDay())) {
                        mItems.addAll(anchorLiveRankRes.getDay());
                    } else if (rankType == 1 && !Utils.isEmpty(anchorLiveRankRes.getWeek())) {
                        mItems.addAll(anchorLiveRankRes.getWeek());
                    }
                }
                setListData();
            }

            @Override
            public void onFailed(int errorCode, String failReason) {
                if (!TextUtils.isEmpty(failReason)) {
                    ToastUtils.showCenter(failReason);
                } else {
                    ToastUtils.showCenter("获取排行榜列表失败");
                }
                // Clearing before setListData makes a failure show the full placeholder list
                // rather than stale rows.
                mItems.clear();
                setListData();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取排行榜列表失败");
                mItems.clear();
                setListData();
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void showError() {
        // The retry handler fetches again if the network is up; otherwise it shows the error view
        // again after 500 ms. The isViewDestroyed check stops that delayed call from touching a
        // view that is gone.
        mStateLayout.showError(null, null, null, v -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if (isViewDestroyed) {
                        return;
                    }
                    showError();
                }, 500);
            }
        });
    }

    private void setListData() {
        dismissLoading();
        // 不足10条时用占位数据补齐
        if (mItems.size() < 10) {
            // Worked example: with 3 real rows, i runs from 3 to 9 and adds ranks 4 to 10, for ten
            // rows in total; lists of ten or more are left as they are.
            for (int i = mItems.size(); i < 10; i++) {
                LiveRankListBean anchorRank = new LiveRankListBean();
                anchorRank.setNickName("虚位以待");
                anchorRank.setRank(i + 1);
                anchorRank.setUserId(0);
                anchorRank.setHeadImg("");
                mItems.add(anchorRank);
            }
        }
        mAdapter.notifyDataSetChanged();

        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        }

        // Ends whichever pull gesture is running so its indicator stops; with neither active,
        // nothing is called.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }


    /**
     * The dialog opens only when the profile call succeeds with non-null data; every path
     * dismisses the loading dialog.
     */
    private void getUserInfo(int position, LiveRankListBean bean) {
        showLoading(getContext());
        Api.getUserHomeInfo(bean.getUserId(), new RequestCallback<UserRes.DataBean>() {
            @Override
            public void onSucceed(UserRes.DataBean dataBean) {
                dismissLoading();
                if (dataBean != null) {
                    showUserInfoDialog(dataBean);
                } else {
                    String msg = "解析用户信息失败";
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String failReason) {
                dismissLoading();
                if (!TextUtils.isEmpty(failReason)) {
                    ToastUtils.showCenter(failReason);
                } else {
                    String msg = "获取用户信息失败";
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                String msg = "获取用户信息失败";
                ToastUtils.showCenter(msg);
            }
        });
    }

    /**
     * The dialog is shown before its child views are looked up and filled.
     */
    private void showUserInfoDialog(UserRes.DataBean bean) {
        CustomCommonDialog dialog = new CustomCommonDialog(getContext(),
                R.layout.dialog_user_info_layout, new int[]{R.id.tv_left, R.id.tv_right},
                R.style.input_dialog, true);
        dialog.show();

        CircleImageView civUserHeader = dialog.findViewById(R.id.civ_user_header);
        TextView tvUserName = dialog.findViewById(R.id.tv_user_name);
        TextView tvUserDesc = dialog.findViewById(R.id.tv_user_desc);
        TextView tvLeft = dialog.findViewById(R.id.tv_left);
        TextView tvRight = dialog.findViewById(R.id.tv_right);

        ImageUtils.load(bean.getPortrait(), R.drawable.icon_rank_default_head, civUserHeader);

        if (StringUtils.isNotNull(bean.getNickName())) {
            tvUserName.setText(bean.getNickName());
        }
        tvUserDesc.setText("粉丝: " + bean.getFansCount());
        tvRight.setText("ta的主页");

        // The value 1 is treated as already following, which matches the followState == 1 branch
        // in requestFollowUser.
        if (bean.getIsAttent() == 1) {
            tvLeft.setText("已关注");
            tvLeft.setTextColor(Color.parseColor("#9A9A9A"));
        } else {
            tvLeft.setText("+关注");
            tvLeft.setTextColor(Color.parseColor("#4486fe"));
        }

        dialog.setOnCenterItemClickListener((dlg, view) -> {
            switch (view.getId()) {
                case R.id.tv_left:
                    // Without a login, the user is sent to the login screen and the dialog stays
                    // open.
                    if (LoginService.isAutoLogin()) {
                        int followState = bean.getIsAttent();
                        // The follow state is the one captured when the dialog opened, and the
                        // dialog closes so its label is not reused after the change.
                        requestFollowUser(bean.getId(), followState);
                        dlg.dismiss();
                    } else {
                        LoginActivity.enterLogin(getContext());
                    }
                    break;
                case R.id.tv_right:
                    ExpertPageActivity.enter(getActivity(), bean.getId(), 1);
                    dlg.dismiss();
                    break;
            }
        });
    }

    /**
     * Sends action 2 when followState is 1 and action 1 otherwise; the toasts report unfollow or
     * follow to match.
     */
    private void requestFollowUser(long userId, int followState) {
        showLoading(getContext());
        Api.getCancelFollow(null, userId + "", 0, followState == 1 ? 2 : 1, 1, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString resString) {
                dismissLoading();
                if (followState == 1) {
                    ToastUtils.showCenter(R.string.author_remove_success);
                } else {
                    ToastUtils.showCenter("关注成功");
                }
            }

            @Override
            public void onFailed(int errorCode, String failReason) {
                dismissLoading();
                if (!TextUtils.isEmpty(failReason)) {
                    ToastUtils.showCenter(failReason);
                } else if (followState == 1) {
                    ToastUtils.showCenter(R.string.author_remove_fail);
                } else {
                    ToastUtils.showCenter("关注失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                if (followState == 1) {
                    ToastUtils.showCenter(R.string.author_remove_fail);
                } else {
                    ToastUtils.showCenter("关注失败");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_rank_layout;
    }

}
