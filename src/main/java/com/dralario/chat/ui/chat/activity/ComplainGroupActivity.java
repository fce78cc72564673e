/*
 * Lists complaint reasons for a group and forwards the tapped one to ComplainActivity along with
 * the group id from the intent. The reason sent is the tapped SettingItem's visible title text, so
 * whatever the layout shows becomes the complaint reason.
 */
package com.dralario.chat.ui.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.widget.SettingItem;

/**
 * info : 群内投诉
 */


public class ComplainGroupActivity extends BaseActivity {

    public static final String EXTRA_ID = "extra_id";

    /**
     * Uses the same launch rules as ComplainActivity.complainGroup: CLEAR_TOP with SINGLE_TOP from
     * an Activity, NEW_TASK from any other Context.
     */
    public static void enter(Context context, int groupId) {
        Intent intent = new Intent(context, ComplainGroupActivity.class);
        intent.putExtra(EXTRA_ID, groupId);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public int groupId;

    @Override
    public void initData() {
        // A missing id reads as 0, and the screen closes with a toast.
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        if (groupId == 0) {
            ChatToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
        }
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
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain_group;
    }

    /**
     * All five reason rows share this handler. If a title is empty, ComplainActivity rejects it
     * and closes with a toast.
     */
    @OnClick({R2.id.complain_group_eroticism,
            R2.id.complain_group_fraud_money,
            R2.id.complain_group_rumor,
            R2.id.complain_group_ads,
            R2.id.complain_group_other})
    public void selectReason(SettingItem item) {
        ComplainActivity.complainGroup(ComplainGroupActivity.this, groupId, item.getTvTitle().getText().toString());
    }
}
