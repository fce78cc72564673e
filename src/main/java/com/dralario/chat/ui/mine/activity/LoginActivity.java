/*
 * Hosts the two login tabs, account and phone, in a tab pager with a rounded line indicator and
 * titles that grow and turn bold when selected. Two launch extras set the mode. "isAddAccount"
 * shows the back button and turns on the duplicate-number check in checkPhone. "phone" is kept and
 * exposed through getPhone. The public getters, accountNotExit and checkPhone expose this mode and
 * its dialogs to callers, and checkPhone either reports success at once or blocks with a dialog
 * when the number matches a stored account.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseTabActivity;
import com.dralario.chat.ui.mine.fragment.AccountLoginFragment;
import com.dralario.chat.ui.mine.fragment.PhoneLoginFragment;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.UserUtil;
import com.dralario.chat.widget.DiffSizeTextPagerTitleView;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.ConfirmDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LoginActivity extends BaseTabActivity {

    /**
     * Set once in initData from the launch extra; false when the extra is absent.
     */
    public boolean isAddAccount = false;
    /**
     * Null unless the launch intent carries a "phone" extra; while it is set, checkPhone skips the
     * duplicate-account scan.
     */
    public String changePhone;

    @Override
    public void initData() {
        isAddAccount = getIntent().getBooleanExtra("isAddAccount", false);
        // Back navigation is offered only in add-account mode; otherwise the button is removed
        // from the layout (GONE).
        if (isAddAccount) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        changePhone = getIntent().getStringExtra("phone");
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public String[] setTabs() {
        return ResourceUtils.getStringArray(R.array.tabs_login);
    }

    @Override
    public List<Fragment> setFragments() {
        // The order pairs with the titles by position: index 0 is account login and index 1 is
        // phone login, matching the index passed to createTitleView.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AccountLoginFragment());
        fragments.add(new PhoneLoginFragment());
        return fragments;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // The bar is 13dp tall and shifted up by 9dp, and the 100dp radius rounds its ends fully.
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 13));
        // The start edge accelerates and the end edge decelerates, so the two ends of the bar move
        // at different rates while switching tabs.
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        linePagerIndicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
        linePagerIndicator.setRoundRadius(ResourceUtils.dp2px(100));
        linePagerIndicator.setYOffset(UIUtil.dip2px(context, -9));
        linePagerIndicator.setXOffset(0f);
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView clipPagerTitleView = new DiffSizeTextPagerTitleView(context);
        clipPagerTitleView.setText(mTabs[index]);
        clipPagerTitleView.setNormalColor(getResources().getColor(R.color.colorPrimaryTextGray));
        clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_title));
        clipPagerTitleView.setNormalFace(Typeface.DEFAULT);
        clipPagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Unselected titles are 16 and selected ones 18 with a bold face, so the active tab
        // differs in both size and weight.
        clipPagerTitleView.setNormalSize(16);
        clipPagerTitleView.setSelectedSize(18);

        // Applies 15dp of horizontal padding only when the current left padding differs from it.
        int paddingLeftRight = UIUtil.dip2px(MyApplication.getApplication(), 15);
        if (clipPagerTitleView.getPaddingLeft() != paddingLeftRight) {
            clipPagerTitleView.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
        }

        // Tapping a title jumps to its page without a scroll animation and then calls onTabSelect
        // directly, which here does nothing.
        clipPagerTitleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index, false);
            onTabSelect(index);
        });
        return clipPagerTitleView;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    public String getPhone() {
        return changePhone;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    public boolean isAddAccount() {
        return isAddAccount;
    }

    /**
     * Shows a tips dialog saying the account does not exist. Its confirm button opens phone
     * registration and forwards isAddAccount, so registration keeps the same mode. Cancel does
     * nothing.
     */
    public void accountNotExit() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.show();
        dialog.setTitle(R.string.title_common_tips);
        dialog.setTip(ResourceUtils.getString(R.string.tip_account_is_not_exit));
        dialog.setConfirm(R.string.to_reg);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(LoginActivity.this, PhoneRegisterEnterActivity.class);
                intent.putExtra("isAddAccount", isAddAccount);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Callback for checkPhone. onSuccess means the number may proceed, and onFail is called only
     * after the user confirms the duplicate-account dialog.
     */
    public interface CheckInterface {
        void onSuccess();

        void onFail();
    }

    /**
     * The scan runs only in add-account mode with no "phone" extra; every other case reports
     * success immediately.
     */
    public void checkPhone(String phone, CheckInterface checkInterface) {
        if (isAddAccount && changePhone == null) {
            boolean checkPass = true;
            String message = null;
            List<UserInfo> userInfos = UserUtil.getUserList();
            // Stops at the first stored user whose mobile equals phone. Example: a stored user
            // with that number and loginStatus 1 yields the already-logged-in tip, and any other
            // status yields the already-added tip.
            for (UserInfo userInfo : userInfos) {
                if (userInfo.getMobile().equals(phone)) {
                    checkPass = false;
                    if (userInfo.getLoginStatus() == 1) {
                        message = ResourceUtils.getString(R.string.tip_account_has_login);
                    } else {
                        message = ResourceUtils.getString(R.string.tip_account_has_added);
                    }
                    break;
                }
            }
            if (checkPass) {
                checkInterface.onSuccess();
            } else {
                ConfirmDialog dialog = new ConfirmDialog(this);
                // Neither back nor an outside tap dismisses it. onFail is delivered only through
                // the confirm button, cancel does nothing, and onSuccess is never called on this
                // path.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setTitle(R.string.title_common_tips);
                dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        checkInterface.onFail();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.setTip(message);
            }

        } else {
            checkInterface.onSuccess();
        }

    }

}
