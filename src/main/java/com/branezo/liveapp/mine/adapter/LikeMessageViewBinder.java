/*
 * Binds a notice item to a "like" message row: the acting user's name and avatar, the post title
 * as the message text, and the push time. A placeholder avatar is used when there is no image URL.
 * Taps on the user-info area and on the whole row both go to one MessageItemClickListener. The row
 * tap also passes the holder's adapter position from getPosition.
 */
package com.branezo.liveapp.mine.adapter;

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

public class LikeMessageViewBinder extends ItemViewBinder<NoticesListBean, LikeMessageViewBinder.LikeMessageHolder> {
    @NonNull
    @Override
    public LikeMessageHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new LikeMessageHolder(layoutInflater.inflate(R.layout.item_like_message_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LikeMessageHolder holder, @NonNull NoticesListBean noticesListBean) {
        // The name is cleared when missing, so a reused row does not show the previous user's
        // name.
        if (StringUtils.isNotNull(noticesListBean.getUserName())) {
            holder.tvUserName.setText(noticesListBean.getUserName());
        } else {
            holder.tvUserName.setText("");
        }
        // getExtra() may be null. Without a title the content view is hidden rather than cleared,
        // and it is made visible again on the next bind that has one.
        if (noticesListBean.getExtra() != null && StringUtils.isNotNull(noticesListBean.getExtra().getPostTitle())) {
            holder.tvContent.setSpanText(noticesListBean.getExtra().getPostTitle(), true);
            holder.tvContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNull(noticesListBean.getPushTimeStr())) {
            holder.tvDate.setText(noticesListBean.getPushTimeStr());
        } else {
            holder.tvDate.setText("");
        }
        // The mipmap head icon is the loading placeholder when there is a URL, and is set directly
        // when there is none.
        if (StringUtils.isNotNull(noticesListBean.getUserImg())) {
            ImageUtils.loadImage(holder.ivUserHeader, noticesListBean.getUserImg(), R.mipmap.my_nor_head);
        } else {
            holder.ivUserHeader.setImageResource(R.mipmap.my_nor_head);
        }
        holder.rlUserInfo.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onUserInfoListener(noticesListBean);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mClickListener != null) {
                // getPosition(holder) runs when the click happens, so it gives the holder's
                // current position rather than its position at bind time.
                mClickListener.onItemClickListener(getPosition(holder), noticesListBean);
            }
        });
    }


    public static class LikeMessageHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivUserHeader;
        public TextView tvUserName, tvDate;
        public GifTextView tvContent;
        public RelativeLayout rlUserInfo;


        public LikeMessageHolder(@NonNull View itemView) {
            super(itemView);
            ivUserHeader = itemView.findViewById(R.id.iv_user_header);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvContent = itemView.findViewById(R.id.tv_message_content);
            rlUserInfo = itemView.findViewById(R.id.rl_user_info);
        }
    }

    /**
     * Stays null until setItemClickListener is called; both click handlers check for null and then
     * do nothing.
     */
    public MessageItemClickListener mClickListener;

    public void setItemClickListener(MessageItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface MessageItemClickListener {
        void onItemClickListener(int position, NoticesListBean item);

        void onUserInfoListener(NoticesListBean item);
    }
}
