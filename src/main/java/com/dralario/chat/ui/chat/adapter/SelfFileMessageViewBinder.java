/*
 * Binds file messages sent by the current user and adds a status line under the bubble, on top of
 * what FileMessageViewBinder draws. A full bind runs the parent bind and then setState. A partial
 * bind with the "refresh_read_state" payload reruns only setState, so a read receipt updates the
 * label without a full rebind. setState picks one of three looks from the message status, the
 * burn-after-reading flag and showReadState.
 */
package com.dralario.chat.ui.chat.adapter;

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

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelfFileMessageViewBinder extends FileMessageViewBinder {

    /**
     * Fixed at construction. When false, no read or unread text is shown, but failure and
     * burn-after-reading labels still appear.
     */
    public final boolean showReadState;

    public SelfFileMessageViewBinder(String chatId, boolean showReadState) {
        super(chatId);
        this.showReadState = showReadState;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        // Inflates the self-side file layout without attaching it, because the list attaches item
        // views itself.
        return new Holder(layoutInflater.inflate(R.layout.item_file_self_message, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item) {
        super.onBindViewHolder(holder, item);
        setState(holder, item);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item, @NotNull List<?> payloads) {
        super.onBindViewHolder(holder,item,payloads);
        // An empty payload list means a full rebind, so the two-argument bind repeats the parent
        // bind and setState.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            // Only the first payload is checked. Any payload other than "refresh_read_state"
            // leaves the status line as the earlier bind set it.
            Object payload=payloads.get(0);
            if (payload.equals("refresh_read_state")) {
                payload=item.getMessageStatus()+"";
                setState(holder, item);
            }
        }
    }

    /**
     * Returns early for layouts without a state view. Each branch sets its own visibility, icon,
     * color and text, so a recycled holder from a failed message does not keep the prompt icon.
     */
    private void setState(FileMessageViewBinder.Holder holder,ChatMessage chatMessage){
        if (holder.tvState==null){
            return;
        }
        // Any status other than 0 or 1 counts as failed. The label shows the prompt icon and the
        // message's fail text, or the default failure string when that text is null or empty.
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
        } else if(chatMessage.getIsDestroy()==1){
            holder.tvState.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
            spannableStringBuilder.append(ResourceUtils.getString(R.string.burn_after_reading_message_state_mine, Utils.formatSec(chatMessage.getDestroyTime())));
            // With read state on, the label is the formatted burn time, then a dash, then "read"
            // for status 1 or "unread" for status 0.
            if (showReadState){
                spannableStringBuilder.append("-");
                if (chatMessage.getMessageStatus()==1){
                    spannableStringBuilder.append(ResourceUtils.getString(R.string.msg_state_read));
                }else if(chatMessage.getMessageStatus()==0){
                    String unreadText=ResourceUtils.getString(R.string.msg_state_unread);
                    spannableStringBuilder.append(unreadText);
                    // The span covers only the unread word at the end. For example, if the builder
                    // holds 11 chars before a 2-char word is appended, positions 11 to 13 are
                    // colored and the timer part stays gray.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),spannableStringBuilder.length()-unreadText.length(),spannableStringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            holder.tvState.setText(spannableStringBuilder);
        }else {
            // This branch is reached only for status 0 or 1 without burn-after-reading. These
            // messages show plain read or unread text, or nothing when read state is off.
            if (!showReadState){
                holder.tvState.setVisibility(View.GONE);
            }else {
                if (chatMessage.getMessageStatus()== 1){
                    holder.tvState.setVisibility(View.VISIBLE);
                    holder.tvState.setText(R.string.msg_state_read);
                    holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
                    holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }else if(chatMessage.getMessageStatus()==0){
                    holder.tvState.setVisibility(View.VISIBLE);
                    holder.tvState.setText(R.string.msg_state_unread);
                    holder.tvState.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                    holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }else {
                    holder.tvState.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fixed true here, while the self video binder returns false for the same hook.
     */
    @Override
    public boolean normalState() {
        return true;
    }
}
