/*
 * Starts and stops the football socket task and turns pushed match events into pop-ups. toast
 * filters a MsgBean by event type, hidden matches and the range setting. setEntity then builds a
 * Winner and posts the pop-up to the Activity's UI thread. showToast keeps one shared ToastEvent
 * across calls.
 */
package com.branezo.liveapp.socket.util;

import android.app.Activity;
import android.content.Context;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.FbStatsTypeEnum;
import com.branezo.liveapp.commom.util.FBEventWindowUtils;
import com.branezo.liveapp.commom.util.ToastEvent;
import com.branezo.liveapp.entity.Winner;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.im.OkSocketClientAsyncTask;
import com.vise.log.ViseLog;

import java.util.List;

public class SocketUtil {
    /**
     * Holds the last ToastEvent created by showToast, shared by every caller and replaced whenever
     * a new one is built.
     */
    public static ToastEvent toastUtil;

    /**
     * 开启服务
     * @param context
     */
    public static void startJWebSClientService(Context context) {
        try {
            OkSocketClientAsyncTask.getInstance().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止服务
     * @param context
     */
    public static void stopJWebSClientService(Context context) {
       // Cancels, passing true, the same singleton that startJWebSClientService executes.
       OkSocketClientAsyncTask.getInstance().cancel(true);
    }

    public static void toast(MsgBean bean, Activity context) {
        ViseLog.d("推送事件类别："+ FbStatsTypeEnum.valueOf(bean.getType()));
        FbSysSettings entity = SettingsService.getSettings();
        // Only types 1, 4, 50 and 52 can raise a pop-up. Matches hidden through SelectService are
        // skipped before the range check.
        if (bean.getType() == 1 || bean.getType() == 4|| bean.getType() == 50 || bean.getType() == 52 ) {
            if(SelectService.isHide(bean.getId())){
                return;
            }
            // A range of 1 limits pop-ups to matches that AttentionService finds; any other range
            // value allows every match.
            if (entity.getRange() == 1) {//关注的赛事
                ViseLog.i("声音提示范围：关注的赛事");
                if (null != AttentionService.find(bean.getId())) {
                    ViseLog.i("声音提示范围：已关注此赛事，提示声音");
                    setEntity(bean,context);
                }else {
                    ViseLog.i("声音提示范围：未关注此赛事，不提示声音");
                }
            } else {//全部赛事
                ViseLog.i("声音提示范围：全部赛事");
                setEntity(bean,context);
            }
        }
    }

    public static void setEntity(MsgBean bean, Activity context) {
        Winner winner = new Winner();
        winner.setType(bean.getType());
        winner.setEvent(bean.getEvent());
        // Types 50 and 52 get fixed two-line labels for a cancelled goal and a cancelled red card.
        // Other types show the minute and the event name; for example, time 35 with type 1 gives
        // "35'" followed by FbStatsTypeEnum.valueOf(1).
        if(bean.getType() ==50 ){//取消进球
            winner.setWinner("取消\n进球");
        }else if(bean.getType() ==52 ){//取消 红牌
            winner.setWinner("红牌\n取消");
        }else{
            winner.setWinner(bean.getTime() + "'" + FbStatsTypeEnum.valueOf(bean.getType()));
        }
        winner.setTeam_top(bean.getHomeName());
        winner.setTeam_bottom(bean.getAwayName());
        winner.setScore_top("" + bean.getHome());
        winner.setScore_bottom("" + bean.getAway());
        winner.setMatchType(1);
        // With a null Activity the Winner is built but nothing is shown.
        if (context != null) {
            context.runOnUiThread(() -> {
                //显示
                FBEventWindowUtils.showPopupWindow(context, winner);
            });
        }
    }

    public static void showToast(List<Winner> winners) {
        // A non-empty list while the current toast is unfinished only refreshes that toast. A null
        // or empty list, or no live toast, creates and shows a new ToastEvent with 8000 as its
        // third argument.
        if (winners != null && winners.size() != 0) {
            if (toastUtil != null && !toastUtil.isFinish()) {
                toastUtil.setRefresh();
                return;
            }
        }
        toastUtil = new ToastEvent(MyApp.getContext(), winners, 8000);
        toastUtil.show();
    }
}
