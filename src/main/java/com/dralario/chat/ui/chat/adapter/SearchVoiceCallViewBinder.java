/*
 * Binds voice-call records to rows of a search-result list. A row shows sender name, avatar and
 * search-style time, and its text is a string resource picked from the message type and, for a
 * cancelled call, from whether the number in the content equals the current user's id. Avatar
 * clicks go to an optional ChatClickListener, while every row's text shares the one click listener
 * given to the constructor.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class SearchVoiceCallViewBinder extends ItemViewBinder<ChatMessage, SearchVoiceCallViewBinder.Holder> {
    public ChatClickListener clickListener;
    public final View.OnClickListener voiceCallClick;

    /**
     * The listener is kept for the binder's life and attached to the text of every bound row.
     */
    public SearchVoiceCallViewBinder(View.OnClickListener onClickListener) {
        this.voiceCallClick = onClickListener;
    }

    @Override
    @NotNull
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_voice_call_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage data) {
        // Captured once here, so the icon listener reports the position the row had at bind time.
        final int adapterPosition = getPosition(holder);
        holder.tvName.setText(data.getDisplayName());
        holder.tvMessageTime.setText(DateUtils.format2SearchDate(data.getTime()));
        ImageUtils.loadImageWithCorner(holder.ivIcon, data.getFromImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4.0f));
        if (this.clickListener != null) {
            holder.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchVoiceCallViewBinder.this.clickListener.clickIcon(adapterPosition, data);
                }
            });
        }
        // The content is passed as the id argument, and getStateString returns a resource id,
        // which setText resolves to the string.
        holder.tvMessage.setText(getStateString(data.getMsgType(), data.getContent(), MyApplication.getApplication().getMyId()));
        // Set whether or not a ChatClickListener exists; the shared listener gets only the tapped
        // view, not the message.
        holder.tvMessage.setOnClickListener(this.voiceCallClick);
    }

    // 10030: busy, 10028: cancelled; anything else counts as completed
    private int getStateString(int videoCallState, String fromId, int myId) {
        // Computed before the type checks and used only for the cancelled case. Example: type
        // 10028, content "42" and own id 42 give voice_call_cancel, while own id 7 gives
        // voice_call_cancel_by_opposite.
        boolean isSelf = Utils.parseSafeStringToInt(fromId) == myId;
        if (videoCallState == 10030) {
            return R.string.voice_call_busy;
        }
        if (videoCallState == 10028) {
            return isSelf ? R.string.voice_call_cancel : R.string.voice_call_cancel_by_opposite;
        }
        return R.string.voice_call_complete;
    }

    public void setClickListener(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(3143)
        public ImageView ivIcon;
        @BindView(3662)
        public TextView tvMessage;
        @BindView(3665)
        public TextView tvMessageTime;
        @BindView(3671)
        public TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
