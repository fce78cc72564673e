/*
 * Renders a room as a card in a recommendation list, showing the anchor name, viewer count, sport
 * category, avatar and rounded cover. A state tag on the card animates when the room is live. The
 * adapter calls onCreateViewHolder, where the Holder constructor binds its views, and then calls
 * onBindViewHolder for each position. Taps go to the listener set through
 * setVideoItemClickListener, which may be left null.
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
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.LiveStateTag;

public class OfflineRecommendLiveViewBinder extends ItemViewBinder<RoomBean, OfflineRecommendLiveViewBinder.Holder> {

    /**
     * Read when a row is tapped, not when it is bound, so a listener set later still applies to
     * rows already on screen.
     */
    public VideoItemViewBinder.VideoItemClickListener videoItemClickListener;

    public void setVideoItemClickListener(VideoItemViewBinder.VideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }

    @NonNull
    @Override
    public OfflineRecommendLiveViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row layout params from the parent
        // without attaching it, and onBindViewHolder later casts those params to
        // MarginLayoutParams.
        return new OfflineRecommendLiveViewBinder.Holder(inflater.inflate(R.layout.layout_item_offline_recommend_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OfflineRecommendLiveViewBinder.Holder holder, @NonNull RoomBean item) {
        holder.tvAnchor.setText(item.getNickName());
        holder.tvAudienceCount.setText(item.getFinalShowNum());

        // match type 1 is football
        if (item.getMatchType() == 1)
            holder.tvCategory.setText(R.string.football);
        else
            holder.tvCategory.setText(R.string.basketball);

        ImageUtils.load(item.getHeadImg(), R.drawable.icon_default_avatar, holder.ivAnchorHeader);

        ImageUtils.loadImageWithCorner(holder.ivThumb, item.getCover(),  R.mipmap.live_default, ResourceUtils.dp2px(2));

        // state 1 means the room is live
        if (item.getState() == 1) {
            holder.stateTag.setState(0);
            // The tag animation starts 200 ms after binding, and the null check guards the
            // callback in case the field was cleared before it runs.
            holder.stateTag.postDelayed(() -> {
                if (holder.stateTag != null)
                    holder.stateTag.start(800);
            }, 200);
        } else
            holder.stateTag.setState(1);


        holder.itemView.setOnClickListener(v -> {
            // The position is looked up at tap time, so it follows any moves made since the row
            // was bound.
            if (videoItemClickListener != null)
                videoItemClickListener.onItemClickListener(getPosition(holder), item);
        });

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The last row gets no margins, and every other row gets a 12 dp right margin as the gap
        // to the next card. For example, with 5 items, positions 0 to 3 get the gap and position 4
        // does not.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.itemView.setLayoutParams(layoutParams);
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, ResourceUtils.dp2px(12), 0);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        public ImageView ivThumb;
        @BindView(R.id.tag_live_state)
        public LiveStateTag stateTag;
        @BindView(R.id.tv_category)
        public TextView tvCategory;
        @BindView(R.id.tv_anchor)
        public TextView tvAnchor;
        @BindView(R.id.tv_audience_count)
        public TextView tvAudienceCount;
        @BindView(R.id.iv_anchor_header)
        public CircleImageView ivAnchorHeader;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
