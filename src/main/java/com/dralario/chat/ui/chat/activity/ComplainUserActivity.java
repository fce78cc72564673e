/*
 * Lets the user report another user by checking one reason in a radio group and tapping submit.
 * Submitting sends userId and the reason's string resource text to ContactViewModel.complaintUser.
 * The check-change listener stores the reason and the click listener reads it, so until a button
 * is checked, reason is null and submit only shows a prompt. The outcome comes back through
 * complaintUserResult, observed in initData, which closes the screen on success.
 */
package com.dralario.chat.ui.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.contact.viewModel.ContactViewModel;
import com.dralario.chat.utils.ChatToastUtils;

public class ComplainUserActivity extends BaseActivity {


    public static final String EXTRA_USER_ID = "extra_user_id";


    /**
     * From an Activity the screen starts in the caller's task with no extra flags. Any other
     * Context needs NEW_TASK.
     */
    public static void enter(Context context, int userId) {
        Intent intent = new Intent(context, ComplainUserActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @BindView(R2.id.radio_group_complain)
    public RadioGroup radioGroup;
    @BindView(R2.id.tv_commit_complain)
    public TextView tvCommit;

    public int userId;
    public ContactViewModel viewModel;
    public String reason;

    @Override
    public void initData() {
        // A missing id reads as 0, which shows a toast and requests finish.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        if (userId == 0) {
            ChatToastUtils.showCenter(R.string.toast_user_id_is_error);
            finish();
        }
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // Same three outcomes as the group complaint. A null result or a failure without a message
        // shows the generic error. Success toasts and closes. Any other failure shows its message.
        viewModel.complaintUserResult().observe(ComplainUserActivity.this, complaintUser -> {
            if (complaintUser == null || (!complaintUser.isOk() && TextUtils.isEmpty(complaintUser.getMsg()))) {
                ChatToastUtils.showCenter(R.string.toast_complain_error);
                return;
            }
            if (complaintUser.isOk()) {
                ChatToastUtils.showCenter(R.string.toast_complain_success);
                finish();
            } else {
                ChatToastUtils.showCenter(complaintUser.getMsg());
            }
        });
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.complain);
        // Half alpha marks submit as inactive. The first check sets it to full, and it is never
        // dimmed again.
        tvCommit.setAlpha(0.5F);
        radioGroup.setOnCheckedChangeListener((radioGroup, checked) -> {
            tvCommit.setAlpha(1F);
            // ids of the radio buttons inside radio_group_complain
            if (checked == R.id.rb_advertising) {
                reason = getString(R.string.advertising);
            } else if (checked == R.id.rb_personal_attack) {
                reason = getString(R.string.personal_attack);
            } else if (checked == R.id.rb_political_rumor) {
                reason = getString(R.string.political_rumor);
            } else if (checked == R.id.rb_fraud) {
                reason = getString(R.string.fraud);
            } else if (checked == R.id.rb_other) {
                reason = getString(R.string.other);
            } else if (checked == R.id.rb_abuse_others) {
                reason = getString(R.string.abuse_others);
            }
        });

        // An empty reason shows a prompt built from the title resource with full-width colons
        // removed.
        tvCommit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(reason)) {
                ChatToastUtils.showCenter(getString(R.string.title_complain_user_check_group).replace("：", ""));
                return;
            }
            // Each tap sends again, and the screen stays open until a success result arrives.
            viewModel.complaintUser(userId, reason);
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_complain_user;
    }

}
