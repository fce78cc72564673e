/*
 * Screen that renames a group chat: the user edits a prefilled name, the confirm button validates
 * it and asks GroupViewModel to update the name, and the observed result either returns the new
 * text to the caller and closes the screen or shows an error toast. initData reads the group id
 * and optional current name from the intent and subscribes to the update result, while initView
 * binds the views and wires the text watcher, clear button and confirm button. A global loading
 * indicator is shown before the request and dismissed in the observer, whatever the outcome.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dralario.chat.base.model.BaseResponseBean;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ToastUtils;

/**
 * 更改群聊名称
 */
public class EditGroupNameActivity extends BaseActivity {
    /**
     * Intent keys; enterActivity puts only the id, so the name extra is present only when a caller
     * adds it itself.
     */
    public static final String EXTRA_GROUP_ID = "extra_group_id";
    public static final String EXTRA_GROUP_NAME = "extra_group_name";

    public TextView tvRight;
    public EditText editGroup;
    public ImageView ivClearInput;

    /**
     * Name the screen was opened with, or null; the confirm check rejects an unchanged name by
     * exact comparison with it.
     */
    public String mGroupName;
    public int groupId;
    public GroupViewModel groupViewModel;

    /**
     * Starts this screen for a group id. A non-Activity context has no task of its own, so
     * NEW_TASK is added in that case.
     */
    public static void enterActivity(Context mContext, int groupId) {
        Intent intent = new Intent(mContext, EditGroupNameActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        if (!(mContext instanceof Activity)) {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            mContext.startActivity(intent);
        }
    }

    @Override
    public void initData() {
        // A missing id reads as 0.
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        mGroupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        // Prefills the field and puts the cursor at the end; editGroup must already be bound here,
        // since it is dereferenced.
        if (StringUtils.isNotNull(mGroupName)) {
            editGroup.setText(mGroupName);
            editGroup.setSelection(mGroupName.length());
        }
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // Every update response, success or failure, arrives here and ends the loading shown on
        // confirm.
        groupViewModel.updateGroupNameResult().observe(this, new Observer<BaseResponseBean<Object>>() {
            @Override
            public void onChanged(BaseResponseBean<Object> resultBean) {
                dismissGlobalLoading();
                if (resultBean != null && resultBean.isOk()) {
                    ToastUtils.showCenter(R.string.change_group_name_success);
                    Intent intent = new Intent();
                    // The returned name is read from the field when the response arrives, under
                    // the key "group_name", and RESULT_OK tells the caller to use it.
                    intent.putExtra("group_name", editGroup.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // A failure falls back to the generic server-error text when there is no
                    // response or its message is empty.
                    if (resultBean != null && !TextUtils.isEmpty(resultBean.getMsg())) {
                        ToastUtils.showCenter(resultBean.getMsg());
                    } else {
                        ToastUtils.showCenter(R.string.toast_server_error);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        tvRight = findViewById(R.id.tv_right);
        editGroup = findViewById(R.id.et_group_name);
        ivClearInput = findViewById(R.id.iv_clear_input);
        tvRight.setText("确定");
        tvTitle.setText("修改群聊名称");

        editGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, including only spaces, shows the clear icon and enables
                // confirm; empty text hides the icon and disables the button.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClearInput.setVisibility(View.VISIBLE);
                    tvRight.setTextColor(Color.parseColor("#4591fb"));
                    tvRight.setEnabled(true);
                } else {
                    ivClearInput.setVisibility(View.GONE);
                    tvRight.setTextColor(Color.parseColor("#80DFA868"));
                    tvRight.setEnabled(false);
                }
            }
        });
        ivClearInput.setOnClickListener(v -> {
            editGroup.setText("");
            editGroup.setSelection(0);
        });
        tvRight.setOnClickListener(v -> {
            // Rejects empty and whitespace-only input; for example "   " is not empty but trims to
            // empty, so the toast shows.
            if (TextUtils.isEmpty(editGroup.getText()) || TextUtils.isEmpty(editGroup.getText().toString().trim())) {
                ToastUtils.showCenter("请输入新的群名称");
                return;
            }
            String newName = editGroup.getText().toString();
            // The limit counts the untrimmed text in UTF-16 chars: a 21-character name is
            // rejected, and leading or trailing spaces count toward it.
            if (newName.length() > 20) {
                ToastUtils.showCenter("群名称不能超过20个字符");
                return;
            }
            // Exact comparison, so "Team " differs from "Team"; when mGroupName is null this never
            // matches.
            if (newName.equals(mGroupName)) {
                ToastUtils.showCenter("新的群名称不能和原来的相同哦");
                return;
            }
            // Loading stays up until the observer in initData receives the result.
            showGlobalLoading();
            groupViewModel.updateGroupName(groupId, newName);
        });
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_group_name_layout;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
