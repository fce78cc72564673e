/*
 * Renders a group text message. The full bind lets the emoji-reply base class bind first, then
 * builds a spannable of the content with either notice formatting or highlighted @-mentions, and
 * linkifies URLs. It then shows the sender's contact name or the message's own name and wires
 * click and long-click callbacks. highLightAt is called once per mentioned name, each time on the
 * text left after the previous mention. The public isSelf flag, false by default, turns off
 * mention highlighting and the avatar long-click.
 */
package com.dralario.chat.ui.chat.adapter;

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
import com.branezo.keyborad.GifEditText;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class GroupTextMessageViewBinder extends EmojiReplyMessageViewBinder<GroupTextMessageViewBinder.Holder> {

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View view =inflater.inflate(R.layout.item_other_text_message_group, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(message.getContent());
        // Type 10023 builds a heading from args_group_notice, a newline, and the content without
        // the "fromName：" prefix, and it skips mention highlighting.
        if(message.getMsgType() == 10023){
            stringBuilder = new SpannableStringBuilder(ResourceUtils.getString(R.string.args_group_notice)).append("\n");
            stringBuilder.append(message.getContent().replace(message.getFromName()+"：",""));
        }else if(!isSelf && !TextUtils.isEmpty(message.getAtNames())){
            String[] atNames = message.getAtNames().split(",");
            String msg = message.getContent();
            if(atNames.length > 0){
                // With content "@Al hi @Bo" and atNames "Al,Bo", pass one has index 0, spans 0–3
                // and leaves " hi @Bo". Pass two finds that remainder at index 3 and "@Bo" at 4
                // inside it, then spans 7–10. A name missing from the rest of the text stops the
                // loop.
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
        // A link ends at whitespace or at the first character in the U+4E00–U+9FA5 range. The empty
        // scheme prefix keeps the match as the URL.
        String regex = "http[s]?://[^\\s\\u4e00-\\u9fa5]+";
        Linkify.addLinks(stringBuilder,Pattern.compile(regex),"");
        holder.tvMessage.setSpanText(TextUtils.concat(stringBuilder, "\u200B"), true);
        // Contact names from the local database take priority; the message's own display name is
        // the fallback.
        Contact contact = DbController.getInstance(MyApplication.getApplication()).queryContactById(message.getFromId());
        if (contact != null) {
            holder.tvName.setText(contact.getDisplayName());
        } else {
            holder.tvName.setText(message.getDisplayName());
        }
        if (clickListener != null) {
            // Tapping the sender name is reported to the listener through clickIcon.
            holder.tvName.setOnClickListener(view -> clickListener.clickIcon(getPosition(holder), message));
            if (!isSelf) {
                holder.ivIcon.setOnLongClickListener(view -> {
                    clickListener.longClickImage(view, getPosition(holder), message);
                    return true;
                });
            }
            // A long press selects all of the message text in the high_color_select_text highlight
            // before the listener is told. Returning true consumes the event.
            holder.tvMessage.setOnLongClickListener(view -> {
                holder.tvMessage.setHighlightColor(ResourceUtils.getColorById(R.color.high_color_select_text));
                holder.tvMessage.selectAll();
                clickListener.longClickMessage(view, getPosition(holder),message);
                return true;
            });
            holder.layoutMessage.setOnLongClickListener(view -> {
                clickListener.longClickMessage(view,getPosition(holder),message);
                return true;
            });
        }
    }

    // Highlights "@name" in msg; returns the text after the mention, or null to stop.
    private String highLightAt(int index, String name, String msg, SpannableStringBuilder builder) {
        // index is the offset of msg in the full content, so i + index turns a match in the
        // remainder into a builder position. A span that would fall outside the builder ends the
        // search.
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
                // A mention matching the current user's nickname, ignoring case, gets white text
                // on dark primary; other mentions get dark primary text only.
                if(!isSelf && name.equalsIgnoreCase(MyApplication.getApplication().getUserInfo().getNickName())){
                    builder.setSpan(new BackgroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.white)),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The next search starts right after this mention's end.
                return builder.toString().substring(end);
            }else{
                return null;
            }
        }
    }

    @Override
    public String getIcon() {
        return null;
    }

    public static class Holder extends BaseMessageViewHolder {
        @BindView(R2.id.tv_message)
        public GifEditText tvMessage;
        @BindView(R2.id.tv_name)
        public TextView tvName;
        @BindView(R2.id.layout_message)
        public LinearLayout layoutMessage;
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
    @Override
    public int getDestroyStringId() {
        return 0;
    }
    /**
     * Set to true to skip mention highlighting and the avatar long-click.
     */
    public boolean isSelf = false;

    @Override
    public boolean normalState() {
        return false;
    }
}
