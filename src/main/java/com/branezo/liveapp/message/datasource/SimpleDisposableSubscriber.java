package com.branezo.liveapp.message.datasource;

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

import java.lang.ref.WeakReference;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Splits each response three ways: ok goes to onSuccess, a login-invalid code shows the offline
 * dialog, and everything else goes to onFail. A transport error (network, timeout) goes to
 * onFail with null, so callers learn the request ended.
 */
public abstract class SimpleDisposableSubscriber<T extends BaseResponseBean> extends DisposableSubscriber<T> {
    public ConfirmDialog dialog;
    private static WeakReference<ConfirmDialog> sOfflineDialog;

    @Override
    public void onNext(T t) {
        // RxJava never delivers null to onNext, so t can be dereferenced here.
        if(t.isOk()){
            //请求成功
            onSuccess(t);
        }else {
            if(LoginUtil.isLoginInvalid(t.getCode())){
                //登录失效
                loginInvalid(t);
            }else{
                //请求失败
                onFail(t);
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable t) {
        onFail(null);
    }

    /**
     * A missing message or code 20012 falls back to the generic offline text stamped with the
     * current time. Any other code shows the server's message.
     */
    private void loginInvalid(T t) {
        String message;
        if (t == null || TextUtils.isEmpty(t.getMsg()) || t.getCode() == 20012) {
            message = ResourceUtils.getString(R.string.tip_offline_notice, DateUtils.getStringTime());
        } else {
            message = t.getMsg();
        }
        // The guard is shared by all subscribers, so only one offline dialog is shown at a time.
        ConfirmDialog shown = sOfflineDialog == null ? null : sOfflineDialog.get();
        if (shown != null && shown.isShowing()) {
            return;
        }
        // The dialog attaches to whatever activity MyApp reports as current.
        dialog = new ConfirmDialog(MyApp.getContext().getCurrentActivity());
        sOfflineDialog = new WeakReference<>(dialog);
        // Back and outside taps cannot dismiss it, so the user must press a button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setTitle(R.string.title_offline_notice);
        dialog.setTip(message);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                // The saved login is cleared before MainActivity restarts, so the new launch does
                // not log in again with it.
                LoginService.deleteAutoLogin();
                try {
                    Intent intent = new Intent(MyApp.getContext(), MainActivity.class);
                    // The intent starts from the application context, not an activity, and that
                    // needs FLAG_ACTIVITY_NEW_TASK.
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

    public abstract void onSuccess(T t);

    public abstract void onFail(T t);
}
