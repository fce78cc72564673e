/*
 * Runs a three-step password reset in a pager that the user cannot swipe. A row of indicators
 * (number, label and connecting lines) shows the step through its selected state. The first
 * fragment's listener passes phone and code to the second and moves to page 1, and the second's
 * listener moves to page 2. Back steps one page back and restores the matching indicators.
 * Fragments restored by the FragmentManager are reused so that listeners reach the instances
 * actually shown.
 */
package com.branezo.liveapp.mine.login.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.base.FewPagerAdapter;
import com.branezo.liveapp.layout.NoScrollViewPager;
import com.branezo.liveapp.mine.login.FirstStepResetPasswordFragment;
import com.branezo.liveapp.mine.login.SecondStepResetPasswordFragment;
import com.branezo.liveapp.mine.login.ThirdStepResetPasswordFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordActivity extends BaseActivity {

    /**
     * The indicator views come in groups per step: number, label and the lines joining it to its
     * neighbours.
     */
    @BindView(R.id.view_pager_forget_password)
    public NoScrollViewPager viewPager;

    @BindView(R.id.tv_no_one)
    public TextView tvFirstNO;
    @BindView(R.id.tv_first_step)
    public TextView tvFirstStep;
    @BindView(R.id.line_first_step)
    public View lineFirstStep;

    @BindView(R.id.line_second_step_left)
    public View lineLeftSecondStep;
    @BindView(R.id.tv_no_two)
    public TextView tvSecondNO;
    @BindView(R.id.tv_second_step)
    public TextView tvSecondStep;
    @BindView(R.id.line_second_right)
    public View lineRightSecondStep;

    @BindView(R.id.tv_no_three)
    public TextView tvThirdNO;
    @BindView(R.id.tv_third_step)
    public TextView tvThirdStep;
    @BindView(R.id.line_third_step)
    public View lineThirdStep;

    /**
     * This layout shows the loading state over the content; ignoreList holds the views it leaves
     * out.
     */
    @BindView(R.id.state_layout_reset_password)
    public StateLinearLayout mStateLayout;

    /**
     * initData only fills the ignore list used by showLoading.
     */
    @Override
    public void initData() {
        addIgnore();
    }


    @Override
    public void initView() {
        // setElevation needs API 21; on older devices the step numbers have no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvFirstNO.setElevation(ResourceUtils.dp2px(4.0F));
            tvSecondNO.setElevation(ResourceUtils.dp2px(4.0F));
            tvThirdNO.setElevation(ResourceUtils.dp2px(4.0F));
        }
        tvTitle.setText(R.string.title_forget_password);
        firstStep();
        List<Fragment> fragments = new ArrayList<>();
        // After recreation, FragmentPagerAdapter shows the fragments the manager already holds.
        // Taking them from the manager makes the listeners below attach to the visible instances,
        // and a new instance is made only when none is found.
        if (firstStep == null) {
            firstStep = findRestored(FirstStepResetPasswordFragment.class);
        }
        if (firstStep == null) {
            firstStep = new FirstStepResetPasswordFragment();
        }
        // The indicator is updated before the page switch, and phone and code are handed over
        // last, once the second step is current.
        firstStep.setListener((phone, code) -> {
            secondStep();
            viewPager.setCurrentItem(1);
            if (secondStep != null) {
                secondStep.setPhoneAndCode(phone, code);
            }
        });
        fragments.add(firstStep);
        if (secondStep == null) {
            secondStep = findRestored(SecondStepResetPasswordFragment.class);
        }
        if (secondStep == null) {
            secondStep = new SecondStepResetPasswordFragment();
        }
        secondStep.setListener(() -> {
            thirdStep();
            viewPager.setCurrentItem(2);
        });
        fragments.add(secondStep);
        if (thirdStep == null) {
            thirdStep = findRestored(ThirdStepResetPasswordFragment.class);
        }
        if (thirdStep == null) {
            thirdStep = new ThirdStepResetPasswordFragment();
        }
        fragments.add(thirdStep);
        // With this behaviour only the visible page is resumed; the other pages stay started.
        viewPager.setAdapter(new FewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
    }

    /**
     * Returns the first fragment in the manager that is an instance of type, including subclasses,
     * or null when there is none.
     */
    private <T extends Fragment> T findRestored(Class<T> type) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    public FirstStepResetPasswordFragment firstStep;
    public SecondStepResetPasswordFragment secondStep;
    public ThirdStepResetPasswordFragment thirdStep;

    /**
     * Step one selects its own views and also the left line into step two; everything else after
     * that point is unselected.
     */
    private void firstStep() {
        tvFirstStep.setSelected(true);
        tvFirstNO.setSelected(true);
        lineFirstStep.setSelected(true);
        lineLeftSecondStep.setSelected(true);
        tvSecondStep.setSelected(false);
        tvSecondNO.setSelected(false);
        lineRightSecondStep.setSelected(false);
        lineThirdStep.setSelected(false);
        tvThirdStep.setSelected(false);
        tvThirdNO.setSelected(false);
    }

    /**
     * Step one's views are left as they are, so they stay selected while steps two and three are
     * shown.
     */
    private void secondStep() {
        tvSecondStep.setSelected(true);
        tvSecondNO.setSelected(true);
        lineRightSecondStep.setSelected(true);
        lineThirdStep.setSelected(true);
        tvThirdStep.setSelected(false);
        tvThirdNO.setSelected(false);
    }

    /**
     * Only step three's label and number are added; earlier selections remain.
     */
    private void thirdStep() {
        tvThirdStep.setSelected(true);
        tvThirdNO.setSelected(true);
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
        return R.layout.activity_forget_pwd;
    }

    /**
     * On page 0 the activity closes normally. Otherwise it goes back one page: from page 2,
     * secondStep clears step three; from page 1, firstStep resets everything after step one.
     */
    @Override
    public void onBackPressed() {
        int position = viewPager.getCurrentItem();
        if (position == 0) {
            super.onBackPressed();
        } else {
            viewPager.setCurrentItem(position - 1);
            switch (position) {
                case 2:
                    secondStep();
                    break;
                case 1:
                    firstStep();
                    break;
                default:
                    break;
            }
        }
    }

    public List<Integer> ignoreList = new ArrayList<>();

    /**
     * The list is cleared first so that repeated calls do not add duplicate ids.
     */
    private void addIgnore() {
        ignoreList.clear();
        ignoreList.add(R.id.toolbar);
        ignoreList.add(R.id.ll_steps);
        ignoreList.add(R.id.view_pager_forget_password);
    }

    public void hideLoading() {
        mStateLayout.showContent();
    }

    /**
     * The toolbar, the step row and the pager ids are passed as the views to ignore while loading.
     */
    public void showLoading() {
        mStateLayout.showLoading(ignoreList);
    }
}
