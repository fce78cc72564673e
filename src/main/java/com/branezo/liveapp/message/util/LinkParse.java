/*
 * Routes a scanned code string or push-notification URI to the matching screen. parseLink checks,
 * in order, for the PC-login marker, then for a valid URL under the app's QR prefix (read from
 * MMKV, else a built-in default). Friend links open a profile page, group links go back to the
 * caller through ResultCallBack, and every other valid URL opens in the browser via openBrowser.
 * parseTPNSParam separately decodes a JSON "param" query value and opens a single or group chat.
 * Scan paths that open a screen finish the calling activity; the group path and empty or non-URL
 * input leave it running.
 */
package com.branezo.liveapp.message.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.dralario.chat.ui.chat.activity.ChatActivity;
import com.dralario.chat.ui.chat.activity.GroupChatActivity;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.utils.MMKVUtils;
import com.branezo.liveapp.message.activity.ScanLoginActivity;
import com.branezo.liveapp.message.activity.UserDetailActivity;
import com.branezo.liveapp.mine.activity.MineHomePageActivity;
import com.branezo.liveapp.mine.login.service.LoginService;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 链接跳转解析
 */

public class LinkParse {

    public interface ResultCallBack {
        void result(Uri uri);
    }

    public static void parseLink(Activity activity, String data, ResultCallBack callBack) {
        // Checked before URL validation, so any string containing the PC-login marker opens the
        // scan-login screen even if it is not a URL.
        if (!TextUtils.isEmpty(data) && data.contains("qmtPcLogin")) {
            //PC登录扫码
            ScanLoginActivity.enter(activity, data);
            activity.finish();
            return;
        }
        if (!TextUtils.isEmpty(data) && URLUtil.isValidUrl(data)) {
            // The prefix is read on each call, and an empty stored value falls back to the
            // default, the same rule UserInfoCardDialog uses when it encodes its QR link.
            String qrPrefix = MMKVUtils.getString("key_qr_code_url");
            if (TextUtils.isEmpty(qrPrefix)) {
                qrPrefix = "http://www.qrhost.example";
            }
            // Valid URLs that do not start with the app's own prefix never reach the pattern
            // checks below.
            if (!data.startsWith(qrPrefix)) {
                //非系统内二维码，使用浏览器打开链接
                openBrowser(activity, data);
                activity.finish();
                return;
            }
            Uri uri = Uri.parse(data);
            Pattern pattern = Pattern.compile(qrPrefix + "/friend?\\S+$");
            // Friend links as encoded by UserInfoCardDialog (prefix + "/friend?id=" + number) take
            // this branch.
            if (pattern.matcher(data).find()) {
                //扫一扫
                if (LoginService.getUser() != null && String.valueOf(LoginService.getUser().getData().getId()).equals(uri.getQueryParameter("id"))) {
                    MineHomePageActivity.enterActivity(activity, LoginService.getUser().getData());
                } else {
                    try {
                        // A missing or non-numeric id makes parseInt throw; the error is only
                        // logged and the activity is still finished below.
                        UserDetailActivity.enter(activity, Integer.parseInt(uri.getQueryParameter("id")), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                activity.finish();
            } else {
                Pattern pattern1 = Pattern.compile(qrPrefix + "/group?\\S+$");
                // Group links are not opened here: the parsed Uri goes to callBack, which must be
                // non-null on this path, and the activity is left for the caller to finish.
                if (pattern1.matcher(data).find()) {
                    //群聊
                    callBack.result(uri);
                } else {
                    //使用浏览器打开链接
                    openBrowser(activity, data);
                    activity.finish();
                }
            }
        }
    }

    /**
     * 调用浏览器打开网址
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because
        // there is no current task to join.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /***
     * 解析TPNS离线推送
     */
    public static void parseTPNSParam(Context context, String scheme) {
        // Expects a JSON object in the "param" query value whose "msgVo" string Gson decodes into
        // a ChatWindow. Only msgType 1 is handled; other types do nothing, and JSON errors are
        // only logged.
        Uri uri = Uri.parse(scheme);
        String param = uri.getQueryParameter("param");
        try {
            JSONObject object = new JSONObject(param);
            int msgType = object.getInt("msgType");
            if (msgType == 1) {
                ChatWindow chatWindow = new Gson().fromJson(object.getString("msgVo"), ChatWindow.class);
                if (chatWindow == null) {
                    return;
                }
                // chatType 0 opens a one-to-one chat with the sender (fromId); any other value
                // opens the group chat keyed by toId.
                if (chatWindow.getChatType() == 0) {
                    ChatActivity.enterChat(context, chatWindow.getFromId(), chatWindow.getDisplayName(), chatWindow.getHeadImg());
                } else {
                    GroupChatActivity.enterGroupChat(context, chatWindow.getToId());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
