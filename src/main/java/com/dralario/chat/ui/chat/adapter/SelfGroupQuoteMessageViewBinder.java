/*
 * Binds the current user's quoted-reply messages in group chats. The parent quote bind runs first,
 * then setState adds a failure label or hides the status line, and the sender name view is hidden
 * last. isSelf is fixed to true.
 */
package com.dralario.chat.ui.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class SelfGroupQuoteMessageViewBinder extends GroupQuoteMessageViewBinder {

    public SelfGroupQuoteMessageViewBinder(String chatId, Context context) {
        super(chatId, context);
    }



    @NotNull
    @Override
    public GroupQuoteMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        // The holder is the group quote holder, and the bind's cast depends on this to reach
        // tvName.
        return new Holder(layoutInflater.inflate(R.layout.item_queto_message_group_self, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NotNull QuoteMessageViewBinder.Holder holder, ChatMessage item) {
        super.onBindViewHolder(holder,item);
        setState(holder,item);
        // This runs after the parent bind, so the sender name stays hidden even if that bind
        // showed it. The cast holds for holders created by onCreateViewHolder here.
        Utils.hideView(((GroupQuoteMessageViewBinder.Holder)holder).tvName);
    }

    /**
     * Takes the base quote holder type because the bind passes the holder uncast. Returns early if
     * the layout has no state view.
     */
    private void setState(QuoteMessageViewBinder.Holder holder,ChatMessage chatMessage){
        if (holder.tvState==null){
            return;
        }
        // Only status 0 or 1 hides the line. Any other status shows the prompt icon with the fail
        // text, or the default failure string when the fail text is empty.
        if (chatMessage.getMessageStatus() != 0 && chatMessage.getMessageStatus() != 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.ic_dialogue_prompt);
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            if (TextUtils.isEmpty(chatMessage.getFailMsg())) {
                holder.tvState.setText(R.string.msg_state_fail);
            } else {
                holder.tvState.setText(chatMessage.getFailMsg());
            }
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
    }

    /**
     * Answers true for every message this binder draws, whether or not a bind has run.
     */
    @Override
    public boolean isSelf() {
        return true;
    }
}
