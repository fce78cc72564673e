package com.dralario.chat.base.viewmodel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.LoginUtil;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.ConfirmDialog;

import java.lang.ref.WeakReference;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscriber of a chat server answer: ok answers go to onSuccess, a code that means the login is
 * no longer valid goes to loginInvalid (which tells the user and asks for a new sign-in), any
 * other answer goes to onFail.
 */
public abstract class MyDisposableSubscriber<T> extends DisposableSubscriber<BaseResponseBean<T>> {
    public ConfirmDialog dialog;
    private static WeakReference<ConfirmDialog> sOfflineDialog;

    @Override
    public void onNext(BaseResponseBean<T> bean) {
        if (bean == null) {
            onFail(null);
        } else if (bean.isOk()) {
            onSuccess(bean);
        } else if (LoginUtil.isLoginInvalid(bean.getCode())) {
            loginInvalid(bean);
        } else {
            onFail(bean);
        }
    }

    public void loginInvalid(BaseResponseBean<T> bean) {
        String tip = bean != null && !TextUtils.isEmpty(bean.getMsg()) && bean.getCode() != 20012
                ? bean.getMsg()
                : ResourceUtils.getString(R.string.tip_offline_notice, DateUtils.getStringTime());
        Activity activity = MyApplication.getApplication().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            MyApplication.getApplication().needLogin();
            return;
        }
        // The guard is shared by all subscribers, so only one offline dialog is shown at a time.
        ConfirmDialog shown = sOfflineDialog == null ? null : sOfflineDialog.get();
        if (shown != null && shown.isShowing()) return;
        dialog = new ConfirmDialog(activity);
        sOfflineDialog = new WeakReference<>(dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setTitle(R.string.title_offline_notice);
        dialog.setTip(tip);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                MyApplication.getApplication().needLogin();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onError(Throwable t) {
        Log.e("MyDisposableSubscriber", "request failed", t);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(BaseResponseBean<T> bean);

    public abstract void onFail(BaseResponseBean<T> bean);
}
