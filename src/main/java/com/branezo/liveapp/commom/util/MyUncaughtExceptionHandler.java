/*
 * Replaces the process-wide uncaught-exception handler. A crash is turned into a stack-trace
 * string, reported through UMCrashManager, written to a timestamped file under the app's external
 * "crashLog" folder, shown as a toast, and then the app exits. init must run first, since the
 * handler needs the Application for the report and the toast.
 */
package com.branezo.liveapp.commom.util;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.AppUtil;
import com.umeng.commonsdk.internal.crash.UMCrashManager;
import com.vise.log.ViseLog;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局捕获异常工具类
 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public Application application;
    /**
     * Created eagerly, so getInstance never returns null.
     */
    public static MyUncaughtExceptionHandler instance = new MyUncaughtExceptionHandler();

    public static MyUncaughtExceptionHandler getInstance() {
        return instance;
    }

    /**
     * Also writes a marker file at once, so every init leaves one log file even without a crash.
     */
    public void init(Application application) {
        this.application = application;
        // 将当前实例设为系统默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(instance);
        saveInfoToFile("自定义崩溃信息收集");
    }

    @Override
    public void uncaughtException(Thread thread, final Throwable throwable) {
        /**
         * 1.收集错误信息
         */
        final String err = collectCrashInfo(throwable);
        //上报异常
        UMCrashManager.reportCrash(application, throwable);
        /**
         * 2.保存错误信息到日志文件
         */
        saveInfoToFile(err);

        // The crashing thread can't show a toast, so a new thread gets its own Looper to display
        // it.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(application, "抱歉!程序发生错误", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }.start();

        // Gives the toast about three seconds on screen before the process exits.
        SystemClock.sleep(3000);
        //关闭程序
        AppUtil.exit();
    }

    /**
     * 收集崩溃信息
     */
    private String collectCrashInfo(Throwable throwable) {
        // A null throwable gives an empty string, so an empty crash file is written.
        if (throwable == null) {
            return "";
        }
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        stringWriter = new StringWriter();
        printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        String result = stringWriter.toString();
        ViseLog.e("【错误信息】" + result);
        printWriter.close();
        return result;
    }

    private void saveInfoToFile(String content) {
        try {
            // getExternalFilesDir can return null; the resulting exception is caught below and
            // only printed.
            File filesDir = MyApp.getContext().getExternalFilesDir("crashLog");  // 应用专属外部存储目录下的 crashLog 文件夹
            if (!filesDir.exists()) { //文件目录不存在的话，创建
                filesDir.mkdirs();
            }
            // 文件名加上日期时间
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd_HH_mm_ss", Locale.getDefault());
            String time = format.format(new Date());
            // The name is precise only to the second, so two writes in the same second overwrite
            // one file.
            String filePath = filesDir.getAbsolutePath() + File.separator + "crash_" + time + ".txt";
            FileWriter fileWriter = new FileWriter(filePath);
            try {
                fileWriter.write(content);
            } finally {
                // Closed in finally so that a failed write doesn't leave the file handle open.
                fileWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
