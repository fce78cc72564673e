/*
 * Base fragment that screens build on, using the Fragmentation SupportFragment: it reads two
 * optional string arguments, inflates a shared layout, and offers helpers for subclasses to call.
 * The toast and loading helpers hop onto the UI thread through the host activity, and do nothing
 * once the fragment has no activity. One reusable loading dialog and one socket broadcast receiver
 * are kept in fields, so each must be paired with its dismiss or delete call. onDestroy dismisses
 * the dialog, but the receiver is only unregistered when a subclass calls deleteBroadcast_BB.
 */
package com.branezo.liveapp.activity.main;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.utils.AppUtil;
import com.vise.log.ViseLog;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseSupportFragment extends SupportFragment {
    /**
     * Bundle keys read back in onCreate; callers building this fragment must store their strings
     * under exactly these keys.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;
    /**
     * Set by initBroadcast_BB and cleared by deleteBroadcast_BB; null means this fragment has no
     * receiver registered.
     */
    public BBSocketReceiver BBbroadcastReceiver;
    /**
     * Created lazily on the first showLoading and reused afterwards, so the dialog keeps the
     * Context passed to that first call.
     */
    public GlobalLoadingDialog globalLoadingDialog;
    public BaseSupportFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reset here because onDestroyView sets it to true, and the same fragment object can
        // outlive its view and get a new one.
        isViewDestroyed = false;
        return inflater.inflate(R.layout.fragment_base, container, false);
    }


    public void toast(final String msg) {
        ViseLog.i(msg);
        // The message is logged before this check, so it is recorded even when no activity is
        // attached and no toast appears.
        if(getActivity() ==null){
            return;
        }
        // Posting through runOnUiThread lets background threads call this helper directly.
        getActivity().runOnUiThread(() -> new ToastUtil(getActivity(), msg, Toast.LENGTH_SHORT).show());
    }

    public void toastCenter(final String msg) {
        ViseLog.i(msg);
        if(getActivity() ==null){
            return;
        }
        getActivity().runOnUiThread(() -> new ToastUtil(getActivity(), msg, Toast.LENGTH_SHORT).show());
    }

    public void toastLong(final String msg) {
        ViseLog.i(msg);
        if(getActivity() ==null){
            return;
        }
        getActivity().runOnUiThread(() -> new ToastUtil(getActivity(), msg, Toast.LENGTH_LONG).show());
    }

    public  void log(String string) {
        ViseLog.d(string);
    }

    public  void logE(String string) {
        ViseLog.e(string);
    }

    /**
     * The context argument is only used when the dialog is first created; later calls reuse the
     * existing dialog.
     */
    public void showLoading(Context context) {
        if(getActivity() ==null){
            return;
        }
            getActivity().runOnUiThread(() -> {
                try {
                    // This lambda already runs on the UI thread, so dismissLoading's own
                    // runOnUiThread executes at once and any visible dialog is closed before show
                    // is called again.
                    dismissLoading();
                    if (globalLoadingDialog == null) {
                        globalLoadingDialog = new GlobalLoadingDialog(context);
                    }
                    globalLoadingDialog.show();
                }catch (Exception e){
                    // Any exception from creating or showing the dialog is printed and otherwise
                    // ignored.
                    e.printStackTrace();
                }
               });

    }

    public void dismissLoading() {
        if(getActivity() ==null){
            return;
        }
            getActivity().runOnUiThread(() -> {
                try {

                    // Checking isShowing makes repeated dismiss calls harmless.
                    if ( globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                        globalLoadingDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                });
    }
    /**
     * Replaces the child's layout params with full width, wrap-content height and a top margin
     * equal to the status bar height, placing it below the status bar. Any margins or weight it
     * had before are lost, and the view with this id must exist under view.
     */
    public void initStatusBarHeight_LinearLayout(View view, int id) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = AppUtil.getStatusBarHeight(MyApp.getContext());
        view.findViewById(id).setLayoutParams(lp);
    }

    /**
     * Same as the LinearLayout variant, for a child of a RelativeLayout; positioning rules set on
     * the child before are dropped.
     */
    public void initStatusBarHeight_RelativeLayout(View view, int id) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = AppUtil.getStatusBarHeight(MyApp.getContext());
        view.findViewById(id).setLayoutParams(lp);
    }
    /**
     * Same again for a child of a FrameLayout; any gravity set on the child before is dropped.
     */
    public void initStatusBarHeight_FrameLayout(View view, int id) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = AppUtil.getStatusBarHeight(MyApp.getContext());
        view.findViewById(id).setLayoutParams(lp);
    }
    /**
     * Each call registers a fresh receiver on the host activity and overwrites the field, so pair
     * every call with deleteBroadcast_BB before calling it again.
     */
    public void initBroadcast_BB(BBSocketReceiver.Message message) {
        try {
            if(getActivity() ==null){
                return;
            }
            IntentFilter it = new IntentFilter();
            it.addAction("android.receiver.action.SOCKET_MSG_BB");
            BBbroadcastReceiver = new BBSocketReceiver();
            getActivity().registerReceiver(BBbroadcastReceiver, it);
            BBbroadcastReceiver.setMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 方式一：广播，父类删除 广播 ，子类自由决定是否使用
     */
    public void deleteBroadcast_BB() {
        try {
            // Clearing the field afterwards makes a second call a no-op.
            if (getActivity() != null && BBbroadcastReceiver != null) {
                getActivity().unregisterReceiver(BBbroadcastReceiver);
            }
            BBbroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * True from onDestroyView until the next onCreateView; subclasses can check it before touching
     * views from async callbacks.
     */
    public boolean isViewDestroyed = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewDestroyed = true;
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy because dismissLoading returns early once there is no
        // activity.
        dismissLoading();
        super.onDestroy();
    }
}
