/*
 * Builds the last-message line of a group row: the base binder binds everything else and calls
 * getContent. That method puts the sender's group display name before the content and, for an
 * unread message that mentions this user or everyone, a red tip in front. atMe reads the window's
 * comma-separated @ list.
 */
package com.branezo.liveapp.message.viewbinder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ResourceUtils;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.utils.Utils;

/**
 * A group conversation in the message list: as a one-to-one row, with the sender's name before
 * the last message and a red "[有人@我]" when it mentions the user (or everyone).
 */
public class GroupChatItemViewBinder extends ChatItemViewBinder {
    public static final String AT_TIP = "[有人@我]";

    @NonNull
    @Override
    public ChatItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Uses the group layout with a Holder that adds nothing to the base one.
        return new Holder(inflater.inflate(R.layout.item_chat_group, parent, false));
    }

    @Override
    protected CharSequence getContent(ChatItemViewBinder.Holder holder, ChatWindow window) {
        String content = Utils.getContentByChatType(window.getMsgType(), window.getContent());
        String nick = window.getGroupDisplayName(holder.itemView.getContext());
        String text = TextUtils.isEmpty(nick) ? content : nick + ":" + content;
        // The tip shows only while the chat has unread messages; at count 0 the plain text is
        // returned.
        if (window.getCount() == 0 || !atMe(window.getAt())) {
            return text;
        }
        // Example: nick "A", content "hi", @ list "-1" and count 2 give "[有人@我]A:hi", with only
        // the first AT_TIP.length() characters colored red.
        SpannableString span = new SpannableString(AT_TIP + text);
        span.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_unread_red_dot)),
                0, AT_TIP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** "-1" in the @ list is everyone. */
    private static boolean atMe(String at) {
        if (TextUtils.isEmpty(at)) return false;
        for (String id : at.split(",")) {
            // Example: with the user's id 12, "7,12" returns true at the second entry and "7,8"
            // returns false.
            if ("-1".equals(id) || Utils.parseSafeStringToInt(id) == MyApp.getContext().getMyId()) return true;
        }
        return false;
    }

    public static class Holder extends ChatItemViewBinder.Holder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
