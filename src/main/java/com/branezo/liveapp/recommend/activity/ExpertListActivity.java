/*
 * Hosts three ranking tabs of experts, each an ExpertFilterRecycleViewFragment created with its
 * own number. Buttons open search and the followed-experts list. Callers use
 * enterAndSetCurrentItem, whose extras pick the starting tab and the badge count on the follow
 * button. The tab titles from setTabs and the fragments from setFragments are paired by position,
 * and createTitleView and createIndicator supply the custom tab title views and the gradient
 * underline.
 */
package com.branezo.liveapp.recommend.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.widget.MsgView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.fragment.ExpertFilterRecycleViewFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.MaskRoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 专家列表
 */
public class ExpertListActivity extends BaseTabActivity {

    /**
     * Intent extra keys, read back in initData for the starting tab and in initView for the badge.
     */
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_MSG_NUM = "extra_msg_num";

    @BindView(R.id.view_attention_count)
    public MsgView attentionCount;

    /**
     * A non-activity context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is added to start
     * the activity from it.
     */
    public static void enterAndSetCurrentItem(Context context, int currentItem, int msgNum) {
        Intent intent = new Intent(context, ExpertListActivity.class);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
        intent.putExtra(EXTRA_MSG_NUM, msgNum);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public String[] setTabs() {
        // Title i labels fragment i from setFragments, so the two lists must keep the same order.
        return new String[]{"胜率榜", "回报榜", "连红榜"};
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment gets a different number; the list follows the tab order, not the numbers.
        fragments.add(ExpertFilterRecycleViewFragment.newInstance(2));
        fragments.add(ExpertFilterRecycleViewFragment.newInstance(1));
        fragments.add(ExpertFilterRecycleViewFragment.newInstance(3));
        return fragments;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_list;
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra reads as 0, which hides the badge; INVISIBLE keeps its space in the
        // layout. For example, 150 shows "99+" and 42 shows "42".
        int attentionCountInt = getIntent().getIntExtra(EXTRA_MSG_NUM, 0);
        if (attentionCountInt == 0) {
            attentionCount.setVisibility(View.INVISIBLE);
        } else {
            attentionCount.setVisibility(View.VISIBLE);
            if (attentionCountInt > 99) {
                attentionCount.setText("99+");
            } else {
                attentionCount.setText("" + attentionCountInt);
            }
        }
    }

    @Override
    public void initData() {
        // Defaults to the first tab; ViewPager clamps an index outside the page range.
        int curItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        mViewPager.setCurrentItem(curItem);
    }

    /**
     * Called after a title click switches the page; it does nothing here.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        // The selected title grows from 14 to 18, turns bold and changes colour.
        DiffSizeTextPagerTitleView pagerTitleView = new DiffSizeTextPagerTitleView(context);
        pagerTitleView.setText(mTabs[index]);
        pagerTitleView.setNormalColor(Color.parseColor("#767692"));
        pagerTitleView.setSelectedColor(Color.parseColor("#4486FE"));
        pagerTitleView.setNormalSize(14);
        pagerTitleView.setNormalFace(Typeface.DEFAULT);
        pagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        pagerTitleView.setSelectedSize(18);
        // Tapping a title moves the pager straight to that tab.
        pagerTitleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return pagerTitleView;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        MaskRoundCornerIndicator indicator = new MaskRoundCornerIndicator(context);
        indicator.setMode(2);
        // The bar is 3dp tall and 36dp wide; a radius of 1.5dp, half the height, fully rounds its
        // ends.
        indicator.setLineHeight(ResourceUtils.dp2px(3f));
        indicator.setLineWidth(ResourceUtils.dp2px(36f));
        indicator.setRoundRadius(ResourceUtils.dp2px(1.5f));
        // The gradient runs from colorPrimaryLight at the start of the bar to colorPrimary at its
        // end.
        indicator.setPaintShader(new int[]{ResourceUtils.getColorById(R.color.colorPrimaryLight), ResourceUtils.getColorById(R.color.colorPrimary)}, new float[]{0f, 1f});
        indicator.setDrawBg(false);
        indicator.setShadowOffset(0, ResourceUtils.dp2px(2f));
        // The shadow colour has zero alpha, so the offset set above draws nothing visible.
        indicator.setShadowColor(Color.parseColor("#00000000"));
        return indicator;
    }

    @OnClick(R.id.iv_search)
    public void clickSearch() {
        startActivity(new Intent(this, ExpertSearchActivity.class));
    }

    @OnClick(R.id.iv_attention)
    public void clickAttention() {
        // The followed-experts list needs a logged-in user; otherwise the login screen opens with
        // a toast, and the list is not opened afterwards.
        if (LoginService.isAutoLogin()) {
            startActivity(new Intent(this, AttentionExpertActivity.class));
        } else {
            LoginActivity.enterLogin(this);
            ToastUtils.showCenter(R.string.toast_login_first);
        }
    }
}
