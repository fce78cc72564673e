/*
 * Records reported chat users as a JSON array of ChatRoomReport objects in shared preferences
 * under KEY_REPORT_LIST. addReport reads the array, appends one entry and writes the whole array
 * back. isReport scans the same array for a nickname, so both depend on this key and format.
 */
package com.branezo.liveapp.score.basketball.service;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.entity.ChatRoomReport;
import com.branezo.liveapp.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportService {

    /**
     * 缓存被举报人列表的key
     */
    public static String KEY_REPORT_LIST = "KEY_REPORT_LIST" ;

    /**
     * 添加被举报人
     */
    public static void addReport(String nickName, String disappearTime) {
        // Each call appends the report to the array stored under KEY_REPORT_LIST. disappearTime is set as the
        // reason only when isNotNull accepts it.
        ChatRoomReport report = new ChatRoomReport() ;
        report.setNickName(nickName);
        if (StringUtils.isNotNull(disappearTime)){
            report.setReason(disappearTime);
        }
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MyApp.getContext());
        List<ChatRoomReport> list = new ArrayList<>() ;
        // If the stored text fails to parse, the error is swallowed and the list starts empty, so
        // the write below replaces the old array with this single report. Repeated calls with one
        // nickname store duplicate entries.
        try {
            String reportJsonStr = sp.getString(KEY_REPORT_LIST) ;
            if (StringUtils.isNotNull(reportJsonStr)) {
                List<ChatRoomReport> oldList = JSON.parseArray(reportJsonStr, ChatRoomReport.class);
                if (oldList != null) {
                    list.addAll(oldList) ;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        list.add(report) ;

        String toJSONString = JSON.toJSONString(list);

        sp.putSP(KEY_REPORT_LIST, toJSONString);
    }

    /**
     * 该用户是否已经被举报
     * @param nickName
     * @return
     * 返回true,说明已经被举报
     */
    public static boolean isReport(String nickName) {
        boolean isReport = false ;
        // Returns true at the first entry whose nickName equals the argument. A missing array, a
        // parse failure, or a null nickName throwing inside the try all give false.
        try {
            SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MyApp.getContext());
            String reportJsonStr = sp.getString(KEY_REPORT_LIST) ;
            if (StringUtils.isNotNull(reportJsonStr)) {
                List<ChatRoomReport> reportsList = JSON.parseArray(reportJsonStr, ChatRoomReport.class);
                for (int j = 0; j < reportsList.size(); j++) {
                    if (nickName.equals(reportsList.get(j).getNickName())) {
                        isReport = true;
                        break;
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return isReport ;
    }
}
