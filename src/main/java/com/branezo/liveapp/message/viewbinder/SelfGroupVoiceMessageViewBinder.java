/*
 * Binds a group-chat voice message the local user sent, inflating the self voice layout into the
 * inherited Holder. A full bind runs the inherited binding, sets the send-state line and hides the
 * name and role views. Partial refreshes arrive as payload strings, and only the first one is
 * read. One payload re-runs selection through the inherited initSelect. Another starts or stops
 * the play animation on ivBtn without rebinding the rest of the row.
 */
package com.branezo.liveapp.message.viewbinder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelfGroupVoiceMessageViewBinder extends GroupVoiceMessageViewBinder {

    public SelfGroupVoiceMessageViewBinder(Context context, OnVoicePlayListener listener) {
        super(context, listener);
    }

    @Override
    @NotNull
    public Holder onCreateViewHolder(
            @NotNull LayoutInflater inflater,
            @NotNull ViewGroup viewGroup) {
        return new GroupVoiceMessageViewBinder.Holder(inflater.inflate(R.layout.item_self_voice_message, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage msg) {
        super.onBindViewHolder(holder, msg);
        setState(holder, msg);
        // Runs last, so the name and role views stay hidden whatever the inherited bind did to
        // them.
        Utils.hideView(holder.tvName, holder.ivRole);
    }

    /**
     * Calls super with the payloads first. When Utils.isEmpty reports the list empty, it falls
     * through to the full two-argument bind. Otherwise payloads.get(0) is cast to String, so a
     * non-String first payload throws ClassCastException, and a string matching neither key is
     * ignored. Both keys are compared without regard to case.
     */
    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage msg, @NotNull List<?> payloads) {
        super.onBindViewHolder(holder, msg, payloads);
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, msg);
        } else if ("payload_selected".equalsIgnoreCase((String) payloads.get(0))) {
            initSelect(holder, msg);
        } else if (((String) payloads.get(0)).equalsIgnoreCase("refresh_play_state")) {
            // Requires ivBtn's background to be an AnimationDrawable. stop() alone would leave the
            // icon on whatever frame it reached, so selectDrawable(0) resets it to the first
            // frame.
            if (msg.isPlaying()) {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivBtn.getBackground();
                animationDrawable.start();
            } else {
                AnimationDrawable animationDrawable1 = (AnimationDrawable) holder.ivBtn.getBackground();
                animationDrawable1.stop();
                animationDrawable1.selectDrawable(0);
            }
        }
    }

    /**
     * Uses the same rule as the group video binder: statuses 0 and 1 hide the line, and anything
     * else shows the prompt icon with the failure text or msg_state_fail.
     */
    private void setState(Holder holder, ChatMessage message) {
        if (holder.tvState == null) {
            return;
        }
        //发送出现感叹号
        if (message.getMessageStatus() == 0
                || message.getMessageStatus() == 1) {
            holder.tvState.setVisibility(View.GONE);
        } else {
            holder.tvState.setVisibility(View.VISIBLE);
            Drawable sendFailDrawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(sendFailDrawable, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            if (TextUtils.isEmpty(message.getFailMsg())) {
                holder.tvState.setText(R.string.msg_state_fail);
            } else {
                holder.tvState.setText(message.getFailMsg());

            }
        }
    }
}
