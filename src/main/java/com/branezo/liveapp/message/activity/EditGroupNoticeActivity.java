/*
 * Screen that edits a group announcement: the field starts with the text passed in, a counter
 * tracks its length against a 1000-character cap, and confirm sends the text to GroupViewModel.
 * initData reads the group id and observes the notice result; on success the sent text goes back
 * to the caller and the screen closes, otherwise a toast shows the server message or a generic
 * failure. Focus and the soft keyboard are requested shortly after the views are set up.
 */
package com.branezo.liveapp.message.activity;

import android.content.Context;
import android.content.Intent;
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

import com.branezo.liveapp.R;
import com.branezo.liveapp.R2;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

/**
 * 编辑群公告
 */
public class EditGroupNoticeActivity extends BaseActivity {

    /**
     * Intent key for the current notice, which is placed in the field as real text, not as a hint.
     */
    public static final String EXTRA_NOTICE_HINT = "extra_notice_hint";
    @BindView(R2.id.tv_right)
    public TextView tvConfirm;
    @BindView(R2.id.edit_notice)
    public EditText editNotice;
    @BindView(R2.id.tv_input_count)
    public TextView tvCount;

    public int groupId;
    public GroupViewModel viewModel;

    @Override
    public void initData() {
        // The group id comes from the "extra_id" key and is 0 when absent.
        groupId = getIntent().getIntExtra("extra_id", 0);
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        viewModel.groupNoticeResult().observe(this, response -> {
            dismissGlobalLoading();
            if (response != null && response.isOk()) {
                Intent intent = new Intent();
                // The text returned is read from the field when the response arrives, under
                // "extra_notice".
                intent.putExtra("extra_notice", editNotice.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }else {
                if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showCenter(response.getMsg());
                } else {
                    ToastUtils.showCenter(R.string.toast_operation_fail);
                }
            }
        });
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_group_notice);
        tvConfirm.setText(R.string.complete);
        tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        // Caps the field at 1000 chars, matching the counter's denominator.
        editNotice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        String hint = getIntent().getStringExtra(EXTRA_NOTICE_HINT);
        if (hint == null) {
            hint = "";
        }
        editNotice.setText(hint);
        // The counter starts from the prefilled length, so a 12-char notice shows "12/1000"; the
        // watcher below takes over from the next edit.
        tvCount.setText(hint.length() + "/1000");

        editNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null or empty text shows "0/1000"; otherwise the full length, so 1000 typed
                // chars show "1000/1000".
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    tvCount.setText(s.toString().length() + "/1000");
                } else {
                    tvCount.setText("0/1000");
                }
            }
        });

        // Runs 200 ms later; the isDestroyed check skips focusing and showing the keyboard if the
        // screen has closed in the meantime.
        editNotice.postDelayed(() -> {
            if (isDestroyed) {
                return;
            }
            editNotice.requestFocus();
            // Puts the cursor at the end of the prefilled text.
            editNotice.setSelection(editNotice.length());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editNotice, 0);
            }
        }, 200);
    }

    /**
     * Sends the field's text as it stands; the loading indicator is dismissed by the observer in
     * initData.
     */
    @OnClick(R2.id.tv_right)
    public void confirm() {
        showGlobalLoading();
        viewModel.groupNotice(groupId, editNotice.getText().toString());
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_group_notice;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
