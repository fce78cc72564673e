package com.branezo.liveapp.message.viewbinder;

import android.view.View;

/**
 * The same as the chat library's VoiceCallViewBinder, which it joins.
 */
public class VoiceCallViewBinder extends com.dralario.chat.ui.chat.adapter.VoiceCallViewBinder {

    public VoiceCallViewBinder(String icon, View.OnClickListener voiceCallClick) {
        super(icon, voiceCallClick);
    }
}
