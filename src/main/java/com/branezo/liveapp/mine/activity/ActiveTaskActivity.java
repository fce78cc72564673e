package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.mine.fragment.TaskAnchorFragment;
import com.branezo.liveapp.mine.fragment.TaskChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动中心: the user's tasks (sections loaded from the server) and the creator tasks, one tab each.
 * Opened from the live page's red packet, from the gift panel when tickets run short, and by the
 * action com.branezo.liveapp.action.ACTIVE_CENTER of the personal centre.
 */
public class ActiveTaskActivity extends BaseTabActivity {
    /** Task category the server lists on the first tab. */
    public static final int CATEGORY_USER = 1;
    public static final int CATEGORY_CREATOR = 2;

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, ActiveTaskActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("活动中心");
    }

    @Override
    public void initData() {

    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TaskChildFragment.getInstance(CATEGORY_USER));
        fragments.add(TaskAnchorFragment.getInstance(CATEGORY_CREATOR));
        return fragments;
    }

    @Override
    public String[] setTabs() {
        return new String[]{"任务中心", "创作者任务"};
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public void onTabSelect(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_task;
    }

    @Override
    public int setStatusBarColorInt() {
        return getResources().getColor(R.color.c_4486fe);
    }

    @Override
    public boolean darkFont() {
        return false;
    }
}
