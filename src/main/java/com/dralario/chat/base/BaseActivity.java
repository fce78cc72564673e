package com.dralario.chat.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralario.chat.R;
import com.dralario.chat.widget.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the chat screens: sets the layout, binds the views, styles the status bar, wires the
 * common title bar (tv_title, iv_back) and then calls initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final String TAG = getClass().getSimpleName();

    public Unbinder mBinder;
    public Toolbar toolbar;
    public TextView tvTitle;
    public ImageView ivBack;
    public LoadingDialog loadingDialog;

    /**
     * Set once onDestroy has run; posted work checks it and does nothing.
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
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * 状态栏沉浸: status_bar_view wins over the toolbar; with neither, nothing is styled.
     */
    public void initImmersionBar() {
        View statusBarView = findViewById(R.id.status_bar_view);
        toolbar = findViewById(R.id.toolbar);
        if (statusBarView != null) {
            ImmersionBar.with(this).statusBarView(statusBarView)
                    .statusBarColorInt(setStatusBarColorInt())
                    .navigationBarColorInt(setNavigationBarColorInt())
                    .statusBarDarkFont(darkFont()).init();
        } else if (toolbar != null) {
            ImmersionBar.with(this).titleBar(toolbar)
                    .statusBarColorInt(setStatusBarColorInt())
                    .navigationBarColorInt(setNavigationBarColorInt())
                    .statusBarDarkFont(darkFont()).init();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract int setStatusBarColorInt();

    public abstract boolean darkFont();

    public int setNavigationBarColorInt() {
        return Color.WHITE;
    }

    /**
     * Finishes this screen without running a subclass's finish() (which may, for example, refuse
     * to close a lock screen). Used when the whole activity stack is closed.
     */
    public void superFinish() {
        super.finish();
    }

    public void showLoadingDialog() {
        showLoadingDialog(0);
    }

    public void showLoadingDialog(int titleId) {
        if (isDestroyed || isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The dialog shows a title only if it is set before the first show().
        if (titleId != 0) {
            loadingDialog.setTitle(titleId);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isShowingLoadingDialog() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
        isDestroyed = true;
        if (mBinder != null) mBinder.unbind();
    }
}
