/*
 * Gives the chat fragments one lifecycle. onCreateView inflates getLayoutId(). onViewCreated binds
 * the views, styles the status bar from status_bar_view or else toolbar, and then calls
 * initViews(). onResume calls onLazyLoad() once and onSecondResume() on every later resume.
 * onDestroyView closes the loading dialog and unbinds.
 */
package com.dralario.chat.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralario.chat.R;
import com.dralario.chat.widget.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the chat fragments: inflates getLayoutId(), binds the views, calls initViews(); the
 * first resume calls onLazyLoad(), later resumes onSecondResume().
 */
public abstract class BaseFragment extends Fragment {
    public final String TAG = getClass().getSimpleName();
    /**
     * Stays false after the first resume even when the view is destroyed and recreated, so
     * onLazyLoad runs once per fragment instance, not once per view.
     */
    public boolean isFirstLoad = true;
    /**
     * True from onDestroyView until the next onCreateView, so work that finishes late can check it
     * before touching views.
     */
    public boolean isViewDestroyed = false;
    public Unbinder mBinder;
    public View mRootView;
    public LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isViewDestroyed = false;
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinder = ButterKnife.bind(this, view);
        View statusBarView = view.findViewById(R.id.status_bar_view);
        View toolbar = view.findViewById(R.id.toolbar);
        // status_bar_view wins over toolbar when a layout has both; with neither, the status bar
        // is left unchanged.
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else if (toolbar != null) {
            ImmersionBar.setTitleBar(this, toolbar);
        }
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
            onLazyLoad();
        } else {
            onSecondResume();
        }
    }

    public void onLazyLoad() {
    }

    public void onSecondResume() {
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public void showLoadingDialog() {
        showLoadingDialog(0);
    }

    public void showLoadingDialog(int titleId) {
        Activity activity = getActivity();
        // No dialog is made for a detached fragment or a finishing activity. The dialog is created
        // once, reused, and shown only if it is not already showing.
        if (activity == null || activity.isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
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

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        super.onDestroyView();
        isViewDestroyed = true;
        if (mBinder != null) {
            mBinder.unbind();
            // Nulling the binder stops a second onDestroyView from unbinding again, which the
            // binding rejects with an IllegalStateException.
            mBinder = null;
        }
    }
}
