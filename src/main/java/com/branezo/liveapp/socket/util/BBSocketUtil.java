/*
 * Starts the basketball socket task and turns basketball match states into a score pop-up.
 * socketToast filters by the push_pop setting and by state. setEntity then fills a Winner with a
 * period label, the team names and the scores for that state, and posts
 * FBEventWindowUtils.showPopupWindow to the Activity's UI thread.
 */
package com.branezo.liveapp.socket.util;

import android.app.Activity;
import android.content.Context;

import com.branezo.liveapp.commom.util.FBEventWindowUtils;
import com.branezo.liveapp.entity.Winner;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEventBean;
import com.branezo.liveapp.score.settings.service.BBSettingsService;
import com.branezo.liveapp.socket.im.BBOkSocketClientAsyncTask;

public class BBSocketUtil {
    /**
     * 开启服务
     * @param context
     */
    public static void startJWebSClientService(Context context) {
        // Any exception from starting the singleton task is printed and swallowed, so the caller
        // gets no failure signal. The context argument is not used.
        try {
            BBOkSocketClientAsyncTask.getInstance().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void socketToast(BBImdlEntity util, BBEventBean bean, Activity context) {
        //状态为 3、5、7、10 时弹出本节或全场比分
        if (BBSettingsService.getSettings().getPush_pop() == 1 && null != bean.getState() && (bean.getState() == 3 || bean.getState() == 5|| bean.getState()== 7 || bean.getState() == 10)){
            setEntity(util,bean,context);
        }
    }

    public static void setEntity(BBImdlEntity util, BBEventBean code, Activity context){
        Winner winner = new Winner();
        winner.setType(1);
        winner.setEvent(-1);
        if(null != code.getState()){
            // States 3, 5 and 7 pick the first, second and third period scores, and any other
            // state, including 10, falls to the full-game score. For example, state 5 shows
            // getHomeTwoScore on top and getAwayTwoScore below. A null state leaves the label and
            // scores unset.
            int status = code.getState();
            switch (status){
                case 3:
                    winner.setWinner("第一节");
                    winner.setScore_top("" + util.getHomeOneScore());
                    winner.setScore_bottom("" + util.getAwayOneScore());
                    break;
                case 5:
                    winner.setWinner("第二节");
                    winner.setScore_top("" + util.getHomeTwoScore());
                    winner.setScore_bottom("" + util.getAwayTwoScore());
                    break;
                case 7:
                    winner.setWinner("第三节");
                    winner.setScore_top("" + util.getHomeThreeScore());
                    winner.setScore_bottom("" + util.getAwayThreeScore());
                    break;
                default:
                    winner.setWinner("全场");
                    winner.setScore_top("" + util.getHomeScore());
                    winner.setScore_bottom("" + util.getAwayScore());
                    break;
            }
        }
        winner.setTeam_top(util.getHomeName());
        winner.setTeam_bottom(util.getAwayName());
        // Match type 2 marks a basketball pop-up; SocketUtil uses 1 for its pop-ups.
        winner.setMatchType(2);
        context.runOnUiThread(() -> FBEventWindowUtils.showPopupWindow(context,winner));
    }

}
