/*
 * Runs the group-management screen. It reads the group id, role and join-check flag from the
 * launching Intent and shows the flag on a switch. It sends each switch change through
 * GroupViewModel and observes that view model's result to undo the switch on failure. Taps on the
 * admin and owner-transfer rows open other screens. Inside initData the switch listener is
 * attached before groupViewModel is assigned, so the listener depends on the field being set by
 * the time the user toggles.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.base.model.BaseResponseBean;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.group.activity.GroupMemberActivity;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.SettingItem;

public class GroupManagerActivity extends BaseActivity {

    /**
     * Intent extra keys shared by enter and initData, which must use the same names for the values
     * to arrive.
     */
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_ROLE_TYPE = "extra_role_type";
    public static final String EXTRA_HAS_CHECK = "extra_has_check";

    @BindView(R.id.tv_title_join_need_check)
    public SettingItem tvTitleJoinNeedCheck;

    public int groupId;
    public int roleType;
    public int hasCheck;

    public GroupViewModel groupViewModel;

    /**
     * When started from an Activity, CLEAR_TOP with SINGLE_TOP brings back an instance already on
     * the back stack instead of stacking a second copy. Any other Context has no task of its own,
     * so NEW_TASK is added there.
     */
    public static void enter(Context context, int groupId, int role, int hasCheck) {
        Intent intent = new Intent(context, GroupManagerActivity.class);
        intent.putExtra(EXTRA_ID, groupId);
        intent.putExtra(EXTRA_ROLE_TYPE, role);
        intent.putExtra(EXTRA_HAS_CHECK, hasCheck);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            return;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_manager_layout;
    }

    @Override
    public void initData() {
        // Missing extras fall back to 0, so a launch without EXTRA_HAS_CHECK shows the join-check
        // switch off.
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        roleType = getIntent().getIntExtra(EXTRA_ROLE_TYPE, 0);
        hasCheck = getIntent().getIntExtra(EXTRA_HAS_CHECK, 0);

        // Only the value 1 turns the switch on; 0 and any other number leave it off.
        tvTitleJoinNeedCheck.setSelected(hasCheck == 1);
        tvTitleJoinNeedCheck.setOnSwitchChangeListener(new SettingItem.SwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean isCheck) {
                // Converts the switch state to the 1/0 form the update request takes, the same
                // encoding initData reads from EXTRA_HAS_CHECK.
                groupViewModel.updateGroupHasCheck(groupId, isCheck ? 1 : 0);
            }
        });

        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        groupViewModel.updateGroupHasCheckResult().observe(this, new Observer<BaseResponseBean>() {
            @Override
            public void onChanged(BaseResponseBean baseResponseBean) {
                // A null response counts as a failure. Flipping the current selection restores the
                // value from before the tap, because the switch already shows the user's new
                // choice; on success nothing changes.
                if (baseResponseBean == null || !baseResponseBean.isOk()) {
                    // revert the switch when the server rejects the change
                    tvTitleJoinNeedCheck.setSelected(!tvTitleJoinNeedCheck.isSelected());
                    ToastUtils.showCenter(R.string.toast_operation_fail);
                }
            }
        });
    }

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.title_group_manager));
    }

    @OnClick({R.id.tv_set_group_manager, R.id.tv_title_change_group_owner, R.id.tv_title_join_need_check})
    public void onClick(View view) {
        // tv_title_join_need_check is routed here too but has no case, so its clicks do nothing in
        // this method; its changes arrive through the switch listener set in initData.
        switch (view.getId()) {
            case R.id.tv_set_group_manager: //管理员设置
                GroupMemberActivity.enter(this, groupId, roleType);
                break;
            case R.id.tv_title_change_group_owner: //转让群主
                // finish() takes this screen off the stack, so pressing back after an owner
                // transfer does not return to this management screen.
                ChangeGroupOwnerActivity.enter(this, groupId);
                finish();
                break;
        }
    }
}
