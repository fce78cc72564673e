/*
 * Renders one followed room as a card with cover, anchor nickname, audience count and a live-state
 * tag. Taps are reported with the row's position to a VideoItemClickListener. The room state picks
 * the tag: state 1 sets tag state 0 and calls start(800) after a short delay, state 3 sets tag
 * state 1, and any other state hides the tag.
 */
package com.branezo.liveapp.live.viewbinder;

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
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.LiveStateTag;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyAttentionRoomViewBinder extends ItemViewBinder<RoomBean, MyAttentionRoomViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_room_my_attention_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RoomBean room) {
        holder.tvAnchor.setText(room.getNickName());
        holder.tvAudienceCount.setText(room.getFinalShowNum());
        if (room.getState() == 1) {
            holder.stateTag.setState(0);
            // start runs 200ms later, after the tag has been made visible below. The null check
            // covers a holder whose fields were cleared by unbind in the meantime.
            holder.stateTag.postDelayed(() -> {
                if (holder.stateTag != null) {
                    holder.stateTag.start(800);
                }
            }, 200);
            holder.stateTag.setVisibility(View.VISIBLE);
        } else if (room.getState() == 3) {
            holder.stateTag.setState(1);
            holder.stateTag.setVisibility(View.VISIBLE);
        } else {
            holder.stateTag.setVisibility(View.GONE);
        }
        // The cover gets 6dp rounded corners on the top edge only, with live_default passed as the
        // placeholder image.
        ImageUtils.loadImageWithCornerType(holder.ivThumb, room.getCover(), R.mipmap.live_default, ResourceUtils.dp2px(6), RoundedCornersTransformation.CornerType.TOP);
        // The position is looked up when tapped. The listener is read then too, so it may be set
        // after binding.
        holder.itemView.setOnClickListener(v -> {
            if (videoItemClickListener != null) {
                videoItemClickListener.onItemClickListener(getPosition(holder), room);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        public ImageView ivThumb;
        @BindView(R.id.tag_live_state)
        public LiveStateTag stateTag;
        @BindView(R.id.tv_anchor)
        public TextView tvAnchor;
        @BindView(R.id.tv_audience_count)
        public TextView tvAudienceCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until setVideoItemClickListener is called. Taps before that are ignored.
     */
    public VideoItemClickListener videoItemClickListener;

    public void setVideoItemClickListener(VideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }

    public interface VideoItemClickListener {
        void onItemClickListener(int position, RoomBean room);
    }
}
