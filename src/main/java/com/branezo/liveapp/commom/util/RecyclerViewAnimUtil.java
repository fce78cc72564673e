/*
 * Shared singleton that tunes a RecyclerView's item animator. It sets the add, change, move and
 * remove durations to 100 ms or to a caller value, and turns off change animations so that updated
 * items are rebound in place without a cross-fade.
 */
package com.branezo.liveapp.commom.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewAnimUtil {
    /**
     * Created eagerly when the class loads; getInstance just returns it.
     */
    public static final RecyclerViewAnimUtil ourInstance = new RecyclerViewAnimUtil();

    public static RecyclerViewAnimUtil getInstance() {
        return ourInstance;
    }

    /**
     * 关闭recyclerview默认动画
     * @param recyclerView
     */
    public void closeDefaultAnimator(RecyclerView recyclerView){
        if (recyclerView == null){
            return;
        }
        // Only a null RecyclerView is guarded; the view's item animator must be non-null and a
        // SimpleItemAnimator for the calls and the cast below to succeed.
        recyclerView.getItemAnimator().setAddDuration(100);
        recyclerView.getItemAnimator().setChangeDuration(100);
        recyclerView.getItemAnimator().setMoveDuration(100);
        recyclerView.getItemAnimator().setRemoveDuration(100);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 设置item动画时间
     * @param recyclerView
     * @param duration
     */
    public void setAnimator(RecyclerView recyclerView,int duration){
        if (recyclerView == null){
            return;
        }
        // Duration is in milliseconds and is applied equally to all four kinds of item animation.
        recyclerView.getItemAnimator().setAddDuration(duration);
        recyclerView.getItemAnimator().setChangeDuration(duration);
        recyclerView.getItemAnimator().setMoveDuration(duration);
        recyclerView.getItemAnimator().setRemoveDuration(duration);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

}
