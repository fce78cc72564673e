/*
 * Tracks the app's activities through the Application lifecycle callbacks. It keeps a list in
 * creation order, a count of started activities and the most recently resumed one. The start count
 * shows a float window when the first activity starts and hides it when the last one stops. Resume
 * and pause forward foreground and background events to one optional listener. The helper methods
 * read the list to find the newest or second newest activity, or to finish them all. The object
 * must be registered with the Application for any of this state to fill.
 */
package com.branezo.liveapp.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branezo.liveapp.commom.util.MatchFloatViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SimpleActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks{

    //activity管理
    public Listener mListener;
    /**
     * Entries are appended in onActivityCreated and removed in onActivityDestroyed, so the last
     * element is the newest activity that is still alive.
     */
    public List<Activity> activityList = new ArrayList<>();
    /**
     * When switching activities, Android starts the next one before stopping the previous one. So
     * this count only reaches zero when no activity is visible, e.g. A started (1), B started (2),
     * A stopped (1).
     */
    public int activityStartCount = 0;
    // 全局变量来存储当前的顶部Activity
    public Activity topActivity;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activityList.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        activityStartCount++;
        if (activityStartCount == 1) {
            MatchFloatViewUtils.getInstance().showFloatWindow();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        topActivity = activity;
        if (mListener != null) {
            mListener.onBecameForeground();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Cleared on every pause, so an in-app switch reports background and then foreground, and
        // this field is null between the two.
        topActivity = null;
        if (mListener != null) {
            mListener.onBecameBackground();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activityStartCount--;
        if (activityStartCount == 0) {
            MatchFloatViewUtils.getInstance().goneFloatWindow();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activityList.remove(activity);
    }


    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (activityList.size() > 0) {
            for (Activity activity : activityList) {
                // Activities of that base type are closed through superFinish; all others through
                // finish.
                if(activity instanceof com.dralario.chat.base.BaseActivity) {
                    ((com.dralario.chat.base.BaseActivity)activity).superFinish();
                } else {
                    activity.finish();
                }
            }
            // Cleared here, so the later onActivityDestroyed calls try to remove from an empty
            // list, which changes nothing.
            activityList.clear();
        }
    }

    public Activity getCurrentActivity() {
        if (activityList.size() == 0) return null;
        return activityList.get(activityList.size() - 1);
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    /**
     * Returns the activity created just before the newest one, e.g. with three live activities the
     * one at index 1; it returns null when fewer than two are alive.
     */
    public Activity getLastActivity() {
        if (activityList.size() <= 1) {
            return null;
        }
        return activityList.get(activityList.size() - 2);
    }

    public int getActivitySize(){
        return activityList.size();
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void addListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onBecameForeground();
        void onBecameBackground();
    }
}
