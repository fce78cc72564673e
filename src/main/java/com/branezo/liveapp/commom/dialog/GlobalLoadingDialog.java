/*
 * Loading dialog that shows a spinning image with a short text and closes itself two seconds after
 * each show. show starts the rotation and a Timer. When the timer fires on its own thread, it
 * posts a message to a Handler whose handleMessage calls dismiss, and dismiss stops the rotation
 * and cancels the timer. The views and the animation exist only after onCreate runs on the first
 * show, so setTitle and setLoadingIcon calls made before that only store their value in a field.
 */
package com.branezo.liveapp.commom.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class GlobalLoadingDialog extends Dialog {

    public Context context;

    /**
     * Loaded in onCreate and set back to null by setLoadingIcon; while it is null, show and
     * dismiss skip the animation calls.
     */
    public Animation rotate;

    public String title;
    public TextView tvDesc;
    public int loadingIcon;

    public Timer timer;
    public TimerTask timerTask;
    public ImageView circle_loading;
    public ImageView ivLoadingLogo;

    public GlobalLoadingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public GlobalLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void show() {
        super.show();
        if (rotate != null) {
            circle_loading.startAnimation(rotate);
        }
        countDown();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (rotate != null) {
            circle_loading.clearAnimation();
        }
        cancelTimer();
    }

    /**
     * 2秒后dismiss该对话框
     */
    private void countDown() {
        // Cancelling first means repeated show calls leave only one pending timer, and it counts
        // from the latest show.
        cancelTimer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, so the dismiss is handed to the
                // Handler, which runs it on the looper of the thread that created the dialog.
                handler.sendEmptyMessage(0);
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 2000);
    }

    /**
     * 取消定时器
     */
    private void cancelTimer() {
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading);
        ivLoadingLogo = ((ImageView) findViewById(R.id.ball_loading));
        circle_loading = ((ImageView) findViewById(R.id.circle_loading));
        tvDesc = ((TextView) findViewById(R.id.tv_desc));

        // 隐藏球形图标
        ivLoadingLogo.setVisibility(View.GONE);
        tvDesc.setTextColor(Color.parseColor("#4486fe"));
        tvDesc.setText("努力加载中");

        rotate = AnimationUtils.loadAnimation(context, R.anim.anim_loading);

        try {
            // 去除黑色遮罩
            Objects.requireNonNull(getWindow()).setDimAmount(0f);
            getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
            // Neither the back key nor an outside touch closes it; only the timer or an explicit
            // dismiss call does.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } catch (Exception e) {
            // If the window is missing or any setup step throws, the dialog closes at once.
            e.printStackTrace();
            dismiss();
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (tvDesc != null && !TextUtils.isEmpty(title)) {
            tvDesc.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (titleId == 0) {
            return;
        }
        try {
            this.title = ResourceUtils.getString(titleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the lookup threw, title keeps its previous value, and that value is shown when it is
        // not empty.
        if (tvDesc != null && !TextUtils.isEmpty(title)) {
            tvDesc.setText(title);
        }
    }

    public void setLoadingIcon(int loadingIcon) {
        this.loadingIcon = loadingIcon;
        if (circle_loading != null) {
            circle_loading.setImageResource(loadingIcon);
            // With rotate cleared, a custom icon stays still on later shows; before onCreate,
            // circle_loading is null and the icon is only stored in the field.
            rotate = null;
        }
    }
}
