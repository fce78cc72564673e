/*
 * Renders centred system tips in a chat list. Placeholder text is filled in according to the
 * message type. A recalled message gets a clickable re-edit link when the current user recalled
 * their own recent text. A timestamp is shown above the tip when it is the first row, or when it
 * comes more than ten minutes after the previous message. Re-edit clicks go through the `Listener`
 * given to `setListener`, and type 10022 tips use the name given to `setUserName`.
 */
package com.branezo.liveapp.message.viewbinder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.DateUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class SystemTipViewBinder extends ItemViewBinder<ChatMessage, SystemTipViewBinder.Holder> {
    /**
     * Receives re-edit taps; while it is null the link is shown but a tap does nothing.
     */
    public Listener mListener;
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_system_tips, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item) {
        ((ViewGroup.MarginLayoutParams)holder.tvMessageTime.getLayoutParams()).setMargins(0, ResourceUtils.dp2px(6), 0, ResourceUtils.dp2px(6));

        // For type 10022, each "%s" is replaced with the name from `setUserName`; with the default
        // "" the placeholder simply disappears.
        if (item.getMsgType()==10022){
            if (!TextUtils.isEmpty(item.getContent())){
                if (item.getContent().contains("%s")){
                    holder.tvTip.setText(item.getContent().replace("%s", name));
                }else{
                    holder.tvTip.setText(item.getContent());
                }
            }else{
                // The text is cleared explicitly so that a recycled row does not keep a previous
                // tip.
                holder.tvTip.setText("");
            }
        }else if (item.getMsgType()== 10024){
            // This branch applies only when the current user both sent the message and recalled
            // it.
            if (item.getFromId()== MyApp.getContext().getMyId()&&item.getRetractFromId()== MyApp.getContext().getMyId()){
                // 300000 ms is five minutes. For example, a type 10000 message sent 240000 ms ago
                // shows the re-edit link, while one sent 310000 ms ago gets only the plain text.
                if (item.getRetractMsgType()==10000&&(System.currentTimeMillis()-item.getSendTime()<300000L)){
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getContent().replace("%s",ResourceUtils.getString(R.string.me)));
                    spannableStringBuilder.append(" ");
                    spannableStringBuilder.append(ResourceUtils.getString(R.string.re_edit));
                    // `start` and `end` bracket exactly the appended re-edit label, which sits
                    // after the content and a single space.
                    int start=spannableStringBuilder.toString().length()-ResourceUtils.getString(R.string.re_edit).length();
                    int end=spannableStringBuilder.toString().length();
                    // The clickable span forwards taps to the listener with the same message being
                    // bound.
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (mListener!=null){
                                mListener.onReEdit(item);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // The link draws in the dark primary colour with no underline instead
                            // of the default link style.
                            ds.setColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                            ds.setUnderlineText(false);
                        }
                    },start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvTip.setText(spannableStringBuilder);
                    // Without `LinkMovementMethod`, the `ClickableSpan` would draw but never
                    // receive taps.
                    holder.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
                }else{
                    holder.tvTip.setText(item.getContent().replace("%s", ResourceUtils.getString(R.string.me)));
                }

            }else{
                // For someone else's recall, "%s" becomes the owner/manager label when the role
                // type is 1, and otherwise becomes the sender's name in double quotes.
                holder.tvTip.setText(item.getContent().replace("%s", item.getRoleType()==1? ResourceUtils.getString(R.string.group_owner_or_manager):"\""+item.getFromName()+"\""));
            }
        }else if (item.getMsgType()== 10039){
            // Type 10039 follows the same rule: "me" for the current user, otherwise the quoted
            // sender name.
            if (item.getFromId()== MyApp.getContext().getMyId()){
                holder.tvTip.setText(item.getContent().replace("%s",ResourceUtils.getString(R.string.me)));
            }else{
                holder.tvTip.setText(item.getContent().replace("%s","\""+item.getFromName()+"\""));
            }
        }else{
            holder.tvTip.setText(item.getContent());
        }

        // The timestamp decision depends on this row's adapter position and on the item just
        // before it.
        int position=getPosition(holder);
        if (position==0){
            holder.tvMessageTime.setVisibility(View.VISIBLE);
            holder.tvMessageTime.setText(DateUtils.formatChatTime(item.getSendTime()));
        }else{
            Object object=getAdapterItems().get(position-1);
            if (object instanceof ChatMessage){
                // 1000*60*10 is 600000 ms. For example, a previous message at 0 ms and this one at
                // 601000 ms show the time, but at 600000 ms the time is hidden.
                if (item.getSendTime()-((ChatMessage) object).getSendTime()>1000L*60*10){
                    holder.tvMessageTime.setVisibility(View.VISIBLE);
                    holder.tvMessageTime.setText(DateUtils.formatChatTime(item.getSendTime()));
                }else{
                    holder.tvMessageTime.setVisibility(View.GONE);
                }
            }else{//时间分割线不显示直接去掉
                // When the previous item is not a `ChatMessage`, it is taken to be a time divider,
                // so this row adds no timestamp of its own.
                holder.tvMessageTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Read only by type 10022 tips; it is set before binding through `setUserName`.
     */
    public String name="";
    public void setUserName(String name){
        this.name=name;
    }

    /**
     * Holds the tip text view and the optional timestamp above it.
     */
    public static class Holder extends RecyclerView.ViewHolder{

        public TextView tvTip,tvMessageTime;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTip=itemView.findViewById(R.id.tv_tip);
            tvMessageTime=itemView.findViewById(R.id.tv_message_time);
        }
    }


    public void setListener(Listener listener) {
        mListener = listener;
    }
    /**
     * Implemented by the screen to put a recalled text message back into editing.
     */
    public interface Listener{
        void onReEdit(ChatMessage item);
    }
}
