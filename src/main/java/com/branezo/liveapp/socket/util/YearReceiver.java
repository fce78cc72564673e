/*
 * Passes the int "seasonId" extra of each broadcast to the OnYearSelectedListener, using 0 when
 * the extra is absent. The listener must be set before any broadcast arrives, because it is called
 * without a null check.
 */
package com.branezo.liveapp.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class YearReceiver extends BroadcastReceiver {
    public YearReceiver.OnYearSelectedListener onYearSelectedListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        onYearSelectedListener.onYearSelected(intent.getIntExtra("seasonId", 0));
    }

    public void setOnYearSelectedListener(YearReceiver.OnYearSelectedListener onYearSelectedListener) {
        this.onYearSelectedListener = onYearSelectedListener;
    }

    public interface OnYearSelectedListener {
        void onYearSelected(int seasonId);
    }
}
