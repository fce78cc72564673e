/*
 * Plays sound alerts for football and basketball events, gated by stored settings. Vibration runs
 * only inside a branch whose sound switch is on and whose shake flag is 1. startVoice creates a
 * new MediaPlayer for each alert and releases it on completion or on an IO failure.
 */
package com.branezo.liveapp.score.settings.utils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.settings.entity.BBSysSettings;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.BBSettingsService;
import com.branezo.liveapp.score.settings.service.SettingsService;

import java.io.IOException;

public class VoiceUtils {

    /**
     * Event codes passed to play, playBB and scoreTipBB.
     */
    public static int GOAL = 1;
    public static int REDCARD = 2;
    public static String goal = "goal.mp3"; // 足球进球提示声音文件
    public static String goal_bb = "goal_bb.mp3"; // 篮球进球提示声音文件
    public static String redcard = "redcard.mp3";   // 足球红牌提示声音文件

    public static void play(int modify) {
        FbSysSettings settings = SettingsService.getSettings();

        // Any other code plays nothing. With goal sound off (2) and goal shake on (1), neither
        // sound nor vibration happens.
        if (modify == GOAL && settings.getGoal_tip_voice() == 1) {
            startVoice(goal);

            if (settings.getGoal_shake() == 1) {//震动
                ShakeUtil.play();
            }
        } else if (modify == REDCARD && settings.getRed_card_voice() == 1) {
            startVoice(redcard);

            if (settings.getRed_card_shake() == 1) {//震动
                ShakeUtil.play();
            }
        }
    }

    /**
     * The parameter is any asset file name, not only the goal sound.
     */
    public static void startVoice(String goal) {
        MediaPlayer mp = new MediaPlayer();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        try {
            AssetFileDescriptor assetFile = MyApp.getContext().getResources().getAssets().openFd(goal);
            try {
                // An asset descriptor can point into a larger file, so offset and length pick out
                // just the asset's bytes.
                mp.setDataSource(assetFile.getFileDescriptor(), assetFile.getStartOffset(), assetFile.getLength());
            } finally {
                assetFile.close();
            }
            mp.prepare();
            mp.start();
        } catch (IOException e) {
            // Released here because the completion listener never fires when preparation fails.
            mp.release();
            e.printStackTrace();
        }
    }

    /**
     * 篮球进球提示
     */
    public static void playBB(int modify) {
        BBSysSettings settings = BBSettingsService.getSettings();
        if (modify == GOAL && settings.getScore_tip_voice() == 1) {
            startVoice(goal_bb);
            if (settings.getScore_shake() == 1) {
                ShakeUtil.play();
            }
        }
    }

    /**
     * Plays the football goal sound without checking any setting.
     */
    public static void scoreTipBB(int modify) {
        if (modify == GOAL) {
            startVoice(goal);
        }
    }
}
