/*
 * Shows the live anchor's profile (avatar, name, description, level logo, follow icon and notice)
 * above three tab pages built from the anchor's user and room ids. Anchor data comes in through
 * setAnchorInfo, which can run before or after the views are bound. refreshView runs from
 * whichever step happens second: initViews if the anchor is already set, or setAnchorInfo once
 * iconAnchor is bound. Following is toggled through Api.getCancelFollow. On success the local
 * attentionType is flipped and pushed to LiveRoomActivity, and setAttentionType carries changes
 * the other way.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.message.activity.UserDetailActivity;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.ExpandTextView;
import com.branezo.liveapp.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class AnchorInfoFragment extends BaseTabsFragment {

    @BindView(R.id.icon_anchor)
    public CircleImageView iconAnchor;
    @BindView(R.id.tv_anchor_name)
    public TextView tvAnchorName;
    @BindView(R.id.tv_anchor_desc)
    public TextView tvAnchorDesc;
    @BindView(R.id.iv_anchor_level)
    public ImageView ivLevelLogo;
    @BindView(R.id.iv_follow_state)
    public ImageView ivFollowState;
    @BindView(R.id.expanded_notice)
    public ExpandTextView expandedNotice;
    @BindView(R.id.tv_chat_anchor)
    public ShapeTextView tvChatAnchor;

    /**
     * The tab titles must stay in the same order as the pages added in setFragments: trends,
     * reserve, playback.
     */
    public String[] mTitles = new String[]{"主播动态", "直播预告", "直播回放"};

    /**
     * These four fields are filled by setAnchorInfo and read by refreshView and the click
     * handlers.
     */
    public Anchor anchor;
    public String notice;
    public String levelLogo;
    public String desc;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_info;
    }

    @Override
    public void initViews() {
        super.initViews();
        // When the user is not logged in, tapping the follow icon opens login and sends no follow
        // request.
        ivFollowState.setOnClickListener(view -> {
            if (LoginService.isAutoLogin()) {
                changeFollowState();
            } else {
                LoginActivity.enterLogin(getContext());
            }
        });
        // This covers setAnchorInfo being called before the views were bound, when it could not
        // refresh them itself.
        if (anchor != null) {
            refreshView();
        }

        tvChatAnchor.setOnClickListener(view -> {
            // The tap does nothing when no anchor is set or the room type is 3. The user id is
            // cast to int for UserDetailActivity.enter.
            if (anchor != null && anchor.getRoomType() != 3) {
                if (LoginService.isAutoLogin()) {
                    UserDetailActivity.enter(getActivity(), (int) anchor.getUserId(), anchor.getRoomNum());
                } else {
                    ToastUtils.showCenter("请先登录");
                    LoginActivity.enterLogin(getActivity());
                }
            }

        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The limit equals the tab count (3), so every page stays alive once it has been created.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        // The pager opens on index 1, the second tab.
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public String[] setTabs() {
        return mTitles;
    }

    /**
     * The page list is built only if anchor is already set when this runs; otherwise it is empty
     * and the pager has no pages.
     */
    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (anchor != null) {
            // The trends and reserve pages are keyed by the anchor's user id, and the playback
            // page by its room id.
            fragments.add(AnchorTrendsFragment.getInstance(anchor.getUserId()));
            fragments.add(AnchorReserveFragment.getInstance(anchor.getUserId()));
            fragments.add(AnchorPlaybackFragment.getInstance(anchor.getRoomId()));
        }
        return fragments;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(ResourceUtils.dp2px(28));
        indicator.setLineWidth(ResourceUtils.dp2px(94));
        indicator.setRoundRadius(ResourceUtils.dp2px(5));
        indicator.setColors(ResourceUtils.getColorById(R.color.white));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.transparent));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView commonPagerTitleView = new DiffSizeTextPagerTitleView(context);
        commonPagerTitleView.setText(mTabs[index]);
        commonPagerTitleView.setNormalColor(getResources().getColor(R.color.c_9CA2AD));
        commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.c_4486fe));
        commonPagerTitleView.setNormalFace(Typeface.DEFAULT);
        commonPagerTitleView.setSelectedFace(Typeface.DEFAULT);
        commonPagerTitleView.setNormalSize(12);
        commonPagerTitleView.setSelectedSize(12);
        // Tapping a title goes through onTabSelect, which moves the pager to that index.
        commonPagerTitleView.setOnClickListener(view -> onTabSelect(index));
        return commonPagerTitleView;
    }

    @Override
    public void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onSecondResume() {

    }

    /**
     * The fourth argument is 2 when attentionType is 1 and 1 otherwise. On success, attentionType
     * 1 becomes 0 and any other value becomes 1. For example, attentionType 1 sends 2, shows the
     * unfollow toast and stores 0.
     */
    private void changeFollowState() {
        if (anchor == null) return;
        showLoading(getContext());
        Api.getCancelFollow(null, anchor.getUserId() + "", 0, anchor.getAttentionType() == 1 ? 2 : 1, 1, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString resString) {
                // Each callback returns early if the view is gone, so it never touches destroyed
                // views or the loading dialog.
                if (isViewDestroyed) return;
                dismissLoading();
                // The toast reads the old state before the next line flips it, so the order of
                // these lines matters.
                ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "已取消关注" : "关注成功");
                anchor.setAttentionType(anchor.getAttentionType() == 1 ? 0 : 1);
                setAnchorState();
                // This pushes the new state to the activity's own follow control so both controls
                // agree.
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).setAttentionState(anchor.getAttentionType());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                dismissLoading();
                // A server message is shown if there is one. Otherwise the fallback toast is
                // chosen from the state, which is unchanged because the request failed.
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                dismissLoading();
                ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }
        });
    }

    /**
     * The views refresh at once only if they are bound, which a non-null iconAnchor shows;
     * otherwise initViews refreshes them later.
     */
    public void setAnchorInfo(Anchor anchor, String notice, String desc, String levelLogo) {
        this.anchor = anchor;
        this.notice = notice;
        this.desc = desc;
        this.levelLogo = levelLogo;
        if (iconAnchor != null) {
            refreshView();
        }
    }

    /**
     * Requires a non-null anchor. An empty name or description leaves the current text in place,
     * while a null notice clears the notice view.
     */
    private void refreshView() {
        ImageUtils.load(levelLogo, ivLevelLogo);
        ImageUtils.loadImage(iconAnchor, anchor.getHeadImg(), R.drawable.ic_place_holder_user_header);
        if (StringUtils.isNotNull(anchor.getNickName())) {
            tvAnchorName.setText(anchor.getNickName());
        }
        if (StringUtils.isNotNull(desc)) {
            tvAnchorDesc.setText(desc);
        }
        setAnchorState();
        if (notice != null) {
            expandedNotice.setText(notice);
        } else {
            expandedNotice.setText("");
        }
    }

    private void setAnchorState() {
        // attentionType 1 shows the selected follow icon, and any other value shows the normal
        // icon.
        if (anchor.getAttentionType() == 1) {
            ImageUtils.load(R.drawable.icon_follow_anchor_select, ivFollowState);
        } else {
            ImageUtils.load(R.drawable.icon_follow_anchor_nor, ivFollowState);
        }
    }

    /**
     * Updates only the local state and icon, with no request. It does nothing before an anchor has
     * been set.
     */
    public void setAttentionType(int attentionType) {
        if (anchor == null) {
            return;
        }
        anchor.setAttentionType(attentionType);
        setAnchorState();
    }

}
