/*
 * Binds voice messages in group chats. When the stored duration is zero, it requests caching of
 * the audio if no cached file exists. It then measures the length with MediaPlayer on a background
 * thread and posts the result back to set the text, the bubble width and voiceTime. Once voiceTime
 * is set, later binds use the stored seconds instead. The play icon's frame animation follows
 * isPlaying, and bubble taps go to the OnVoicePlayListener. Payload rebinds refresh only the
 * animation, only the unread marker, or both.
 */
package com.dralario.chat.ui.chat.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.CacheUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 群聊中的语音消息
 */
public class GroupVoiceMessageViewBinder extends BaseMessageViewBinder<GroupVoiceMessageViewBinder.Holder> {


    /**
     * Payload keys for partial rebinds: the first refreshes only the play animation and the second
     * only the unread marker. A third literal key handled below refreshes both.
     */
    public static final String REFRESH_STATE = "refresh_play_state";
    public static final String REFRESH_READ_STATE = "refresh_read_state";

    /**
     * Receives play and pause requests. The bind code reads playback state back from
     * ChatMessage.isPlaying.
     */
    public OnVoicePlayListener onVoicePlayListener;
    /**
     * Used both for the external cache directory and for creating the MediaPlayer that measures
     * the duration.
     */
    public Context context;

    public GroupVoiceMessageViewBinder(Context context, OnVoicePlayListener onVoicePlayListener) {
        this.context = context;
        this.onVoicePlayListener = onVoicePlayListener;
    }

    @NotNull
    @Override
    public GroupVoiceMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_other_voice_message, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull GroupVoiceMessageViewBinder.Holder holder, ChatMessage chatMessage) {
        super.onBindViewHolder(holder, chatMessage);
        final int position = getPosition(holder);
        // A voiceTime of 0 marks a duration that is not known yet.
        if (chatMessage.getVoiceTime() == 0) {
            String fileName = Utils.getVoiceFileName(chatMessage.getContent());
            // The file name is derived from the content string. Caching is requested only when
            // that name is not already under voice/ in the external cache directory.
            if (!new File(context.getExternalCacheDir() + "/voice/", fileName).exists()) {
                CacheUtils.cacheVoice(chatMessage.getContent());
            }

            // MediaPlayer.create prepares the source synchronously, so the measuring runs off the
            // main thread. A null player leaves the row as it was bound.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.parse(chatMessage.getContent()));
                    if (mediaPlayer == null) {
                        return;
                    }
                    // The duration is in milliseconds, and the player is released right after it
                    // is read.
                    final int duration = mediaPlayer.getDuration();
                    mediaPlayer.release();
                    // post moves the voiceTime write and the view updates onto the main thread.
                    holder.itemView.post(() -> {
                        // The duration is stored as whole seconds, which later binds use. For
                        // example, 12,800 ms becomes 12.
                        chatMessage.setVoiceTime(duration / 1000);
                        holder.tvTime.setText(Utils.millSecConvertMinSec(duration));
                        holder.tvTime.setText(Utils.millSecConvertMinSec(duration));
                        // Width steps: over 30 s gives 200dp, over 20 s gives 150dp, over 10 s
                        // gives 120dp, over 5 s gives 100dp, and anything shorter wraps its
                        // content. For example, 12,800 ms lands on 120dp.
                        if (duration > 30000) {
                            holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(200);
                        } else if (duration > 20000) {
                            holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(150);
                        } else if (duration > 10000) {
                            holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(120);
                        } else if (duration > 5000) {
                            holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(100);
                        } else {
                            holder.llMessage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                    });
                }
            }).start();

        } else {
            // Uses the same width steps, compared in whole seconds. The text gets voiceTime times
            // 1000 as milliseconds, so the shown time is a whole number of seconds.
            holder.tvTime.setText(Utils.millSecConvertMinSec(chatMessage.getVoiceTime() * 1000));
            holder.tvTime.setText(Utils.millSecConvertMinSec(chatMessage.getVoiceTime() * 1000));
            if (chatMessage.getVoiceTime() > 30) {
                holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(200);
            } else if (chatMessage.getVoiceTime() > 20) {
                holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(150);
            } else if (chatMessage.getVoiceTime() > 10) {
                holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(120);
            } else if (chatMessage.getVoiceTime() > 5) {
                holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(100);
            } else {
                holder.llMessage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        // The ivBtn background is cast to AnimationDrawable. Stopping also selects frame 0, so a
        // reused holder shows the idle frame rather than wherever the animation stopped.
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivBtn.getBackground();
        if (chatMessage.isPlaying()) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
        // The pause branch reports the position captured at bind time, and the play branch asks
        // getPosition for the holder's current one.
        holder.llMessage.setOnClickListener(v -> {
            if (chatMessage.isPlaying()) {
                onVoicePlayListener.onPause(chatMessage, position);
            } else {
                onVoicePlayListener.onPlay(chatMessage, getPosition(holder));
            }
        });
        // The unread view is optional. When present, it shows unless getReadVoiceStatus is 1.
        if (holder.unread != null) {
            holder.unread.setVisibility(chatMessage.getReadVoiceStatus() == 1 ? View.GONE : View.VISIBLE);
        }
        // The long press is set only for the user's own messages when a listener exists. Other
        // rows have any long-click handler on the reused view cleared.
        if (clickListener == null || chatMessage.getFromId() != MyApplication.getApplication().getMyId()) {
            holder.llMessage.setOnLongClickListener(null);
            return;
        }
        holder.llMessage.setOnLongClickListener(v -> {
            clickListener.longClickMessage(v, position, chatMessage);
            return true;
        });
    }

    @Override
    public void onBindViewHolder(@NotNull GroupVoiceMessageViewBinder.Holder holder, ChatMessage item, @NotNull List<?> payloads) {
        // The base payload bind runs first. With no payloads this falls through to a full bind.
        super.onBindViewHolder(holder, item, payloads);
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
            return;
        }
        // Only the first payload is inspected, and it is compared as a String ignoring case.
        if (((String) payloads.get(0)).equalsIgnoreCase(REFRESH_STATE)) {
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivBtn.getBackground();
            if (item.isPlaying()) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
            }
        } else if (((String) payloads.get(0)).equalsIgnoreCase(REFRESH_READ_STATE)) {
            // Only the unread marker changes. The duration, width and listeners stay as they were
            // bound.
            holder.unread.setVisibility(item.getReadVoiceStatus() == 1 ? View.GONE : View.VISIBLE);
        } else if (((String) payloads.get(0)).equalsIgnoreCase("refresh_play_and_read__state")) {
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivBtn.getBackground();
            if (item.isPlaying()) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
            }
            holder.unread.setVisibility(item.getReadVoiceStatus() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean normalState() {
        // Unlike the video binder, this type reports normal state true, supplies no icon, and
        // returns the burn_after_reading_message_state string id.
        return true;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public int getDestroyStringId() {
        return R.string.burn_after_reading_message_state;
    }

    /**
     * Playback is delegated: this binder never starts audio itself and only reports which message
     * was tapped and at what position.
     */
    public interface OnVoicePlayListener {

        void onPlay(ChatMessage chatMessage, int position);

        void onPause(ChatMessage chatMessage, int position);
    }


    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor. unread is looked up
     * separately and may be null when the layout lacks it.
     */
    public static class Holder extends BaseMessageViewHolder {
        @BindView(R.id.iv_btn)
        public ImageView ivBtn;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.ll_message)
        public LinearLayout llMessage;
        public View unread;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            unread = itemView.findViewById(R.id.unread);
        }
    }
}
