package com.branezo.liveapp.message.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Picks the member to @ in a group chat (returns "extra_at"): the chat library's screen (its
 * twin), opened from the app's group chat.
 */
public class SelectAtMemberActivity extends com.dralario.chat.ui.chat.activity.SelectAtMemberActivity {

    public static Intent enter(Context context, int groupId, String groupName, int count, int roleType) {
        return com.dralario.chat.ui.chat.activity.SelectAtMemberActivity.enter(context, groupId, groupName, count, roleType)
                .setClass(context, SelectAtMemberActivity.class);
    }
}
