/*
 * Shows one circle's home page: a collapsing header with the circle's logo, counts and
 * description, and two post lists, "all" and "fine". The circle comes from the launch intent,
 * either as a parcelled Circle or as a bare id. Its full details are then fetched from the server,
 * and the id is passed to both lists. Scrolling the app bar cross-fades the large info block with
 * a compact title header. Tapping any post button (after a login check) opens PostingActivity, and
 * a successful post refreshes both lists.
 */
package com.branezo.liveapp.community.subActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.community.entity.CircleRes;
import com.branezo.liveapp.community.subFragment.CirclePostFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.AppBarStateChangeListener;
import com.branezo.liveapp.widget.BackgroundTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 圈子主页
 */
public class CircleMainActivity extends BaseTabActivity {

    public static final String EXTRA_CIRCLE = "extra_circle";
    public static final String EXTRA_CIRCLE_ID = "extra_circle_id";
    /**
     * Request code for PostingActivity. onActivityResult matches it to know when a post was made.
     */
    public static final int RQ_POSITING = 1234; //去发帖

    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.layout_circle_info)
    public ConstraintLayout layoutCircleInfo;

    @BindView(R.id.iv_logo_circle)
    public ImageView ivLogoCircle;

    @BindView(R.id.iv_header_bg)
    public ImageView ivHeaderBg;

    @BindView(R.id.icon_circle_header)
    public CircleImageView iconCircleHeader;

    @BindView(R.id.tv_attention_count)
    public TextView tvAttentionCount;

    @BindView(R.id.tv_discuss_count)
    public TextView tvDiscussCount;

    @BindView(R.id.tv_btn_go_post)
    public TextView tvBtnGoPost;

    @BindView(R.id.tv_btn_go_post_header)
    public TextView tvBtnGoPostHeader;

    @BindView(R.id.tv_circle_name)
    public TextView tvCircleName;

    @BindView(R.id.tv_circle_desc)
    public TextView tvDesc;

    @BindView(R.id.tv_order_type)
    public TextView mTvOrderType;


    /**
     * Kept as fields, besides sitting in mFragments, so the order-type label can ask the right
     * list for its current sort.
     */
    public CirclePostFragment mAllPostFragment;
    public CirclePostFragment mFinePostFragment;

    //圈子信息
    public Circle circleInfo;
    //圈子id
    public int circleId;

    @Override
    public String[] setTabs() {
        return new String[]{"全部", "精贴"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        // Index 0 is "all" and index 1 is "fine". showOrderType and orderOnClick treat any page
        // other than 0 as the fine list.
        mAllPostFragment = CirclePostFragment.newInstance(0);
        mFinePostFragment = CirclePostFragment.newInstance(1);
        list.add(mAllPostFragment);
        list.add(mFinePostFragment);
        return list;
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
        showOrderType();
    }

    @Override
    public void initView() {
        super.initView();
        //初始化alpha
        Utils.setViewAlpha(0f, tvTitle, iconCircleHeader, tvBtnGoPostHeader);
        //高度设置
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutCircleInfo.getLayoutParams();
        // The info block is pushed down by the action bar plus status bar height so it starts
        // below the overlaid toolbar rather than behind it.
        params.topMargin = ImmersionBar.getActionBarHeight(this) + ImmersionBar.getStatusBarHeight(this);
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        // Changing page by swiping, not only by tapping a title, also refreshes the sort label for
        // the newly shown list.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showOrderType();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, CircleMainActivity.class);
        intent.putExtra(EXTRA_CIRCLE_ID, id);
        // A Context that is not an Activity cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void startActivity(Context context, Circle circle) {
        Intent intent = new Intent(context, CircleMainActivity.class);
        intent.putExtra(EXTRA_CIRCLE, circle);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //根据CircleId或者circle，获取CircleId
        circleInfo = getIntent().getParcelableExtra(EXTRA_CIRCLE);
        // A parcelled Circle wins over a bare id. Without either, circleId stays at the -1
        // default.
        if (circleInfo != null) {
            circleId = circleInfo.getId();
        } else {
            circleId = getIntent().getIntExtra(EXTRA_CIRCLE_ID, -1);
        }
        //圈子id错误
        if (circleId == -1) {
            // The activity is finished, but super.onCreate still has to run because Android
            // requires it in every onCreate.
            ToastUtils.showCenter(R.string.circle_id_error);
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        getCircleDetail();
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        BackgroundTextPagerTitleView mcView = new BackgroundTextPagerTitleView(context);
        mcView.setText(mTabs[index]);
        mcView.setNormalColor(getResources().getColor(R.color.c_333333));
        mcView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        mcView.setNormalFace(Typeface.DEFAULT);
        mcView.setSelectedFace(Typeface.DEFAULT_BOLD);
        mcView.setNormalSize(14);
        mcView.setSelectedSize(14);
        mcView.setMargins(new int[]{ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0});
        mcView.setOnClickListener((view) -> onTabSelect(index));
        return mcView;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2d));
        indicator.setLineWidth(UIUtil.dip2px(context, 60d));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        return indicator;
    }

    @OnClick({R.id.floating_button_posting, R.id.tv_btn_go_post, R.id.tv_btn_go_post_header})
    public void onViewClicked(View view) {
        // All three post buttons go through this login gate first. A logged-out user is sent to
        // login and nothing else happens.
        if (!LoginService.isAutoLogin()) {
            //没有登陆，需要先登陆
            LoginActivity.enterLogin(this);
            return;
        }
        switch (view.getId()) {
            case R.id.floating_button_posting:
            case R.id.tv_btn_go_post:
            case R.id.tv_btn_go_post_header:
                // circleInfo is whatever is current: the intent's Circle, or the server copy once
                // getCircleDetail has succeeded.
                PostingActivity.enterForResult(this, 0, circleInfo, RQ_POSITING);
                break;
            default:
                break;
        }
    }

    /**
     * 获取圈子详情
     */
    private void getCircleDetail() {
        Api.requestCommunityCircleDetail(circleId, new RequestCallback<CircleRes>() {
            @Override
            public void onSucceed(CircleRes res) {
                // Each callback returns early once the activity is destroyed, so no views or
                // toasts are touched after it has gone.
                if (isDestroyed) {
                    return;
                }
                // A success response with no data is treated like a failure and only shows a
                // toast; the header stays empty.
                if (res.getData() != null) {
                    circleInfo = res.getData();
                    //拿到有意义圈子信息，开始进行数据设置
                    setData();
                } else {
                    //通知用户请求数据失败
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }

            }

            @Override
            public void onFailed(int code, String errorMessage) {
                if (isDestroyed) {
                    return;
                }
                // The server's message is shown when there is one, and the generic failure text
                // otherwise.
                if (TextUtils.isEmpty(errorMessage)) {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                } else {
                    ToastUtils.showCenter(errorMessage);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });

    }

    /**
     * 根据获取的circleinfo进行数据设置
     */
    private void setData() {
        tvCircleName.setText(circleInfo.getTitle());
        tvTitle.setText(circleInfo.getTitle());
        ImageUtils.loadImageForSize(ivHeaderBg, circleInfo.getBackgroundImg(), R.mipmap.analysis_nav_bg, ResourceUtils.getScreenWidth());
        // The background image is stretched to the app bar's current height so it fills the whole
        // collapsing header.
        ivHeaderBg.getLayoutParams().height = appBarLayout.getHeight();

        ImageUtils.loadImageForSizeWithCorner(ivLogoCircle, circleInfo.getLogo(), ResourceUtils.dp2px(60), ResourceUtils.dp2px(2));
        ImageUtils.loadImageForSizeWithCorner(iconCircleHeader, circleInfo.getLogo(), ResourceUtils.dp2px(60), ResourceUtils.dp2px(2));
        tvAttentionCount.setText(String.valueOf(circleInfo.getFans()));
        tvDiscussCount.setText(String.valueOf(circleInfo.getPostNum()));
        tvDesc.setText(circleInfo.getDescription());

        // The cast holds because setFragments adds only CirclePostFragment instances. The id comes
        // from circleId, not from the fetched Circle.
        for (int i = 0; i < mFragments.size(); i++) {
            CirclePostFragment circlePostFragment = (CirclePostFragment) mFragments.get(i);
            circlePostFragment.setCircleId(circleId);
        }
    }

    private void showOrderType() {
        if (mViewPager.getCurrentItem() == 0) {
            // An order type of 0 is labelled as latest posts, and any other value as latest
            // replies.
            if (mAllPostFragment.getOrderType() == 0) {
                mTvOrderType.setText("最新发帖");
            } else {
                mTvOrderType.setText("最新回复");
            }
        } else {
            if (mFinePostFragment.getOrderType() == 0) {
                mTvOrderType.setText("最新发帖");
            } else {
                mTvOrderType.setText("最新回复");
            }
        }

    }

    @OnClick(R.id.tv_order_type)
    public void orderOnClick() {
        if (mViewPager.getCurrentItem() == 0) {
            // The current list toggles its own sort first, then showOrderType reads the new value
            // back to update the label.
            mAllPostFragment.orderOnClick();
        } else {
            mFinePostFragment.orderOnClick();
        }
        showOrderType();
    }

    /**
     * 透明度变化
     */
    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                // A fully expanded bar calls Utils.hideView and a fully collapsed one calls
                // Utils.showView; states in between change nothing here.
                Utils.hideView();
            } else if (state == State.COLLAPSED) {
                Utils.showView();
            }
        }

        @Override
        public void onOffsetChanged(int verticalOffset) {
            //圈子logo部分alpha随着往上滑动越来越弱，知道消失
            Utils.setViewAlpha((verticalOffset + appBarLayout.getTotalScrollRange()) * 1f / appBarLayout.getTotalScrollRange(), layoutCircleInfo);
            //header部分alpha随着往上滑动越来越显现
            Utils.setViewAlpha(1f - (verticalOffset + appBarLayout.getTotalScrollRange()) * 1f / appBarLayout.getTotalScrollRange(), tvTitle, iconCircleHeader, tvBtnGoPostHeader);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a posting screen that returned RESULT_OK triggers this. Both lists reload, since
        // the new post may belong in either.
        if (requestCode == RQ_POSITING && resultCode == RESULT_OK) {
            for (int i = 0; i < mFragments.size(); i++) {
                CirclePostFragment circlePostFragment = (CirclePostFragment) mFragments.get(i);
                circlePostFragment.autoRefresh();
            }
        }
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public int setStatusBarColorInt() {
        // Transparent, so the header background shows through the status bar.
        return Color.TRANSPARENT;
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_main;
    }
}
