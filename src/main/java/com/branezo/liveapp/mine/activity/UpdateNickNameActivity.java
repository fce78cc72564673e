/*
 * Lets the user type a new nickname, checks it locally, sends it to the server, and on success
 * returns the sent name to the caller before closing. A text watcher shows the clear icon, and
 * marks the save button selected, only while the field holds text. Clicks on the clear icon and
 * the save button arrive through the generated binding class. Saving checks for an empty field
 * first and then the nickname pattern, and only then makes the network call. Each network callback
 * returns at once when the isDestroyed flag is set, so no toast or finish runs on a closed screen.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.util.RegexUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.NickNameRes;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class UpdateNickNameActivity extends BaseActivity {
    @BindView(R.id.edit_nick)
    public EditText editText;

    @BindView(R.id.iv_clear_nick)
    public ImageView ivClear;

    @BindView(R.id.tv_btn_save_nick_name)
    public TextView tvSave;

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_change_nick);

        // The watcher also fires for the setText("") in clearNickName, so clearing hides the icon
        // and deselects save in the same step.
        editText.addTextChangedListener(new TextWatcher() {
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
                    // The selected state only changes how the button looks; setSelected does not
                    // block clicks, which is why saveNickName repeats the empty check itself.
                    tvSave.setSelected(false);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSave.setSelected(true);
                }
            }
        });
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
    public int getLayoutId() {
        return R.layout.activity_update_nickname;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_clear_nick)
    public void clearNickName(View view) {
        editText.setText("");
        // Puts the cursor at position 0 of the now-empty text.
        editText.setSelection(0);
    }

    @OnClick(R.id.tv_btn_save_nick_name)
    public void saveNickName(View view) {
        // The empty check runs before the pattern check, so checkNickName never gets an empty
        // string. An empty field shows the shared empty-field message filled with a field label.
        if (Utils.isEditTextEmpty(editText)) {
            ToastUtils.showCenter(R.string.toast_XXX_is_empty, "昵称");
            return;
        }

        if (!RegexUtils.checkNickName(editText.getText().toString())) {
            ToastUtils.showCenter(R.string.nick_is_unregex);
            return;
        }

        updateNickName();
    }

    private void updateNickName() {
        // The name is read once into a final local, so the callback returns exactly what was sent,
        // whatever the field holds later.
        final String nickName = editText.getText().toString();
        Api.changeNickName(nickName, new RequestCallback<NickNameRes>() {
            @Override
            public void onSucceed(NickNameRes nickNameRes) {
                if (isDestroyed) {
                    return;
                }

                // A null response and a false data flag both count as failure. In both cases the
                // screen stays open so the user can try again.
                if (nickNameRes != null && nickNameRes.isData()) {
                    ToastUtils.showCenter(R.string.change_nick_success);
                    Intent intent = new Intent();
                    // The returned name is the one that was sent, even if the field has been
                    // edited since.
                    intent.putExtra(EXTRA_NICK_NAME, nickName);
                    // setResult must come before finish so the caller receives RESULT_OK together
                    // with the extra.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showCenter(R.string.change_nick_fail);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (isDestroyed) {
                    return;
                }
                // The server's error text is shown when there is one; a null or empty error falls
                // back to the generic failure string.
                if (TextUtils.isEmpty(error)) {
                    ToastUtils.showCenter(R.string.change_nick_fail);
                } else {
                    ToastUtils.showCenter(error);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.change_nick_fail);
            }
        });
    }

    /**
     * The result intent stores the new nickname under this key, and the calling screen must read
     * it with the same constant.
     */
    public static final String EXTRA_NICK_NAME = "extra_nick_name";
}
