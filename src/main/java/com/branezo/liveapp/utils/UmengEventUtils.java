/*
 * Forwards a custom analytics event and its attribute map to Umeng's MobclickAgent unchanged.
 */
package com.branezo.liveapp.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UmengEventUtils {

    public static void pushEvent( Context context , String eventId , Map<String, Object> map ){
        MobclickAgent.onEventObject(context, eventId, map);
    }
}
