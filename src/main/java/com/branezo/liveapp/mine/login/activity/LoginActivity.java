/*
 * Hosts the login screen as two tabs, password login and phone login, by supplying tab titles,
 * fragments, an indicator and title views to BaseTabActivity. Both entry methods delete auto-login
 * through LoginService before starting the activity. initView turns the agreement line into two
 * tappable links, and its selected state is what isSelect reports to callers. setResult sends a
 * success code back to the caller and finishes, and onActivityResult calls it when a nested login
 * request succeeds. showLoading and hideLoading switch mStateLayout between its loading and
 * content states.
 */
package com.branezo.liveapp.mine.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.mine.login.LoginByPhoneFragment;
import com.branezo.liveapp.mine.login.LoginByPwdFragment;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LoginActivity extends BaseTabActivity {
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;

    /**
     * Only set and read through setPhone and getPhone; nothing else in this class uses it.
     */
    public String phone;

    public static void enterLogin(Context context) {
        LoginService.deleteAutoLogin();
        Intent intent = new Intent(context, LoginActivity.class);
        if (context instanceof Activity) {
            // From an Activity, CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the
            // task and delivers the intent to onNewIntent instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            // A non-Activity context has no task of its own, and Android requires NEW_TASK to
            // start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void enterLoginResult(Activity activity, int requestCode) {
        LoginService.deleteAutoLogin();
        Intent intent = new Intent(activity, LoginActivity.class);
        // No flags are added, so the caller gets the outcome through onActivityResult under its
        // own requestCode.
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public String[] setTabs() {
        // The title order must match setFragments: index 0 is password login and index 1 is phone
        // login.
        return ResourceUtils.getStringArray(R.array.tabs_login);
    }

    @Override
    public List<Fragment> setFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new LoginByPwdFragment());
        fragmentList.add(new LoginByPhoneFragment());
        return fragmentList;
    }

    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed width set below, 30dp, instead of the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        indicator.setColors(Color.parseColor("#4486fe"));
        indicator.setXOffset(0);
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView simplePager = new DiffSizeTextPagerTitleView(context);
        // mTabs holds the titles from setTabs, so index selects the title for the same page.
        simplePager.setText(mTabs[index]);
        simplePager.setNormalColor(Color.parseColor("#9A9A9A"));
        simplePager.setSelectedColor(Color.parseColor("#555555"));
        simplePager.setNormalFace(Typeface.DEFAULT);
        simplePager.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Normal and selected sizes are equal, so a selected tab changes only colour and weight.
        simplePager.setNormalSize(19);
        simplePager.setSelectedSize(19);
        simplePager.setOnClickListener(view -> {
            // Passing false jumps to the page without the smooth scroll, and onTabSelect is called
            // directly because the click is handled here.
            mViewPager.setCurrentItem(index, false);
            onTabSelect(index);
        });
        return simplePager;
    }


    @Override
    public void initView() {
        super.initView();
        addClickAbleSlice();
        // The agreement starts selected only when the channel id equals "6", ignoring case; for
        // any other channel the user must tap it.
        tvAgreement.setSelected("6".equalsIgnoreCase(AppUtil.getChannelId()));
    }

    private void addClickAbleSlice() {
        // A transparent highlight stops a coloured block from flashing over a link while it is
        // pressed.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        String userAgreementText = ResourceUtils.getString(R.string.service_agreement);
        String privacyTextText = ResourceUtils.getString(R.string.privacy_agreement);
        // Both link texts are formatted into the template, so the span positions below are
        // searched for in this combined string.
        String totalParm = ResourceUtils.getString(R.string.user_login_agreement,userAgreementText,privacyTextText);
        Spannable spannableString = new SpannableStringBuilder(totalParm);

        // Opens the agreement page with index 0; the second span passes index 1 for the privacy
        // page.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AgreementPrivacyActivity.enter(LoginActivity.this,"用户协议", 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColorById(R.color.c_4486fe));
                // A transparent background and no underline leave the links marked by colour
                // alone.
                ds.bgColor = Color.TRANSPARENT;
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AgreementPrivacyActivity.enter(LoginActivity.this,"隐私政策", 1);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColorById(R.color.c_4486fe));
                ds.bgColor = Color.TRANSPARENT;
                ds.setUnderlineText(false);
            }
        };

        // lastIndexOf places each span on the last copy of its text, so a template that also
        // repeats the words earlier still marks the later copy; each end index is start plus
        // length.
        int userAgreementIndex = totalParm.lastIndexOf(userAgreementText);
        int userAgreementIndexEnd = userAgreementIndex +userAgreementText.length();
        int privacyTextTextIndex = totalParm.lastIndexOf(privacyTextText);
        int privacyTextTextIndexEnd = privacyTextTextIndex + privacyTextText.length();

        ((SpannableStringBuilder) spannableString).setSpan(clickableSpan1,userAgreementIndex,userAgreementIndexEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((SpannableStringBuilder) spannableString).setSpan(clickableSpan2,privacyTextTextIndex,privacyTextTextIndexEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, and
        // the links would do nothing.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);

        // A tap on the line toggles the selected state that isSelect later reports.
        tvAgreement.setOnClickListener(view -> tvAgreement.setSelected(!tvAgreement.isSelected()));
    }

    @Override
    public void onTabSelect(int position) {
    }

    public void showLoading() {
        // Besides showing the loading state, these ids are handed to StateLinearLayout, which
        // decides how those views are treated during loading.
        mStateLayout.showLoading(R.id.status_bar_view, R.id.iv_close, R.id.indicators, R.id.tv_agreement, R.id.viewPager);
    }

    public void hideLoading() {
        mStateLayout.showContent();
    }

    public void setResult() {
        Intent intent = new Intent();
        // The caller receives RESULT_OK with "loginStatus" set to LoginConst.CODE_SUCCESS, then
        // this screen closes.
        intent.putExtra("loginStatus", LoginConst.CODE_SUCCESS);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        // Only iv_close is bound to this method, and this check keeps other views from triggering
        // a back press.
        if (view.getId() == R.id.iv_close) {
            onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Nothing more is done here, and setIntent is not called, so getIntent keeps returning the
        // intent that first started the activity.
        super.onNewIntent(intent);
    }

    public boolean isSelect(){
        return tvAgreement.isSelected();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This compares resultCode with LoginConst.CODE_SUCCESS rather than RESULT_OK, so a nested
        // screen must return that code for this screen to report success.
        if (requestCode == LoginConst.REQUEST_CODE_LOGIN && resultCode == LoginConst.CODE_SUCCESS) {
            setResult();
        }
    }

    public void onLoginBtnShown(int top) {
        Utils.showView(tvAgreement);
        // The cast requires a parent whose layout params carry margins.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvAgreement.getLayoutParams();
        // Places the agreement 84dp below the given top; for example, where 84dp is 252px, top 400
        // gives a margin of 652px.
        layoutParams.topMargin = top +ResourceUtils.dp2px(84f);
        tvAgreement.setLayoutParams(layoutParams);
    }
}
