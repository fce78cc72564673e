/*
 * Lets the user type a nickname for use in a group and hands it back to the calling screen. Input
 * is capped at 50 characters, the confirm button brightens at 4 or more characters, and confirm
 * rejects empty or shorter input before returning RESULT_OK with the text under "extra_nick" and
 * finishing. initData loads nothing.
 */
package com.dralario.chat.ui.chat.activity;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

/**
 * 设置群昵称
 */
public class EditGroupNickActivity extends BaseActivity {
    @BindView(R.id.edit_nick)
    public EditText editNick;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClear;
    @BindView(R.id.tv_right)
    public TextView tvConfirm;

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_nick_in_group);
        tvConfirm.setText(R.string.complete);
        tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        // Starts dimmed because the field is empty; confirm still checks the input on every tap.
        tvConfirm.setAlpha(0.5f);
        // Caps the nickname at 50 characters.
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
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    tvConfirm.setAlpha(0.5f);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    // Uses the same 4-character threshold as confirm(): "abc" keeps the button
                    // dimmed, "abcd" makes it fully opaque.
                    if (s.toString().length() >= 4) {
                        tvConfirm.setAlpha(1.0f);
                    } else {
                        tvConfirm.setAlpha(0.5f);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_group_nick;
    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        // Setting empty text fires the watcher, which hides the clear icon and dims confirm.
        editNick.setText("");
        editNick.setSelection(0);
    }

    @OnClick(R.id.tv_right)
    public void confirm() {
        // The empty check runs first so an empty field gets its own message before the length
        // check runs.
        if (Utils.isEditTextEmpty(editNick)) {
            ChatToastUtils.showCenter(R.string.toast_nick_name_is_empty);
            return;
        }

        if (editNick.getText().toString().length() < 4) {
            ChatToastUtils.showCenter(R.string.toast_nick_name_is_too_short);
            return;
        }

        Intent intent = new Intent();
        // The caller reads the nickname from the "extra_nick" extra of the result intent.
        intent.putExtra("extra_nick", editNick.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
