package com.branezo.liveapp.message.viewbinder;

import android.view.View;

import androidx.annotation.UiThread;

/**
 * The same as the chat library's VoiceCallViewBinder$Holder_ViewBinding, which it joins.
 */
public class VoiceCallViewBinder$Holder_ViewBinding extends com.dralario.chat.ui.chat.adapter.VoiceCallViewBinder$Holder_ViewBinding {

    @UiThread
    public VoiceCallViewBinder$Holder_ViewBinding(VoiceCallViewBinder.Holder target, View source) {
        super(target, source);
    }
}
