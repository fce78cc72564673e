package com.dralario.chat.ui.chat.adapter;

import android.view.View;

/**
 * The same as the app's SelfVoiceCallViewBinder, which it joins.
 */
public class SelfVoiceCallViewBinder extends com.branezo.liveapp.message.viewbinder.SelfVoiceCallViewBinder {

    public SelfVoiceCallViewBinder(String caller, View.OnClickListener listener) {
        super(caller, listener);
    }
}
