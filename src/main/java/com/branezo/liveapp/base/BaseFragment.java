/*
 * Gives fragments a shared lifecycle base. onCreateView inflates getLayoutId, and onViewCreated
 * binds views, fits the status bar placeholder or toolbar, and calls initViews. onResume calls
 * onLazyLoad once for each fragment instance and onSecondResume on later resumes, but ignores a
 * resume that follows a pause within 100 ms. A single loading dialog is reused through the
 * activity's UI thread and dismissed in onDestroy.
 */
package com.branezo.liveapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.commom.util.ToastUtil;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    public final String TAG = getClass().getSimpleName() + hashCode();
    /**
     * Never reset when the view is recreated, so onLazyLoad runs once per fragment object and not
     * once per view.
     */
    public boolean isFirstLoad = true;
    /**
     * Set false on each inflate and true in onDestroyView. It marks whether the current view is
     * alive.
     */
    public boolean isViewDestroyed = false;

    public GlobalLoadingDialog globalLoadingDialog;
    public Unbinder mBinder;
    public View statusBarView;
    public Toolbar toolbar;
    /**
     * Starts at 0, so the first resume always passes the 100 ms check.
     */
    public long lastPauseTime = 0;

    public View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isViewDestroyed = false;
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinder = ButterKnife.bind(this, view);
        //这边为true的时候，说明顶部是有状态栏的占位，这时用此view适配，否则用Toolbar适配
        statusBarView = view.findViewById(R.id.status_bar_view);
        toolbar = view.findViewById(R.id.toolbar);
        fitsLayoutOverlap();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Filters a quick pause-and-resume bounce. For example, a pause at 1000 ms and a resume at
        // 1050 ms gives 50 < 100, so neither onLazyLoad nor onSecondResume runs.
        if (System.currentTimeMillis() - lastPauseTime < 100) return;
        if (isFirstLoad) {
            isFirstLoad = false;
            onLazyLoad();
        } else {
            onSecondResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewDestroyed = true;
        // Status bar and toolbar references are cleared only when a binder exists. The binder is
        // set in every onViewCreated, so in practice each view teardown clears them.
        if (mBinder != null) {
            mBinder.unbind();

            if (statusBarView != null) {
                statusBarView = null;
            }
            if (toolbar != null) {
                toolbar = null;
            }
        }
    }

    private void fitsLayoutOverlap() {
        // As in BaseActivity, the placeholder view is preferred and the toolbar is the fallback.
        // With neither, no adjustment is made.
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else if (toolbar != null){
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }

    /**
     * 首次加载
     */
    public abstract void onLazyLoad();

    public abstract void onSecondResume();

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The dialog outlives the view and is dismissed and released only when the fragment itself
        // is destroyed.
        if (globalLoadingDialog != null) {
            if (globalLoadingDialog.isShowing()) {
                globalLoadingDialog.dismiss();
            }
            globalLoadingDialog = null;
        }
        super.onDestroy();
    }

    public void toast(final String msg) {
        // Without an attached activity there is no UI thread handle, so the toast is dropped. The
        // toast itself uses the app's current activity as its context.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> new ToastUtil(MyApp.getContext().getCurrentActivity(), msg, Toast.LENGTH_SHORT).show());
        }
    }

    public void toastError() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> new ToastUtil(getActivity(), "系统繁忙,请稍后重试", Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * The given context is used only when the dialog is first created. Later calls reuse that
     * dialog whatever context they pass.
     */
    public void showLoading(Context context) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(context);
                }
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void showLoading(int titleId) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(getActivity());
                }
                globalLoadingDialog.show();
                // Here the title is set after show, which is the reverse of the BaseActivity
                // overload.
                globalLoadingDialog.setTitle(titleId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void dismissLoading() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                    globalLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
