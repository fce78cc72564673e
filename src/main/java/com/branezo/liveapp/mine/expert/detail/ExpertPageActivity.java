/*
 * Shows an expert's profile page: a collapsing header with avatar, name, follower and following
 * counts, role tags and a follow button, above a pager of content tabs. requestData fetches the
 * profile by userId. On success, setExpertInfo fills the header, builds the tab titles and
 * fragments into mTabs and mFragments, and then calls initView. Because the tabs are only known
 * after that response, setTabs and setFragments return null. Follow clicks go through doFollow,
 * which flips isAttent on the cached infoSpaceModel and mirrors it onto both follow buttons. A
 * network failure shows an error state whose retry button reloads the profile.
 */
package com.branezo.liveapp.mine.expert.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.mine.fragment.UserSpaceAnchorTrendsFragment;
import com.branezo.liveapp.mine.fragment.UserSpaceCommentListFragment;
import com.branezo.liveapp.mine.fragment.UserSpaceInformListFragment;
import com.branezo.liveapp.mine.fragment.UserSpacePostListFragment;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.entity.UserInfoSpaceModel;
import com.branezo.liveapp.recommend.fragment.ExpertRecommendFragment;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.score.hot.entity.HeadlineTypeBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.AppBarStateChangeListener;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 名家详情页面
 */
public class ExpertPageActivity extends BaseTabActivity {

    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_attention_count)
    public TextView tvAttentionCount;
    @BindView(R.id.tv_fans_count)
    public TextView tvFansCount;
    @BindView(R.id.iv_add_attention)
    public ImageView ivAttention;
    @BindView(R.id.iv_user_header)
    public CircleImageView ivUserHeader;
    @BindView(R.id.iv_user_header_toolbar)
    public CircleImageView ivUserHeaderToolbar;
    @BindView(R.id.rl_toolbar_layout)
    public RelativeLayout rlToolbarLayout;
    @BindView(R.id.tv_user_name_toolbar)
    public TextView tvUserNameToolbar;
    @BindView(R.id.iv_add_attention_toolbar)
    public ImageView ivAttentionToolbar;
    @BindView(R.id.ll_tags)
    public LinearLayout llTags;
    @BindView(R.id.iv_tag_anchor)
    public ImageView ivTagAnchor;
    @BindView(R.id.iv_tag_expert)
    public ImageView ivTagExpert;
    @BindView(R.id.iv_tag_author)
    public ImageView ivTagAuthor;
    @BindView(R.id.iv_living_room)
    public ImageView ivLivingRoom;

    /**
     * Live room of this user, taken from the loaded profile and opened by the living-room button.
     * It stays 0 until the profile arrives.
     */
    public int roomId;
    /**
     * Last loaded profile. It is null until the first successful load, so onClickAttention returns
     * early before then. doFollow reads and flips its isAttent.
     */
    public UserInfoSpaceModel infoSpaceModel;

    /**
     * Read from EXTRA_USER_ID in initView, defaulting to -1. It is used for the profile and follow
     * requests and is passed to every tab fragment.
     */
    public int userId;
    /**
     * Read from EXTRA_TYPE in initView, defaulting to 1, and passed only to the recommendation tab
     * fragment.
     */
    public int type = 1;
    /**
     * Set to 1 when the profile marks the user as an anchor. That value adds the trends tab and
     * shows the live-room button.
     */
    public int isAnchor;

    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * A context that is not an Activity has no task to join, so Android requires
     * FLAG_ACTIVITY_NEW_TASK in that case. An Activity context starts the page in its own task.
     */
    public static void enter(Context context, int userId, int type) {
        Intent intent = new Intent(context, ExpertPageActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_TYPE, type);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Tab title clicks land here and move the pager. createTitleView wires each title to its
        // own index.
        mViewPager.setCurrentItem(position);
    }


    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_page;
    }

    @Override
    public String[] setTabs() {
        // No tabs are given up front because they depend on the loaded profile. setExpertInfo
        // fills mTabs and mFragments directly.
        return null;
    }

    @Override
    public List<Fragment> setFragments() {
        return null;
    }

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }

    @Override
    public void initData() {
        requestData();
    }

    /**
     * 请求名家详情
     */
    private void requestData() {
        // Each callback first checks isDestroyed, so no view is touched after the activity is
        // gone. A successful call with a null body only hides the loading state.
        Api.getUserInfoSpace(userId, new RequestCallback<UserInfoSpaceModel>() {
            @Override
            public void onSucceed(UserInfoSpaceModel obj) {
                if (isDestroyed) {
                    return;
                }
                dismissLoading();
                if (obj != null) {
                    setExpertInfo(obj);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(message);
                // The retry button uses errorListener, which shows loading and calls requestData
                // again.
                mStateLayout.showError(R.mipmap.empty_state_nodata, message,
                        ResourceUtils.getString(R.string.refresh_immediately), errorListener);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError(R.mipmap.empty_state_nodata, ResourceUtils.getString(R.string.net_request_error),
                        ResourceUtils.getString(R.string.refresh_immediately), errorListener);
            }
        });
    }

    private void setExpertInfo(UserInfoSpaceModel infoSpaceModel) {
        roomId = infoSpaceModel.getRoomId();
        this.infoSpaceModel = infoSpaceModel;
        ImageUtils.loadCircle(infoSpaceModel.getPortrait(), R.mipmap.icon_user_header, ivUserHeader);
        ImageUtils.loadCircle(infoSpaceModel.getPortrait(), R.mipmap.icon_user_header, ivUserHeaderToolbar);
        tvUserName.setText(infoSpaceModel.getNickName());
        tvUserNameToolbar.setText(infoSpaceModel.getNickName());
        setAttentionState(infoSpaceModel.getIsAttent());
        tvFansCount.setText(String.valueOf(infoSpaceModel.getFansCount()));
        tvAttentionCount.setText(String.valueOf(infoSpaceModel.getAttentCount()));
        isAnchor = infoSpaceModel.getIsAnchor();
        // For each of the three role flags, only the value 1 counts as set, and any other value
        // hides the tag. Being an anchor also shows the live-room entry.
        if (infoSpaceModel.getIsAnchor() == 1) {
            ivTagAnchor.setVisibility(View.VISIBLE);
            ivLivingRoom.setVisibility(View.VISIBLE);
        } else {
            ivTagAnchor.setVisibility(View.GONE);
            ivLivingRoom.setVisibility(View.GONE);
        }
        if (infoSpaceModel.getIsExpert() == 1) {
            ivTagExpert.setVisibility(View.VISIBLE);
        } else {
            ivTagExpert.setVisibility(View.GONE);
        }
        if (infoSpaceModel.getIsAuthor() == 1) {
            ivTagAuthor.setVisibility(View.VISIBLE);
        } else {
            ivTagAuthor.setVisibility(View.GONE);
        }

        // Tabs come in a fixed order: posts, trends (anchors only), recommendations, headlines,
        // then comments, so there are 4 or 5 tabs. Each id selects the fragment below. Counts
        // above 99 are capped in the title: a post count of 150 gives 帖子(99+), while 42 gives
        // 帖子(42).
        List<HeadlineTypeBean> data = new ArrayList<>();
        HeadlineTypeBean typeBean = new HeadlineTypeBean();
        typeBean.setId(10);
        typeBean.setColumnName("帖子(" + (infoSpaceModel.getPostNum() > 99 ? "99+" : infoSpaceModel.getPostNum()) + ")");
        data.add(typeBean);
        if (isAnchor == 1) {
            HeadlineTypeBean typeBean0 = new HeadlineTypeBean();
            typeBean0.setId(20);
            typeBean0.setColumnName("动态(" + (infoSpaceModel.getAnchorPostNum() > 99 ? "99+" : infoSpaceModel.getAnchorPostNum()) + ")");
            data.add(typeBean0);
        }
        typeBean = new HeadlineTypeBean();
        typeBean.setId(30);
        typeBean.setColumnName("有料(" + (infoSpaceModel.getTjNum() > 99 ? "99+" : infoSpaceModel.getTjNum()) + ")");
        data.add(typeBean);
        typeBean = new HeadlineTypeBean();
        typeBean.setId(40);
        typeBean.setColumnName("头条(" + (infoSpaceModel.getInformCount() > 99 ? "99+" : infoSpaceModel.getInformCount()) + ")");
        data.add(typeBean);
        typeBean = new HeadlineTypeBean();
        typeBean.setId(50);
        typeBean.setColumnName("评论(" + (infoSpaceModel.getCommentNum() > 99 ? "99+" : infoSpaceModel.getCommentNum()) + ")");
        data.add(typeBean);
        // mTabs and mFragments are filled in the same index order, so title i always belongs to
        // fragment i. Every id added above has a matching case.
        mTabs = new String[data.size()];
        mFragments = new ArrayList<>();
        for (int index = 0; index < data.size(); index++) {
            mTabs[index] = data.get(index).getColumnName();
            switch (data.get(index).getId()) {
                case 10:
                    mFragments.add(UserSpacePostListFragment.newInstance(userId));
                    break;
                case 20:
                    mFragments.add(UserSpaceAnchorTrendsFragment.newInstance(userId));
                    break;
                case 30:
                    // Only this tab also receives the entry type.
                    mFragments.add(ExpertRecommendFragment.newInstance(userId, type));
                    break;
                case 40:
                    mFragments.add(UserSpaceInformListFragment.newInstance(userId));
                    break;
                case 50:
                    mFragments.add(UserSpaceCommentListFragment.newInstance(userId));
                    break;
            }
        }
        // initView rereads the intent extras and then runs the base tab setup with the lists just
        // built.
        initView();
    }


    /**
     * 设置关注状态
     *
     * @param isAttention
     */
    private void setAttentionState(int isAttention) {
        // Both follow buttons share one selected state, and only the value 1 means followed.
        if (isAttention == 1) {
            ivAttention.setSelected(true);
            ivAttentionToolbar.setSelected(true);
        } else {
            ivAttention.setSelected(false);
            ivAttentionToolbar.setSelected(false);
        }
    }

    @Override
    public void initView() {
        // Extras are read before super.initView runs. If the intent lacks them, userId falls back
        // to -1 and type to 1.
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        userId = getIntent().getIntExtra(EXTRA_USER_ID, -1);
        super.initView();
        collapsingToolbarLayout.setContentScrimResource(R.drawable.bg_mine_home_page_toolbar);
        // Shows or hides the compact toolbar row as the header collapses and expands.
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);

    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws a fixed 28dp-wide, 3dp-high line under the selected title, raised 1dp
        // by the negative offset. The line accelerates at its start edge and decelerates at its
        // end edge while sliding.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        indicator.setColors(getResources().getColor(R.color.c_4486fe));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setYOffset(UIUtil.dip2px(context, -1));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        // Normal and selected states share size and typeface, so selection only changes the color,
        // from the fixed normal color to the indicator's color.
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(Color.parseColor("#505B71"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        titleView.setOnClickListener((view) -> onTabSelect(index));
        return titleView;
    }

    public void setTabValue(int position, String value) {
        // Replaces one tab title and redraws the navigator, ignoring positions at or past the tab
        // count. mTabs must already be built, so this only works after the profile has loaded.
        if (position < mTabs.length) {
            setTabs();
            mTabs[position] = value;
            mIndicator.getNavigator().notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_add_attention, R.id.iv_add_attention_toolbar})
    public void onClickAttention() {
        // When not logged in, the user is prompted and the login page opens. When logged in and
        // the profile has loaded, isAttent 0 sends operation 1 (follow), and any other value
        // sends 2 (unfollow).
        if (LoginService.isAutoLogin()) {
            if (infoSpaceModel == null) {
                return;
            }
            if (infoSpaceModel.getIsAttent() == 0) {
                doFollow(1);
            } else {
                doFollow(2);
            }
        } else {
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(this);
        }
    }

    @OnClick({R.id.iv_living_room})
    public void onClickEnterLivingRoom() {
        // Uses roomId from the last loaded profile.
        LiveRoomActivity.startActivity(this, roomId);
    }

    /**
     * type is the operation code sent with userId: 1 to follow, 2 to unfollow. Loading stays
     * visible until a callback runs.
     */
    private void doFollow(int type) {
        showLoading(this);
        Api.anchorAttentionOpe(userId, type, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean obj) {
                if (isDestroyed) {
                    return;
                }
                dismissLoading();
                // On a true result, the toast reflects the state before the change, and then
                // isAttent flips via 1 - value, so 0 becomes 1 and 1 becomes 0. The buttons are
                // refreshed either way, so a false result leaves them showing the unchanged state.
                if (obj) {
                    ToastUtils.showCenter(infoSpaceModel.getIsAttent() == 1 ? "已取消关注" : "已关注");
                    infoSpaceModel.setIsAttent(1 - infoSpaceModel.getIsAttent());
                } else {
                    ToastUtils.showCenter(infoSpaceModel.getIsAttent() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                }
                setAttentionState(infoSpaceModel.getIsAttent());
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                dismissLoading();
                // A server message is shown if present; an empty one falls back to text matching
                // the attempted action. isAttent is left unchanged on failure.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter(infoSpaceModel.getIsAttent() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(infoSpaceModel.getIsAttent() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }
        });
    }

    /**
     * Retry action for the error state, which reloads the profile behind a loading indicator.
     */
    public View.OnClickListener errorListener = view -> {
        showLoading(this);
        requestData();
    };


    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // Only the fully expanded and fully collapsed states change the toolbar row.
            // In-between states leave it as it was.
            if (state == State.EXPANDED) {
                rlToolbarLayout.setVisibility(View.GONE);

            } else if (state == State.COLLAPSED) {
                rlToolbarLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onOffsetChanged(int offset) {
        }
    };
}
