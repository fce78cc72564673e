/*
 * Lets the user pick one of five complaint reasons for a group and opens ComplainActivity with the
 * group id and the title text of the chosen reason item.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.R2;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.SettingItem;

public class ComplainGroupActivity extends BaseActivity {
    public static final String EXTRA_ID = "extra_id";


    public int groupId;

    /**
     * Uses the same launch rules as ComplainActivity.complainGroup: reuse when started from an
     * activity, NEW_TASK from any other context.
     */
    public static void enter(Context context, int groupId) {
        Intent intent = new Intent(context, ComplainGroupActivity.class);
        intent.putExtra(EXTRA_ID, groupId);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain_group_layout;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void initData() {
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        // 0 is the getIntExtra default, so a missing id closes the screen with a toast.
        if (groupId == 0) {
            ToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.complain);
    }

    /**
     * All five items share this handler. The reason passed on is the item's displayed title text,
     * so that label is what ComplainActivity shows and submits.
     */
    @OnClick({R2.id.complain_group_ads, R2.id.complain_group_other, R2.id.complain_group_fraud_money,
            R2.id.complain_group_rumor, R2.id.complain_group_eroticism})
    public void selectReason(SettingItem settingItem) {
        ComplainActivity.complainGroup(this, groupId, settingItem.getTvTitle().getText().toString());
    }
}
