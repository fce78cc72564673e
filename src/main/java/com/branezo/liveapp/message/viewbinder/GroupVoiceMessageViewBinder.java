package com.branezo.liveapp.message.viewbinder;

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

import butterknife.ButterKnife;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.Utils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.util.CacheUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binds voice messages with the item_other_voice_message layout and hands play and pause taps to
 * OnVoicePlayListener.
 */
public class GroupVoiceMessageViewBinder extends BaseMessageViewBinder<GroupVoiceMessageViewBinder.Holder> {
    /**
     * These are payload keys handled by the payload onBindViewHolder. The match ignores case.
     */
    public static final String REFRESH_STATE = "refresh_play_state";
    public static final String REFRESH_READ_STATE = "refresh_read_state";

    public Context context;
    public OnVoicePlayListener onVoicePlayListener;


    public GroupVoiceMessageViewBinder(Context context, OnVoicePlayListener onVoicePlayListener) {
        super();
        this.context = context;
        this.onVoicePlayListener = onVoicePlayListener;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_other_voice_message, parent, false);

        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        int position = getPosition(holder);
        holder.tvName.setText(message.getDisplayName());
        setGroupRole(message.getRoleType(), holder);
        // A voiceTime of 0 means the length is not yet known, so it is measured from the content
        // source. voiceTime is stored in seconds and getDuration is in milliseconds. For example,
        // 23500 ms stores 23 and gives a 150dp width.
        if (message.getVoiceTime() == 0) {
            // Looks for the cached copy under the external cache dir's voice/ folder and starts
            // cacheVoice when it is missing. The player below reads the content URI either way.
            File file = new File(context.getExternalCacheDir() + "/voice/", Utils.getVoiceFileName(message.getContent()));
            if (!file.exists()) {
                CacheUtils.cacheVoice(message.getContent());
            }

            // Runs MediaPlayer.create on a separate thread, so the bind call does not wait on it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaPlayer player = MediaPlayer.create(context, Uri.parse(message.getContent()));
                    player.setOnPreparedListener(mediaPlayer -> {
                        message.setVoiceTime(mediaPlayer.getDuration() / 1000);
                        holder.tvTime.setText(Utils.millSecConvertMinSec(mediaPlayer.getDuration()));
                        holder.tvTime.setText(Utils.millSecConvertMinSec(mediaPlayer.getDuration()));
                        // These width buckets must match the seconds-based ones below: over 30s
                        // gives 200dp, over 20s 150dp, over 10s 120dp, over 5s 100dp, and anything
                        // else wrap_content.
                        if (mediaPlayer.getDuration() > 30000) {
                            holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(200);
                        } else if (mediaPlayer.getDuration() > 20000) {
                            holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(150);
                        } else if (mediaPlayer.getDuration() > 10000) {
                            holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(120);
                        } else if (mediaPlayer.getDuration() > 5000) {
                            holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(100);
                        } else {
                            holder.llMessage.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        }
                    });
                }
            }).start();
        } else {
            // voiceTime is in seconds, so it is scaled to milliseconds for the formatter. For
            // example, 12 becomes 12000.
            holder.tvTime.setText(Utils.millSecConvertMinSec(message.getVoiceTime() * 1000));
            holder.tvTime.setText(Utils.millSecConvertMinSec(message.getVoiceTime() * 1000));
            if (message.getVoiceTime() > 30) {
                holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(200);
            } else if (message.getVoiceTime() > 20) {
                holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(150);
            } else if (message.getVoiceTime() > 10) {
                holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(120);
            } else if (message.getVoiceTime() > 5) {
                holder.llMessage.getLayoutParams().width = ResourceUtils.dp2px(100);
            } else {
                holder.llMessage.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
        }
        // The ivBtn background must be an AnimationDrawable. When stopped it is reset to frame 0,
        // so a reused holder never keeps a mid-animation frame.
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivBtn.getBackground();
        if (message.isPlaying()) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
        // Whether the tap plays or pauses depends on isPlaying at the moment of the tap, not at
        // bind time.
        holder.llMessage.setOnClickListener(view -> {
            if (message.isPlaying()) {
                onVoicePlayListener.onPause(message, position);
            } else {
                onVoicePlayListener.onPlay(message, getPosition(holder));
            }
        });
        // The unread marker is hidden only when readVoiceStatus is 1.
        if (holder.unread != null)
            holder.unread.setVisibility(message.getReadVoiceStatus() == 1 ? View.GONE : View.VISIBLE);
        // The long-click menu is attached only when fromId equals the current user's id.
        if (clickListener != null && message.getFromId() == MyApp.getContext().getMyId()) {
            holder.llMessage.setOnLongClickListener(view -> {
                clickListener.longClickMessage(view, position, message);
                return true;
            });
        }
    }

    public void setGroupRole(int roleType, Holder holder) {
        if (roleType == 1) {
            ImageUtils.load(R.drawable.icon_group_owner, holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        } else if (roleType == 2) {
            ImageUtils.load(R.drawable.icon_group_manager, holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        } else
            holder.ivRole.setVisibility(View.GONE);

    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage message, @NotNull List<?> payloads) {
        // The base class sees the payloads first. An empty list falls through to a full bind.
        // Otherwise only the first payload is read, and it must be a String.
        super.onBindViewHolder(holder, message, payloads);
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, message);
        } else {
            if ("payload_selected".equalsIgnoreCase((String) payloads.get(0))) {
                initSelect(holder, message);
            } else if (((String) payloads.get(0)).equalsIgnoreCase(REFRESH_STATE)) {
                AnimationDrawable animationDrawable = ((AnimationDrawable) holder.ivBtn.getBackground());
                if (message.isPlaying()) {
                    animationDrawable.start();
                } else {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
            } else if (((String) payloads.get(0)).equalsIgnoreCase(REFRESH_READ_STATE)) {
                holder.unread.setVisibility(message.getReadVoiceStatus() == 1 ? View.GONE : View.VISIBLE);
            } else if (((String) payloads.get(0)).equalsIgnoreCase("refresh_play_and_read__state")) {
                AnimationDrawable animationDrawable = ((AnimationDrawable) holder.ivBtn.getBackground());
                if (message.isPlaying()) {
                    animationDrawable.start();
                } else {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
                holder.unread.setVisibility(message.getReadVoiceStatus() == 1 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public boolean normalState() {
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

    public interface OnVoicePlayListener {
        void onPlay(ChatMessage message, int position);

        void onPause(ChatMessage message, int position);
    }

    public static class Holder extends BaseMessageViewHolder {

        public LinearLayout llMessage;
        public TextView tvTime;
        public ImageView ivBtn;
        public TextView tvName;
        public View unread;
        public ImageView ivRole;


        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llMessage = itemView.findViewById(R.id.ll_message);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            unread = itemView.findViewById(R.id.unread);
            ivBtn = itemView.findViewById(R.id.iv_btn);
            ivRole = itemView.findViewById(R.id.iv_group_role);
        }


    }
}
