/*
 * Lets the signed-in user edit a profile text of at most 100 characters and send it to the server.
 * initData fills the field from the EXTRA_OLD_PROFILE extra, and it relies on initView having
 * already found the views. A text watcher keeps the character counter, the save button's selected
 * state and the 100-character cap in step while the user types. Tapping save checks login and the
 * trimmed text, then updateProfile posts it through Api.updatePersonInfo. On success it returns
 * the new text to the caller under EXTRA_UPDATE_PROFILE with RESULT_OK and closes.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ToastUtils;

/**
 * 个人简介设置
 */

public class PersonalProfileActivity extends BaseActivity {


    /**
     * Intent extra key that initData reads for the text to prefill. enterActivity adds no extras,
     * so a caller that wants a prefill builds its own intent with this key.
     */
    public static final String EXTRA_OLD_PROFILE="old_profile";
    /**
     * Result extra key under which updateProfile returns the saved, trimmed text together with
     * RESULT_OK.
     */
    public static final String EXTRA_UPDATE_PROFILE="update_profile";


    public TextView mTvSaveBtn;
    public TextView mTvEditCount;
    public EditText mEditProfile;
    public ShapeRelativeLayout mRlInputLayout;

    /**
     * Starts the screen from any Context. Android requires FLAG_ACTIVITY_NEW_TASK when the
     * starting context is not an Activity, so that case adds it.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, PersonalProfileActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String oldProfile = intent.getStringExtra(EXTRA_OLD_PROFILE);
        if (StringUtils.isNotNull(oldProfile)) {
            mEditProfile.setText(oldProfile);
            // Puts the cursor after the prefilled text, so typing continues at its end.
            mEditProfile.setSelection(mEditProfile.getText().toString().length());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_profile_layout;
    }

    @Override
    public void initView() {

        // The header is set to white to match the white status bar from setStatusBarColorInt.
        LinearLayout background=findViewById(R.id.ll_base_header);
        mTvSaveBtn=findViewById(R.id.tv_btn_save_profile);
        mTvEditCount=findViewById(R.id.tv_edit_count);
        mEditProfile=findViewById(R.id.edit_profile);
        mRlInputLayout=findViewById(R.id.rl_input_layout);

        background.setBackgroundColor(Color.WHITE);
        tvTitle.setText("个人简介");

        // Listeners are attached only after every view above has been found, because they use all
        // of them.
        initListener();

    }

    private void initListener() {

        mEditProfile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Empty text turns the save button off through its selected state and resets the
                // counter.
                if (s == null || TextUtils.isEmpty(mEditProfile.getText())) {
                    mTvSaveBtn.setSelected(false);
                    mTvEditCount.setText("0/100");
                } else {

                    mTvSaveBtn.setSelected(true);
                    // Pasting 120 characters takes this branch. The text is cut to its first 100,
                    // the setText call runs this watcher again, and that second pass finds 100
                    // characters, skips the cut and shows "100/100".
                    if (mEditProfile.getText().toString().length() > 100) {
                        ToastUtils.showCenter("最多只能输入100个字符哦");
                        mEditProfile.setText(mEditProfile.getText().toString().substring(0, 100));
                        // setText moves the cursor back to the start, so it is put at the end. An
                        // edit in mid-text keeps its cursor.
                        mEditProfile.setSelection(mEditProfile.getText().toString().length());
                    }
                    // The counter uses the untrimmed length, so leading and trailing spaces count
                    // here, while the save handler measures the trimmed text.
                    mTvEditCount.setText(String.format("%s/100", mEditProfile.getText().toString().length()));
                }
            }
        });

        // The input box gets a blue outline while it has focus and loses it on blur.
        // intoBackground reapplies the built drawable so the change shows.
        mEditProfile.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mRlInputLayout.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#4486fe")).intoBackground();
            } else {
                mRlInputLayout.getShapeDrawableBuilder().setStrokeColor(Color.TRANSPARENT).intoBackground();
            }
        });

        mTvSaveBtn.setOnClickListener(v -> {

            // A user who is not auto-logged in is sent to the login screen instead of saving.
            if (LoginService.isAutoLogin()) {

                // Whitespace-only input counts as empty, because the text is trimmed before this
                // check.
                if (StringUtils.isNotNull(mEditProfile.getText().toString().trim())) {

                    String profile=mEditProfile.getText().toString().trim();
                    // The watcher already caps the text at 100 characters, so this is a second
                    // check before the request.
                    if (profile.length()>100){
                        ToastUtils.showCenter("最多只能输入100个字符哦");
                        return;
                    }

                    updateProfile(profile);

                } else {
                    ToastUtils.showCenter("请输入您的个人简介");
                }

            } else {

                LoginActivity.enterLogin(PersonalProfileActivity.this);

            }

        });
    }

    private void updateProfile(String profile) {

        // Only the profile argument carries user input; the first argument is sent as an empty
        // string.
        Api.updatePersonInfo("", profile, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString data) {

                ToastUtils.showCenter("您的个人简介设置成功");
                // The reply Intent carries the trimmed text, so the calling screen receives
                // exactly what was saved.
                Intent intent=new Intent();
                intent.putExtra(EXTRA_UPDATE_PROFILE,profile);
                setResult(Activity.RESULT_OK,intent);
                finish();

            }

            @Override
            public void onFailed(int code, String message) {

                // Shows the server's message when there is one, otherwise a generic failure toast.
                if (StringUtils.isNotNull(message)){
                    ToastUtils.showCenter(message);
                }else {
                    ToastUtils.showCenter("个人简介设置失败");
                }

            }

            @Override
            public void onError() {
                ToastUtils.showCenter("个人简介设置失败");
            }
        });

    }

    /**
     * Gives a white status bar, paired with dark icons from darkFont, to match the white header.
     */
    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
