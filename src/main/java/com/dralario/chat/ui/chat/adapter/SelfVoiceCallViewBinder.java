package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

/**
 * 自己发音视频消息
 */
public class SelfVoiceCallViewBinder extends VoiceCallViewBinder {

    public SelfVoiceCallViewBinder(String caller, View.OnClickListener listener) {
        super(caller, listener);
    }

    /**
     * Only the layout differs from the base binder. The click listener goes to the base unchanged.
     */
    @NotNull
    @Override
    public VoiceCallViewBinder.Holder onCreateViewHolder(
            @NotNull LayoutInflater inflater,
            @NotNull ViewGroup viewGroup) {
        return new VoiceCallViewBinder.Holder(inflater.inflate(R.layout.item_voice_call_self, viewGroup, false));
    }

}
