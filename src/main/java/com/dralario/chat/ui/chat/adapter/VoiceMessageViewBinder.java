package com.dralario.chat.ui.chat.adapter;

import android.content.Context;

/**
 * A voice message of the partner in a one-to-one chat: the group voice binder (play/pause,
 * length, unread mark) with the partner's avatar.
 */
public class VoiceMessageViewBinder extends GroupVoiceMessageViewBinder {
    public final String icon;

    public VoiceMessageViewBinder(Context context, String icon, OnVoicePlayListener onVoicePlayListener) {
        super(context, onVoicePlayListener);
        this.icon = icon;
    }

    @Override
    public String getIcon() {
        return icon;
    }
}
