/*
 * Renders a conversation with an AI: role 0 is drawn as the user's bubble with the signed-in
 * user's avatar, and any other role as the AI's bubble. Only the first row shows a time header,
 * taken from DateUtils.getTimeNoSecond at bind time rather than from the message. Long-pressing
 * either bubble copies the message text to the clipboard and shows a toast.
 */
package com.branezo.liveapp.message.viewbinder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.message.entity.ChatGPTMessage;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ToastUtils;

public class ChatGPTMessageViewBinder extends ItemViewBinder<ChatGPTMessage, ChatGPTMessageViewBinder.MessageHolder> {
    //0:用户1:AI
    @Override
    public void onBindViewHolder(@NonNull MessageHolder messageHolder, @NonNull ChatGPTMessage chatGPTMessage) {
        // Because the time is read on each bind, rebinding row 0 refreshes the shown time.
        if (getPosition(messageHolder) == 0) {
            messageHolder.tvTime.setVisibility(View.VISIBLE);
            messageHolder.tvTime.setText(DateUtils.getTimeNoSecond());
        } else {
            messageHolder.tvTime.setVisibility(View.GONE);
        }
        if(chatGPTMessage.getRole() == 0){
            // Avatars and arrows go INVISIBLE so they keep their space, while the unused content
            // bubble goes GONE.
            messageHolder.ivGPTHeader.setVisibility(View.INVISIBLE);
            messageHolder.ivGPTArrow.setVisibility(View.INVISIBLE);
            messageHolder.ivUserHeader.setVisibility(View.VISIBLE);
            messageHolder.ivUserArrow.setVisibility(View.VISIBLE);
            messageHolder.tvUserContent.setVisibility(View.VISIBLE);
            messageHolder.tvGPTContent.setVisibility(View.GONE);
            // Without auto-login the default avatar is set explicitly, so a recycled holder does
            // not keep another portrait.
            if(LoginService.isAutoLogin()){
                ImageUtils.load(LoginService.getUser().getData().getPortrait(),
                        R.drawable.icon_default_avatar,
                        messageHolder.ivUserHeader);
            }else{
                messageHolder.ivUserHeader.setImageResource(R.drawable.icon_default_avatar);
            }
            // When StringUtils.isNotNull rejects the content, the text is cleared so a recycled
            // holder does not show earlier text.
            if(StringUtils.isNotNull(chatGPTMessage.getContent())){
                messageHolder.tvUserContent.setText(chatGPTMessage.getContent());
            }else{
                messageHolder.tvUserContent.setText("");
            }

        }else{
            messageHolder.ivGPTHeader.setVisibility(View.VISIBLE);
            messageHolder.ivGPTArrow.setVisibility(View.VISIBLE);
            messageHolder.ivUserHeader.setVisibility(View.INVISIBLE);
            messageHolder.ivUserArrow.setVisibility(View.INVISIBLE);
            messageHolder.tvUserContent.setVisibility(View.GONE);
            messageHolder.tvGPTContent.setVisibility(View.VISIBLE);
            if(StringUtils.isNotNull(chatGPTMessage.getContent())){
                messageHolder.tvGPTContent.setText(chatGPTMessage.getContent());
            }else{
                messageHolder.tvGPTContent.setText("");
            }
        }
        // Both bubbles get a copy handler on every bind whatever the role; only the visible one
        // can be pressed.
        messageHolder.tvGPTContent.setOnLongClickListener(v -> {
            try {
                if(messageHolder.itemView.getContext()!=null){
                    if(StringUtils.isNotNull(chatGPTMessage.getContent())){
                        ClipboardManager clipboard = (ClipboardManager) messageHolder.itemView.getContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("copy", chatGPTMessage.getContent());
                        // Replaces the primary clip with a plain-text clip labelled "copy".
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.showCenter("已复制该聊天记录");
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Returning false leaves the long press unconsumed, so other long-click handling on
            // the view can still run.
            return false;
        });

        messageHolder.tvUserContent.setOnLongClickListener(v -> {
            try {
                if(messageHolder.itemView.getContext()!=null){
                    if(StringUtils.isNotNull(chatGPTMessage.getContent())){
                        ClipboardManager clipboard = (ClipboardManager) messageHolder.itemView.getContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("copy", chatGPTMessage.getContent());
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.showCenter("已复制该聊天记录");
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return false;
        });
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new MessageHolder(layoutInflater.inflate(R.layout.item_chat_gpt_message_layout, viewGroup, false));
    }


    /**
     * Holds both sides' views from one layout; the binder switches visibility instead of using two
     * view types.
     */
    public static class MessageHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;
        public CircleImageView ivGPTHeader;
        public ImageView ivGPTArrow;
        public ShapeTextView tvGPTContent;

        public ShapeTextView tvUserContent;
        public ImageView ivUserArrow;
        public CircleImageView ivUserHeader;


        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivGPTArrow = itemView.findViewById(R.id.iv_gpt_arrow);
            ivUserArrow = itemView.findViewById(R.id.iv_user_arrow);
            tvGPTContent = itemView.findViewById(R.id.tv_gpt_content);
            tvUserContent = itemView.findViewById(R.id.tv_user_content);
            ivGPTHeader = itemView.findViewById(R.id.iv_gpt_header);
            ivUserHeader = itemView.findViewById(R.id.iv_user_header);

        }
    }
}
