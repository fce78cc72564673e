/*
 * Screen for entering or editing a greeting of up to 1000 characters. initView fills the field
 * from the EXTRA_GREET intent extra, keeps a live "n/1000" counter and opens the keyboard shortly
 * after start. The right-hand title button sends the text through updateGreet. The observer set in
 * initData closes the screen on success or shows the reason on failure.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;

public class GreetSettingActivity extends BaseActivity {
    /**
     * An absent extra means a new greeting; a present one, even if empty, means an update, and
     * this choice picks the title.
     */
    public static final String EXTRA_GREET = "extra_greet";

    @BindView(R.id.edit_greet)
    public EditText editGreet;
    @BindView(R.id.tv_input_count)
    public TextView tvCount;
    @BindView(R.id.tv_right)
    public TextView tvConfirm;

    public UserViewModel userViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_greet_setting;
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
    public void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.updateGreetResult().observe(this, responseBean -> {
            dismissLoadingDialog();
            if (responseBean != null && responseBean.isOk()) {
                ChatToastUtils.showCenter(R.string.greet_set_success);
                finish();
            } else {
                if (responseBean != null && !TextUtils.isEmpty(responseBean.getMsg())) {
                    ChatToastUtils.showCenter(responseBean.getMsg());
                } else {
                    // Without a server message, the generic operation-failed text is shown.
                    ChatToastUtils.showCenter(R.string.toast_operation_fail);
                }
            }
        });
    }

    @Override
    public void initView() {
        tvConfirm.setText(R.string.complete);
        tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        // The cap keeps the counter's first number at or below 1000.
        editGreet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        String greet = getIntent().getStringExtra(EXTRA_GREET);
        if (greet == null) {
            tvTitle.setText(R.string.title_set_greet);
            greet = "";
        } else {
            tvTitle.setText(R.string.title_update_greet);
        }
        // The text is set before the watcher is attached, so the counter is filled by hand here;
        // for example, "hello" gives "5/1000".
        editGreet.setText(greet);
        tvCount.setText(greet.length() + "/1000");

        editGreet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    tvCount.setText("0/1000");
                } else {
                    tvCount.setText(s.toString().length() + "/1000");
                }
            }
        });

        // Focus and keyboard are requested after 200 ms, and the isDestroyed check skips this if
        // the screen closed in the meantime. The cursor is placed at the end of any prefilled
        // text.
        editGreet.postDelayed(() -> {
            if (isDestroyed) {
                return;
            }
            editGreet.requestFocus();
            editGreet.setSelection(editGreet.length());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editGreet, 0);
            }
        }, 200);
    }

    @OnClick({R.id.tv_right})
    public void confirm() {
        // Any text is sent, including an empty one, and the loading dialog is dismissed by the
        // result observer.
        showLoadingDialog();
        userViewModel.updateGreet(editGreet.getText().toString());
    }
}
