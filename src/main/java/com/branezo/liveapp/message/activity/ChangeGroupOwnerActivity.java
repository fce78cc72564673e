package com.branezo.liveapp.message.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Hands the group to another member: the chat library's screen (its twin), opened from the app's
 * group management.
 */
public class ChangeGroupOwnerActivity extends com.dralario.chat.ui.contact.activity.ChangeGroupOwnerActivity {

    public static void enter(Context context, int id) {
        context.startActivity(new Intent(context, ChangeGroupOwnerActivity.class).putExtra(EXTRA_ID, id));
    }
}
