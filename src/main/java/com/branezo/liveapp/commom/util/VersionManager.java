/*
 * Checks the server for a newer app version and, depending on the reply, tells the caller there is
 * no update, downloads the package in-app through AllenVersionChecker, or opens the download link
 * in an outside viewer. checkNewVersion stores the caller's UpdateCallback in mUpdateInterface,
 * and the later asynchronous steps (the no-update result and the forced-update listener) report
 * through that shared field. The updateForce value of the reply decides, in every dialog, whether
 * the user may cancel, and cancelling a forced in-app download finishes the current activity.
 */
package com.branezo.liveapp.commom.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.hjq.shape.view.ShapeTextView;
import com.jaygoo.widget.RangeSeekBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.CustomVersionDialog;
import com.branezo.liveapp.entity.Version;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.HashMap;
import java.util.Map;

public class VersionManager {

    /**
     * Set by checkNewVersion and read later from asynchronous callbacks, so it holds whichever
     * listener was passed most recently.
     */
    public UpdateCallback mUpdateInterface;

    /**
     * Builds a new map on each call: the channel id comes from AppUtil, and the apk name, channel
     * and version are fixed values.
     */
    public static Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", AppUtil.getChannelId());
        params.put("apkName", "mileball");
        params.put("channel", 1);
        params.put("version", 56);
        return params;
    }

    /**
     * 检查更新
     */
    public void checkNewVersion(UpdateCallback listener) {
        // Stored before the request starts, because onSucceed and the forced-update listener run
        // later and reach the caller only through this field.
        this.mUpdateInterface = listener;
        Api.requestNewVersion(new RequestCallback<Version>() {
            @Override
            public void onSucceed(Version bean) {
                // An update is reported only when data exists and carries a non-empty download
                // URL; anything else goes to onNoUpdate.
                if (bean.getData() == null || !StringUtils.isNotNull(bean.getData().getDownloadUrl())) {
                    mUpdateInterface.onNoUpdate();
                } else {
                    downloadFile(bean);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure or error only a toast is shown, and neither callback method of the
                // listener is called.
                ToastUtils.show(message);
            }

            @Override
            public void onError() {
                ToastUtils.show(R.string.net_request_error);
            }
        });
    }

    public void downloadFile(Version version) {
        // Only updateUrlType 1 downloads inside the app; every other value, 0 included, opens the
        // URL outside the app.
        if (version.getData().getUpdateUrlType() == 1) {
            startDownload(version);
        } else {
            jump2Url(version);
        }
    }

    private void startDownload(Version version) {
        // The library is given only a title, content and URL here, and the custom listeners below
        // supply the dialogs it shows.
        DownloadBuilder builder = AllenVersionChecker.getInstance().downloadOnly(UIData.create()
                .setTitle(ResourceUtils.getString(R.string.app_name))
                .setContent("更新版本")
                .setDownloadUrl(version.getData().getDownloadUrl()));

        // The forced-update listener is registered only when updateForce is exactly 1, and it
        // simply forwards to onForceUpdate.
        if (version.getData().getUpdateForce() == 1) {
            builder.setForceUpdateListener(() -> mUpdateInterface.onForceUpdate());
        }
        builder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                CustomVersionDialog dialog = new CustomVersionDialog(context);
                dialog.setTitle(version.getData().getUpdateTitle());
                dialog.setVersionName(version.getData().getVersionName());
                dialog.show();
                View scv = dialog.findViewById(R.id.scv_version_content);
                scv.setVisibility(View.GONE);
                dialog.findViewById(R.id.ll_download_layout).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.versionchecklib_version_dialog_commit).setVisibility(View.GONE);
                RangeSeekBar seekBar = dialog.findViewById(R.id.range_seek_bar);
                seekBar.setEnabled(false);
                ShapeTextView tvCancal = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                // INVISIBLE keeps the button's space in the layout while stopping the user from
                // tapping it on a forced update.
                if (version.getData().getUpdateForce() == 1) {
                    tvCancal.setVisibility(View.INVISIBLE);
                } else {
                    tvCancal.setVisibility(View.VISIBLE);
                }
                tvCancal.setOnClickListener((v) -> {
                    // Stops the running download before the dialog closes.
                    AllenVersionChecker.getInstance().cancelAllMission();
                    dialog.dismiss();
                });
                seekBar.setRange(0, 100);
                seekBar.getLeftSeekBar().setIndicatorTextDecimalFormat("0");
                seekBar.getLeftSeekBar().setIndicatorTextStringFormat("%s%%");
                return dialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                RangeSeekBar seekBar = dialog.findViewById(R.id.range_seek_bar);
                seekBar.setProgress(progress);
            }
        });
        // This is the prompt shown before the download, and in this code both of its buttons only
        // dismiss the dialog.
        builder.setCustomVersionDialogListener((context, versionBundle) -> {
            CustomVersionDialog dialog = new CustomVersionDialog(context);
            dialog.setTitle(version.getData().getUpdateTitle());
            dialog.setMessage(version.getData().getUpdateDesc());
            dialog.setVersionName(version.getData().getVersionName());
            dialog.setConfirm("更新", (d) -> {
                d.dismiss();
            });
            dialog.setCancel((d -> {
                d.dismiss();
            }));
            // Only updateForce 0 passes true; every other value passes false.
            if (version.getData().getUpdateForce() == 0) {
                dialog.setCancelAble(true);
            } else {
                dialog.setCancelAble(false);
            }
            dialog.show();
            // The extra link row is shown only when both its name and its URL are non-empty;
            // otherwise it is hidden.
            if (!TextUtils.isEmpty(version.getData().getExtraLinkName()) && !TextUtils.isEmpty(version.getData().getExtraLinkUrl())) {
                Utils.showView(dialog.findViewById(R.id.tv_extra_download));
                dialog.addClickAble(version.getData().getExtraLinkName(), version.getData().getExtraLinkUrl());
            } else {
                Utils.hideView(dialog.findViewById(R.id.tv_extra_download));
            }
            return dialog;
        });
        builder.setOnCancelListener(() -> {
            ViseLog.i("取消下载： setOnCancelListener");
            // A cancelled forced update finishes the current activity, while an optional update
            // only logs the cancel.
            if (version.getData().getUpdateForce() == 1) {
                MyApp.getContext().getCurrentActivity().finish();
            }
        });
        builder.setShowNotification(true);
        // The download notification uses the app name as its ticker and the version name as its
        // text.
        builder.setNotificationBuilder(NotificationBuilder.create()
                .setTicker(ResourceUtils.getString(R.string.app_name))
                .setContentTitle("版本更新")
                .setContentText(version.getData().getVersionName()));
        builder.executeMission(MyApp.getContext());
    }

    /**
     * The update is opened outside the app: confirm sends an ACTION_VIEW intent for the download
     * URL from the top activity. On a forced update the dialog is not dismissed, so it stays up
     * after the jump.
     */
    private void jump2Url(Version version) {
        CustomVersionDialog dialog = new CustomVersionDialog(MyApp.getContext().getTopActivity());
        dialog.setTitle(version.getData().getUpdateTitle());
        dialog.setVersionName(version.getData().getVersionName());
        dialog.setConfirm("更新", (d) -> {
            if (version.getData().getUpdateForce() == 0) {
                d.dismiss();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(version.getData().getDownloadUrl()));
            MyApp.getContext().getTopActivity().startActivity(intent);
        });
        dialog.setMessage(version.getData().getUpdateDesc());
        // Follows the same rule as the in-app prompt: the dialog can be cancelled only when
        // updateForce is 0.
        dialog.setCancelAble(version.getData().getUpdateForce() == 0);
        dialog.setCancel((d -> {
            d.dismiss();
        }));
        dialog.show();
    }

    public interface UpdateCallback {
        void onForceUpdate();

        void onNoUpdate();

    }
}
