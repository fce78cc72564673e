/*
 * Shows one anchor in search results: the name, the fan count, a live or not-live icon, an
 * optional level badge and the avatar. A tap on the row is forwarded to mItemClickListener with
 * that Anchor. Views are looked up once in AnchorHolder's constructor and refilled on each bind.
 * setItemClickListener can be called before or after rows are bound, because the listener field is
 * read at tap time.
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
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class SearchAnchorViewBinder extends ItemViewBinder<Anchor, SearchAnchorViewBinder.AnchorHolder> {

    public interface OnItemClickListener {
        void onItemClick(Anchor item);
    }

    public OnItemClickListener mItemClickListener;

    @NonNull
    @Override
    public AnchorHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AnchorHolder(inflater.inflate(R.layout.item_search_anchor_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnchorHolder holder, Anchor anchor) {
        // A null anchor leaves all views and the click handler untouched.
        if (anchor != null) {
            // 主播名称
            if (StringUtils.isNotNull(anchor.getNickName())) {
                holder.tvAnchorName.setText(anchor.getNickName());
            } else {
                // Set to empty rather than skipped, so a recycled row does not show a previous
                // anchor's name.
                holder.tvAnchorName.setText("");
            }
            // 粉丝数
            holder.tvFansCount.setText("粉丝数 " + anchor.getFansCount());
            // 直播状态1为直播
            if (anchor.getPlayState() == 1) {
                holder.ivLiveState.setImageResource(R.drawable.icon_state_live);
            } else {
                holder.ivLiveState.setImageResource(R.drawable.icon_state_no_live);
            }
            if (StringUtils.isNotNull(anchor.getLevelLogo())) {
                ImageUtils.loadImage(holder.ivAnchorLevel, anchor.getLevelLogo(), R.drawable.icon_anchor_level_1);
                // Visibility is set in both branches, so a badge hidden for one anchor reappears
                // for the next one that has a level logo; icon_anchor_level_1 is passed as the
                // fallback image.
                holder.ivAnchorLevel.setVisibility(View.VISIBLE);
            } else {
                holder.ivAnchorLevel.setVisibility(View.GONE);
            }
            // 主播头像
            ImageUtils.load(anchor.getHeadImg(), R.mipmap.my_nor_head, holder.ivAnchorHeader);
            // A new listener is set on each bind and captures this anchor, so a tap reports the
            // item currently shown; nothing happens while mItemClickListener is null.
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(anchor);
                }
            });
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public static class AnchorHolder extends RecyclerView.ViewHolder {

        public CircleImageView ivAnchorHeader;// 主播头像
        public TextView tvAnchorName;// 主播名称
        public ImageView ivAnchorLevel;// 主播等级
        public ImageView ivLiveState;// 主播直播状态
        public TextView tvFansCount;// 粉丝数

        public AnchorHolder(@NonNull View itemView) {
            super(itemView);
            ivAnchorHeader = itemView.findViewById(R.id.iv_anchor_header);
            tvAnchorName = itemView.findViewById(R.id.tv_anchor_name);
            ivAnchorLevel = itemView.findViewById(R.id.iv_anchor_level);
            ivLiveState = itemView.findViewById(R.id.iv_state_live);
            tvFansCount = itemView.findViewById(R.id.tv_fans_count);
        }
    }
}
