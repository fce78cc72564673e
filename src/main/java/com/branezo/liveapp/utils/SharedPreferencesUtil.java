/*
 * Keeps the app's settings in one SharedPreferences file named after the package, through static
 * fields that the constructor fills. getInstance must therefore run once before any static method
 * such as putSP, getSize, clearAll or saveGift is used. Every write goes through the one shared
 * Editor and is committed at once. getGift prefers a GiftListResponse cached as JSON under
 * KEY_LOCAL_GIFT, then the "gift" asset read by getJson, then a built-in JSON array, while
 * saveGift refreshes that cache.
 */
package com.branezo.liveapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.entity.GiftBean;
import com.branezo.liveapp.commom.entity.GiftListResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class SharedPreferencesUtil {
    /**
     * The package name becomes the preferences file name; it is read when the class loads, so
     * MyApp's context must already exist at that point.
     */
    public static final String mTAG = MyApp.getContext().getPackageName();

    /**
     * Static and shared by every instance; it is null until the constructor first runs, so static
     * reads before getInstance throw NullPointerException.
     */
    public static SharedPreferences mPreferences;
    /**
     * One editor is reused by every put, remove and clear; each of those calls commit() straight
     * away, so no change is left pending between calls.
     */
    public static SharedPreferences.Editor mEditor;

    public static SharedPreferencesUtil mSharedPreferencesUtil;

    public static final String KEY_SHOW_GIFT_MESSAGE = "key_show_gift_message";  //显示礼物
    public static final String KEY_SHOW_DANMU = "key_show_danmu";                //显示弹幕
    public static final String KEY_SHOW_WELCOME_MESSAGE = "key_show_welcome_message";   //显示欢迎信息
    public static final String KEY_SHOW_NOBLE_MESSAGE = "key_show_noble_message";       //显示贵族信息
    public static final String KEY_DANMU_TEXT_SIZE = "key_danmu_text_size";             //消息大小
    public static final String KEY_DANMU_TEXT_TRANS = "key_danmu_text_trans";           //消息透明度
    public static final String KEY_STARTLIVING_TIP = "key_startliving_tip";             //开播提示
    public static final String KEY_AUTO_PLAY_ON_WIFI = "key_auto_play_on_wifi";         //自动播放
    public static final String KEY_ZHIBO_URL = "key_zhibo_url";                         //直播URL
    public static final String KEY_FLOAT_PLAYER = "key_float_player";                   //悬浮窗播放器
    public static final String KEY_SAVE_POSTING = "key_save_posting";                   //保存话题内容
    public static final String KEY_SAVE_POSTING_TITLE = "KEY_SAVE_POSTING_TITLE";                   //保存话题内容Title
    public static final String KEY_AGREE_POSTING = "key_agree_posting";                 //同意发布须知
    public static final String KEY_QUALITY_TYPE = "KEY_QUALITY_TYPE";                   //分辨率
    public static final String KEY_CAN_INIT_APP = "key_can_init_app";                   //允许进行初始化App

    public static final String KEY_CHANNEL_CODE = "key_channel_code";                   //渠道号
    public static final String KEY_SEARCH_HISTORY_MATCH = "key_search_history_match";                   //赛事历史搜索关键字
    public static final String KEY_SEARCH_HISTORY_EXPERT = "key_search_history_expert";                   //推荐历史搜索关键字
    public static final String KEY_SEARCH_HISTORY_LIVE = "key_search_history_live";      //直播历史搜索关键字
    /**
     * Holds the JSON of a whole GiftListResponse, written by saveGift and read by getGift and
     * getLocalGiftInfo.
     */
    public static final String KEY_LOCAL_GIFT = "key_local_gift";      //本地礼物
    public static final String KEY_APP_SKIN = "key_app_skin";      //APP 皮肤

    /**
     * Each construction re-reads the preferences from the given context and replaces both static
     * fields, so calling new directly also changes what every other caller sees.
     */
    public SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences(mTAG, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * Creates the shared instance on first use; only the first caller's context is used, and later
     * contexts are ignored.
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtil(context);
        }
        return mSharedPreferencesUtil;
    }

    public static int getSize() {
        // Counts every stored key, whatever its value type.
        return mPreferences.getAll().size();
    }

    public static void clearAll() {
        // Removes every key in this file, the gift cache included, and commits synchronously.
        mEditor.clear().commit();
    }

    /**
     * 保存字符串
     */
    public static void putSP(String key, String value) {
        mEditor.putString(key, value);
        // commit() writes synchronously on the calling thread; its boolean result is ignored.
        mEditor.commit();
    }


    public void putInt(String key, int value) {
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    public void putBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    public String getString(String key) {
        // A missing key yields an empty string rather than null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public int getInt(String key) {
        // A missing key yields 0.
        return mPreferences.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key) {
        // A missing key yields false.
        return mPreferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    /**
     * 移除
     */
    public void removeSP(String key) {
        // Any exception from remove or commit is printed and swallowed, so the caller cannot tell
        // whether the key was removed.
        try {
            mEditor.remove(key);
            mEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the cached server list when KEY_LOCAL_GIFT holds JSON that parses to a non-null
     * response. Otherwise it falls back to the gift asset, and to the embedded array when that
     * read comes back empty. The context is used only for the asset read.
     */
    public List<GiftBean> getGift(Context context) {
            String localGiftInfo = mPreferences.getString(KEY_LOCAL_GIFT, "");
            // A cache that parses to null falls through to the asset path instead of being
            // returned.
            if ( !TextUtils.isEmpty(localGiftInfo) &&  JSON.parseObject(  localGiftInfo , GiftListResponse.class) != null ){
                GiftListResponse response =  JSON.parseObject(  localGiftInfo , GiftListResponse.class)  ;
                return response.getList();
            }
                String jsonLocal = getJson(context, "gift");
                      if (TextUtils.isEmpty(jsonLocal)) {
                          // 资源读取失败时使用内置的礼物列表
                          jsonLocal = "[{\"id\":1,\"giftName\":\"666\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":66,\"img\":\"http://gift-static.example/prd/gift/20200827/1598510987438.png?Expires=1913870979&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"2\",\"isEnable\":1},{\"id\":2,\"giftName\":\"稳如狗\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":88,\"img\":\"http://gift-static.example/prd/gift/20200827/1598511115116.png?Expires=1913871109&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"3\",\"isEnable\":1},{\"id\":3,\"giftName\":\"么么哒\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":520,\"img\":\"http://gift-static.example/prd/gift/20200827/1598511156327.png?Expires=1913871155&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"2\",\"isEnable\":1},{\"id\":4,\"giftName\":\"表白气球\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":520,\"img\":\"http://gift-static.example/prd/gift/20200827/1598511236340.png?Expires=1913871235&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"2\",\"isEnable\":1},{\"id\":5,\"giftName\":\"角球\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":20,\"img\":\"http://gift-static.example/prd/gift/20200827/1598511268187.png?Expires=1913871265&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"1\",\"isEnable\":1},{\"id\":6,\"giftName\":\"黑哨\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":50,\"img\":\"http://gift-static.example/prd/gift/20200827/1598511292097.png?Expires=1913871292&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"3\",\"isEnable\":1},{\"id\":7,\"giftName\":\"绝杀\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":188,\"img\":\"http://gift-static.example/prd/gift/20200827/1598511328745.png?Expires=1913871320&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"1\",\"isEnable\":1},{\"id\":8,\"giftName\":\"换人\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":20,\"img\":\"http://gift-static.example/prd/gift/20200827/1598511350892.png?Expires=1913871349&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"1\",\"isEnable\":1},{\"id\":9,\"giftName\":\"好棒！\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":88,\"img\":\"http://gift-static.example/prd/gift/20200827/1598511387577.png?Expires=1913871383&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"1\",\"isEnable\":1}]";
                      }
            // Asset and built-in data are a bare JSON array of GiftBean, unlike the cache, which
            // wraps the list in a GiftListResponse.
            List<GiftBean> giftBeanList = JSON.parseArray(jsonLocal, GiftBean.class);
            return giftBeanList;
        }


    /**
     * Uses the same cache test as getGift but returns the whole response, or null when nothing
     * usable is stored; there is no asset fallback here.
     */
    public static GiftListResponse getLocalGiftInfo() {
        String localGiftInfo = mPreferences.getString(KEY_LOCAL_GIFT, "");
        if ( !TextUtils.isEmpty(localGiftInfo) &&  JSON.parseObject(  localGiftInfo , GiftListResponse.class) != null ){
            GiftListResponse response =  JSON.parseObject(  localGiftInfo , GiftListResponse.class)  ;
            return response;
        }
        return null;

    }

    public static void saveGift(GiftListResponse response){
        // Serialises the whole response and overwrites any earlier cache; it goes through the
        // static editor, so getInstance must have run first.
        SharedPreferencesUtil.putSP(SharedPreferencesUtil.KEY_LOCAL_GIFT, JSON.toJSONString(response) ) ;
    }


    /**
     * 获取assets本地json数据，读取失败时返回空字符串
     */
    public static String getJson(Context context,String fileName) {
        // Lines are appended without their line breaks, so the result is the file's text with its
        // newlines removed.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // try-with-resources closes the reader, and with it the asset stream, even when a read
            // fails.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any failure to open or read gives an empty string, which getGift treats as having no
            // asset data.
            return "";
        }
        return stringBuilder.toString();
    }
}
