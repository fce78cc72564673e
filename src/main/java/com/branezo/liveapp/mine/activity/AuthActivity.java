/*
 * Collects a real name and an ID card number, checks them locally and submits them with Api.auth.
 * Two text watchers mark the commit view selected only while both fields hold text, but the click
 * handler runs its own checks: empty name, empty ID, then ID format through
 * RegexUtils.checkIdCard. A server reply of 1 returns both values to the caller as RESULT_OK
 * extras under EXTRA_REAL_NAME and EXTRA_ID_CARD. Any other outcome shows a failure toast and
 * keeps the screen open.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.util.RegexUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class AuthActivity extends BaseActivity {
    /**
     * Intent extra keys under which a successful verification hands the untrimmed name and trimmed
     * ID number back to the caller.
     */
    public static final String EXTRA_REAL_NAME = "extra_real_name";
    public static final String EXTRA_ID_CARD = "extra_id_card";

    @Override
    public void initData() {
    }

    /**
     * Filled by AuthActivity_ViewBinding, which assigns these fields directly, so they cannot be
     * private.
     */
    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.edit_id_card)
    public EditText editCard;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_real_name_auth);
        addTextWatcher(editName);
        addTextWatcher(editCard);
        // Each check stops at the first failure with a centered toast; the format check runs on
        // trimmed text, so leading or trailing spaces alone do not fail it.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isEditTextEmpty(editName)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "真实姓名"));
                    return;
                }
                if (Utils.isEditTextEmpty(editCard)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "身份证号"));
                    return;
                }
                if (!RegexUtils.checkIdCard(editCard.getText().toString().trim())) {
                    ToastUtils.showCenter(R.string.id_card_is_error);
                    return;
                }

                commit();
            }
        });
    }

    private void commit() {
        // Sends the trimmed ID number, the same value the format check used.
        Api.auth(editName.getText().toString(), editCard.getText().toString().trim(), new RequestCallback<Integer>() {
            @Override
            public void onSucceed(Integer integer) {
                if (isDestroyed) {
                    return;
                }
                // Only a result of exactly 1 counts as success; for example, 0 or 2 shows
                // auth_fail and leaves the form as typed.
                if (integer == 1) {
                    ToastUtils.showCenter(R.string.auth_success);
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_REAL_NAME, editName.getText().toString());
                    intent.putExtra(EXTRA_ID_CARD, editCard.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showCenter(R.string.auth_fail);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (isDestroyed) {
                    return;
                }
                // Falls back to the generic failure string when the server sends no message, so
                // the toast is never blank.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showCenter(R.string.auth_fail);
                } else {
                    ToastUtils.showCenter(s);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.auth_fail);
            }
        });
    }

    /**
     * Selected state stands in for enabled: emptying the edited field deselects at once, otherwise
     * checkEnable decides from both fields. For example, with the name filled and the ID blank,
     * typing one digit into the ID makes the view selected.
     */
    private void addTextWatcher(EditText edit) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    tvCommit.setSelected(false);
                    return;
                }
                tvCommit.setSelected(checkEnable());
            }
        });
    }

    private boolean checkEnable() {
        return !Utils.isEditTextEmpty(editName) && !Utils.isEditTextEmpty(editCard);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
