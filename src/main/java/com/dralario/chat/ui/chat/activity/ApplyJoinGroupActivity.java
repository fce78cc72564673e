/*
 * Shows an invitation to join a group passed in through an Intent, and asks GroupViewModel to join
 * that group by id when the join button is tapped. enter packs the group entity, the inviter's
 * nickname and a check flag into the Intent; initData reads them back, fills the views and starts
 * observing the join result. On success with a check flag of 0 the screen opens the group chat and
 * closes; any other flag only shows a request-sent toast. On failure the server message is shown
 * in a toast or, for two codes, in a single tip dialog.
 */
package com.dralario.chat.ui.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;

public class ApplyJoinGroupActivity extends BaseActivity {
    public static final String EXTRA_BEAN = "extra_bean";
    public static final String EXTRA_NICKNAME = "extra_nickName";
    public static final String EXTRA_HAS_CHECK = "extra_has_check";

    @BindView(R.id.iv_icon_group)
    public ImageView ivIconGroup;
    @BindView(R.id.tv_group_name)
    public TextView tvGroupName;
    @BindView(R.id.tv_request_message)
    public TextView tvRequestMessage;

    public JoinGroupEntity joinGroupEntity;
    public String nickName;
    public int hasCheck;

    public GroupViewModel groupViewModel;

    /**
     * The entity must be Serializable, because initData reads it back with getSerializableExtra.
     */
    public static void enter(Context context, JoinGroupEntity joinGroupEntity, String nickName, int hasCheck) {
        Intent intent = new Intent(context, ApplyJoinGroupActivity.class);
        intent.putExtra(EXTRA_BEAN, joinGroupEntity);
        intent.putExtra(EXTRA_NICKNAME, nickName);
        intent.putExtra(EXTRA_HAS_CHECK, hasCheck);
        // Starting an activity from a non-Activity context, such as the application or a service,
        // throws unless FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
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
    public void initData() {
        // A missing bean extra yields null, which finishes the screen before any view is filled or
        // the observer is registered.
        joinGroupEntity = (JoinGroupEntity) getIntent().getSerializableExtra(EXTRA_BEAN);
        nickName = getIntent().getStringExtra(EXTRA_NICKNAME);
        // Defaults to 0 when the extra is absent, and 0 is the value the observer treats as
        // joining directly rather than sending a request.
        hasCheck = getIntent().getIntExtra(EXTRA_HAS_CHECK, 0);
        if (joinGroupEntity == null) {
            ChatToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
            return;
        }
        // For example, the nickname "Ann" gives "Ann " followed by the tip string; a null nickname
        // is formatted as the text "null".
        tvRequestMessage.setText(String.format("%s %s", nickName, getString(R.string.tip_please_join_group)));
        ImageUtils.loadImage(ivIconGroup, joinGroupEntity.getGroupHead(),
                R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        tvGroupName.setText(joinGroupEntity.getGroupName());
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // the screen is at least started and stop once it is destroyed.
        groupViewModel.scanQrCodeEnterGroupResult().observe(this, bean -> {
            // A null bean or one without a message falls through to the generic failure toast in
            // the last branch.
            if (bean != null && bean.isOk()) {
                if (hasCheck == 0) {
                    ChatToastUtils.show(getString(R.string.tip_join_success));
                    GroupChatActivity.enterGroupChat(this, joinGroupEntity.getGroupId());
                    finish();
                } else {
                    ChatToastUtils.show(getString(R.string.tip_join_request_success));
                }
            } else if (bean != null && bean.getMsg() != null) {
                // These two codes are shown in a dialog instead of a toast
                if (bean.getCode() == 110052 || bean.getCode() == 110053) {
                    showMessageDialog(bean.getMsg());
                } else {
                    ChatToastUtils.showCenter(bean.getMsg());
                }
            } else {
                ChatToastUtils.show(getString(R.string.tip_join_fail));
            }
        });
    }

    public SimpleConfirmDialog simpleConfirmDialog;

    private void showMessageDialog(String msg) {
        // Returns while an earlier dialog is still on screen, so repeated failures don't stack
        // dialogs; a dismissed dialog is replaced by a new one.
        if (simpleConfirmDialog != null && simpleConfirmDialog.isShowing()) {
            return;
        }
        simpleConfirmDialog = new SimpleConfirmDialog(this);
        simpleConfirmDialog.show();
        simpleConfirmDialog.setTitle(R.string.title_common_tips);
        simpleConfirmDialog.setTip(msg);
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_apply_join;
    }

    @OnClick({R.id.tv_join_group})
    public void onClick() {
        // Only sends the request; success or failure comes back through the observer registered in
        // initData.
        groupViewModel.scanQrCodeEnterGroup(joinGroupEntity.getGroupId());
    }
}
