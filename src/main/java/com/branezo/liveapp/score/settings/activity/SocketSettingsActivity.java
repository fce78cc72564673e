/*
 * Shows the push-notification settings screen, which mixes one local flag with six server-side
 * flags. The local "openTip" flag lives in SPUtils and is written at once on each toggle. The
 * server flags are fetched with Api.getSocketSettings while a loading indicator shows; only after
 * a successful reply are the six switches filled and their listeners attached, and those listeners
 * only edit the in-memory DataBean. In onPause the DataBean is serialized with fastjson and posted
 * through Api.updateSocketSettings, and the same JSON is cached through SocketSettingsService only
 * when the server accepts it. Server flags use 1 for on and 0 for off.
 */
package com.branezo.liveapp.score.settings.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.score.settings.entity.SocketSettings;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.vise.log.ViseLog;

public class SocketSettingsActivity extends BaseSupportActivity {

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch btn_message_tip;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch btn_score;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch btn_finish;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch btn_tip_preComp;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch btn_tip_end;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch btn_sys_broadcast;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch btn_noTip;

    /**
     * Null until the fetch succeeds with non-null data; while it is null, onPause skips the upload
     * and no switch listener exists that could dereference it.
     */
    public SocketSettings.DataBean settings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_socket;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.titleLayout);
        initTitle();
        initView();

        // Default 1 means the message tip counts as on when no value was ever stored. The state is
        // set before initMessageTip attaches its listener, so this first setChecked writes nothing
        // back.
        if (SPUtils.getInstance().getInt("openTip", 1) == 1) {
            btn_message_tip.setChecked(true);
        } else {
            btn_message_tip.setChecked(false);
        }
        // The fetch is asynchronous, so initMessageTip runs before the server reply arrives and
        // the message switch works even when the fetch fails.
        getSettings();
        initMessageTip();
    }

    /**
     * Called only from initSettings after settings is assigned and checked non-null, which keeps
     * the listeners below from reaching a null settings.
     */
    private void initBtn() {
        initScore();
        initFinish();
        initTip_preComp();
        initTip_end();
        initSys_broadcast();
        initNoTip();
    }

    private void initMessageTip() {
        btn_message_tip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch already holds isChecked here, so this call leaves its state unchanged
                // and does not fire the listener again.
                btn_message_tip.setChecked(isChecked);
                if (isChecked) {
                    // Stored as 1 or 0 in SPUtils, apart from the server flags, and saved at once
                    // rather than in onPause.
                    SPUtils.getInstance().put("openTip", 1);
                } else {
                    SPUtils.getInstance().put("openTip", 0);
                }
            }
        });
    }

    private void getSettings() {
        showLoading(this);
        Api.getSocketSettings(new RequestCallback<SocketSettings>() {
            @Override
            public void onSucceed(SocketSettings data) {
                // The reply can arrive after the screen has closed; touching the views or the
                // loading indicator is then skipped.
                if (isDestroyed()) {
                    return;
                }
                initSettings(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed()) {
                    return;
                }
                dismissLoading();
                toast(msg);
            }

            @Override
            public void onError() {
                if (isDestroyed()) {
                    return;
                }
                dismissLoading();
                toastError();
            }
        });
    }

    private void initSettings(SocketSettings data) {
        try {
            // Loading is dismissed first so it closes even when data is null or a later call
            // throws. A null getData leaves all six switches at their layout defaults with no
            // listeners, so toggling them changes nothing that gets uploaded.
            dismissLoading();
            settings = data.getData();
            if (settings != null) {
                // Only 1 checks a switch; 0 or any other value shows unchecked. Filling these
                // before initBtn keeps the listeners from firing during the fill.
                btn_score.setChecked(settings.getGoalBtn() == 1);
                btn_finish.setChecked(settings.getEndBtn() == 1);
                btn_tip_preComp.setChecked(settings.getBeforeBtn() == 1);
                btn_tip_end.setChecked(settings.getFinalBtn() == 1);
                btn_sys_broadcast.setChecked(settings.getSysBtn() == 1);
                btn_noTip.setChecked(settings.getQuietTimeBtn() == 1);
                initBtn();
            }
        } catch (Exception e) {
            // Any exception here, such as a NullPointerException from a null reply object, ends in
            // the generic error toast instead of crashing the screen.
            e.printStackTrace();
            toastError();
        }
    }

    private void initTitle() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("推送设置");
        titleBar.setTitleColor(getResources().getColor(R.color.colorPrimaryTextDark));
        titleBar.setLeftIcon(R.drawable.login_back);
        titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    private void initView() {
        btn_message_tip = findViewById(R.id.btn_message_tip);
        btn_score = findViewById(R.id.btn_score);
        btn_finish = findViewById(R.id.btn_finish);
        btn_tip_preComp = findViewById(R.id.btn_tip_preComp);
        btn_tip_end = findViewById(R.id.btn_tip_end);
        btn_sys_broadcast = findViewById(R.id.btn_sys_broadcast);
        btn_noTip = findViewById(R.id.btn_noTip);
    }

    private void initScore() {
        // Writes only to the in-memory bean; like the five methods after it, unchecking stores 0,
        // and the value reaches the server only in onPause.
        btn_score.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setGoalBtn(1);
            } else {
                settings.setGoalBtn(0);
            }
        });
    }

    private void initFinish() {
        btn_finish.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setEndBtn(1);
            } else {
                settings.setEndBtn(0);
            }
        });
    }

    private void initTip_preComp() {
        btn_tip_preComp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setBeforeBtn(1);
            } else {
                settings.setBeforeBtn(0);
            }
        });
    }

    private void initTip_end() {
        btn_tip_end.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setFinalBtn(1);
            } else {
                settings.setFinalBtn(0);
            }
        });
    }

    private void initSys_broadcast() {
        btn_sys_broadcast.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setSysBtn(1);
            } else {
                settings.setSysBtn(0);
            }
        });
    }

    private void initNoTip() {
        btn_noTip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setQuietTimeBtn(1);
            } else {
                settings.setQuietTimeBtn(0);
            }
        });
    }

    /**
     * Runs on every pause, so each pause posts the full settings object even when nothing was
     * toggled.
     */
    private void updateSettings() {
        if (settings == null) {
            return;
        }
        String params = JSON.toJSONString(settings);
        Api.updateSocketSettings(params, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue data) {
                ViseLog.i("修改推送设置成功");
                // The cached copy is the same JSON string that was sent, written only on success,
                // so a failed upload leaves the cached settings as they were.
                SocketSettingsService.save(params);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures are only logged: the user is not told and the edits are not retried,
                // though the next pause posts them again.
                ViseLog.e("修改推送设置失败");
            }

            @Override
            public void onError() {
                ViseLog.e("修改推送设置失败");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSettings();
    }
}
