/*
 * Explains why runtime permissions are being requested before asking for them. The permission
 * strings are turned into readable names, one per line, inside a confirm dialog; confirming
 * continues the request through the executor, and cancelling abandons it.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.text.TextUtils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.message.util.SimpleConfirmDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class CommonRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // The readable names are joined one per line and put into the request_permission text.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.request_permission, TextUtils.join("\n", permissionNames));

        SimpleConfirmDialog simpleConfirmDialog = new SimpleConfirmDialog(context);
        simpleConfirmDialog.show();
        simpleConfirmDialog.setTip(message);
        simpleConfirmDialog.setTitle(R.string.title_permission_request);
        // Exactly one executor call follows each button: execute continues the permission request
        // and cancel abandons it.
        simpleConfirmDialog.setOnClickListener(new BaseDialog.OnClickListener() {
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
