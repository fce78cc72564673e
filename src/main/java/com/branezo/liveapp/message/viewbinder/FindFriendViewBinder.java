/*
 * Renders one user row in the find-friend list: fans count, nickname, description, avatar, a live
 * indicator, a follow button and a background that depends on position. onBindViewHolder fills the
 * texts and blanks any missing field, so recycled rows don't keep old text. It starts or cancels
 * the spectrum animation according to the live state, and picks a rounded top, plain or rounded
 * bottom background so consecutive rows look like one card. Row and follow-button clicks go to the
 * listener set through setOnClickListener.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.message.entity.FindFriendListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.widget.SpectrumView;

public class FindFriendViewBinder extends ItemViewBinder<FindFriendListBean, FindFriendViewBinder.FriendHolder> {
    public OnClickListener mClickListener;

    /**
     * 列表项及关注按钮点击监听
     */
    public interface OnClickListener {
        void onItemClick(FindFriendListBean bean);

        void addFollow(FindFriendListBean bean,int position);
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FriendHolder(inflater.inflate(R.layout.item_find_friend_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, FindFriendListBean bean) {
        // A null bean leaves the holder untouched, so it keeps whatever an earlier bind put there.
        if (bean != null) {
            if (StringUtils.isNotNull(bean.getUserFans())) {
                holder.tvFansCount.setText("粉丝：" + bean.getUserFans());
            } else {
                holder.tvFansCount.setText("");
            }
            if (StringUtils.isNotNull(bean.getNickName())) {
                holder.tvUserName.setText(bean.getNickName());
            } else {
                holder.tvUserName.setText("");
            }
            if (StringUtils.isNotNull(bean.getDesc())) {
                holder.tvDescContent.setText(bean.getDesc());
            } else {
                holder.tvDescContent.setText("");
            }
            ImageUtils.load(bean.getHeadImg(), R.drawable.icon_default_avatar, holder.ivHeader);

            // State 1 means live: the indicator and its parent become visible. Any other state
            // hides both and stops the animation.
            if (bean.getState()==1){
                holder.ivLiveState.setVisibility(View.VISIBLE);
                if (holder.ivLiveState.getParent() != null) {
                    ((ViewGroup) holder.ivLiveState.getParent()).setVisibility(View.VISIBLE);
                }
               // The animation starts 200 ms after binding, unless the row was rebound as not live.
               holder.ivLiveState.postDelayed(() -> {
                    if (holder.ivLiveState != null && holder.ivLiveState.getVisibility() == View.VISIBLE) {
                        holder.ivLiveState.start(800L);
                    }
                }, 200L);
            } else {
                holder.ivLiveState.setVisibility(View.GONE);
                if (holder.ivLiveState.getParent() != null) {
                    ((ViewGroup) holder.ivLiveState.getParent()).setVisibility(View.GONE);
                }
                // Cancelling stops an animation an earlier bind started on this recycled holder.
                holder.ivLiveState.cancel();
            }

            // Follow state 0 shows the follow button; any other value hides it.
            holder.tvFollowBtn.setVisibility(bean.getFollowState() == 0 ? View.VISIBLE : View.GONE);
            // Positions 0 and 1 both get the rounded top, the last adapter row gets the rounded
            // bottom, and the rest are plain. Example with 5 items: positions 0–1 get the top, 2–3
            // plain, 4 the bottom. With exactly 2 items, position 1 is also the last one, but the
            // top branch is checked first and wins.
            if (getPosition(holder) < 2) {
                holder.itemView.setBackgroundResource(R.drawable.round_corner_6dp_white_top);
            } else if (getPosition(holder) < getAdapter().getItemCount() - 1) {
                holder.itemView.setBackgroundResource(R.drawable.white_rectangle);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.round_corner_6dp_white_bottom);
            }
            // The divider shows from position 2 on, which is the same set of rows that don't get
            // the rounded top.
            holder.topLine.setVisibility(getPosition(holder) > 1 ? View.VISIBLE : View.GONE);
            holder.tvFollowBtn.setOnClickListener(v -> {
                if (mClickListener != null) {
                    // The position is read at click time, so the listener gets the row's current
                    // place even if items above it changed since binding.
                    mClickListener.addFollow(bean,getPosition(holder));
                }
            });
            holder.itemView.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onItemClick(bean);
                }
            });
        }
    }

    /**
     * 外部控件点击事件
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * ViewHolder
     */
    public static class FriendHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivHeader;
        public TextView tvUserName;
        public SpectrumView ivLiveState;
        public TextView tvDescContent;
        public ShapeTextView tvFollowBtn;
        public TextView tvFansCount;
        public View topLine;

        public FriendHolder(@NonNull View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_user_header);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            ivLiveState = itemView.findViewById(R.id.iv_live_state);
            tvDescContent = itemView.findViewById(R.id.tv_desc_content);
            tvFollowBtn = itemView.findViewById(R.id.tv_follow_btn);
            tvFansCount = itemView.findViewById(R.id.tv_fans_count);
            topLine = itemView.findViewById(R.id.top_line);
        }
    }
}
