/*
 * Supplies the rationale step of a permission request. showRationale opens a dialog: its cancel
 * button dismisses the dialog and cancels the pending request, and its confirm button dismisses
 * the dialog and lets the request go ahead through the executor.
 */
package com.branezo.liveapp.widget;

import android.content.Context;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

public class OverlayRationale implements Rationale<Void> {

    public String tipMessage;
    public String tipTitle;

    public OverlayRationale() {
    }

    public OverlayRationale(String tipTitle, String tipMessage) {
        this.tipMessage = tipMessage;
        this.tipTitle = tipTitle;
    }

    @Override
    public void showRationale(Context context, Void data, RequestExecutor executor) {
        CustomDialog dialog = new CustomDialog(context);
        // Title and message each fall back on their own to a built-in default when
        // StringUtils.isNotNull rejects the field; the no-argument constructor leaves both fields
        // null.
        if (StringUtils.isNotNull(tipTitle)) {
            dialog.setTitle(tipTitle);
        } else {
            dialog.setTitle("悬浮播放权限申请");
        }
        dialog.setTitleColor(R.color.colorPrimary);
        if (StringUtils.isNotNull(tipMessage)) {
            dialog.setMessage(tipMessage);
        } else {
            dialog.setMessage(ResourceUtils.getString(R.string.tips_request_permission_float_play));
        }
        dialog.setCancel("取消", dialog1 -> {
            dialog1.dismiss();
            executor.cancel();
        });
        dialog.setConfirm("开启", dialog1 -> {
            dialog1.dismiss();
            executor.execute();
        });
        dialog.show();
    }
}
