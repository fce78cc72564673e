/*
 * Hosts a two-tab group screen, showing recommended groups and joined groups, inside a tab-based
 * activity whose pager comes from the base class. The segment tab strip and the pager are wired to
 * follow each other. When the user is logged in, a request for joined groups moves the pager to
 * the joined tab if the list isn't empty. Creating a group runs as a chain: a warning when
 * groupSize reaches 6, a login check, a confirm dialog, and then a permission request. That
 * request's result opens either the create screen (status 2) or GroupAuditActivity with the
 * returned status.
 */
package com.branezo.liveapp.group.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.commom.dialog.CreateGroupDialog;
import com.branezo.liveapp.commom.dialog.GroupDialog;
import com.branezo.liveapp.group.activity.SearchGroupActivity;
import com.branezo.liveapp.group.create.activity.CreateGroupActivity;
import com.branezo.liveapp.group.create.entity.GroupHasJoinRes;
import com.branezo.liveapp.group.fragment.GroupJoinInFragment;
import com.branezo.liveapp.group.fragment.GroupRecommendFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResInt;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TabGroupActivity extends BaseTabActivity {


    @BindView(R.id.tl_ball_type)
    public SegmentTabLayout tlBallType;

    /**
     * Number of groups used by the limit check in onViewClicked; in this class it starts at 0 and
     * changes only through setGroupSize.
     */
    public int groupSize;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, TabGroupActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }


    @Override
    public void initData() {
        // Guests skip the request and stay on the recommended tab.
        if (!LoginService.isAutoLogin()) return;
        Api.requestGroupJoinIn(new RequestCallback<GroupHasJoinRes>() {
            @Override
            public void onSucceed(GroupHasJoinRes result) {
                // The reply can arrive after the activity is gone, so this guard keeps the pager
                // from being changed on a destroyed screen.
                if (isDestroyed) return;
                if (!Utils.isEmpty(result.getData())) {
                    // Index 1 is the joined-groups fragment, which relies on the order in
                    // setFragments matching setTabs.
                    setCurrentItem(1);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public String[] setTabs() {
        return new String[]{"推荐", "群组"};
    }

    @Override
    public void setCurrentItem(int position) {
        super.setCurrentItem(position);
    }

    @Override
    public List<Fragment> setFragments() {
        // The order must match setTabs: position 0 is recommended and position 1 is joined.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GroupRecommendFragment.getInstance());
        fragments.add(GroupJoinInFragment.getInstance());
        return fragments;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    @Override
    public void initView() {
        super.initView();
        setupTabs();
    }

    private void setupTabs() {
        // The strip and the pager update each other: a tap on a tab moves the pager, and a swipe
        // of the pager moves the highlighted tab.
        tlBallType.setTabData(getTabs());
        tlBallType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlBallType.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the recommended tab; the joined-groups reply in initData may move it to tab 1
        // later.
        mViewPager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_group;
    }


    @OnClick({R.id.btn_back, R.id.createGroupBtn, R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.createGroupBtn:
                // With 6 or more groups the user is warned first but can still go on, because
                // confirming the dialog calls showCreateDialog; for example, groupSize 6 shows the
                // dialog, while 5 goes straight to the create dialog.
                if (groupSize >= 6) {
                    GroupDialog groupDialog = new GroupDialog(this);
                    groupDialog.setMsg(ResourceUtils.getString(R.string.group_limit));
                    groupDialog.setConfirm(dialog -> {
                        dialog.dismiss();
                        showCreateDialog();
                    });
                    groupDialog.show();
                } else {
                    showCreateDialog();
                }
                break;
            case R.id.searchBtn:
                Intent searchIntent = new Intent(this, SearchGroupActivity.class);
                startActivity(searchIntent);
                break;
        }
    }

    private void showCreateDialog() {
        // Logged-out users are sent to the login screen, and this method does not resume the
        // create flow afterward; the user must tap create again.
        if (!LoginService.isAutoLogin()) {
            Intent intent1 = new Intent(this, LoginActivity.class);
            startActivity(intent1);
            return;
        }
        CreateGroupDialog createGroupDialog = new CreateGroupDialog(this);
        createGroupDialog.setOnCreateListener(dialog -> {
            dialog.dismiss();
            getCreatePermission();
        });
        createGroupDialog.show();
    }

    private void getCreatePermission() {
        // Every callback below dismisses the loading indicator, so it does not stay on screen
        // after any reply.
        showLoading(this);
        Api.requestGroupCreatePermission(new RequestCallback<ResInt>() {
            @Override
            public void onSucceed(ResInt result) {
                dismissLoading();
                if (result.getData() == 2) {//资格通过
                    Intent intent = new Intent(TabGroupActivity.this, CreateGroupActivity.class);
                    startActivity(intent);
                } else {
                    // Any other status is forwarded unchanged; for example, 1 opens the audit
                    // screen in its pending state, while 0 opens the application form.
                    GroupAuditActivity.startActivity(TabGroupActivity.this, result.getData());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                toast(msg);
            }

            @Override
            public void onError() {
                // No message is shown on error; only the loading indicator is removed.
                dismissLoading();
            }
        });
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
