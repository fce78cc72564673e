/*
 * Binds ranking rows from fourth place onward, showing an avatar, a name, a score line and either
 * a live tag or a follow icon. The category passed to the constructor chooses between the two
 * score labels and decides whether a level image is shown. On live rows the tag's animation starts
 * shortly after binding. Other rows show the follow state instead. Taps on the follow icon and on
 * the whole row both go to the single listener set through setOnItemClickListener.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.NumberUtil;
import com.branezo.liveapp.mine.entity.AnchorRankListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.widget.LiveStateTag;

public class AnchorRankListViewBinder extends ItemViewBinder<AnchorRankListBean, AnchorRankListViewBinder.ListViewHolder> {
    public OnItemClickListener mOnItemClickListener;

    /**
     * The value 1 shows the level image and the first score label. Any other value takes the
     * second branch in onBindViewHolder.
     */
    public int category = 0;

    public AnchorRankListViewBinder(int category) {
        this.category = category;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ListViewHolder(inflater.inflate(R.layout.item_rank_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, @NonNull AnchorRankListBean item) {
        // Adapter positions are offset by 4, so position 0 shows rank 4 and position 4 shows rank
        // 8.
        holder.tvRankNum.setText(String.valueOf(getPosition(holder) + 4));
        if (StringUtils.isNotNull(item.getNickName())) {
            holder.tvRankName.setText(item.getNickName());
        } else {
            holder.tvRankName.setText("");
        }
        ImageUtils.load(item.getHeadImg(), R.drawable.icon_rank_default_head, holder.ivRankHeader);
        if (category == 1) {//人气
            // Visibility is set in both branches, so a holder reused across categories never keeps
            // a stale level image.
            holder.ivLevel.setVisibility(View.VISIBLE);
            ImageUtils.load(item.getLevelLogo(), holder.ivLevel);
            holder.tvFansNum.setText("人气 " + NumberUtil.setBigValueFormat(item.getNumber()));
        } else {//壕气
            holder.ivLevel.setVisibility(View.GONE);
            holder.tvFansNum.setText("壕气 " + NumberUtil.setBigValueFormat(item.getNumber()));
        }
        // Live rows (isLive 1) and other rows toggle the tag and the follow icon in opposite
        // directions. As a result, each bind fully resets what a recycled holder showed before.
        if(item.getIsLive() == 1){
            holder.liveStateTag.setState(0);
            holder.liveStateTag.setVisibility(View.VISIBLE);
            holder.ivFollowState.setVisibility(View.GONE);
            holder.liveStateTag.setStateContent("直播");
            // The animation starts 100 ms after binding, and only if the tag is still visible
            // then. If the holder is rebound as a non-live row in the meantime, its tag is hidden
            // and the animation is skipped.
            holder.liveStateTag.postDelayed(() -> {
                if(holder.liveStateTag != null && holder.liveStateTag.getVisibility() == View.VISIBLE) {
                    holder.liveStateTag.start(800L);
                }
            }, 100L);
        }else {
            // isAttention 1 picks the followed icon and any other value picks the normal one. The
            // icon is only updated on non-live rows, because only those rows show it.
            if(item.getIsAttention() == 1){
                holder.ivFollowState.setImageResource(R.drawable.icon_follow_anchor_select);
            }else {
                holder.ivFollowState.setImageResource(R.drawable.icon_follow_anchor_nor);
            }
            holder.liveStateTag.setState(1);
            holder.liveStateTag.setVisibility(View.GONE);
            holder.ivFollowState.setVisibility(View.VISIBLE);
        }

        // The click passes the icon view along with the item, so the listener receives the exact
        // view that was tapped.
        holder.ivFollowState.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onFollowBtnClick(holder.ivFollowState, item);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item);
            }
        });
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRankNum;
        public CircleImageView ivRankHeader;
        public TextView tvRankName;
        public ImageView ivLevel;
        public TextView tvFansNum;
        public ImageView ivFollowState;
        public LiveStateTag liveStateTag;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRankNum = itemView.findViewById(R.id.tv_rank_num);
            ivRankHeader = itemView.findViewById(R.id.iv_rank_header);
            ivLevel = itemView.findViewById(R.id.iv_anchor_level);
            tvRankName = itemView.findViewById(R.id.tv_anchor_name);
            tvFansNum = itemView.findViewById(R.id.tv_fans_num);
            ivFollowState = itemView.findViewById(R.id.iv_follow_state);
            liveStateTag = itemView.findViewById(R.id.live_state_tag);
        }
    }

    public interface OnItemClickListener {
        void onFollowBtnClick(ImageView imageView, AnchorRankListBean anchorRankListBean);

        void onItemClick(AnchorRankListBean anchorRankListBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


}
