/*
 * Binds quote rows sent by the current user: the parent binds the quote content, then setState
 * draws the status line under it. setState applies three rules in order: a send failure for any
 * status other than 0 or 1, then a burn-after-reading label with an optional read suffix, and
 * finally a plain read or unread marker. The showReadState flag is fixed at construction and
 * controls only the read and unread parts. Unlike the image binder, this class overrides no
 * payload-specific bind.
 */
package com.dralario.chat.ui.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * 自己发引用消息
 */
public class SelfQuoteMessageViewBinder extends QuoteMessageViewBinder {

    /**
     * When false, burn messages show their label without a read suffix, and other successful
     * messages show no status line.
     */
    public final boolean showReadState;

    /**
     * The caller and context go to the parent unchanged.
     */
    public SelfQuoteMessageViewBinder(String caller, boolean showReadState, Context context) {
        super(caller, context);
        this.showReadState = showReadState;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(
            @NotNull LayoutInflater inflater,
            @NotNull ViewGroup viewGroup) {
        // Own-side quote layout. attachToRoot is false because the list attaches item views
        // itself.
        return new Holder(inflater.inflate(R.layout.item_queto_message_self, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NotNull QuoteMessageViewBinder.Holder holder, ChatMessage message) {
        // The parent bind runs first, so setState has the final say over tvState.
        super.onBindViewHolder(holder, message);
        setState(holder, message);

    }


    /**
     * 阅后即焚和普通消息状态
     */
    private void setState(QuoteMessageViewBinder.Holder holder, ChatMessage message) {
        // A layout without the status view leaves every state rule unapplied.
        if (holder.tvState == null) {

            return;
        }
        //发送出现感叹号
        if (message.getMessageStatus() != 0
                && message.getMessageStatus() != 1) {
            // Status outranks the burn flag: with status 3 and isDestroy 1, this branch shows the
            // failure text.
            holder.tvState.setVisibility(View.VISIBLE);
            Drawable sendFailDrawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(sendFailDrawable, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            if (TextUtils.isEmpty(message.getFailMsg())) {
                holder.tvState.setText(R.string.msg_state_fail);
            } else {
                holder.tvState.setText(message.getFailMsg());

            }
        } else if (message.getIsDestroy() == 1) {
            // Reaching here means the status is 0 or 1 and the message is burn-after-reading.
            holder.tvState.setVisibility(View.VISIBLE);
            SpannableStringBuilder string = new SpannableStringBuilder();

            // The burn label embeds the destroy time, formatted as seconds.
            string.append(ResourceUtils.getString(R.string.burn_after_reading_message_state_mine, Utils.formatSec(Integer.valueOf(message.getDestroyTime()))));
            if (showReadState) {
                // Reaching here means status is 0 or 1, so after the "-" exactly one of read or
                // unread is appended.
                string.append("-");
                if (message.getMessageStatus() == 1) {
                    string.append(ResourceUtils.getString(R.string.msg_state_read));

                } else if (message.getMessageStatus() == 0) {
                    String unread = ResourceUtils.getString(R.string.msg_state_unread);
                    string.append(unread);
                    // The span covers just the appended unread word. For example, length 8 with a
                    // 2-char word gives 6..8.
                    string.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), string.length() - unread.length(), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
            // This removes any warning icon kept from a previous failed bind.
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            // With showReadState false, the label is the formatted time alone, with no separator.
            holder.tvState.setText(string);

        } else if (!showReadState) {
            // Non-burn messages with status 0 or 1 show nothing when read state is off.
            holder.tvState.setVisibility(View.GONE);
        } else if (message.getMessageStatus() == 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(R.string.msg_state_read);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (message.getMessageStatus() == 0) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(R.string.msg_state_unread);
            // Unread text uses the darker colour, as the unread suffix does in the burn label.
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the same own-side burn string that setState formats the destroy time into.
     */
    @Override
    public int getDestroyStringId() {
        return (R.string.burn_after_reading_message_state_mine);
    }
}
