/*
 * Fragment version of the group tab screen: it shows recommended and joined groups in a pager kept
 * in step with a segment tab strip, and offers back, create-group and search actions. getInstance
 * stores whether an activity opened it, onCreate reads that flag back, and initViews uses it to
 * show or hide the back button. On lazy load, a logged-in user's joined groups are fetched, and
 * the pager moves to the joined tab if any exist. Group creation follows the same chain as in
 * TabGroupActivity, with extra checks because the fragment may already be detached when a click or
 * reply arrives.
 */
package com.branezo.liveapp.group.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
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

public class TabGroupFragment extends BaseTabsFragment {


    /**
     * Argument key under which getInstance stores the fromActivity flag.
     */
    private static final String FROM_ACTIVITY = "EXTRA_FROM_ACTIVITY";

    @BindView(R.id.tl_ball_type)
    public SegmentTabLayout tlBallType;
    @BindView(R.id.btn_back)
    public ImageView btnBack;

    public boolean fromActivity;//是否由Activity打开本页面，决定返回按钮是否显示

    /**
     * Keeping the flag in the arguments bundle, rather than only in a field, lets it survive when
     * the framework re-creates the fragment.
     */
    public static TabGroupFragment getInstance(boolean fromActivity) {
        TabGroupFragment tabGroupFragment = new TabGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(FROM_ACTIVITY, fromActivity);
        tabGroupFragment.setArguments(bundle);
        return tabGroupFragment;
    }

    @Override
    public void onSecondResume() {}

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, such as a fragment built with its bare constructor, the flag stays
        // false and the back button is hidden.
        if(getArguments()!=null){
            fromActivity= getArguments().getBoolean(FROM_ACTIVITY);
        }
    }

    @Override
    public void onLazyLoad() {
        if (!LoginService.isAutoLogin()) return;
        Api.requestGroupJoinIn(new RequestCallback<GroupHasJoinRes>() {
            @Override
            public void onSucceed(GroupHasJoinRes result) {
                // The reply can arrive after the view has been torn down; this guard keeps the
                // pager from being touched then.
                if (isViewDestroyed) return;
                if (!Utils.isEmpty(result.getData())) {
                    // Position 1 is the joined-groups fragment, which relies on the order in
                    // setFragments.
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
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GroupRecommendFragment.getInstance());
        fragments.add(GroupJoinInFragment.getInstance());
        return fragments;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The back button is shown only when an activity opened this page, since tapping it
        // finishes the host activity.
        if(fromActivity){
            btnBack.setVisibility(View.VISIBLE);
        }else{
            btnBack.setVisibility(View.GONE);
        }
        setupTabs();
    }

    private void setupTabs() {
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
        // Starts on the recommended tab; onLazyLoad may move it to tab 1 later.
        mViewPager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_group;
    }

    /**
     * Count used by the 6-group limit check; in this class it starts at 0 and changes only through
     * setGroupSize.
     */
    public int groupSize;

    @OnClick({R.id.btn_back, R.id.createGroupBtn, R.id.searchBtn})
    public void onViewClicked(View view) {
        // A click after the fragment is detached is ignored, since every branch needs the host
        // activity.
        if(getActivity() == null) return;
        switch (view.getId()) {
            case R.id.btn_back:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.createGroupBtn:
                // At 6 or more groups a warning appears first, but confirming it still goes on to
                // showCreateDialog; below 6 the create dialog opens directly.
                if (groupSize >= 6) {
                    GroupDialog groupDialog = new GroupDialog(getActivity());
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
                Intent searchIntent = new Intent(getActivity(), SearchGroupActivity.class);
                startActivity(searchIntent);
                break;
        }
    }

    private void showCreateDialog() {
        // Checked again because this method also runs from a dialog callback, which can fire after
        // the fragment is detached.
        if(getActivity() == null) return;
        if (!LoginService.isAutoLogin()) {
            Intent intent1 = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent1);
            return;
        }
        CreateGroupDialog createGroupDialog = new CreateGroupDialog(getActivity());
        createGroupDialog.setOnCreateListener(dialog -> {
            dialog.dismiss();
            getCreatePermission();
        });
        createGroupDialog.show();
    }

    private void getCreatePermission() {
        // Every reply path below dismisses the loading indicator.
        showLoading(getActivity());
        Api.requestGroupCreatePermission(new RequestCallback<ResInt>() {
            @Override
            public void onSucceed(ResInt result) {
                dismissLoading();
                // The indicator is dismissed before this check, so it is removed even when the
                // fragment is detached and nothing else happens.
                if (getActivity() == null) return;
                if (result.getData() == 2) {//资格通过
                    Intent intent = new Intent(getActivity(), CreateGroupActivity.class);
                    startActivity(intent);
                } else {
                    // Any status other than 2 is passed on unchanged; 1 opens the pending-review
                    // state, and other values such as 0 open the application form.
                    GroupAuditActivity.startActivity(getActivity(), result.getData());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                toast(msg);
            }

            @Override
            public void onError() {
                dismissLoading();
            }
        });
    }
}
