/*
 * Binds each AttentionListBean to one row of a multitype RecyclerView list of followed experts.
 * onCreateViewHolder inflates the row, and AttentionHolder looks up its views once;
 * onBindViewHolder then fills them from the bean on every bind. Optional fields such as the
 * seven-day record, best streak and head image hide their view or fall back to a default image
 * when StringUtils.isNotNull rejects them. Taps on the row and on the follow-state icon go to the
 * one VideoItemClickListener set through setVideoItemClickListener, and are ignored while it is
 * null.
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
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.AttentionListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class AttentionExpertViewBinder extends ItemViewBinder<AttentionListBean, AttentionExpertViewBinder.AttentionHolder> {
    /**
     * One listener is shared by every row, and it is read when a click happens rather than at bind
     * time, so setting it after rows are bound still works.
     */
    public VideoItemClickListener videoItemClickListener;

    @NonNull
    @Override
    public AttentionHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_attention_expert_layout, parent, false);
        return new AttentionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttentionHolder holder, @NonNull AttentionListBean item) {
        // Only position 0 hides the top divider. Both branches set visibility because holders are
        // recycled and could otherwise keep a state from an earlier position.
        int position = getPosition(holder);
        if (position == 0) {
            holder.topLine.setVisibility(View.GONE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        // A null or empty nickname clears the text explicitly so a recycled holder does not show
        // the previous expert's name.
        if (!TextUtils.isEmpty(item.getNickName())) {
            holder.tvUserName.setText(item.getNickName());
        } else {
            holder.tvUserName.setText("");
        }
        // Levels 2, 3 and 4 map to the gold, platinum and diamond labels; any other value,
        // including 0, 1 or 5, falls through to the silver label.
        if (item.getExpertLevel() == 2) {
            holder.tvLevel.setText("黄金专家");
        } else if (item.getExpertLevel() == 3) {
            holder.tvLevel.setText("白金专家");
        } else if (item.getExpertLevel() == 4) {
            holder.tvLevel.setText("钻石专家");
        } else {
            holder.tvLevel.setText("白银专家");
        }
        // Both counts must pass the check; for example, total 10 and hit 7 display "10中7", and if
        // either is missing the whole view is hidden.
        if (StringUtils.isNotNull(item.getSevenDayTotal()) && StringUtils.isNotNull(item.getSevenDayHit())) {
            holder.tvHitSum.setText(item.getSevenDayTotal() + "中" + item.getSevenDayHit());
            holder.tvHitSum.setVisibility(View.VISIBLE);
        } else {
            holder.tvHitSum.setVisibility(View.GONE);
        }
        // A best streak of 5 displays "5连红"; with no value the view is hidden rather than left
        // showing an old row's text.
        if (StringUtils.isNotNull(item.getMaxHit())) {
            holder.tvHitCount.setText(item.getMaxHit() + "连红");
            holder.tvHitCount.setVisibility(View.VISIBLE);
        } else {
            holder.tvHitCount.setVisibility(View.GONE);
        }
        // Without an image URL the default head is set directly, which also replaces any image
        // left from a recycled row.
        if (StringUtils.isNotNull(item.getHeadImg())) {
            ImageUtils.loadImage(holder.ivUserHead, item.getHeadImg(), R.mipmap.my_nor_head);
        } else {
            holder.ivUserHead.setImageResource(R.mipmap.my_nor_head);
        }
        // getPosition(holder) is called inside the click handler, not captured from the bind, so
        // the reported position reflects any moves made after binding; the item is the one
        // captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (videoItemClickListener != null) {
                videoItemClickListener.onItemClickListener(getPosition(holder), item);
            }
        });
        holder.ivFollowState.setOnClickListener(v -> {
            if (videoItemClickListener != null) {
                videoItemClickListener.cancelFollowListener(getPosition(holder), item);
            }
        });
    }

    /**
     * The callbacks receive the adapter position at click time and the bound bean: one for the
     * whole row and one for the follow-state icon.
     */
    public interface VideoItemClickListener {
        void onItemClickListener(int position, AttentionListBean item);

        void cancelFollowListener(final int position, final AttentionListBean item);
    }

    /**
     * Caches the row's child views once per holder so each bind only sets values and does no
     * lookups.
     */
    public static class AttentionHolder extends RecyclerView.ViewHolder {

        public CircleImageView ivUserHead;
        public TextView tvUserName;
        public ShapeTextView tvHitSum;
        public ShapeTextView tvHitCount;
        public ImageView ivFollowState;
        public ShapeTextView tvLevel;
        public ImageView ivHasRecommend;
        public View topLine;

        public AttentionHolder(@NonNull View itemView) {
            super(itemView);
            ivUserHead = itemView.findViewById(R.id.iv_user_head);
            tvUserName = itemView.findViewById(R.id.tv_anchor_name);
            tvHitSum = itemView.findViewById(R.id.tv_hit_sum);
            tvHitCount = itemView.findViewById(R.id.tv_hit_count);
            ivFollowState = itemView.findViewById(R.id.iv_follow_state);
            tvLevel = itemView.findViewById(R.id.tv_expert_level);
            ivHasRecommend = itemView.findViewById(R.id.iv_has_recommend);
            topLine = itemView.findViewById(R.id.line_item);
        }
    }

    public void setVideoItemClickListener(VideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }
}
