/*
 * Shows the screen for adding a contact: a title, the signed-in user's number, a search entry, a
 * scan entry and an entry to the user's QR code. Scanning first asks for the camera permission at
 * runtime, while the other entries act right away. The status bar is drawn white with dark icons
 * and text.
 */
package com.dralario.chat.ui.contact.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.activity.QrCodeActivity;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.widget.CommonRationale;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class AddContactActivity extends BaseActivity {

    @BindView(R2.id.tv_my_id)
    public TextView tvMyId;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_add_friend);
        // With no user info, the number row is hidden rather than showing an empty value.
        if (MyApplication.getApplication().getUserInfo() != null) {
            // The user's number is formatted into the args_user_id string resource.
            tvMyId.setText(ResourceUtils.getString(R.string.args_user_id,MyApplication.getApplication().getUserInfo().getNumber()));
        } else {
            tvMyId.setVisibility(View.GONE);
        }

    }

    @OnClick(R2.id.tv_search)
    public void onSearchClick() {
    }

    @OnClick(R2.id.rl_scan_to_add_friend)
    public void onScanClick() {
        // Asks for the camera at runtime. If granted, the scan screen opens; if denied, only a
        // toast is shown. CommonRationale handles the case where the library asks for the request
        // to be explained first.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        startActivity(new Intent(AddContactActivity.this, ScanActivity.class));
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ChatToastUtils.show(R.string.toast_no_permission_scan);
                    }
                }).rationale(new CommonRationale()).start();
    }

    @OnClick(R2.id.fl_my_id)
    public void onMyIdClick() {
        startActivity(new Intent(this, QrCodeActivity.class));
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
    public int getLayoutId() {
        return R.layout.activity_add_contact;
    }
}
