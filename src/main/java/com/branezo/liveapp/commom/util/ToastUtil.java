/*
 * Wraps a custom Toast that shows one text message centered on the screen for a caller-chosen
 * duration. It tracks completion in isFinish the same way ToastEvent does. show clears the flag
 * and a Handler sets it 3500 ms later, and toastTime re-shows the toast every 3000 ms on a Timer
 * until its time limit.
 */
package com.branezo.liveapp.commom.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branezo.liveapp.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {
    public Toast mToast;
    public Handler mHandler = new Handler();
    /**
     * True stops showUntilCancel at its next check; hide sets it.
     */
    public boolean canceled = true;// 用来标识是否暂停循环显示消息
    public boolean isFinish;

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * 居中显示文字的吐司，duration为显示时长
     */
    public ToastUtil(Context ctx, String toastMessage, int duration) {

        LayoutInflater inflater = (LayoutInflater) ctx.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_toast, null);
        TextView textView=layout.findViewById(R.id.tip);
        textView.setText(toastMessage);

        mToast = new Toast(ctx);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        // Toast.setDuration takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        mToast.setDuration(duration);
        mToast.setView(layout);
    }

    /**
     * 自定义吐出的时间ms
     *
     * @param toast 要自定义事件的吐司
     * @param time  吐出的时间 （ms）
     */
    public void toastTime(Toast toast, int time) {
        final Toast toast1 = toast;
        final Timer timer = new Timer();
        final Timer timer2 = new Timer();
        // Period 3000 ms on the Timer's own background thread; each run shows the toast again and
        // clears isFinish.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                toast1.show();
                setFinish(false);
            }
        }, 0, 3000);

        // One-shot after time ms that cancels the toast and both timers and sets isFinish, e.g.
        // time 7000 shows at 0, 3000 and 6000 ms.
        timer2.schedule(new TimerTask() {

            @Override
            public void run() {
                toast1.cancel();
                timer.cancel();
                timer2.cancel();
                setFinish(true);
            }
        }, time);

    }

    /**
     * 用来设置时间的类 按照countDownInterval的时间间隔去刷新。
     * timeCount.start()方法启动倒计时，一但启动就无法暂停。
     * 当倒计时为0时，会自动执行onFinish()方法，因此在
     * onFinish()写上处理事件就行。
     *
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // hide is private, but TimeCount is an inner class and so can call it.
            hide();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }

    public void show() {
        mToast.show();
        setFinish(false);
        count();
    }
    private void count(){

        // isFinish becomes true 3500 ms after show, whether or not the toast was hidden earlier.
        new Handler().postDelayed(new Runnable() {
                                      public void run() {
                                          setFinish(true);
                                      }
                                  }
                , 3500);
    }
    /**
     * 隐藏Toast
     */
    private void hide() {
        if (mToast != null) {
            mToast.cancel();
        }
        canceled = true;
        setFinish(true);
    }

    /**
     * 一直循环显示吐司
     */
    private void showUntilCancel() {
        // Re-shows the toast every 1 ms through mHandler until canceled becomes true.
        if (canceled) {
            return;
        }
        mToast.show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showUntilCancel();
            }
        }, 1);
    }
}
