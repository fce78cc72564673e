/*
 * Screen for filing a complaint against another user, whose id arrives as an intent extra. Picking
 * a radio button stores the matching localized reason and brightens the commit button. Tapping
 * commit passes the id and reason to ContactViewModel. The result comes back through the LiveData
 * observed in initData, which shows a toast and closes the screen on success.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.R2;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.message.viewModel.ContactViewModel;
import com.branezo.liveapp.utils.ToastUtils;

/**
 * Lets the user pick a reason and file a complaint against another user.
 */
public class ComplainUserActivity extends BaseActivity {
    public static final String EXTRA_USER_ID = "extra_user_id";

    @BindView(R2.id.radio_group_complain)
    public RadioGroup radioGroup;
    @BindView(R2.id.tv_commit_complain)
    public TextView tvCommit;

    public ContactViewModel viewModel;

    public int userId;
    public String reason;



    /**
     * Call this to open the screen. A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK
     * to start an activity, so the flag is added only in that case.
     */
    public static void enter(Context context, int userId){
        Intent intent = new Intent(context, ComplainUserActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_complain_user;
    }

    @Override
    public void initData() {

        // 0 is the default when the extra is absent, so a missing id and an id of 0 are both
        // rejected.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        if (userId == 0) {
            ToastUtils.showCenter(R.string.toast_user_id_is_error);
            // finish() only schedules the close; the rest of initData still runs.
            finish();
        }

        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        viewModel.complaintUserResult().observe(this, bean -> {
            // A null result, or a failure with no message, shows a generic error. A failure with a
            // message shows that message and keeps the screen open.
            if (bean == null || (!bean.isOk() && TextUtils.isEmpty(bean.getMsg()))) {
                ToastUtils.showCenter(R.string.toast_complain_error);
                return;
            }
            if (bean.isOk()) {
                ToastUtils.showCenter(R.string.toast_complain_success);
                finish();
            } else {
                ToastUtils.showCenter(bean.getMsg());
            }

        });

    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.complain);
        // Half alpha makes the button look disabled until a reason is picked. Clicks still reach
        // the guard in the click listener.
        tvCommit.setAlpha(0.5f);
        // Each known radio id maps to its string resource. An id not listed leaves reason
        // unchanged.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            tvCommit.setAlpha(1.0f);
            if (checkedId == R.id.rb_political_rumor) {
                reason = getString(R.string.political_rumor);
            } else if (checkedId == R.id.rb_personal_attack) {
                reason = getString(R.string.personal_attack);
            } else if (checkedId == R.id.rb_advertising) {
                reason = getString(R.string.advertising);
            } else if (checkedId == R.id.rb_fraud) {
                reason = getString(R.string.fraud);
            } else if (checkedId == R.id.rb_abuse_others) {
                reason = getString(R.string.abuse_others);
            } else if (checkedId == R.id.rb_other) {
                reason = getString(R.string.other);
            }
        });

        tvCommit.setOnClickListener(view -> {
            // reason stays null until a radio button has been checked.
            if (TextUtils.isEmpty(reason)) {
                // Reuses the group's title as the prompt, with the full-width colon removed.
                ToastUtils.showCenter(getString(R.string.title_complain_user_check_group)
                        .replace("：", ""));
                return;
            }
            // Nothing is returned here; the outcome arrives through the observer registered in
            // initData.
            viewModel.complaintUser(userId, reason);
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
}
