/*
 * Shows a slide-to-verify dialog whose seek bar reports each progress change to an OnProgress
 * callback. Reaching 100 locks the bar and switches it to its completed look. It then asks the
 * server for a verification token through Api.getVerifyToken. Intermediate values are reported
 * with a null token. Value 100 is reported only once the request finishes, with the server token
 * or the literal "token" as fallback. The close button simply dismisses the dialog, and it cannot
 * be cancelled any other way.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.entity.VerTokenRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.Objects;

/**
 * 滑动验证Dialog
 */
public class CustomVerifyDialog extends Dialog implements View.OnClickListener {

    public Context context;

    public ImageView btn_cancel;
    public TextView progressTip;
    public SeekBar seekBar;

    /**
     * Must be set before the bar can reach 100, because the token callbacks call it without a null
     * check.
     */
    public OnProgress onProgress;

    public void setOnProgress(OnProgress onProgress) {
        this.onProgress = onProgress;
    }

    public CustomVerifyDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CustomVerifyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_verify);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(R.drawable.round_corner_10dp_white);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        d.getSize(size);
        // Width is fixed at 280 dp; back and outside taps are disabled, leaving the close button
        // as the only way out.
        p.width = AppUtil.dp2px(context, 280);
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        btn_cancel = (ImageView) findViewById(R.id.btn_cancel);
        progressTip = (TextView) findViewById(R.id.progressTip);
        seekBar = (SeekBar) findViewById(R.id.seekBar);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initSeekBar();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 滑动验证
     */
    private void initSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // At 100 the bar is disabled and unfocused, so the user can no longer drag it
                // back, and its thumb, background and tip text switch to the completed state.
                if (progress == 100) {
                    //取消拖动
                    seekBar.setClickable(false);
                    seekBar.setEnabled(false);
                    //清除焦点
                    seekBar.setFocusable(false);
                    //拖动锚点完成
                    seekBar.setThumb(ResourceUtils.getDrawableById(R.drawable.login_validation_complete));
                    progressTip.setText("完成验证");
                    seekBar.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_verify_bg_complete));
                    Api.getVerifyToken(new RequestCallback<VerTokenRes>() {
                        @Override
                        public void onSucceed(VerTokenRes res) {
                            // The token is the response's chet value when both data and chet are
                            // present; otherwise "token" is passed, as in onFailed and onError, so
                            // a report for 100 never has a null token.
                            if (res.getData() != null && res.getData().getChet() != null) {
                                onProgress.OnProgress(progress, res.getData().getChet());
                            } else {
                                onProgress.OnProgress(progress, "token");
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            onProgress.OnProgress(progress, "token");
                        }

                        @Override
                        public void onError() {
                            onProgress.OnProgress(progress, "token");
                        }
                    });
                }
                // Skipping 100 here means the completion report comes only from the request
                // callback, arriving asynchronously after the server replies.
                if (onProgress != null && progress != 100) {
                    onProgress.OnProgress(progress, null);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * token is null for any progress below 100 and non-null for the final report at 100.
     */
    public interface OnProgress {
        void OnProgress(int progress, String token);
    }
}
