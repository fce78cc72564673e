/*
 * Binds each MsgFocus entry of the followed-users list into a row built from item_message_focus,
 * showing avatar, live badge, anchor mark, display name, anchor description and fan count.
 * onCreateViewHolder inflates the row, and the Holder constructor wires its views through
 * ButterKnife; onBindViewHolder then fills them for each item. One listener, set through
 * setOnItemClickListener, is shared by all rows and receives the tapped position and item.
 */
package com.branezo.liveapp.message.adapter;

import android.text.TextUtils;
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
import com.branezo.liveapp.message.entity.MsgFocus;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ChangeUtils;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * FocusListViewBinder
 * 我的关注列表适配器
 */
public class FocusListViewBinder extends ItemViewBinder<MsgFocus, FocusListViewBinder.Holder> {

    /**
     * Read when a tap happens, not at bind time, so a listener set or replaced after rows are
     * bound still gets their clicks; null means taps are ignored.
     */
    public OnItemClickListener listener;

    @NonNull
    @Override
    public FocusListViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new FocusListViewBinder.Holder(inflater.inflate(R.layout.item_message_focus, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FocusListViewBinder.Holder holder, MsgFocus msgFocus) {

        // Hides the divider on the last row only: with 5 items, position 4 equals 5 - 1 and loses
        // its line. Both branches set visibility because holders are reused across positions.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        ImageUtils.loadImage(holder.civHeaderImg, msgFocus.getHeadImg(), R.drawable.ic_place_holder_user_header);

        // A state of 1 shows the live badge; any other value hides it.
        if (msgFocus.getState() == 1){// 直播中
            holder.civLiving.setVisibility(View.VISIBLE);
        } else {
            holder.civLiving.setVisibility(View.GONE);
        }

        if (msgFocus.getIsAnchor() == 1){// 主播
            holder.ivZB.setVisibility(View.VISIBLE);
        } else {
            holder.ivZB.setVisibility(View.GONE);
        }
        // A non-empty remark takes precedence over the nickname; a null or empty remark falls back
        // to the nickname.
        if (TextUtils.isEmpty(msgFocus.getRemark())){
            holder.tvUserName.setText(msgFocus.getNickName());
        } else {
            holder.tvUserName.setText(msgFocus.getRemark());
        }

        if (msgFocus.getIsAnchor() == 1){// 主播
            holder.tvLivingContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvLivingContent.setVisibility(View.GONE);
        }

        // Anchors get their description shown; for everyone else the view is hidden.
        if (msgFocus.getIsAnchor() == 1){// 主播
            holder.tvLivingContent.setVisibility(View.VISIBLE);
            holder.tvLivingContent.setText(msgFocus.getDesc());
        } else {
            holder.tvLivingContent.setVisibility(View.GONE);
        }

        // Counts of 10000 and up go through ChangeUtils.formatNumber; smaller ones print as the
        // raw number, so 9999 appears unchanged after the label.
        if (msgFocus.getUserFans() >= 10000){
            String formatNumber = ChangeUtils.formatNumber(msgFocus.getUserFans());
            holder.tvFansCount.setText("粉丝:   " + formatNumber);
        } else {
            holder.tvFansCount.setText("粉丝:   " + msgFocus.getUserFans());
        }
        // The position is looked up again inside the click, so it reflects where the holder sits
        // now rather than at bind time; the item passed is the one captured here.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(getPosition(holder), msgFocus);
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MsgFocus msgFocus);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * 用户头像
         */
        @BindView(R.id.civ_user_header)
        public CircleImageView civHeaderImg;

        /**
         * 直播
         */
        @BindView(R.id.civ_living)
        public CircleImageView civLiving;

        /**
         * 用户名称
         */
        @BindView(R.id.tv_user_name)
        public TextView tvUserName;

        /**
         * 主播标志
         */
        @BindView(R.id.iv_zb)
        public ImageView ivZB;

        /**
         * 主播说
         */
        @BindView(R.id.tv_living_content)
        public TextView tvLivingContent;

        /**
         * 粉丝数
         */
        @BindView(R.id.tv_fans_count)
        public TextView tvFansCount;

        /**
         * 分割线
         */
        @BindView(R.id.line)
        public View line;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
