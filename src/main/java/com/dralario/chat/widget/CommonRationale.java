/*
 * AndPermission rationale that shows a confirm dialog listing the readable names of the requested
 * permissions, one per line. Confirm calls executor.execute to go on with the request, and cancel
 * calls executor.cancel to stop it. The dialog's tip and title are set after show, using the
 * request_permission and title_permission_request strings.
 */
package com.dralario.chat.widget;

import android.content.Context;
import android.text.TextUtils;

import com.dralario.chat.R;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * AndPermission rationale: a confirm dialog names the permissions asked for; confirm goes on with
 * the request, cancel ends it.
 */
public class CommonRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        List<String> names = Permission.transformText(context, permissions);
        String message = context.getString(R.string.request_permission, TextUtils.join("\n", names));
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(context);
        dialog.show();
        dialog.setTip(message);
        dialog.setTitle(R.string.title_permission_request);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCancel() {
                executor.cancel();
            }

            @Override
            public void onConfirm() {
                executor.execute();
            }
        });
    }
}
