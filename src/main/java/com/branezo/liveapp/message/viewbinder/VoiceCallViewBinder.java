package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralario.chat.MyApplication;
import com.branezo.liveapp.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.branezo.liveapp.utils.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * 语音通话消息的Binder
 */
public class VoiceCallViewBinder extends BaseMessageViewBinder<VoiceCallViewBinder.Holder> {

    public final View.OnClickListener voiceCallClick;
    public final String icon;

    public VoiceCallViewBinder(String icon, View.OnClickListener voiceCallClick) {
        this.voiceCallClick = voiceCallClick;
        this.icon = icon;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_voice_call, parent, false));
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item) {
        super.onBindViewHolder(holder, item);
        holder.tvMessage.setText(getStateString(item.getMsgType(), item.getContent(),
                MyApplication.getApplication().getMyId()));
        // One listener is shared by all rows and receives only the tapped view, not the message.
        holder.tvMessage.setOnClickListener(voiceCallClick);
    }

    /**
     * Returns a string resource id that setText resolves. The content is read as a user id and
     * compared with the current user's id to choose the cancel wording.
     */
    private int getStateString(int msgType, String content, int myId) {
        int uId = Utils.parseSafeStringToInt(content);

        boolean isSelf = uId == myId;

        if (msgType == 10030) {
            return R.string.voice_call_busy;
        } else if (msgType == 10028) {
            // Only type 10028 depends on isSelf; the other types ignore who the id belongs to.
            return isSelf ? R.string.voice_call_cancel : R.string.voice_call_cancel_by_opposite;
        } else {
            // Every type other than 10030 and 10028 falls back to the complete string.
            return R.string.voice_call_complete;
        }
    }

    @Override
    public int getDestroyStringId() {
        // Returns 0, which is never a valid Android resource id.
        return 0;
    }

    @Override
    public boolean normalState() {
        return false;
    }

    public static class Holder extends BaseMessageViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;

        @BindView(R.id.tv_message_time)
        public TextView tvMessageTime;

        @BindView(R.id.tv_message)
        public TextView tvMessage;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
