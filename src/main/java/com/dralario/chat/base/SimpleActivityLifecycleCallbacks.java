/*
 * Tracks the app's live activities and whether the app is in the foreground. One static instance
 * is registered with the Application; each created activity is pushed onto a stack and removed on
 * destroy, and the finish and lookup helpers work on that stack. Foreground turns true on any
 * resume and turns false only if no resume follows a pause within CHECK_DELAY milliseconds, so
 * moving between the app's own activities is not reported as going to background; listeners hear
 * only real transitions.
 */
package com.dralario.chat.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralario.chat.ChatMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Grace period in milliseconds between a pause and declaring background; a resume inside it
     * cancels the pending check.
     */
    public static final long CHECK_DELAY = 600;
    public static SimpleActivityLifecycleCallbacks instance;
    /**
     * Ordered by creation, not by resume, so the top is the newest created activity still alive.
     */
    public Stack<Activity> activityList = new Stack<>();
    public boolean foreground = false;
    public boolean paused = true;
    /**
     * A Handler built with no looper argument uses the creating thread's looper, so the instance
     * must be created on a thread that has one, such as the main thread.
     */
    public Handler handler = new Handler();
    /**
     * A copy-on-write list lets a listener add or remove listeners while being notified without a
     * ConcurrentModificationException.
     */
    public List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    /**
     * The pending background check, kept so the next pause or resume can cancel it.
     */
    public Runnable check;

    /**
     * Creates the singleton and registers it with the application on first call.
     *
     * @return an initialised instance
     */
    public static SimpleActivityLifecycleCallbacks init(Application application) {
        // Only the first call creates and registers the instance; later calls return it and ignore
        // their argument.
        if (instance == null) {
            instance = new SimpleActivityLifecycleCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static SimpleActivityLifecycleCallbacks get(Application application) {
        if (instance == null) {
            init(application);
        }
        return instance;
    }

    /**
     * Throws if nothing is initialised yet and the context's application context is not an
     * Application.
     */
    public static SimpleActivityLifecycleCallbacks get(Context ctx) {
        if (instance == null) {
            Context appCtx = ctx.getApplicationContext();
            if (appCtx instanceof Application) {
                return init((Application) appCtx);
            }
            throw new IllegalStateException(
                    "Foreground is not initialised and cannot obtain the Application object");
        }
        return instance;
    }

    /**
     * Returns null if no init has happened yet.
     */
    public static SimpleActivityLifecycleCallbacks get() {
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isBackground() {
        return !foreground;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activityList.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        paused = false;
        // Listeners are notified only on a background-to-foreground change; resuming a second
        // activity while already foreground notifies no one.
        boolean wasBackground = !foreground;
        foreground = true;

        if (check != null)
            handler.removeCallbacks(check);

        if (wasBackground) {
            for (Listener l : listeners) {
                // A failing listener's exception is swallowed so the remaining listeners are still
                // called.
                try {
                    l.onBecameForeground();
                } catch (Exception exc) {
                    exc.getMessage();
                }
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        paused = true;
        if (check != null)
            handler.removeCallbacks(check);
        // The check rereads the flags when it runs: if activity A pauses at 0 ms and B resumes at
        // 300 ms, the resume cancels the check and paused is false anyway, so nothing fires.
        handler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;
                    for (Listener l : listeners) {
                        try {
                            l.onBecameBackground();
                        } catch (Exception exc) {
                            exc.getMessage();
                        }
                    }
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Removes the activity wherever it sits, since it need not be on top when destroyed.
        activityList.remove(activity);
    }

    /**
     * 关闭所有activity
     */
    public void finishAllActivity() {
        // Every tracked activity is finished, with BaseActivity instances going through
        // superFinish, and the stack is cleared at once instead of waiting for each destroy
        // callback.
        if (activityList.size() > 0) {
            for (Activity activity : activityList) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).superFinish();
                } else {
                    activity.finish();
                }
            }
            activityList.clear();
        }
    }

    /**
     * 保留最后一个Activity，关闭其他所有activity
     */
    public void leaveLastActivity() {
        // The counter stops at the last entry: with stack [A, B, C] it reaches 3 at C, so A and B
        // are finished and C stays. Finished entries are gathered in temp and removed after the
        // loop because changing the stack during the for-each would throw.
        if (activityList.size() > 0) {
            List<Activity> temp = new ArrayList<>();
            int finalIndex = 0;
            for (Activity activity : activityList) {
                finalIndex++;
                if (finalIndex == activityList.size())//保留最后一个Activity
                    break;
                temp.add(activity);
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).superFinish();
                } else {
                    activity.finish();
                }
            }
            activityList.removeAll(temp);
        }
    }

    /**
     * 保留ChatMainActivity和最后一个Activity，关闭其他所有activity
     */
    public void finishAllIgnoreMainActivity() {
        // Same walk as leaveLastActivity but any ChatMainActivity is skipped too: with [Main, A,
        // B, C], only A and B are finished.
        if (activityList.size() > 0) {
            List<Activity> temp = new ArrayList<>();
            int finalIndex = 0;
            for (Activity activity : activityList) {
                finalIndex++;
                if (finalIndex == activityList.size())//保留最后一个Activity
                    break;
                if (activity instanceof ChatMainActivity)
                    continue;
                temp.add(activity);
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).superFinish();
                } else {
                    activity.finish();
                }
            }
            activityList.removeAll(temp);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity getCurrentActivity() {
        if (activityList.size() == 0) {
            return null;
        }
        // The newest created activity still on the stack, which is not necessarily the one on
        // screen.
        Activity activity = activityList.get(activityList.size() - 1);
        return activity;
    }

    /**
     * 获取前一个activity（堆栈中获取的是获取最后一个压入的再前面的第二个）
     */
    public Activity getLastActivity() {
        // Needs at least two tracked activities; returns the one just below the top.
        if (activityList.size() <= 1) {
            return null;
        }
        Activity activity = activityList.get(activityList.size() - 2);
        return activity;
    }

    /**
     * 获取当前activity数量
     */
    public int getActivitySize() {
        return activityList.size();
    }

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();

    }

}
