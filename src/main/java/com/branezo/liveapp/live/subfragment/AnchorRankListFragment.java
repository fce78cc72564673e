/*
 * Shows one anchor ranking, chosen by a category and a rank type. The first three anchors fill a
 * fixed header with avatar, name, score, grade and follow or live controls, and every later anchor
 * becomes a row in the recycler list. Arguments are read in initViews before the base setup.
 * onLazyLoad, onSecondResume and pull-to-refresh all go through getDataList, which clears old
 * data, requests the ranking, splits it with setListData and settles the screen in setListState.
 * mRankListBeans holds the full ranking and backs the header click handlers and the follow toggle,
 * which flips a bean's attention flag only after the server accepts it.
 */
package com.branezo.liveapp.live.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.util.NumberUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.mine.adapter.AnchorRankListViewBinder;
import com.branezo.liveapp.mine.entity.AnchorRankListBean;
import com.branezo.liveapp.mine.entity.AnchorRankListResponse;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.LiveStateTag;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 主播-排行榜-列表
 */

public class AnchorRankListFragment extends BaseRecyclerViewFragment {

    /**
     * Bundle key for the rank type. The category is stored under the literal key "RANK_CATEGORY",
     * so getInstance and initViews must use the same strings.
     */
    public static final String RANK_TYPE = "RANK_TYPE";
    /**
     * Views for the three header slots, numbered first to third in rank order. Each slot has an
     * avatar, nickname, score text, follow button, grade icon, live tag and container.
     */
    @BindView(R.id.iv_first_anchor)
    public CircleImageView ivFirstAnchor;
    @BindView(R.id.iv_second_anchor)
    public CircleImageView ivSecondAnchor;
    @BindView(R.id.iv_third_anchor)
    public CircleImageView ivThirdAnchor;
    @BindView(R.id.tv_first_nickname)
    public TextView tvFirstName;
    @BindView(R.id.tv_second_nickname)
    public TextView tvSecondName;
    @BindView(R.id.tv_third_nickname)
    public TextView tvThirdName;
    @BindView(R.id.tv_first_fans_num)
    public TextView tvFirstFansNum;
    @BindView(R.id.tv_second_fans_num)
    public TextView tvSecondFansNum;
    @BindView(R.id.tv_third_fans_num)
    public TextView tvThirdFansNum;
    @BindView(R.id.btn_first_follow_state)
    public ImageView btnFirstState;
    @BindView(R.id.btn_second_follow_state)
    public ImageView btnSecondState;
    @BindView(R.id.btn_third_follow_state)
    public ImageView btnThirdState;
    @BindView(R.id.iv_first_anchor_grade)
    public ImageView ivFirstGrade;
    @BindView(R.id.iv_second_anchor_grade)
    public ImageView ivSecondGrade;
    @BindView(R.id.iv_third_anchor_grade)
    public ImageView ivThirdGrade;
    @BindView(R.id.tv_rank_time)
    public TextView tvRankTime;
    @BindView(R.id.rl_top_rank_layout)
    public RelativeLayout rlTopRankLayout;
    @BindView(R.id.ll_third_anchor)
    public LinearLayout llThirdAnchor;
    @BindView(R.id.ll_first_anchor)
    public LinearLayout llFirstAnchor;
    @BindView(R.id.ll_second_anchor)
    public LinearLayout llSecondAnchor;
    @BindView(R.id.live_first_state_tag)
    public LiveStateTag firstLiveTag;
    @BindView(R.id.live_second_state_tag)
    public LiveStateTag secondLiveTag;
    @BindView(R.id.live_third_state_tag)
    public LiveStateTag thirdLiveTag;
    /**
     * Ranking category from the arguments. It is sent with the request and handed to the row
     * binder, and the value 1 selects the score label in setAnchorInfo.
     */
    public int category;
    /**
     * Rank type from the arguments. It is sent with the request, and the value 3 hides the refresh
     * time.
     */
    public int rankType;
    /**
     * Full ranking from the last successful load, in server order. Indexes 0 to 2 feed the header
     * and the rest are copied into the list rows; the header click handlers index into it, so they
     * check its size first.
     */
    public List<AnchorRankListBean> mRankListBeans = new ArrayList<>();

    /**
     * Puts the category and rank type into the fragment arguments, so both values survive when the
     * system recreates the fragment.
     */
    public static AnchorRankListFragment getInstance(int category, int rankType) {
        AnchorRankListFragment fragment = new AnchorRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("RANK_CATEGORY", category);
        bundle.putInt(RANK_TYPE, rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        // Arguments are read before super.initViews so that category is set when the binder is
        // built below. Without arguments, both values stay 0.
        if (getArguments() != null) {
            category = getArguments().getInt("RANK_CATEGORY");
            rankType = getArguments().getInt(RANK_TYPE);
        }
        super.initViews();
        initListener();
        // Load-more is off: the whole ranking comes from a single request, and loadMore does
        // nothing.
        mRefreshLayout.setEnableLoadMore(false);
        // The binder draws the rows from the fourth anchor on. A row tap opens the anchor page;
        // the row button opens the live room when the anchor is live and toggles following
        // otherwise.
        AnchorRankListViewBinder binder = new AnchorRankListViewBinder(category);
        binder.setOnItemClickListener(new AnchorRankListViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(AnchorRankListBean bean) {
                //跳转到主播信息界面
                enterAnchorInfo(bean);
            }

            @Override
            public void onFollowBtnClick(ImageView ivFollow, AnchorRankListBean bean) {
                //关注主播
                if (bean.getIsLive() == 1) {
                    //进入直播间
                    LiveRoomActivity.startActivity(getActivity(), bean.getRoomId());
                } else {
                    setFollowState(ivFollow, bean);
                }
            }
        });
        // Items of type AnchorRankListBean in mItems are drawn with this binder.
        mAdapter.register(AnchorRankListBean.class, binder);
        //排行类型为3时隐藏刷新时间
        if (rankType == 3) {
            tvRankTime.setVisibility(View.INVISIBLE);
        } else {
            tvRankTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_rank_list_layout;
    }

    @Override
    public void onLazyLoad() {
        // Only the first visible load shows the loading state. Later loads through onSecondResume
        // and refresh keep the current state until setListState runs.
        mStateLayout.showLoading();
        getDataList();
    }

    @Override
    public void onSecondResume() {
        // On returning to the fragment, the list is reloaded only when a network is available;
        // otherwise the error state with its retry action is shown.
        if (NetworkUtils.isNetAvailable()) {
            getDataList();
        } else {
            showError();
        }
    }

    /**
     * Wires the follow buttons and the containers of the three header slots. Each handler first
     * checks that mRankListBeans has enough entries, because a click can come before any load or
     * after a short ranking; with two anchors, for example, the third slot ignores clicks.
     */
    private void initListener() {
        btnFirstState.setOnClickListener(v -> {
            if (mRankListBeans.size() > 0) {
                AnchorRankListBean topListBean = mRankListBeans.get(0);
                // For a live anchor, the header button opens the anchor page, not the live room
                // that the row button opens.
                if (topListBean.getIsLive() == 1) {
                    //进入主播主页
                    enterAnchorInfo(topListBean);
                } else {
                    setFollowState(btnFirstState, topListBean);
                }
            }
        });
        btnSecondState.setOnClickListener(v -> {
            if (mRankListBeans.size() > 1) {
                AnchorRankListBean topListBean = mRankListBeans.get(1);
                if (topListBean.getIsLive() == 1) {
                    //进入主播主页
                    enterAnchorInfo(topListBean);
                } else {
                    setFollowState(btnSecondState, topListBean);
                }
            }
        });
        btnThirdState.setOnClickListener(v -> {
            if (mRankListBeans.size() > 2) {
                AnchorRankListBean topListBean = mRankListBeans.get(2);
                if (topListBean.getIsLive() == 1) {
                    //进入主播主页
                    enterAnchorInfo(topListBean);
                } else {
                    setFollowState(btnThirdState, topListBean);
                }
            }
        });
        //前排主播item的点击
        llFirstAnchor.setOnClickListener(v -> {
            if (mRankListBeans.size() > 0) {
                AnchorRankListBean topListBean = mRankListBeans.get(0);
                enterAnchorInfo(topListBean);
            }
        });
        llSecondAnchor.setOnClickListener(v -> {
            if (mRankListBeans.size() > 1) {
                AnchorRankListBean topListBean = mRankListBeans.get(1);
                enterAnchorInfo(topListBean);
            }
        });
        llThirdAnchor.setOnClickListener(v -> {
            if (mRankListBeans.size() > 2) {
                AnchorRankListBean topListBean = mRankListBeans.get(2);
                enterAnchorInfo(topListBean);
            }
        });
    }

    @Override
    public void refresh() {
        getDataList();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Opens the anchor's page by user id. Every caller here passes 1 as the third argument.
     */
    private void enterAnchorInfo(AnchorRankListBean listBean) {
        ExpertPageActivity.enter(getActivity(), listBean.getUserId(), 1);
    }

    /**
     * Sends a follow or unfollow request for the anchor, then updates the bean and the given
     * button on success. followState captures the flag before the call. With isAttention 1,
     * followState is true, 2 is sent, and success sets isAttention to 0 and shows the unfollowed
     * icon. With isAttention 0, 1 is sent and the flag becomes 1. The loading dialog is dismissed
     * on every outcome.
     */
    private void setFollowState(ImageView ivFollow, AnchorRankListBean listBean) {
        showLoading(getContext());
        boolean followState = listBean.getIsAttention() == 1;
        String userId = String.valueOf(listBean.getUserId());
        Api.getCancelFollow(null, userId, 0, followState ? 2 : 1, 1,
                new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString response) {
                        //关注或取关成功
                        dismissLoading();
                        // The flag flips only after success. A failed request leaves the bean and
                        // the icon unchanged, so the next tap repeats the same action.
                        listBean.setIsAttention(followState ? 0 : 1);
                        if (followState) {
                            ToastUtils.showCenter(R.string.author_remove_success);
                            ivFollow.setImageResource(R.drawable.icon_follow_anchor_nor);
                        } else {
                            ToastUtils.showCenter("关注成功");
                            ivFollow.setImageResource(R.drawable.icon_follow_anchor_select);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        dismissLoading();
                        // A message from the server is shown in place of the fixed failure text.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showCenter(message);
                        } else if (followState) {
                            ToastUtils.showCenter(R.string.author_remove_fail);
                        } else {
                            ToastUtils.showCenter("关注失败");
                        }
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        if (followState) {
                            ToastUtils.showCenter(R.string.author_remove_fail);
                        } else {
                            ToastUtils.showCenter("关注失败");
                        }
                    }
                });
    }

    /**
     * Each load starts from empty. Both lists are cleared and the adapter is notified before the
     * request, so a failed or empty response ends in the empty state instead of showing old rows.
     */
    private void getDataList() {
        mItems.clear();
        mRankListBeans.clear();
        mAdapter.notifyDataSetChanged();
        Api.getAnchorRankList(category, rankType, new RequestCallback<AnchorRankListResponse>() {
            @Override
            public void onSucceed(AnchorRankListResponse response) {
                if (response != null) {
                    // setListData runs only for a non-empty ranking. When nothing comes back, the
                    // header views keep their earlier contents and setListState hides the header.
                    if (!Utils.isEmpty(response.getRankList())) {
                        mRankListBeans.addAll(response.getRankList());
                        setListData();
                    }
                    // The refresh time label keeps its earlier text when the response has none.
                    if (StringUtils.isNotNull(response.getRefreshTime())) {
                        tvRankTime.setText(response.getRefreshTime());
                    }
                }
                // The adapter is notified even for a null or empty response, so the list matches
                // mItems.
                mAdapter.notifyDataSetChanged();
                setListState();
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取排行榜列表失败");
                }
                setListState();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取排行榜列表失败");
                setListState();
            }
        });
    }

    /**
     * Splits the ranking by index. Beans 0, 1 and 2 fill the header slots and every later bean is
     * appended to mItems; with seven anchors, three go to the header and four become rows.
     */
    private void setListData() {
        // A header slot with no anchor is hidden, so it does not keep an earlier load's anchor.
        llSecondAnchor.setVisibility(mRankListBeans.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        llThirdAnchor.setVisibility(mRankListBeans.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        for (int i = 0; i < mRankListBeans.size(); i++) {
            switch (i) {
                case 0:
                    setAnchorInfo(mRankListBeans.get(i), ivFirstAnchor, tvFirstName, tvFirstFansNum, btnFirstState, ivFirstGrade, firstLiveTag);
                    break;
                case 1:
                    setAnchorInfo(mRankListBeans.get(i), ivSecondAnchor, tvSecondName, tvSecondFansNum, btnSecondState, ivSecondGrade, secondLiveTag);
                    break;
                case 2:
                    setAnchorInfo(mRankListBeans.get(i), ivThirdAnchor, tvThirdName, tvThirdFansNum, btnThirdState, ivThirdGrade, thirdLiveTag);
                    break;
                default:
                    mItems.add(mRankListBeans.get(i));
                    break;
            }
        }
    }

    /**
     * Fills one header slot from a bean. The nickname and grade icon are set only when present, so
     * a slot keeps its earlier value when either is missing. Category 1 uses one score label and
     * any other category uses the other; both shorten the number with NumberUtil.
     */
    private void setAnchorInfo(AnchorRankListBean rankListBean, CircleImageView ivAnchor,
                               TextView tvFansName, TextView tvFansNum, ImageView ivFollowState, ImageView ivLevelGrade, LiveStateTag liveTag) {
        if (rankListBean != null) {
            ImageUtils.loadCircle(rankListBean.getHeadImg(), 0, ivAnchor);
            if (StringUtils.isNotNull(rankListBean.getNickName())) {
                tvFansName.setText(rankListBean.getNickName());
            }
            if (category == 1) {
                tvFansNum.setText("人气 " + NumberUtil.setBigValueFormat(rankListBean.getNumber()));
            } else {
                tvFansNum.setText("壕气 " + NumberUtil.setBigValueFormat(rankListBean.getNumber()));
            }
            if (StringUtils.isNotNull(rankListBean.getLevelLogo())) {
                ImageUtils.load(rankListBean.getLevelLogo(), ivLevelGrade);
            }
            // A live anchor shows the animated live tag in place of the follow button. Any other
            // anchor shows the follow icon that matches its attention flag and hides the tag.
            if (rankListBean.getIsLive() == 1) {
                ivFollowState.setVisibility(View.INVISIBLE);
                if (null != liveTag) {
                    // start is posted to the view's queue, so it runs after the state, text and
                    // visibility set below.
                    liveTag.post(() -> liveTag.start(800));
                    liveTag.setState(0);
                    liveTag.setStateContent("直播");
                    liveTag.setVisibility(View.VISIBLE);
                }
            } else {
                if (rankListBean.getIsAttention() == 1) {
                    ivFollowState.setImageResource(R.drawable.icon_follow_anchor_select);
                } else {
                    ivFollowState.setImageResource(R.drawable.icon_follow_anchor_nor);
                }
                ivFollowState.setVisibility(View.VISIBLE);
                liveTag.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Chooses the content or empty state from mRankListBeans, then ends any running
     * pull-to-refresh or load-more animation. The checks against 1 and 2 skip the call when the
     * state layout already reports that state. Nothing happens once the fragment has no activity.
     */
    private void setListState() {
        if (getActivity() == null) return;
        if (mRankListBeans.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
            rlTopRankLayout.setVisibility(View.VISIBLE);
        } else if (mRankListBeans.size() == 0 && mStateLayout.getCurrentState() != 2) {
            // An empty ranking also hides the header, so no earlier top three remain on screen.
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
            rlTopRankLayout.setVisibility(View.INVISIBLE);
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Shows the error state with a retry action. Retry shows loading and reloads when a network is
     * available; without one, it shows the error again after 500 ms, unless the view has been
     * destroyed by then.
     */
    private void showError() {
        mStateLayout.showError(null, null, null, v -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if (isViewDestroyed) return;
                    showError();
                }, 500);
            }
        });
    }

}
