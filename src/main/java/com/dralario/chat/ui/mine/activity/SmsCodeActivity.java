/*
 * Shows the SMS code entry screen shared by phone login, registration and password reset, with the
 * masked number and a resend countdown. enter() starts it with the flow type, area code, phone and
 * add-account flag, and initData() reads them back before wiring the view model observers. Sending
 * a code is two steps: getVerToken() first, and its result triggers sendSmsCode(). A completed
 * code either logs in directly, then pulls and caches contacts and opens ChatMainActivity, or is
 * checked and forwarded to the register or reset page. isSuccess tells finish() whether the flow
 * moved forward or should reopen its entry page.
 */
package com.dralario.chat.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.ChatMainActivity;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.ui.contact.viewModel.ContactViewModel;
import com.dralario.chat.ui.mine.model.LoginResponse;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.widget.verifycode.VerifyCodeView;

import java.util.List;

public class SmsCodeActivity extends BaseActivity {
    //输入验证码页面，登录、注册或重置密码可共用
    public static final int TO_LOGIN = 0;
    public static final int TO_REGISTER = 1;
    public static final int TO_RESET_PASSWORD = 2;
    /**
     * Read with a default of 0, so a missing extra behaves as TO_LOGIN.
     */
    public static final String EXTRA_TYPE = "extra_type";//默认值为0，登录进入，1为注册
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_CITY_CODE = "extra_city_code";
    public static final String EXTRA_IS_ADD_ACCOUNT = "extra_isAddAccount";
    @BindView(R.id.verify_code)
    public VerifyCodeView codeView;
    @BindView(R.id.tv_send_sms)
    public TextView resend;
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    public UserViewModel userViewModel;
    public ContactViewModel contactViewModel;
    /**
     * Countdown length in seconds before resending is allowed again.
     */
    public static final int TIME_COUNT = 60;
    public int type;//登录、注册或重置密码
    public String phone;
    public String cityCode;//区号
    /**
     * Created on the first cutDown() call and reused; start() restarts the same 60-second run.
     */
    public CountDownTimer timer;
    /**
     * Set before any forward navigation so that finish() does not reopen the register or
     * forgot-password entry page.
     */
    public boolean isSuccess = false;
    /**
     * Only filled in add-account mode, where the login result is passed to ChatMainActivity
     * instead of replacing the stored UserInfo.
     */
    public LoginResponse loginResponse;
    public boolean isAddAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_code;
    }

    /**
     * From an Activity, CLEAR_TOP|SINGLE_TOP reuses an existing instance on the stack; from any
     * other Context, Android requires NEW_TASK to start an activity.
     */
    public static void enter(Context context, int type, String cityCode, String phone, boolean isAddAccount) {
        Intent intent = new Intent(context, SmsCodeActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_CITY_CODE, cityCode);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_IS_ADD_ACCOUNT, isAddAccount);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initView() {
        codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Login sends the code straight to loginByCode; the other two types only verify it
                // and leave the account change to the next page.
                if (type == TO_LOGIN) {
                    userViewModel.loginByCode(phone, codeView.getEditContent());
                } else {
                    // Maps the int type to the matching SmsCodeType for the server check.
                    userViewModel.checkSmsCode(phone, codeView.getEditContent(), type == TO_LOGIN ? UserViewModel.SmsCodeType.LOGIN : (type == TO_REGISTER ? UserViewModel.SmsCodeType.REGISTER : UserViewModel.SmsCodeType.RESETPASSWORD));
                }
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    public void initData() {
        // Extras must be read first: the title, the masked number and every observer below depend
        // on type and phone, and phone must be non-null.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        cityCode = getIntent().getStringExtra(EXTRA_CITY_CODE);
        isAddAccount = getIntent().getBooleanExtra(EXTRA_IS_ADD_ACCOUNT, false);
        if (type == TO_LOGIN)
            tvTitle.setText(R.string.login_by_phone);
        else if (type == TO_REGISTER)
            tvTitle.setText(R.string.register_by_phone);
        else
            tvTitle.setText(R.string.forget_password);

        //中间隐藏的位数，号码较短时隐藏2位
        int hiddenCount = 4;
        String replacement = "$1****$2";
        if (phone.length() < 4) {
            hiddenCount = 2;
            replacement = "$1**$2";
        }
        // The digits left over after the hidden block are split, with any odd digit going to the
        // tail. For an 11-digit number: start = (11-4)/2 = 3 and end = 7%2 + 3 = 4, so 13812345678
        // shows as 138****5678. For 3 digits: hiddenCount 2, start 0, end 1, so 123 shows as **3.
        int startIndex = (phone.length() - hiddenCount) / 2;
        int endIndex = (phone.length() - hiddenCount) % 2 + startIndex;
        // The group sizes add up to the full length, so an all-digit number is matched whole. A
        // number containing non-digits does not match and is shown unchanged.
        tvPhoneNum.setText(cityCode + " " + phone.replaceAll("(\\d{" + startIndex + "})\\d{" + hiddenCount + "}(\\d{" + endIndex + "})", replacement));

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // Last step of a login. It replaces this user's cached contacts, then shows success and
        // opens the main screen whether or not the contact fetch succeeded.
        contactViewModel.contactAllListResult().observe(this, response -> {
            if (response != null && response.isOk()) {
                //清除本地该账户的联系人
                DbController.getInstance(MyApplication.getApplication()).deleteContactByMyId();
                //得到联系人集合
                List<ContactAllListResponse.ContactListBean> contactAllList = response.getData().getContactList();
                //缓存到本地
                for (ContactAllListResponse.ContactListBean contact : contactAllList) {
                    String letter = contact.getLetter();
                    // Each contact is stamped with its group's index letter and the current user
                    // id before being saved, because the row itself does not carry them.
                    for (Contact c : contact.getRelationList()) {
                        c.setLetter(letter);
                        c.setUserId(MyApplication.getApplication().getMyId());
                    }
                    DbController.getInstance(MyApplication.getApplication()).insertOrUpdateContact(contact.getRelationList());
                }
            }
            ChatToastUtils.showCenter(R.string.toast_login_success);
            //finish
            MyApplication.getApplication().finishAllIgnoreMainActivity();
            //jump to main
            Intent intent = new Intent(this, ChatMainActivity.class);
            // In add-account mode the main screen receives the new login under
            // "extra_is_add_account".
            if (loginResponse != null) intent.putExtra("extra_is_add_account", loginResponse);
            startActivity(intent);
            isSuccess = true;
        });
        userViewModel.checkSmsCodeResult().observe(this, baseResponseBean -> {
            //校验验证码结果
            if (baseResponseBean.isOk()){
                // Must be set before finish() below, or the finish() override would also reopen
                // the flow's entry page.
                isSuccess = true;
                if (type == TO_REGISTER) {
                    //注册，完善账户信息
                    PhoneRegisterActivity.enter(this, phone, codeView.getEditContent(), isAddAccount);
                } else {
                    //重置密码
                    ResetPasswordActivity.enter(this, phone, codeView.getEditContent());
                }
                finish();
            }else {
                // Falls back to the generic wrong-code text when the server gives no message.
                String hint = TextUtils.isEmpty(baseResponseBean.getMsg()) ? ResourceUtils.getString(R.string.toast_sms_code_error) : baseResponseBean.getMsg();
                ChatToastUtils.showCenter(hint);
            }
        });
        userViewModel.observeVerTokenResult().observe(this, verTokenBean -> {
            if (verTokenBean != null) {
                //发送验证码
                userViewModel.sendSmsCode(verTokenBean.getData().getChet(), phone, type == 0 ? UserViewModel.SmsCodeType.LOGIN : (type == 1 ? UserViewModel.SmsCodeType.REGISTER : UserViewModel.SmsCodeType.RESETPASSWORD));
            }
        });
        userViewModel.sendSmsCodeResult().observe(this, baseResponseBean -> {
            //发送短信验证码结果
            if (baseResponseBean != null && baseResponseBean.isOk()) {
                ChatToastUtils.showCenter(R.string.toast_sms_code_sent);
            } else {
                ChatToastUtils.showCenter(baseResponseBean == null || TextUtils.isEmpty(baseResponseBean.getMsg()) ? (ResourceUtils.getString(R.string.toast_sms_code_fail)) : baseResponseBean.getMsg());
            }
        });
        userViewModel.observeLoginResult().observe(this, baseResponseBean -> {
            // No response, or a failure with no message, shows the generic failure text. A failure
            // with a message, or success without data, falls to the last branch and shows the
            // server message.
            if (baseResponseBean == null || (!baseResponseBean.isOk() && TextUtils.isEmpty(baseResponseBean.getMsg()))) {
                ChatToastUtils.showCenter(R.string.toast_login_fail);
            } else if (baseResponseBean.isOk() && baseResponseBean.getData() != null) {//登录成功
                // Add-account mode keeps the current session and holds the result for
                // ChatMainActivity. Otherwise the new id and token become the app's current user,
                // which the contact fetch then uses.
                if (isAddAccount) {
                    loginResponse = baseResponseBean.getData();
                } else {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setId(baseResponseBean.getData().getUserId());
                    userInfo.setToken(baseResponseBean.getData().getToken());
                    MyApplication.getApplication().setUserInfo(userInfo);
                }
                //拉取联系人列表
                contactViewModel.requestContactAllList();
            } else {
                //登录失败
                ChatToastUtils.showCenter(baseResponseBean.getMsg());
            }
        });
        //先去获取token
        userViewModel.getVerToken();
        // The resend link stays disabled until the countdown's onFinish re-enables it.
        resend.setClickable(false);
        cutDown();
    }


    private void cutDown() {
        if (timer == null)
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, rounded down, so a tick at 59.6 s shows 59.
                    int count = (int) (millisUntilFinished / 1000);
                    String hint = ResourceUtils.getString(R.string.cut_down_sms_code, count);
                    // resend may be cleared by unbinding while the timer is still running, so each
                    // callback checks it first.
                    if (resend != null) {
                        resend.setText(hint);
                    }
                }

                @Override
                public void onFinish() {
                    if (resend != null) {
                        resend.setText(R.string.send_sms_code_again);
                        resend.setClickable(true);
                    }
                }
            };
        timer.start();

    }

    /**
     * 重新发送验证码
     */
    @OnClick(R.id.tv_send_sms)
    public void reSendCode() {
        //先获取token，拿到后再发送验证码
        userViewModel.getVerToken();
        resend.setClickable(false);
        cutDown();
    }

    @Override
    public void finish() {
        // Backing out of an unfinished register or reset flow reopens that flow's entry page.
        // Login just closes.
        if (!isSuccess && type != TO_LOGIN) {
            Class activityNext = null;
            if (type == TO_REGISTER)
                activityNext = PhoneRegisterEnterActivity.class;
            else activityNext = ForgetPasswordActivity.class;
            startActivity(new Intent(this, activityNext));
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it no longer fires after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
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
