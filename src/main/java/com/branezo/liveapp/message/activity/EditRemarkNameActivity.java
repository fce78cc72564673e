/*
 * Screen that sets the remark name shown for another user: the field is prefilled from the intent,
 * confirm sends the user id and current text to UserViewModel, and the observed result decides
 * what happens next. On success the new name is passed to UserUtil.update, returned to the caller,
 * and the screen closes; on failure a toast shows the server message or a generic failure text.
 * initData creates the view model and subscribes, while initView reads the intent and sets up the
 * field, its watcher and the keyboard.
 */
package com.branezo.liveapp.message.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.utils.KeyboardUtil;
import com.branezo.liveapp.R;
import com.branezo.liveapp.R2;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.message.util.UserUtil;
import com.branezo.liveapp.message.viewModel.UserViewModel;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

/**
 * 编辑备注名称
 */
public class EditRemarkNameActivity extends BaseActivity {

    /**
     * EXTRA_REMARK is also the result key: the saved remark goes back to the caller under it.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_REMARK = "extra_remark";

    @BindView(R2.id.edit_nick)
    public EditText editNick;
    @BindView(R2.id.iv_clear_input)
    public ImageView ivClear;
    @BindView(R2.id.tv_right)
    public TextView tvConfirm;

    public long userId;
    public UserViewModel userViewModel;

    @Override
    public void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.changeRemarkNameResult().observe(this, resultBean -> {
            // A null result, or a failure with an empty message, shows the generic failure toast.
            if (resultBean != null && (resultBean.isOk() || !TextUtils.isEmpty(resultBean.getMsg()))) {
                if (resultBean.isOk()) {
                    ToastUtils.showCenter(R.string.toast_change_remark_success);
                    // Text is read from the field when the response arrives, so whatever the field
                    // holds then is what gets stored and returned.
                    UserUtil.update(editNick.getText().toString());
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_REMARK, editNick.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showCenter(resultBean.getMsg());
                }
            } else {
                ToastUtils.showCenter(R.string.toast_change_remark_fail);
            }
        });
    }

    @Override
    public void initView() {
        // A missing user id falls back to 0. Callers put the id as an int (or a boxed number),
        // which getLongExtra would not read.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get(EXTRA_USER_ID);
        // For example, an Integer 42 becomes 42L, while a String "42" is not a Number and gives 0.
        userId = id instanceof Number ? ((Number) id).longValue() : 0;
        String remark = getIntent().getStringExtra(EXTRA_REMARK);
        // Null and empty both leave the field blank; otherwise the cursor goes to the end.
        if (TextUtils.isEmpty(remark)) {
            editNick.setText("");
        } else {
            editNick.setText(remark);
            editNick.setSelection(remark.length());
        }
        tvConfirm.setText(R.string.complete);
        tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        tvTitle.setText(R.string.title_edit_remark_name);
        // Limits the remark to 50 chars as typed or pasted.
        editNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        editNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only appearance changes here: alpha drops to 0.5 when the field is empty, but
                // confirm stays clickable.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                    tvConfirm.setAlpha(1f);
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvConfirm.setAlpha(0.5f);
                }
            }
        });
        // Opens the soft keyboard for the field right away.
        KeyboardUtil.show(this, editNick);
    }

    @OnClick(R2.id.iv_clear_input)
    public void clearInput() {
        // Clearing fires the watcher, which hides this icon again.
        editNick.setText("");
        editNick.setSelection(0);
    }

    @OnClick(R2.id.tv_right)
    public void confirm() {
        // Sends the current text as it stands; no loading indicator is shown, and the observer in
        // initData handles the result.
        userViewModel.changeRemarkName(userId, editNick.getText().toString());
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_remark_name;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
