/*
 * Renders a quoted message in a group chat. After the quote base class binds the holder, the
 * sender name is set from the local contact table and the message text is rebuilt as a spannable,
 * either with notice formatting or with @-mention highlights. URLs are then linkified, and a
 * long-click on the message layout goes to clickListener. highLightAt walks the mentions in order,
 * with each call resuming in the text after the previous mention.
 */
package com.dralario.chat.ui.chat.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.ResourceUtils;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class GroupQuoteMessageViewBinder extends QuoteMessageViewBinder {

    public GroupQuoteMessageViewBinder(String url, Context context) {
        super(url,context);
    }

    @NotNull
    @Override
    public GroupQuoteMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_queto_message_group, parent, false);
        return new GroupQuoteMessageViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull QuoteMessageViewBinder.Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        Contact contact = DbController.getInstance(MyApplication.getApplication()).queryContactById(message.getFromId());
        if (contact != null) {
            ((GroupQuoteMessageViewBinder.Holder)holder).tvName.setText(contact.getDisplayName());
        } else {
            ((GroupQuoteMessageViewBinder.Holder)holder).tvName.setText(message.getDisplayName());
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(message.getContent());
        // For message type 10023 the text becomes the args_group_notice string, a newline, and the
        // content with the sender's fromName and full-width colon removed; no mentions are
        // highlighted in that case.
        if(message.getMsgType() == 10023){
            stringBuilder = new SpannableStringBuilder(ResourceUtils.getString(R.string.args_group_notice)).append("\n");
            stringBuilder.append(message.getContent().replace(message.getFromName()+"：",""));
        }else if(!isSelf() && !TextUtils.isEmpty(message.getAtNames())){
            String[] atNames = message.getAtNames().split(",");
            String msg = message.getContent();
            if(atNames.length > 0){
                // Example: content "hi @Ann and @Bob" with atNames "Ann,Bob". Pass one has index
                // 0, finds "@Ann" at 3, spans 3–7 and leaves " and @Bob". Pass two finds that
                // remainder at index 7 and "@Bob" at 5 inside it, then spans 12–16. A name that is
                // not found ends the loop, so any later names are skipped.
                for (String name : atNames) {
                    int index = message.getContent().indexOf(msg);
                    msg = highLightAt(index,name,msg,stringBuilder);
                    if(msg == null){
                        break;
                    }
                }
            }
        }

        holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // A URL runs from http or https up to whitespace or a character in the U+4E00–U+9FA5
        // ideograph block.
        String regex = "http[s]?://[^\\s\\u4e00-\\u9fa5]+";
        Linkify.addLinks(stringBuilder,Pattern.compile(regex),"");
        holder.tvMessage.setSpanText(TextUtils.concat(stringBuilder, "\u200B"), true);
        if(clickListener!=null) ((GroupQuoteMessageViewBinder.Holder)holder).layoutMessage.setOnLongClickListener(view -> {
            clickListener.longClickMessage(view,getPosition(holder),message);
            return true;
        });
    }

    // Highlights "@name" in msg; returns the text after the mention, or null to stop.
    private String highLightAt(int index, String name, String msg, SpannableStringBuilder builder) {
        // index is where msg starts inside the whole content, so i + index maps a match back to a
        // builder position. The bounds check keeps each span inside the builder.
        if(TextUtils.isEmpty(msg) || !msg.contains("@")){
            return null;
        }else {
            if(!msg.contains("@"+name)){
                return null;
            }
            int i = msg.indexOf("@"+name);
            if(i == -1){
                return msg;
            }
            int start = i + index;
            int end = start + ("@"+name).length();
            if(start>=0&&end<=builder.toString().length()){
                // The current user's own nickname, compared ignoring case, gets white text on the
                // dark primary colour; any other name gets dark primary text only.
                if(!isSelf() && name.equalsIgnoreCase(MyApplication.getApplication().getUserInfo().getNickName())){
                    builder.setSpan(new BackgroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.white)),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The remainder is cut from the whole builder text, which equals the content here
                // because the notice branch never calls this method.
                return builder.toString().substring(end);
            }else{
                return null;
            }
        }
    }

    /**
     * Always false in this class, so mention highlighting runs whenever atNames is non-empty.
     */
    public boolean isSelf() {
        return false;
    }

    public static class Holder extends QuoteMessageViewBinder.Holder {
        @BindView(R2.id.tv_name)
        public TextView tvName;
        @BindView(R2.id.layout_message)
        public LinearLayout layoutMessage;
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
