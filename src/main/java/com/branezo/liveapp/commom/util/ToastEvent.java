/*
 * Wraps a custom Toast that shows a list of Winner rows through ToastAdapter near the bottom of
 * the screen. isFinish tracks whether the toast is considered done. show clears it and a Handler
 * sets it 3500 ms later, while hide and the end of toastTime also set it. toastTime re-shows the
 * toast every 3000 ms on a Timer until time ms have passed. setRefresh redraws the list after the
 * caller changes the data.
 */
package com.branezo.liveapp.commom.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.branezo.liveapp.R;
import com.branezo.liveapp.entity.Winner;
import com.branezo.liveapp.score.football.adapter.ToastAdapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ToastEvent {
    public Toast mToast;
    public String message;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the object, so it must
     * be constructed on a looper thread such as the main thread.
     */
    public Handler mHandler = new Handler();
    public boolean canceled = true;// 用来标识是否暂停循环显示消息
    public TimeCount timeCount;
    public int showTime_default=5000;
    public TextView mTextView;
    /**
     * Volatile because the Timer threads in toastTime write it while other threads read it.
     */
    public volatile boolean isFinish;

    public ToastAdapter adapter;

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * 以列表形式显示数据的吐司
     */
    public ToastEvent(Context ctx, List<Winner> data, int showTime) {

        LayoutInflater inflater = (LayoutInflater) ctx.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.listview_toast, null);
        ListView listView = layout.findViewById(R.id.listview);
        // The adapter keeps the given list, so later changes to it show up after setRefresh.
        adapter = new ToastAdapter(ctx, data);
        listView.setAdapter(adapter);

        mToast = new Toast(ctx);
        // Bottom gravity with a 160 px upward offset.
        mToast.setGravity(Gravity.BOTTOM, 0, 160);
        mToast.setDuration(Toast.LENGTH_LONG);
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
        // Period 3000 ms: show is repeated so that the total time on screen can go past a single
        // toast's length; it runs on the Timer's own background thread.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                toast1.show();
                setFinish(false);
            }
        }, 0, 3000);

        // One-shot after time ms that stops both timers, e.g. time 10000 shows at 0, 3000, 6000
        // and 9000 ms, then cancels at 10000 ms.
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
    public void setRefresh() {
        if (adapter != null) {
            // Null-guarded; the adapter is assigned in the constructor.
            adapter.notifyDataSetChanged();
        }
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
            // When the countdown ends, the toast is hidden and marked finished; onTick does
            // nothing.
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
        // isFinish becomes true 3500 ms after show, whether or not hide ran earlier; the Handler
        // uses the looper of the calling thread.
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
    public void hide() {
        if (mToast != null) {
            mToast.cancel();
        }
        // Setting canceled stops the showUntilCancel loop at its next check.
        canceled = true;
        setFinish(true);
    }

    /**
     * 一直循环显示吐司
     */
    private void showUntilCancel() {
        // Re-shows the toast every 1 ms until canceled becomes true.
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
