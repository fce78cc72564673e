/*
 * MultiType item for one PlaybackListBean inside a day's horizontal playback list. It shows the
 * title, cover, watch count, creation time and duration, and it reports taps with the item's
 * position to an optional OnItemClickListener. AnchorPlaybackViewBinder creates one of these for
 * each day row and passes their clicks on to its own listener.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.live.entity.PlaybackListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 主播回放列表的子条目
 */
public class AnchorPlaybackChildViewBinder extends ItemViewBinder<PlaybackListBean, AnchorPlaybackChildViewBinder.PlaybackChildHolder> {
    
    /**
     * The click lambda reads this field when a tap happens, so it may be set after binding. A null
     * value means taps are ignored.
     */
    public OnItemClickListener mItemClickListener;

    @NonNull
    @Override
    public PlaybackChildHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new PlaybackChildHolder(inflater.inflate(R.layout.item_child_playback_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlaybackChildHolder holder, @NonNull PlaybackListBean item) {
        // Title and cover are applied when the item has them, and reset otherwise.
        if (StringUtils.isNotNull(item.getTitle())){
            holder.playTitle.setText(item.getTitle());
        } else {
            holder.playTitle.setText("");
        }

        // Shows bg_default while loading, and for an entry without a cover; a load still running
        // for an earlier entry is dropped. The cover corner value is 6.
        ImageUtils.load(MyApp.getContext(), item.getCoverBg(), R.drawable.bg_default, holder.ivCover, 6);
        // The watch count is written as a plain decimal string.
        holder.tvPlayNum.setText(String.valueOf(item.getWatchNum()));
        // Both texts are cleared before the try block. If parsing fails, the row then shows blanks
        // instead of values left from the item this recycled holder showed before.
        holder.playTime.setText("");
        holder.tvDuration.setText("");
        try {
            // createTime must match "yyyy-MM-dd HH:mm:ss", and only hour and minute are kept, so a
            // time part of 14:05:09 shows as "14:05".
            holder.playTime.setText(DateUtils.getDateStringPattern(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            // getDuration() is unboxed with intValue(), so a null duration throws into the catch
            // below and the duration stays blank. Both lines share one try, so a failure on the
            // time line also skips this line.
            holder.tvDuration.setText(DateUtils.timeConversion(item.getDuration().intValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null){
                // The position is taken when the tap happens and is the item's place within its
                // day's list.
                mItemClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.mItemClickListener = itemClickListener;
    }

    public static class PlaybackChildHolder extends RecyclerView.ViewHolder {

        public TextView playTitle;
        public TextView playTime;
        public ImageView ivCover;

        public TextView tvPlayNum;
        public TextView tvPlayComment;
        public TextView tvDuration;

        public PlaybackChildHolder(@NonNull View itemView) {
            super(itemView);
            playTime = itemView.findViewById(R.id.tv_playback_time);
            playTitle = itemView.findViewById(R.id.tv_playback_title);
            ivCover = itemView.findViewById(R.id.iv_cover);

            tvPlayNum = itemView.findViewById(R.id.tv_play_num);
            tvPlayComment = itemView.findViewById(R.id.tv_comment_num);
            tvDuration = itemView.findViewById(R.id.tv_play_duration);
        }
    }

    /**
     * Receives the tapped playback and its position within its day's horizontal list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, PlaybackListBean item);
    }
}
