/*
 * Edits the user's nickname. Input filters drop a single typed space and cap the text at 50
 * characters. A watcher shows the clear icon whenever there is text and brightens confirm from 4
 * characters on. confirm repeats the empty and length checks before calling
 * UserViewModel.changeNickName. The result observer shows a toast; on success it returns the
 * entered nickname to the caller under EXTRA_NICK with RESULT_OK and closes the screen.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.Utils;

public class EditNickActivity extends BaseActivity {
    /**
     * The calling screen reads the new nickname from the result Intent under this key.
     */
    public static final String EXTRA_NICK = "extra_nick";

    @BindView(R.id.edit_nick)
    public EditText editNick;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    public UserViewModel userViewModel;

    @Override
    public void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.changeNickNameResult().observe(this, response -> {
            // A null response, or a failed one without a message, shows the generic failure toast.
            if(response == null || !response.isOk() && TextUtils.isEmpty(response.getMsg())) {
                ChatToastUtils.showCenter(R.string.toast_change_nick_fail);
                return;
            }
            if(!response.isOk()) {
                ChatToastUtils.showCenter(response.getMsg());
                return;
            }
            //更改昵称成功，返回上一页，并更新昵称
            ChatToastUtils.showCenter(R.string.toast_change_nick_success);
            Intent intent = new Intent();
            // The nickname is read from the field when the result arrives, not saved when the
            // request was sent.
            intent.putExtra(EXTRA_NICK, editNick.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_edit_nick);
        // The filters run in array order, so emptyFilter sees each input first and LengthFilter
        // then limits the total to 50 characters.
        editNick.setFilters(new InputFilter[]{emptyFilter, new InputFilter.LengthFilter(50)});
        editNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                    // The threshold of 4 matches the check in confirm, so a bright button means
                    // that check will pass.
                    if(s.toString().length() >= 4) {
                        tvConfirm.setAlpha(1.0f);
                    } else {
                        tvConfirm.setAlpha(0.5f);
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvConfirm.setAlpha(0.5f);
                }
            }
        });

        KeyboardUtil.show(this, editNick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nick;
    }

    @OnClick(R.id.iv_clear)
    public void clearInput() {
        // Clearing the text triggers the watcher, which hides the clear icon and dims confirm.
        editNick.setText("");
        editNick.setSelection(0);
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        if(Utils.isEditTextEmpty(editNick)) {
            ChatToastUtils.showCenter(R.string.toast_nick_name_is_empty);
            return;
        }
        // For example, "abc" has length 3 and gets the too-short toast without any request.
        if(editNick.getText().toString().length() < 4) {
            ChatToastUtils.showCenter(R.string.toast_nick_name_is_too_short);
            return;
        }

        userViewModel.changeNickName(editNick.getText().toString());
    }

    @Override
    public int setStatusBarColorInt() {
        // -1 as an int is 0xFFFFFFFF, the same value as Color.WHITE used by the other screens.
        return -1;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    // Drops a typed single space
    public InputFilter emptyFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only an input that is exactly one space is dropped; returning null keeps any other
            // input, so pasted text containing spaces still gets through.
            if (" ".equals(source.toString())) {
                return "";
            }
            return null;
        }
    };
}
