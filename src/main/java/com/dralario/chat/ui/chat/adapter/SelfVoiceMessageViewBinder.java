/*
 * Binds the user's own voice messages in the chat list. The parent voice binder handles the shared
 * voice views, and this class adds a state line under the bubble. A full bind runs the parent bind
 * and then setState. setState shows one of four things: a failure notice, a burn-after-reading
 * countdown (with read or unread after it), a plain read or unread label, or nothing. The payload
 * overload refreshes only the selection, the play animation or the state line, without a full
 * rebind.
 */
package com.dralario.chat.ui.chat.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 自己的语音消息
 */
public class SelfVoiceMessageViewBinder extends VoiceMessageViewBinder {

    /**
     * When false, read and unread are never shown: plain messages hide the state line, and
     * burn-after-reading ones show only their countdown.
     */
    public boolean showReadState;


    public SelfVoiceMessageViewBinder(Context context, String chatId, OnVoicePlayListener listener, boolean showReaderState) {
        super(context, chatId, listener);
        this.showReadState = showReaderState;
    }

    /**
     * 绑定自己语音布局
     *
     * @param inflater
     * @param parent
     * @return
     */
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // Inflates without attaching, as RecyclerView requires; setState copes with a holder whose
        // tvState is null.
        return new Holder(inflater.inflate(R.layout.item_self_voice_message, parent, false));
    }


    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item) {
        // The shared voice views are bound first, then the state line that only this binder fills.
        super.onBindViewHolder(holder, item);
        setState(holder, item);
    }

    private void setState(@NotNull Holder holder, ChatMessage item) {

        if (holder.tvState == null) return;
        //设置状态 失败和重发
        if (item.getMessageStatus() != 0 && item.getMessageStatus() != 1) {
            //发送失败,显示重发
            holder.tvState.setVisibility(View.VISIBLE);
            // Any status other than 0 or 1 counts as failed. The prompt icon sits left of the
            // text, and the message's own fail text is used when it is not empty.
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            if (TextUtils.isEmpty(item.getFailMsg())) {
                holder.tvState.setText(R.string.msg_state_fail);
            } else {
                holder.tvState.setText(item.getFailMsg());
            }
        } else {
            if (item.getIsDestroy() == 1) {//阅后即焚
                holder.tvState.setVisibility(View.VISIBLE);
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                // The countdown comes from the resource format with destroyTime passed through
                // Utils.formatSec; read or unread is appended after a dash only when showReadState
                // is true.
                stringBuilder.append(ResourceUtils.getString(R.string.burn_after_reading_voice_message_state_mine, Utils.formatSec(item.getDestroyTime())));
                //发送成功,显示已读或者未读,阅后即焚的已读/未读需要显示在底部
                if (showReadState) {
                    stringBuilder.append("-");
                    if (item.getMessageStatus() == 1) {
                        stringBuilder.append(ResourceUtils.getString(R.string.msg_state_read));
                    } else if (item.getMessageStatus() == 0) {
                        String value = ResourceUtils.getString(R.string.msg_state_unread);
                        stringBuilder.append(value);
                        // Colours only the unread word: for a 10-character builder ending in a
                        // 2-character word, the span runs from 8 to 10.
                        stringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), stringBuilder.length() - value.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // Clears any failure icon left on a recycled view that last showed a failed
                // message.
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
                holder.tvState.setText(stringBuilder);
            } else if (!showReadState) {//安全模式处理
                holder.tvState.setVisibility(View.GONE);
            } else if (item.getMessageStatus() == 1) {
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setText(R.string.msg_state_read);
                holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (item.getMessageStatus() == 0) {
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setText(R.string.msg_state_unread);
                // Unread uses colorPrimaryDark while read stays gray; each branch resets the icon
                // because views are recycled.
                holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                holder.tvState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 局部刷新
     * list转化成Object
     *
     * @param holder
     * @param item
     * @param payloads
     */
    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item, @NotNull List<?> payloads) {
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            // Only the first payload is read, and it is matched case-insensitively; an unknown
            // payload changes nothing.
            if ("payload_selected".equalsIgnoreCase((String) payloads.get(0))) {//刷新选择状态
                initSelect(holder, item);
            } else if (((String) payloads.get(0)).equalsIgnoreCase("refresh_play_state")) {
                //刷新播放状态
                if (item.isPlaying()) {
                    // Expects ivBtn's background to be an AnimationDrawable, which runs while the
                    // item is playing.
                    AnimationDrawable animationDrawable = ((AnimationDrawable) holder.ivBtn.getBackground());
                    animationDrawable.start();
                } else {
                    AnimationDrawable animationDrawable = ((AnimationDrawable) holder.ivBtn.getBackground());
                    animationDrawable.stop();
                    // Stopping keeps the current frame on screen, so frame 0 is selected to put
                    // the icon back in its resting look.
                    animationDrawable.selectDrawable(0);
                }
            } else if (((String) payloads.get(0)).equalsIgnoreCase("refresh_read_state")) {
                //刷新消息的已读未读状态
                setState(holder, item);
            }
        }
    }



}
