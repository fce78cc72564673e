/*
 * Binds voice messages to rows of a search-result list. A row shows sender, avatar, time, an
 * optional burn-after-reading note and a length label. When the stored length is 0, it is read
 * from a MediaPlayer and saved back onto the message, and in both cases the bubble width steps up
 * with the length. Bubble taps go to the OnVoicePlayListener, which picks play or pause, while the
 * play animation and unread dot are redrawn by a full bind or by the payload overload using the
 * string constants below.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.CacheUtils;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchVoiceMessageViewBinder extends ItemViewBinder<ChatMessage, SearchVoiceMessageViewBinder.Holder> {
    /**
     * Payload that redraws both the play animation and the unread dot without a full bind.
     */
    public static final String REFRESH_PLAY_AND_READ__STATE = "refresh_play_and_read__state";
    /**
     * Payload that redraws only the play animation; a literal "refresh_read_state" payload redraws
     * only the unread dot.
     */
    public static final String REFRESH_PLAY_STATE = "refresh_play_state";
    public ChatClickListener clickListener;
    public Context context;
    public OnVoicePlayListener onVoicePlayListener;

    /**
     * The binder never changes isPlaying itself; the animation follows a new value only when the
     * row is bound again, fully or with a payload.
     */
    public interface OnVoicePlayListener {
        void onPause(ChatMessage chatMessage, int position);

        void onPlay(ChatMessage chatMessage, int position);
    }

    /**
     * The context serves MediaPlayer creation and the cache directory; onVoicePlayListener is
     * dereferenced without a check on every bubble tap, so it must be non-null.
     */
    public SearchVoiceMessageViewBinder(Context context, OnVoicePlayListener onVoicePlayListener) {
        this.context = context;
        this.onVoicePlayListener = onVoicePlayListener;
    }

    @Override
    @NotNull
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_other_voice_message_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, final ChatMessage data) {
        final int position = getPosition(holder);
        holder.tvName.setText(data.getDisplayName());
        holder.tvMessageTime.setText(DateUtils.format2SearchDate(data.getTime()));
        ImageUtils.loadImageWithCorner(holder.ivIcon, data.getFromImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4.0f));
        // A length of 0 is treated as unknown. Until the prepared listener runs, tvTime and the
        // bubble width are left as they were.
        if (data.getVoiceTime() == 0) {
            MediaPlayer mediaPlayer = MediaPlayer.create(this.context, Uri.parse(data.getContent()));
            // The voice is passed to CacheUtils.cacheVoice only when no file named from the
            // content exists under the external cache's voice folder.
            if (!new File(this.context.getExternalCacheDir() + "/voice/", Utils.getVoiceFileName(data.getContent())).exists()) {
                CacheUtils.cacheVoice(data.getContent());
            }
            // MediaPlayer.create returns null when the source cannot be opened; then no length is
            // read and the row keeps its old label.
            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public final void onPrepared(MediaPlayer preparedPlayer) {
                        SearchVoiceMessageViewBinder.this.onVoicePrepared(data, holder, preparedPlayer);
                        // The player is used only to read the duration and is released right
                        // after.
                        preparedPlayer.release();
                    }
                });
            }
        } else {
            // The stored length is in seconds and the formatter takes milliseconds: 25 becomes
            // 25000.
            holder.tvTime.setText(Utils.millSecConvertMinSec(data.getVoiceTime() * 1000));
            // The width steps up with length: over 30 s 200dp, over 20 150dp, over 10 120dp, over
            // 5 100dp, otherwise wrap content. onVoicePrepared uses the same bounds in
            // milliseconds.
            if (data.getVoiceTime() > 30) {
                holder.llmessage.getLayoutParams().width = ResourceUtils.dp2px(200.0f);
            } else if (data.getVoiceTime() > 20) {
                holder.llmessage.getLayoutParams().width = ResourceUtils.dp2px(150.0f);
            } else if (data.getVoiceTime() > 10) {
                holder.llmessage.getLayoutParams().width = ResourceUtils.dp2px(120.0f);
            } else if (data.getVoiceTime() > 5) {
                holder.llmessage.getLayoutParams().width = ResourceUtils.dp2px(100.0f);
            } else {
                holder.llmessage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        if (data.getIsDestroy() == 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(ResourceUtils.getString(R.string.burn_after_reading_voice_message_state, Utils.formatSec(Integer.valueOf(data.getDestroyTime()))));
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
        // The cast needs ivBtn's background to be an AnimationDrawable. Stopping alone would
        // freeze on the current frame, so frame 0 is selected to show the resting icon.
        if (data.isPlaying()) {
            ((AnimationDrawable) holder.ivBtn.getBackground()).start();
        } else {
            AnimationDrawable background = (AnimationDrawable) holder.ivBtn.getBackground();
            background.stop();
            background.selectDrawable(0);
        }
        // Attached on every bind regardless of clickListener, so taps always reach the play
        // listener.
        holder.llmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchVoiceMessageViewBinder.this.onVoiceClick(data, position, view);
            }
        });
        // unread is looked up without ButterKnife and may be null when the layout has no such
        // view; it shows for any read status other than 1.
        View view = holder.unread;
        if (view != null) {
            view.setVisibility(data.getReadVoiceStatus() != 1 ? View.VISIBLE : View.GONE);
        }
        if (this.clickListener != null) {
            holder.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    SearchVoiceMessageViewBinder.this.clickListener.clickIcon(position, data);
                }
            });
            // Cleared first so a recycled holder does not keep a long-press handler from a message
            // sent by someone else; only the user's own messages get one.
            holder.llmessage.setOnLongClickListener(null);
            if (data.getFromId() == MyApplication.getApplication().getMyId()) {
                holder.llmessage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view2) {
                        SearchVoiceMessageViewBinder.this.clickListener.longClickMessage(view2, position, data);
                        return true;
                    }
                });
            }
        }
    }

    // Stores the voice length once known and widens the bubble with it
    private void onVoicePrepared(ChatMessage data, Holder holder, MediaPlayer mp) {
        // Integer division truncates: 4500 ms stores 4. A clip under one second stores 0, which
        // sends the next bind through the unknown-length path again.
        data.setVoiceTime(mp.getDuration() / 1000);
        holder.tvTime.setText(Utils.millSecConvertMinSec(mp.getDuration()));
        if (mp.getDuration() > 30000) {
            holder.llmessage.getLayoutParams().width = ResourceUtils.dp2px(200.0f);
        } else if (mp.getDuration() > 20000) {
            holder.llmessage.getLayoutParams().width = ResourceUtils.dp2px(150.0f);
        } else if (mp.getDuration() > 10000) {
            holder.llmessage.getLayoutParams().width = ResourceUtils.dp2px(120.0f);
        } else if (mp.getDuration() > 5000) {
            holder.llmessage.getLayoutParams().width = ResourceUtils.dp2px(100.0f);
        } else {
            holder.llmessage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private void onVoiceClick(ChatMessage data, int position, View v) {
        // The message's own flag picks the call, and the click position is the one captured at
        // bind time.
        if (data.isPlaying()) {
            this.onVoicePlayListener.onPause(data, position);
        } else {
            this.onVoicePlayListener.onPlay(data, position);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage data, @NotNull List<?> payLoads) {
        // An empty payload list means a full bind. Otherwise only the first payload is read, it
        // must be a String, and it is matched ignoring case. A value matching none of the three
        // leaves the row unchanged.
        if (Utils.isEmpty(payLoads)) {
            onBindViewHolder(holder, data);
        } else if (((String) payLoads.get(0)).equalsIgnoreCase(REFRESH_PLAY_STATE)) {
            AnimationDrawable background = (AnimationDrawable) holder.ivBtn.getBackground();
            if (data.isPlaying()) {
                background.start();
            } else {
                background.stop();
                background.selectDrawable(0);
            }
        } else if (((String) payLoads.get(0)).equalsIgnoreCase("refresh_read_state")) {
            // Status 1 hides the dot; any other value shows it, the same rule as the full bind.
            holder.unread.setVisibility(data.getReadVoiceStatus() == 1 ? View.GONE : View.VISIBLE);
        } else if (((String) payLoads.get(0)).equalsIgnoreCase(REFRESH_PLAY_AND_READ__STATE)) {
            AnimationDrawable background = (AnimationDrawable) holder.ivBtn.getBackground();
            if (data.isPlaying()) {
                background.start();
            } else {
                background.stop();
                background.selectDrawable(0);
            }
            holder.unread.setVisibility(data.getReadVoiceStatus() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    public void setClickListener(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Views of one row; ButterKnife.bind fills the annotated fields, and unread is found
     * separately so the layout may omit it.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(3115)
        public ImageView ivBtn;
        @BindView(3143)
        public ImageView ivIcon;
        @BindView(3216)
        public LinearLayout llmessage;
        @BindView(3665)
        public TextView tvMessageTime;
        @BindView(3671)
        public TextView tvName;
        @BindView(3664)
        public TextView tvState;
        @BindView(3730)
        public TextView tvTime;
        public View unread;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // findViewById returns null when no view has this id, which is why the full bind
            // checks unread before use.
            this.unread = itemView.findViewById(R.id.unread);
        }
    }
}
