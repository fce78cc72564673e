/*
 * Runs the phone-change flow as two fragments, a first step and a second step, shown as pages of a
 * NoScrollViewPager. The order in the list is the page order. The activity never changes the
 * current page itself, so any move to the second step must be triggered from outside this class.
 */
package com.branezo.liveapp.mine.activity;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.base.FewPagerAdapter;
import com.branezo.liveapp.layout.NoScrollViewPager;
import com.branezo.liveapp.mine.fragment.FirstStepResetPhoneFragment;
import com.branezo.liveapp.mine.fragment.SecondStepResetPhoneFragment;

import java.util.ArrayList;
import java.util.List;

public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    public NoScrollViewPager viewPager;

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_change_phone);

        // Page 0 is the first step and page 1 is the second, so reordering these lines reorders
        // the flow.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FirstStepResetPhoneFragment());
        fragments.add(new SecondStepResetPhoneFragment());
        // This behavior flag from FragmentStatePagerAdapter asks that only the current page's
        // fragment be resumed. Work that a step does in onResume therefore runs only while that
        // step is showing.
        FewPagerAdapter adapter = new FewPagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);

        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone_new;
    }

    @Override
    public void initData() {

    }
}
