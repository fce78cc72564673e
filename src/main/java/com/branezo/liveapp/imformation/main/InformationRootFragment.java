/*
 * Top-level information screen whose tabs come from MenuUtil flags: news, short video and
 * community, in that order. setTabs and setFragments each check the same three flags in the same
 * order, so title i matches page i as long as the flags do not change between the two calls.
 * onResume keeps the header avatar in line with the login state. The header buttons open the mine
 * screen and the messages screen.
 */
package com.branezo.liveapp.imformation.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.community.CommunityFragment;
import com.branezo.liveapp.mine.activity.MessageActivity;
import com.branezo.liveapp.mine.activity.MineActivity;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.BackgroundTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class InformationRootFragment extends BaseTabsFragment {

    public static InformationRootFragment getInstance() {
        return new InformationRootFragment();
    }

    @BindView(R.id.btn_mine)
    public ImageView ivIcon;

    @Override
    public String[] setTabs() {
        // For example, with short video turned off there are two entries, news then community,
        // which match the two pages built below.
        List<String> strings = new ArrayList<>();
        if (MenuUtil.displayNews()) strings.add("快讯");
        if (MenuUtil.displayShortVideo()) strings.add("短视频");
        if (MenuUtil.displayCommunity()) strings.add("社区");
        return strings.toArray(new String[0]);
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        if (MenuUtil.displayNews()) list.add(InformationFragment.getInstance());
        if (MenuUtil.displayShortVideo()) list.add(ShortVideoFragment.getInstance());
        if (MenuUtil.displayCommunity()) list.add(CommunityFragment.newInstance(false));
        return list;
    }

    @Override
    public void onTabSelect(int index) {

    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }


    @Override
    public IPagerIndicator createIndicator(Context context) {
        // No indicator line is drawn; the selected title is marked by its own background drawable.
        return null;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        // All titles stay bold. Selection turns the text white, grows it from 16 to 18 and adds
        // the header background. Each title gets an 8dp left margin and a 6dp right margin.
        BackgroundTextPagerTitleView titleView = new BackgroundTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(Color.parseColor("#555555"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT_BOLD);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(16);
        titleView.setSelectedSize(18);
        titleView.setNormalBackground(null);
        titleView.setSelectedBackground(ResourceUtils.getDrawableById(R.drawable.bg_incicator_common_header));
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        titleView.setMargins(new int[]{ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(6), 0});
        return titleView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the default header icon when there is no auto-login, when the user or its data is
        // missing, or when both portrait fields are empty. Otherwise portraitNew is preferred over
        // portrait, and the image loads as a circle with the default icon as its placeholder.
        if (LoginService.isAutoLogin()) {
            UserRes userRes = LoginService.getUser();
            if (userRes == null || userRes.getData() == null) {
                ivIcon.setImageResource(R.mipmap.icon_user_header);
                return;
            }
            String iconUrl;
            if (!TextUtils.isEmpty(userRes.getData().getPortraitNew())) {
                iconUrl = userRes.getData().getPortraitNew();
            } else if (!TextUtils.isEmpty(userRes.getData().getPortrait())) {
                iconUrl = userRes.getData().getPortrait();
            } else {
                ivIcon.setImageResource(R.mipmap.icon_user_header);
                return;
            }
            ImageUtils.loadCircle(iconUrl, R.mipmap.icon_user_header, ivIcon);
        } else {
            ivIcon.setImageResource(R.mipmap.icon_user_header);
        }
    }

    @OnClick(R.id.btn_mine)
    public void onIconClicked() {
        startActivity(new Intent(getActivity(), MineActivity.class));
    }


    @OnClick({R.id.btn_search, R.id.btn_notice})
    public void onViewClicked(View view) {
        // The clicked view's id picks the action; the notice button opens MessageActivity.
        if (view.getId() == R.id.btn_notice) {
            MessageActivity.enter(getActivity());
        }
    }

}
