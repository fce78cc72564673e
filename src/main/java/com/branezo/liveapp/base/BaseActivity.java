/*
 * Serves as the common base for screens. onCreate sets the layout from getLayoutId, binds views
 * with ButterKnife, fits the status bar, wires the optional back button, and then calls initView
 * and initData, so subclasses can use bound views in both hooks. Umeng page analytics are paired
 * in onResume and onPause. A single loading dialog per activity is shown and dismissed through
 * runOnUiThread, and the isDestroyed flag stops either action once the screen has gone.
 */
package com.branezo.liveapp.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.vise.log.ViseLog;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Built from toString, so each instance gets its own tag.
     */
    public final String TAG = this.toString();

    public GlobalLoadingDialog globalLoadingDialog;
    public Unbinder mBinder;
    public Toolbar toolbar;
    public TextView tvTitle;
    public ImageView ivBack;

    /**
     * Set after super.onDestroy. The loading helpers check it to skip dialog work on a destroyed
     * screen.
     */
    public boolean isDestroyed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        mBinder = ButterKnife.bind(this);

        initImmersionBar();

        initTitle();
        initView();
        initData();
    }

    private void initTitle() {
        // Both views are optional. When the layout has no iv_back, nothing is wired and the back
        // arrow is simply absent.
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener((ignored -> onBackPressed()));
        }
    }

    /**
     * 状态栏沉浸
     */
    public void initImmersionBar() {
        // A status_bar_view placeholder wins over a toolbar. When the layout has neither,
        // ImmersionBar is not initialised at all.
        View statusBarView = findViewById(R.id.status_bar_view);
        toolbar = findViewById(R.id.toolbar);

        if (statusBarView != null) {
            ImmersionBar.with(this)
                    .statusBarView(statusBarView)
                    .statusBarColorInt(setStatusBarColorInt())
                    .navigationBarColorInt(setNavigationBarColorInt())
                    .statusBarDarkFont(darkFont())
                    .init();
        } else if (toolbar != null) {
            ImmersionBar.with(this)
                    .titleBar(toolbar)
                    .statusBarColorInt(setStatusBarColorInt())
                    .navigationBarColorInt(setNavigationBarColorInt())
                    .statusBarDarkFont(darkFont())
                    .init();
        }
    }

    /**
     * Status bar colour as an ARGB int, used in both placement branches.
     */
    public abstract int setStatusBarColorInt();

    public int setNavigationBarColorInt() {
        return Color.WHITE;
    }

    /**
     * True asks ImmersionBar for dark status bar icons, for use on light backgrounds.
     */
    public abstract boolean darkFont();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // On the UI thread runOnUiThread runs at once, so this dismissal finishes before
        // isDestroyed becomes true. Otherwise the runnable would see the flag and return without
        // closing the dialog.
        if (isShowingLoadingDialog()) dismissGlobalLoading();
        super.onDestroy();
        isDestroyed = true;
        // Clears the ButterKnife view references that were bound in onCreate.
        if (mBinder != null) mBinder.unbind();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * The message is logged as well as shown. It is safe to call from a background thread because
     * the toast is posted to the UI thread.
     */
    public void toast(final String msg) {
        ViseLog.i(msg);
        runOnUiThread(() -> new ToastUtil(getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }

    public void toastError() {
        runOnUiThread(() -> new ToastUtil(getApplicationContext(), "系统繁忙,请稍后重试", Toast.LENGTH_SHORT).show());
    }

    public void showGlobalLoading() {
        runOnUiThread(() -> {
            try {
                if (isDestroyed) return;
                // Any dialog already showing is closed first, and then the same instance is
                // reused. Repeated calls therefore never stack dialogs.
                dismissGlobalLoading();
                if (globalLoadingDialog == null) {
                    // The dialog is built on the app's current activity rather than on this one.
                    // Only the first call chooses that context, because later calls reuse the
                    // instance.
                    globalLoadingDialog = new GlobalLoadingDialog(MyApp.getContext().getCurrentActivity());
                }
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void showGlobalLoading(String msg) {
        runOnUiThread(() -> {
            try {
                if (isDestroyed) return;
                dismissGlobalLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(MyApp.getContext().getCurrentActivity());
                }
                // Title set before show; the other overloads follow the same reuse rules.
                globalLoadingDialog.setTitle(msg);
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void showGlobalLoading(int titleId) {
        runOnUiThread(() -> {
            try {
                if (isDestroyed) return;
                dismissGlobalLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(MyApp.getContext().getCurrentActivity());
                }
                globalLoadingDialog.setTitle(titleId);
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void dismissGlobalLoading() {
        runOnUiThread(() -> {
            try {
                if (isDestroyed) return;
                if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                    globalLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Reads the dialog state directly instead of posting to the UI thread, so the answer comes
     * back at once. It is false when no dialog has been created.
     */
    public boolean isShowingLoadingDialog() {
        if (globalLoadingDialog != null) {
            return globalLoadingDialog.isShowing();
        }
        return false;
    }
}
