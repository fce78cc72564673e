/*
 * Renders centered system tip rows in the chat list. Each message's content is a template whose
 * "%s" is replaced by a name chosen from the message type and who sent or retracted it. A time
 * header above the tip is shown only for the first row, or when more than ten minutes have passed
 * since the previous message. A retracted text message of your own that is under five minutes old
 * gets a tappable re-edit suffix, and taps on it go to the Listener given through setListener. The
 * name used for type 10022 comes from setUserName and should be set before rows are bound.
 */
package com.dralario.chat.ui.chat.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 系统提示
 */
public class SystemTipViewBinder extends ItemViewBinder<ChatMessage, SystemTipViewBinder.Holder> {

    /**
     * Replaces "%s" in type 10022 tips. It is read only at bind time, so rows bound before
     * setUserName keep the old text until they are rebound.
     */
    public String name = "";
    /**
     * Receives re-edit taps. It may be null, and then the suffix is drawn but a tap does nothing.
     */
    public SystemTipViewBinder.Listener mListener;

    @NotNull
    @Override
    public SystemTipViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_system_tips, viewGroup, false));
    }

    /**
     * The time header's margins are set again on every bind because holders are recycled. The
     * result is 6dp above and 6dp below.
     */
    @Override
    public void onBindViewHolder(@NotNull SystemTipViewBinder.Holder holder, ChatMessage message) {
        ((ViewGroup.MarginLayoutParams) holder.tvMessageTime.getLayoutParams()).setMargins(0,
                ResourceUtils.dp2px(6f), 0, ResourceUtils.dp2px(6f));

        // Each branch replaces only the literal "%s". Content without it is shown unchanged.
        if (message.getMsgType() == 10022) {
            holder.tvTip.setText(message.getContent().replace("%s", name));
        } else if (message.getMsgType() == 10024) {  // 撤回消息
            // Both the sender and the user who retracted must be the current user. A message you
            // sent but someone else retracted falls to the other branch.
            if (message.getFromId() == MyApplication.getApplication().getMyId()
                    && message.getRetractFromId() == MyApplication.getApplication().getMyId()) {  // 说明是自己的消息
                // Example: a message sent 4 minutes ago gives 240000 ms, which is under 300000, so
                // it gets the link. At 5 minutes or more it shows plain text. The age is checked
                // only at bind time, so the link stays until the row is rebound.
                if (message.getRetractMsgType() == 10000
                        && (System.currentTimeMillis() - message.getSendTime() < 5 * 60 * 1000L)) {  // 如果是文字并于五分钟内则可重新编辑
                    SpannableStringBuilder builder = new SpannableStringBuilder(message.getContent()
                            .replace("%s", ResourceUtils.getString(R.string.me)));
                    builder.append(" ");
                    builder.append(ResourceUtils.getString(R.string.re_edit));
                    // The span covers exactly the appended label. Example: a 10-character tip, one
                    // space and a 4-character label give a length of 15, so start is 11 and end is
                    // 15.
                    int start = builder.toString().length() - ResourceUtils.getString(R.string.re_edit).length();
                    int end = builder.toString().length();
                    // The handler captures the message from this bind, so the callback receives
                    // the message the holder was bound to when the link was built.
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (mListener != null) {
                                mListener.onReEdit(message);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // The super call applies the default link color and underline first,
                            // and both are then overridden.
                            super.updateDrawState(ds);
                            ds.setColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Adds a foreground color over the same range as the clickable span.
                    builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvTip.setText(builder);
                    // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                    // Without it the suffix would be inert.
                    holder.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.tvTip.setText(message.getContent()
                            .replace("%s", ResourceUtils.getString(R.string.me)));
                }

            } else {    // 其他人撤回消息
                // Role type 1 shows a fixed owner-or-manager label instead of the sender's name in
                // quotes.
                holder.tvTip.setText(message.getContent().replace("%s",
                        message.getRoleType() == 1 ?
                                ResourceUtils.getString(R.string.group_owner_or_manager) :
                                "\"" + message.getFromName() + "\""));
            }
        } else if (message.getMsgType() == 10039) {
            // For type 10039 only the sender id is compared, unlike the retract branch, which also
            // checks who retracted.
            if (message.getFromId() == MyApplication.getApplication().getMyId()) {  // 我自己的提示文字
                holder.tvTip.setText(message.getContent().replace("%s",
                        ResourceUtils.getString(R.string.me)));
            } else {    // 对方的提示文字
                holder.tvTip.setText(message.getContent().replace("%s", "\"" + message.getFromName() + "\""));
            }

        } else {
            // Any other type shows its content verbatim, with no substitution.
            holder.tvTip.setText(message.getContent());
        }

        int position = getPosition(holder);
        if (position == 0) {
            holder.tvMessageTime.setVisibility(View.VISIBLE);
            holder.tvMessageTime.setText(DateUtils.formatChatTime(message.getSendTime()));
        } else {
            // Only a ChatMessage before this row can show the header; any other item type hides
            // it. Example: a previous message at 12:00:00 and this one at 12:10:01 differ by
            // 601000 ms, which is over 600000, so the header shows. A gap of exactly ten minutes
            // hides it.
            Object lastItem = getAdapterItems().get(position - 1);
            if (lastItem instanceof ChatMessage
                    && (message.getSendTime() - ((ChatMessage) lastItem).getSendTime()) > 10 * 60 * 1000L) {
                holder.tvMessageTime.setVisibility(View.VISIBLE);
                holder.tvMessageTime.setText(DateUtils.formatChatTime(message.getSendTime()));
            } else {
                holder.tvMessageTime.setVisibility(View.GONE);
            }
        }
    }

    public void setUserName(String name) {
        this.name = name;
    }

    /**
     * Holds the tip and time header views, found once when the holder is created.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvTip;
        public TextView tvMessageTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTip = itemView.findViewById(R.id.tv_tip);
            tvMessageTime = itemView.findViewById(R.id.tv_message_time);
        }
    }

    public void setListener(SystemTipViewBinder.Listener listener) {
        this.mListener = listener;
    }

    /**
     * Callback for the re-edit link. It receives the retracted message the row was bound with.
     */
    public interface Listener {
        void onReEdit(ChatMessage message);
    }
}
