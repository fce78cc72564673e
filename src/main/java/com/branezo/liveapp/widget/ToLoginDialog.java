/*
 * Full-screen dialog that asks the user to log in and shows an advertising image behind the login
 * button. Each show opens the dialog and then requests ad banners. The first banner's image
 * replaces the default picture; if the request fails or errors, the image view is held to a fixed
 * size. The login button opens the login screen. Tapping the root area dismisses the dialog only
 * when the cancelable flag was set.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.branezo.liveapp.R;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.LogUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 前往登录弹框
 */
public class ToLoginDialog extends AlertDialog {

    /**是否可以点击外部区域消失 */
    public boolean cancelable;
    /**
     * Assigned in onCreate. The ad request callbacks in show load into it or resize it.
     */
    public ImageView ivBg;

    /**
     * Uses the dialog style, and the cancelable field stays false.
     */
    public ToLoginDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
    }

    public ToLoginDialog(@NonNull Context context, boolean cancelable) {
        super(context, R.style.baseDialog);
        this.cancelable = cancelable;
    }

    /**
     * This form passes cancelable to the base dialog but leaves the field false, so the root
     * layout gets no dismiss-on-tap listener.
     */
    public ToLoginDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the window to the screen's width and height makes the dialog cover the whole
        // screen.
        setContentView(R.layout.layout_login_dialog);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ResourceUtils.getScreenWidth();
            attributes.height = ResourceUtils.getScreenHeight();
            window.setAttributes(attributes);
        }
        View mRoot = findViewById(R.id.tv_login_btn);
        ivBg = findViewById(R.id.iv_ad);
        if (mRoot != null) {
            // Opens the login screen. The dialog is not dismissed here.
            mRoot.setOnClickListener(v -> LoginActivity.enterLogin(getContext()));
        }
        View mContainer = findViewById(R.id.root_layout);
        // Tapping the full-screen root layout dismisses the dialog only when the cancelable field
        // is true.
        if (cancelable && mContainer != null) {
            mContainer.setOnClickListener(v -> dismiss());
        }
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so ivBg is already assigned before the ad
        // request below can call back.
        super.show();
        //请求弹框广告数据
        Api.requestAdByCode(new RequestCallback<BannerRes>() {
            @Override
            public void onSucceed(BannerRes banners) {
                LogUtil.getInstance().w("requestAdByCode,onSucceed::");
                // The callback returns early unless the response is non-null and has at least one
                // banner.
                if (null != banners && !Utils.isEmpty(banners.getData())) {
                    LogUtil.getInstance().w("requestAdByCode,onSucceed::" + banners.getData().size());
                    //加载广告图片
                    if (!TextUtils.isEmpty(banners.getData().get(0).getBannerImg())) {
                        // Only the first banner's image is used. The layout's default login
                        // picture is the placeholder while loading or on failure.
                        ImageUtils.loadImage(ivBg, banners.getData().get(0).getBannerImg(), R.mipmap.img_login_dialog);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LogUtil.getInstance().w("requestAdByCode,onFailed::" + errorMsg);
                // On failure the image is held at 280 by 400 dp so the layout does not depend on
                // the image's own size.
                ivBg.getLayoutParams().width = ResourceUtils.dp2px(280f);//限制图片大小
                ivBg.getLayoutParams().height = ResourceUtils.dp2px(400f);//限制图片大小
                ivBg.requestLayout();
            }

            @Override
            public void onError() {
                // A transport error is handled the same way as a failure: it is logged and the
                // image is fixed at 280 by 400 dp.
                LogUtil.getInstance().w("requestAdByCode,onError::");
                ivBg.getLayoutParams().width = ResourceUtils.dp2px(280f);//限制图片大小
                ivBg.getLayoutParams().height = ResourceUtils.dp2px(400f);//限制图片大小
                ivBg.requestLayout();
            }
        }, "zhibojin002");
    }
}
