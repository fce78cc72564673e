/*
 * Shows one reply notification with the replier's name and avatar, an optional post title, the
 * date, and the reply text after a fixed prefix. The reply text is coloured with a span and the
 * prefix is not. Three parts of the row report separately through MessageItemClickListener: the
 * user-info area, the post title, and the whole row.
 */
package com.branezo.liveapp.mine.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.NoticesListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class ReplyMessageViewBinder extends ItemViewBinder<NoticesListBean, ReplyMessageViewBinder.LikeMessageHolder> {

    /**
     * May be null. Every click handler checks it when the click happens.
     */
    public MessageItemClickListener mClickListener;

    @NonNull
    @Override
    public LikeMessageHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_reply_message_layout, parent, false);
        return new LikeMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LikeMessageHolder holder, @NonNull NoticesListBean item) {
        if (StringUtils.isNotNull(item.getUserName())) {
            holder.tvUserName.setText(item.getUserName());
        } else {
            holder.tvUserName.setText("");
        }

        // The post title is shown only when extra is present and its title is not empty; otherwise
        // the title view is hidden. setSpanText is given false here and true for the reply text.
        if (item.getExtra() != null && StringUtils.isNotNull(item.getExtra().getPostTitle())) {
            holder.tvContent.setSpanText(item.getExtra().getPostTitle(), false);
            holder.tvContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNull(item.getContent())) {
            // The span starts at index 4, the length of the prefix, so only the content is
            // coloured. For content "ok" the string is 6 characters long and the span covers
            // indices 4 to 6.
            String messageStr = "回复我：" + item.getContent();
            SpannableString spannableString = new SpannableString(messageStr);
            // color the reply text after the 4-character prefix
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#505B71")), 4, messageStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvReplyContent.setSpanText(spannableString, true);
        } else {
            // With no content, only the bare prefix is shown and no colour span is applied.
            holder.tvReplyContent.setSpanText("回复我：", true);
        }

        // When createTime is empty the date view is not written here.
        if (StringUtils.isNotNull(item.getCreateTime())) {
            holder.tvDate.setText(item.getCreateTime());
        }
        if (StringUtils.isNotNull(item.getUserImg())) {
            ImageUtils.loadImage(holder.ivUserHeader, item.getUserImg(), R.mipmap.my_nor_head);
        } else {
            holder.ivUserHeader.setImageResource(R.mipmap.my_nor_head);
        }

        // The user-info area reports only the item, with no position.
        holder.rlUserInfo.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onUserInfoListener(item);
            }
        });

        // Row taps report the adapter position as read when the tap happens.
        holder.itemView.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onItemClickListener(getPosition(holder), item);
            }
        });

        // This handler is set even when the title view is hidden. A hidden view gets no taps, so
        // it only fires when a title is shown.
        holder.tvContent.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onPostDetailListener(item);
            }
        });
    }

    public static class LikeMessageHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivUserHeader;
        public TextView tvUserName;
        public GifTextView tvContent;
        public TextView tvDate;
        public RelativeLayout rlUserInfo;
        /**
         * Shows the reply line built from the prefix and the content.
         */
        public GifTextView tvReplyContent;

        public LikeMessageHolder(@NonNull View itemView) {
            super(itemView);
            ivUserHeader = itemView.findViewById(R.id.iv_user_header);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvContent = itemView.findViewById(R.id.tv_message_content);
            rlUserInfo = itemView.findViewById(R.id.rl_user_info);
            tvReplyContent = itemView.findViewById(R.id.tv_reply_content);
        }
    }

    public void setItemClickListener(MessageItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * onItemClickListener is for the whole row, onPostDetailListener for the post title, and
     * onUserInfoListener for the user-info area.
     */
    public interface MessageItemClickListener {
        void onItemClickListener(int position, NoticesListBean item);

        void onPostDetailListener(NoticesListBean item);

        void onUserInfoListener(NoticesListBean item);
    }
}
