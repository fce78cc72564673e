/*
 * Advances the displayed minute of in-play matches in a HotChildFootballFragment on each Timer
 * tick. run is called on the Timer thread, returns if the fragment has no activity, and does all
 * list access on the UI thread. Status 2 counts elapsed minutes from ot plus one, capped at 45.
 * Status 4 adds 45 and caps at 90, and any other status is left unchanged.
 */
package com.branezo.liveapp.score.hot.fragment;

import java.util.TimerTask;

public class MinuteTimerTask extends TimerTask {
    private final HotChildFootballFragment fragment;

    public MinuteTimerTask(HotChildFootballFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final android.app.Activity activity = fragment.getActivity();
        // A detached fragment skips this tick, but the timer keeps running until cancelTimer.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
        for (int i = 0; i < fragment.matchs.size(); i++) {
            for (int j = 0; j < fragment.matchs.get(i).getSchedule().size(); j++) {
                if (fragment.matchs.get(i).getSchedule().get(j).getS() == 2) {
                    long timeSecond = System.currentTimeMillis() / 1000 - Long.parseLong(fragment.matchs.get(i).getSchedule().get(j).getOt());
                    long minute = (timeSecond / 60) + 1;
                    String format;
                    if (minute > 45) {
                        fragment.matchs.get(i).getSchedule().get(j).setPlus(1);
                        format = "45";
                    } else {
                        format = minute + "";
                        fragment.matchs.get(i).getSchedule().get(j).setPlus(0);
                    }
                    fragment.matchs.get(i).getSchedule().get(j).setMinutes(format);
                    fragment.notifyItemChanged_time(i, j);
                }else if (fragment.matchs.get(i).getSchedule().get(j).getS() == 4) {
                    long timeSecond = System.currentTimeMillis() / 1000 - Long.parseLong(fragment.matchs.get(i).getSchedule().get(j).getOt());
                    // For example, ot 1,200 s ago gives 1200 / 60 + 46 = 66, and ot 2,760 s ago
                    // gives 92, shown as 90 with plus set to 1.
                    long minute = (timeSecond / 60) + 45 + 1;
                    String format;
                    if (minute > 90) {
                        fragment.matchs.get(i).getSchedule().get(j).setPlus(1);
                        format = "90";
                    } else {
                        format = minute + "";
                        fragment.matchs.get(i).getSchedule().get(j).setPlus(0);
                    }
                    fragment.matchs.get(i).getSchedule().get(j).setMinutes(format);
                    fragment.notifyItemChanged_time(i, j);
                }
            }
        }
        });
    }
}
