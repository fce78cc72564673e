/*
 * Relays a tapped push notification to the screen it names. In onMessage, the main screen opens
 * first. The "extra" object of the JSON body is then read, its notification_type is checked with
 * UmengUtils.allowNotice, and a match, news or live-room screen opens using the id in the payload.
 * Parse errors are printed, and the activity finishes on each handled path.
 */
package com.branezo.liveapp.umeng.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.imformation.activity.InfoDetialActivity;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.umeng.constant.UmengConst;
import com.branezo.liveapp.umeng.utils.UmengUtils;
import com.branezo.liveapp.utils.Utils;
import com.umeng.message.UmengNotifyClickActivity;

public class PushActivity extends UmengNotifyClickActivity{
    public static String TAG = PushActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The main screen opens before any parsing, so the user reaches the app even when the body
        // is missing or malformed; routed screens start on top of it.
        startActivity(new Intent(this, MainActivity.class));
        String message = intent.getStringExtra("body");//可以获取自定义消息内容

        try {
            // Only the "extra" object is read; a body without it leaves jsonObject null, so
            // nothing past the main screen opens.
            JSONObject jsonObject = JSON.parseObject(message).getJSONObject("extra");
            if(jsonObject!=null){
                String msgType = jsonObject.getString("notification_type");
                // Types refused by allowNotice end handling here, before the switch, closing this
                // relay screen.
                if(!UmengUtils.allowNotice(msgType)){
                    finish();
                    return;
                }
                switch (msgType){
                    case UmengConst.NOTIFICATION_TYPE_MAIN:
                        startActivity(new Intent(this, MainActivity.class));
                        break;
                    case UmengConst.NOTIFICATION_TYPE_MATCH_DETAIL:
                        // A zero id from Utils.parseInt skips the launch and leaves only the main
                        // screen; match_type is read only when an id is present.
                        int matchId = Utils.parseInt(jsonObject.getString(UmengConst.NOTIFICATION_PARAMS_MATCH_ID));
                        if(matchId!=0){
                            int matchType = Utils.parseInt(jsonObject.getString(UmengConst.NOTIFICATION_PARAMS_MATCH_TYPE));
                            MatchDetailActivity.enterMatchDetailActivity(this,matchId,matchType);
                        }
                        break;
                    case UmengConst.NOTIFICATION_TYPE_NEWS:
                        int newsId = Utils.parseInt(jsonObject.getString(UmengConst.NOTIFICATION_PARAMS_NEWS_ID));
                        if(newsId!=0){
                            InfoDetialActivity.enterImfoDetialActivity(this,newsId);
                        }
                        break;
                    case UmengConst.NOTIFICATION_TYPE_LIVE_ROOM:
                        int roomId = Utils.parseInt(jsonObject.getString(UmengConst.NOTIFICATION_PARAMS_ROOM_ID));
                        if(roomId!=0){
                            LiveRoomActivity.startActivity(this,roomId);
                        }
                        break;
                    default:
                        // Unknown types fall back to the main screen, which is started a second
                        // time here.
                        startActivity(new Intent(this, MainActivity.class));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
