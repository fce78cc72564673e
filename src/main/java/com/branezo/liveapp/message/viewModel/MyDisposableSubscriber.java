/*
 * Base subscriber for requests that return a BaseResponseBean. onNext sends ok replies to
 * onSuccess, replies with a login-invalid code to loginInvalid, and everything else to onFail.
 * loginInvalid shows one blocking offline dialog at a time across all subscribers, tracked through
 * the static sShownDialog.
 */
package com.branezo.liveapp.message.viewModel;

import android.content.Intent;
import android.text.TextUtils;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.LoginUtil;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.BaseDialog;
import com.branezo.liveapp.widget.ConfirmDialog;

import io.reactivex.subscribers.DisposableSubscriber;

import java.lang.ref.WeakReference;

/**
 * 描述：responseBean封装
 */
public abstract class MyDisposableSubscriber<T>
        extends DisposableSubscriber<BaseResponseBean<T>> {
    /**
     * This is an instance field. The isShowing guard checks the most recent dialog shown by any
     * subscriber.
     */
    public ConfirmDialog dialog;

    /**
     * Shared by every subscriber. It is weak, so it does not keep a closed dialog or its activity
     * alive.
     */
    private static WeakReference<ConfirmDialog> sShownDialog;

    @Override
    public void onNext(BaseResponseBean<T> bean) {
        if (bean.isOk()) {
            onSuccess(bean);
        } else if (LoginUtil.isLoginInvalid(bean.getCode())) {
            loginInvalid(bean);
        } else {
            onFail(bean);
        }
    }

    public void loginInvalid(BaseResponseBean<T> bean) {
        // Uses the server's msg unless the bean is null, the msg is empty or the code is 20012.
        // Otherwise it uses the localized offline notice filled with the current time.
        String tip = bean != null && !TextUtils.isEmpty(bean.getMsg())
                && bean.getCode() != 20012
                ? bean.getMsg() : ResourceUtils.getString(R.string.tip_offline_notice,
                DateUtils.getStringTime());

        ConfirmDialog shown = sShownDialog != null ? sShownDialog.get() : null;
        // Returns early while an offline dialog from any subscriber is still showing, so dialogs
        // do not stack.
        if (shown != null && shown.isShowing())
            return;

        dialog = new ConfirmDialog(MyApp.getContext().getCurrentActivity());
        sShownDialog = new WeakReference<>(dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setTitle(R.string.title_offline_notice);
        dialog.setTip(tip);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                LoginService.deleteAutoLogin();
                try {
                    Intent intent = new Intent(MyApp.getContext(), MainActivity.class);
                    // The launch starts from MyApp's context rather than an activity, and Android
                    // requires FLAG_ACTIVITY_NEW_TASK for that.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
            }

        });
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(BaseResponseBean<T> bean);

    public abstract void onFail(BaseResponseBean<T> bean);
}
