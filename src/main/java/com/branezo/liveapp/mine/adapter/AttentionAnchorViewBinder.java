/*
 * Binds followed-anchor rows: a name, a live or offline icon, an optional level image, an avatar
 * with a default, and a fans count. The first row hides its top separator line. Row taps and taps
 * on the follow icon both go to one VideoItemClickListener, together with the row's adapter
 * position at click time and its AttentionListBean.
 */
package com.branezo.liveapp.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.AttentionListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class AttentionAnchorViewBinder extends ItemViewBinder<AttentionListBean, AttentionAnchorViewBinder.AttentionHolder> {
    public VideoItemClickListener videoItemClickListener;

    @NonNull
    @Override
    public AttentionHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AttentionHolder(inflater.inflate(R.layout.item_attention_anchor_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AttentionHolder holder, @NonNull AttentionListBean video) {
        // Only position 0 hides the top line, which leaves separators between rows but none above
        // the first.
        if (getPosition(holder) == 0) {
            holder.topLine.setVisibility(View.GONE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(video.getNickName())) {
            holder.tvUserName.setText(video.getNickName());
        } else {
            holder.tvUserName.setText("");
        }
        // State 1 shows the live icon and every other value shows the offline icon.
        if (video.getState() == 1) {
            holder.ivLiveState.setImageResource(R.drawable.icon_state_live);
        } else {
            holder.ivLiveState.setImageResource(R.drawable.icon_state_no_live);
        }
        // When there is no level, the image view is hidden so it cannot show a previous row's
        // level. When there is one, it is loaded through ImageUtils with a default drawable.
        if (StringUtils.isNotNull(video.getAnchorLevel())) {
            ImageUtils.loadImage(holder.ivAnchorLevel, video.getAnchorLevel(), R.drawable.icon_anchor_level_1);
            holder.ivAnchorLevel.setVisibility(View.VISIBLE);
        } else {
            holder.ivAnchorLevel.setVisibility(View.GONE);
        }

        // An empty head image sets the default avatar directly instead of loading, so a recycled
        // holder drops its previous avatar.
        if (StringUtils.isNotNull(video.getHeadImg())) {
            ImageUtils.loadImage(holder.ivUserHead, video.getHeadImg(), R.mipmap.my_nor_head);
        } else {
            holder.ivUserHead.setImageResource(R.mipmap.my_nor_head);
        }
        holder.tvFansCount.setText("粉丝数 " + video.getFansCount());
        holder.itemView.setOnClickListener(v -> {
            if (videoItemClickListener != null) {
                // getPosition runs when the tap happens, not when the row is bound, so the
                // reported position follows later moves or removals of the row.
                videoItemClickListener.onItemClickListener(getPosition(holder), video);
            }
        });
        holder.ivFollowState.setOnClickListener(v -> {
            if (videoItemClickListener != null) {
                // Like the row tap, this reports the click-time position, which the listener can
                // use to locate the row when cancelling the follow.
                videoItemClickListener.cancelFollowListener(getPosition(holder), video);
            }
        });
    }

    public static class AttentionHolder extends RecyclerView.ViewHolder {
        public TextView tvUserName;
        public ImageView ivAnchorLevel;
        public TextView tvFansCount;
        public CircleImageView ivUserHead;
        public ImageView ivLiveState;
        public ImageView ivFollowState;
        public View topLine;

        public AttentionHolder(@NonNull View itemView) {
            super(itemView);
            ivUserHead = itemView.findViewById(R.id.iv_user_head);
            tvFansCount = itemView.findViewById(R.id.tv_fans_count);
            tvUserName = itemView.findViewById(R.id.tv_anchor_name);
            ivAnchorLevel = itemView.findViewById(R.id.iv_anchor_level);
            ivLiveState = itemView.findViewById(R.id.iv_state_live);
            ivFollowState = itemView.findViewById(R.id.iv_follow_state);
            topLine = itemView.findViewById(R.id.line_item);
        }
    }

    public void setVideoItemClickListener(VideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }

    public interface VideoItemClickListener {

        void onItemClickListener(int position, AttentionListBean video);

        void cancelFollowListener(int position, AttentionListBean video);
    }
}
