/*
 * Wraps one shared MMKV key-value store behind static getters and setters, along with the string
 * key constants that callers pass in. Every method reads or writes the same multi-process
 * instance, which is created when the class loads. A few helpers fix or build the key themselves,
 * such as the chat draft per user, friend and conversation type, and the stored hosts and push
 * token. Most getters return the given default, or null, zero or an empty string, when a key is
 * absent.
 */
package com.dralario.chat.utils;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

/**
 * SharePreference封装工具
 */
public class MMKVUtils {

    /**
     * Created once at class load in multi-process mode, so other processes that open the default
     * store see the same values. Every helper below uses this public, non-final field, so
     * reassigning it would redirect all of them.
     */
    public static MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "");

    // 语言
    public static final String KEY_LANGUAGE = "key_language";
    public static final String KEY_ONLINE_SETTING = "key_online_setting";


    //推送token
    public static final String KEY_PUSH_TOKEN = "key_push_token";

    public static final String KEY_QMT_SETTING = "key_qmt_setting";

    public static final String KEY_NEW_NOTICE_ALERT = "key_new_notice_alert";
    public static final String KEY_NEW_NOTICE_FULL_DETAIL = "key_new_notice_full_detail";
    public static final String KEY_INNER_NOTICE_ALERT = "key_inner_notice_alert";
    public static final String KEY_INNER_NOTICE_FULL_DETAIL = "key_inner_notice_full_detail";
    public static final String KEY_INNER_NOTICE_VIBRATOR = "key_inner_notice_vibrator";

    public static final String KEY_ADD_FRIEND_SETTING = "key_add_friend_setting";
    public static final String KEY_QR_CODE_SETTING = "key_qr_code_setting";
    public static final String KEY_QR_CODE_URL = "key_qr_code_url";
    public static final String KEY_SHOW_DANMU = "key_show_danmu";

    public static final String KEY_COUNTRY_CODE = "key_country_code";
    public static final String KEY_TPNS_TOKEN = "key_tpns_token";
    public static final String KEY_READ_SETTING = "key_read_setting";

    public static final String KEY_FLOAT_PLAYER = "KEY_FLOAT_PLAYER";
    public static final String HAS_SELECT_DATA = "has_select_data";
    public static final String KEY_INPUT_SETTING = "key_input_setting";
    public static final String KEY_GUIDE_LINE_AGREE = "key_guide_line_agree";

    public static final String KEY_FIRST_RECALL_DIALOG = "key_first_recall_dialog";

    public static final String KEY_NOTIFICATION_GUIDE_SHOWN = "key_notification_guide_shown";

    public static final String KEY_NOTE_ORDER = "key_note_order";

    public static final String KEY_NOTE_CATE_ORDER = "key_note_cate_order";

    public static final String PREF_ACTIVE_DAYS = "pref_active_days";

    public static final String PREF_FIRST_LAUNCH_DATE = "pref_first_launch_date";

    public static final String KEY_UNREAD_MSG_COUNT = "key_unread_msg_count";
    public static final String KEY_NEW_FRIEND_COUNT = "key_new_friend_count";

   /**
    * Used as a prefix only: saveUserDraft and getUserDraft append the user, friend and
    * conversation type to it.
    */
   public static final String KEY_CHAT_DRAFT = "chat_draft";
    public static final String KEY_DYNAMICS_HOST = "dynamics_host";
    public static final String KEY_BASE_HOST = "key_base_host";


    public static void setString(String key, String value) {
        mmkv.putString(key, value);
    }

    public static String getString(String key) {
        // Returns null when the key is absent, unlike getTPNSToken and the host getters, which
        // fall back to an empty string.
        return mmkv.getString(key, null);
    }


    public static String getString(String key, String defaultValue) {
        return mmkv.getString(key, defaultValue);
    }


    public static Set<String> getStringSet(String key) {
        // No default value is passed, so MMKV's own result for an absent key is returned
        // unchanged.
        return mmkv.decodeStringSet(key);
    }

    public static void setStringSet(String key, Set<String> value) {
        // A null set is written as an empty set, so the key still exists after the call instead of
        // being left unset.
        if (value == null) {
            mmkv.putStringSet(key, Collections.emptySet());
        } else {
            mmkv.putStringSet(key, value);
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        mmkv.putBoolean(key, value);
    }

    public static long getLong(String key) {
        // Absent keys read as 0, so callers cannot tell a stored 0 from a missing value.
        return getLong(key, 0);
    }

    public static long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public static void setLong(String key, long value) {
        mmkv.putLong(key, value);
    }

    public static void putInt(String key, int value) {
        mmkv.putInt(key, value);
    }


    public static int getInt(String key) {
        // Same rule as getLong: a missing key and a stored 0 both read as 0.
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return mmkv.getInt(key, defaultValue);
    }

    public static void saveTPNSToken(Object token) {
        // String concatenation stores the token's toString text, so a null token is saved as the
        // text null rather than removing the key.
        mmkv.putString(KEY_TPNS_TOKEN, token + "");
    }

    public static String getTPNSToken() {
        return mmkv.getString(KEY_TPNS_TOKEN, "");
    }

    public static void remove(String key) {
        // After removal, the getters return their defaults for this key.
        mmkv.remove(key).commit();
    }



    public static void saveUserDraft(int userId, int friendId, int conversationType, String draft) {
        // For example, user 12, friend 34 and type 1 give the key chat_draft_12_34_1, so each user
        // keeps a separate draft per friend and conversation type.
        String key = KEY_CHAT_DRAFT + "_" + userId + "_" + friendId + "_" + conversationType;
        mmkv.putString(key, draft);
    }
    public static String getUserDraft(int userId, int friendId, int conversationType) {
        // Builds the key exactly as saveUserDraft does, so both stay in step; returns null when no
        // draft was saved.
        String key = KEY_CHAT_DRAFT + "_" + userId + "_" + friendId + "_" + conversationType;
        return mmkv.getString(key, null);
    }

    public static void saveDynamicsHost(String host) {
        mmkv.putString(KEY_DYNAMICS_HOST, host);
    }

    public static String getDynamicsHost() {
        // Returns an empty string when no host has been saved.
        return mmkv.getString(KEY_DYNAMICS_HOST, "");
    }
    public static void setBaseUrl(String baseUrl) {
        // Stored under its own key, separate from the dynamics host.
        mmkv.putString(KEY_BASE_HOST, baseUrl);
    }
    public static String getBaseUrl() {
        return mmkv.getString(KEY_BASE_HOST, "");
    }
}
