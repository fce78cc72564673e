/*
 * A user's profile page. Its header collapses into a compact toolbar above two tabs, posts and
 * comments. The user bean arrives as a Serializable intent extra, is read in initData, and fills
 * the name, avatars and counts. An app bar listener switches the compact toolbar, the status bar
 * view and the indicator background between the expanded and collapsed states. setTabValue lets a
 * fragment rewrite a tab label, for example with a new count.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.mine.fragment.MyCommentFragment;
import com.branezo.liveapp.mine.fragment.MyPostFragment;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.AppBarStateChangeListener;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MineHomePageActivity extends BaseTabActivity {

    /**
     * Intent key under which enterActivity stores the user bean and initData reads it back with
     * getSerializableExtra.
     */
    public static final String EXTRA_USER_INFO = "EXTRA_USER_INFO";

    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.iv_user_level)
    public ImageView ivUserLevel;
    @BindView(R.id.tv_attention_count)
    public TextView tvAttentionCount;
    @BindView(R.id.tv_fans_count)
    public TextView tvFansCount;
    @BindView(R.id.iv_user_edit)
    public ImageView ivUserEdit;
    @BindView(R.id.iv_user_header)
    public CircleImageView ivUserHeader;
    @BindView(R.id.iv_user_header_toolbar)
    public CircleImageView ivUserHeaderToolbar;
    @BindView(R.id.rl_toolbar_layout)
    public RelativeLayout rlToolbarLayout;
    @BindView(R.id.tv_user_name_toolbar)
    public TextView tvUserNameToolbar;
    @BindView(R.id.iv_user_edit_toolbar)
    public ImageView ivEditToolbar;
    @BindView(R.id.status_bar)
    public View statusBarView;

    public UserRes.DataBean mUserBean;

    /**
     * Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because there is no
     * existing task to launch into. An Activity context starts the page normally.
     */
    public static void enterActivity(Context context, UserRes.DataBean userBean) {
        Intent intent = new Intent();
        intent.setClass(context, MineHomePageActivity.class);
        intent.putExtra(EXTRA_USER_INFO, userBean);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Labels start with a count of 0. setTabs and createTitleView both use this same array, so
     * setTabValue changes what the titles show.
     */
    public String[] mTabs = new String[]{"帖子(0)", "评论(0)"};

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_home_page_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // The CollapsingToolbarLayout draws this drawable as its content scrim once the bar is
        // collapsed enough.
        collapsingToolbarLayout.setContentScrimResource(R.drawable.bg_mine_home_page_toolbar);
        // Registering the listener here means onStateChanged drives the toolbar visibility for the
        // life of the screen.
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);


        // Both edit icons, the header one and the toolbar one, open PersonInfoActivity with no
        // extras.
        ivUserEdit.setOnClickListener(v -> startActivity(new Intent(MineHomePageActivity.this , PersonInfoActivity.class)));
        ivEditToolbar.setOnClickListener(v -> startActivity(new Intent(MineHomePageActivity.this , PersonInfoActivity.class)));
    }

    @Override
    public void initData() {
        if (getIntent() != null){
            // If the extra is missing, mUserBean stays null. setUserData then changes nothing, and
            // the layout's default texts and images remain.
            mUserBean = (UserRes.DataBean) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        }
        setUserData();
    }


    @Override
    public String[] setTabs() {
        return mTabs;
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new MyPostFragment());
        list.add(new MyCommentFragment());
        return list;
    }

    private void setUserData() {
        if (mUserBean != null){
            // The nickname is written to both name views only when StringUtils.isNotNull accepts
            // it. Otherwise the layout's default text stays.
            if (StringUtils.isNotNull(mUserBean.getNickName())){
                tvUserName.setText(mUserBean.getNickName());
                tvUserNameToolbar.setText(mUserBean.getNickName());
            }
            // The same portrait loads into the large header avatar and the toolbar avatar. The
            // placeholder shows in each until the image arrives or if it fails.
            ImageUtils.load(mUserBean.getPortrait() , R.drawable.ic_place_holder_user_header , ivUserHeader);
            ImageUtils.load(mUserBean.getPortrait() , R.drawable.ic_place_holder_user_header , ivUserHeaderToolbar);
            // String.valueOf turns the follow and fan counts into text. For example, a count of 12
            // is shown as "12".
            tvAttentionCount.setText(String.valueOf(mUserBean.getAttentCount()));
            tvFansCount.setText(String.valueOf(mUserBean.getFansCount()));
        }
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }


    @Override
    public IPagerIndicator createIndicator(Context context) {

        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        // The line is a fixed 28 dp wide because MODE_EXACTLY ignores the title width.
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        indicator.setColors(getResources().getColor(R.color.c_4486fe));
        indicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        indicator.setYOffset(UIUtil.dip2px(context, -1));
        return indicator;

    }

    @Override
    public IPagerTitleView createTitleView(Context context, int position) {

        DiffSizeTextPagerTitleView commonPagerTitleView = new DiffSizeTextPagerTitleView(context);
        // Titles read mTabs at creation time, so labels rewritten by setTabValue appear when
        // titles are created again.
        commonPagerTitleView.setText(mTabs[position]);
        commonPagerTitleView.setNormalColor(Color.parseColor("#505B71"));
        commonPagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_4486fe));
        commonPagerTitleView.setNormalFace(Typeface.DEFAULT);
        commonPagerTitleView.setSelectedFace(Typeface.DEFAULT);
        // The sizes and faces are identical, so selection only changes the color, from #505B71 to
        // c_4486fe.
        commonPagerTitleView.setNormalSize(14);
        commonPagerTitleView.setSelectedSize(14);
        commonPagerTitleView.setOnClickListener(v -> onTabSelect(position));
        return commonPagerTitleView;

    }

    /**
     * When the bar is fully EXPANDED, the compact toolbar row and status bar view are hidden and
     * the indicator is transparent over the header. When it is COLLAPSED, they are shown and the
     * indicator gets a white background. Any other state leaves the views as they were.
     */
    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                rlToolbarLayout.setVisibility(View.GONE);
                statusBarView.setVisibility(View.GONE);
                mIndicator.setBackgroundColor(Color.TRANSPARENT);
            } else if (state == State.COLLAPSED) {
                mIndicator.setBackgroundColor(Color.WHITE);
                rlToolbarLayout.setVisibility(View.VISIBLE);
                statusBarView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onOffsetChanged(int offset) {
        }
    };

    /**
     * Positions at or beyond the tab count are ignored. The whole label is replaced rather than
     * just the number. For example, setTabValue(1, "评论(5)") turns "评论(0)" into "评论(5)". The
     * navigator is then told its data changed, so it can rebuild its titles from mTabs.
     */
    public void setTabValue(int position , String count){
        if (position < mTabs.length){
            setTabs();
            mTabs[position] = count;
            mIndicator.getNavigator().notifyDataSetChanged();
        }
    }

}
