/*
 * Screen for managing a group. It reads the group id, the caller's role and the join-approval flag
 * from the launching intent, and shows the flag as a switch. Switch changes are sent through a
 * GroupViewModel, and the switch is reverted if the update result is missing or not ok. Two rows
 * open other screens: one for choosing group managers and one for changing the owner.
 */
package com.dralario.chat.ui.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.contact.activity.ChangeGroupOwnerActivity;
import com.dralario.chat.ui.contact.activity.GroupMemberActivity;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.widget.SettingItem;

/**
 * 群管理
 */
public class GroupManagerActivity extends BaseActivity {

    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_HAS_CHECK = "extra_has_check";
    public static final String EXTRA_ROLE_TYPE = "extra_role_type";
    @BindView(R.id.tv_title_join_need_check)
    public SettingItem tvTitleJoinNeedCheck;

    public int groupId;
    public int hasCheck;
    public int roleType;
    public GroupViewModel groupViewModel;

    /**
     * Starts this screen with the three values initData reads back. From an Activity it reuses an
     * existing instance at the top of the stack; from any other context it needs a new task, as
     * Android requires outside an activity.
     */
    public static void enter(Context context, int groupId, int roleType, int hasCheck) {
        Intent intent = new Intent(context, GroupManagerActivity.class);
        intent.putExtra(EXTRA_ID, groupId);
        intent.putExtra(EXTRA_ROLE_TYPE, roleType);
        intent.putExtra(EXTRA_HAS_CHECK, hasCheck);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public void initData() {
        // Missing extras fall back to 0, so a missing flag means approval off and a missing group
        // id is used as 0.
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        roleType = getIntent().getIntExtra(EXTRA_ROLE_TYPE, 0);
        hasCheck = getIntent().getIntExtra(EXTRA_HAS_CHECK, 0);

        // The switch state is set before the listener is attached, so this initial value never
        // triggers an update request.
        tvTitleJoinNeedCheck.setSelected(hasCheck == 1);
        tvTitleJoinNeedCheck.setOnSwitchChangeListener(new SettingItem.SwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean selected) {
                // The listener reads groupViewModel only when the user toggles, and by then the
                // assignment below has run. Example: hasCheck 1 shows the switch on, and turning
                // it off sends (groupId, 0).
                groupViewModel.updateGroupHasCheck(groupId, selected ? 1 : 0);
            }
        });

        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // On a null or failed result the switch is flipped back to undo the user's toggle and a
        // failure toast is shown. For example, on→off fails and the switch returns to on. Success
        // leaves the switch as toggled.
        groupViewModel.updateGroupHasCheckResult().observe(this, bean -> {
            if (bean == null || !bean.isOk()) {
                tvTitleJoinNeedCheck.setSelected(!tvTitleJoinNeedCheck.isSelected());
                ChatToastUtils.showCenter(R.string.toast_operation_fail);
            }
        });
    }

    @Override
    public void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.title_group_manager));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_manager;
    }

    @OnClick({R.id.tv_set_group_manager, R.id.tv_title_change_group_owner, R.id.tv_title_join_need_check})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_set_group_manager) {
            GroupMemberActivity.enter(this, groupId, roleType);
        } else if (id == R.id.tv_title_change_group_owner) {
            // This screen finishes after launching the owner-change screen, so going back from
            // there does not return here.
            ChangeGroupOwnerActivity.enter(this, groupId);
            finish();
        }
    }
}
