/*
 * Supplies the selection screen's fragments with a centered short toast and one reusable loading
 * dialog. Every toast and dialog change is posted to the activity's UI thread and skipped when the
 * fragment has no activity. The confirm, select-all and reverse-select hooks do nothing here, so
 * subclasses override the ones they need. onDestroy dismisses the dialog before the base teardown
 * runs.
 */
package com.branezo.liveapp.score.select.fragment;

import android.content.Context;
import android.widget.Toast;

import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.vise.log.ViseLog;

public abstract  class BaseSelectMainFragment extends BaseFragment {
    /**
     * Created on the first showLoading with the context passed in, then reused for later calls;
     * dismissLoading only hides it.
     */
    public GlobalLoadingDialog globalLoadingDialog;
    /**
     * 居中的Toast
     */
    public void toastCenter(String msg) {
        ViseLog.i(msg);
        if (getActivity()==null){
            return;
        }
        getActivity().runOnUiThread(() -> new ToastUtil(getActivity(), msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void showLoading(Context con) {
        if (getActivity()==null){
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // This runnable already runs on the UI thread, so runOnUiThread in dismissLoading
                // runs at once and hides any showing dialog before show is called again.
                dismissLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(con);
                }
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    @Override
    public void dismissLoading() {
        if (getActivity()==null){
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                if (globalLoadingDialog != null) {
                    if (globalLoadingDialog.isShowing()) {
                        globalLoadingDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy while getActivity can still return the activity, so the
        // posted dismiss can be scheduled.
        dismissLoading();
        super.onDestroy();
    }

    //点击确认按钮
    public void onConfirmBtn() {

    }

    //全选状态（并所有刷新）
    public void setAllSelectState() {

    }

    //反选状态（并所有刷新）
    public void setAllReverseState() {

    }

}
