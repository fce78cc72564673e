/*
 * Handles a tapped Umeng push. It opens the main chat screen, then reads the JSON in the intent's
 * body extra. For a message whose msgType is 1, it opens the single or group chat described by the
 * embedded ChatWindow. It then closes itself.
 */
package com.dralario.chat.umeng.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.dralario.chat.ChatMainActivity;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.activity.ChatActivity;
import com.dralario.chat.ui.chat.activity.GroupChatActivity;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushActivity extends UmengNotifyClickActivity {
    public static String TAG = PushActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The main screen is started before any parsing, so it opens even when the body lacks
        // extra or fails to parse; a chat screen started afterwards opens on top of it.
        startActivity(new Intent(this,ChatMainActivity.class));
        String body = intent.getStringExtra("body");
        // This is a plain substring test on the raw body; a body without the text "extra" closes
        // at once without parsing.
        if (!body.contains("extra")){
           finish();
           return;
        }
        try {
            org.json.JSONObject jsonObject = new JSONObject(body);
            JSONObject extra = jsonObject.getJSONObject("extra");
            // getInt throws JSONException when msgType is missing; that exception is caught below
            // and the activity still finishes.
            int msgType = extra.getInt("msgType");
            if (msgType==1){
                // msgVo holds a second JSON document as a string, which Gson maps onto ChatWindow.
                String msgVo = extra.getString("msgVo");
               ChatWindow chat = new Gson().fromJson(msgVo,ChatWindow.class);
                // Gson's fromJson returns null for an empty msgVo string, and that case closes the
                // screen.
                if (chat==null){
                    finish();
                    return;
                }
                // chat type 0 is a single chat, anything else a group chat
                if (chat.getChatType() != 0){
                    GroupChatActivity.enterGroupChat(this,chat.getToId());
                }else {
                    ChatActivity.enterChat(this, chat.getFromId(), chat.getDisplayName(), chat.getHeadImg());
                }
                finish();
            }

        } catch (JSONException e) {
            // Malformed JSON or a missing key ends up here; the activity closes no matter what the
            // payload held.
            e.printStackTrace();
        }
        finish();

    }
}
