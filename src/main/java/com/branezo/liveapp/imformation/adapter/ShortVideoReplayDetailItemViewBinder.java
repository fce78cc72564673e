/*
 * Draws one reply in a short-video comment's reply list: avatar, name, time, like count and the
 * reply text. When the reply is addressed to another user, the text gets a prefix naming that
 * user, and the name can be coloured. Taps on the text and the like count go to the
 * OnViewBinderListener passed to the constructor. A REFRESH_LIKE payload updates only the like
 * count, and every other update rebinds the row.
 */
package com.branezo.liveapp.imformation.adapter;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ShortVideoReply;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

public class ShortVideoReplayDetailItemViewBinder extends ItemViewBinder<ShortVideoReply, ShortVideoReplayDetailItemViewBinder.Holder> {

    //刷新喜欢
    public static final String REFRESH_LIKE = "refresh_like";

    public OnViewBinderListener onViewBinderListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_reply_detail_short_video, parent, false));
    }

    public ShortVideoReplayDetailItemViewBinder(OnViewBinderListener onViewBinderListener) {
        this.onViewBinderListener = onViewBinderListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @NonNull final ShortVideoReply item) {
        ImageUtils.loadCircle(item.getUserImg(), R.drawable.ic_place_holder_user_header, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        holder.tvLike.setSelected(item.getHasLike() == 1);
        //处理回复
        String userName = item.getToUserName();
        String content = item.getContent();
        // Any non-zero showReply adds the prefix. For example, toUserName "Tom" and content "hi"
        // become "回复 Tom ：hi".
        if (item.getShowReply() != 0) {
            content = "回复 " + userName + " ：" + content;
        }
        final SpannableStringBuilder cs = new SpannableStringBuilder(content);
        // Colour is applied only when showReply is exactly 1, so other non-zero values get the
        // prefix without highlighting. The three-character prefix puts the name at index 3, so in
        // the "Tom" example the span covers indices 3 to 6. Exclusive bounds keep text typed next
        // to the name from taking the colour.
        if (item.getShowReply() == 1) {
            int indexName = content.indexOf(userName);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary));
            cs.setSpan(colorSpan, indexName,
                    indexName + userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The spannable, not a plain string, is handed to the GifTextView so the colour span is
        // kept.
        holder.tvComment.setSpanText(cs, true);
        holder.tvComment.setOnClickListener(view -> {
            onViewBinderListener.onReplayClick(item);
        });

        holder.tvLike.setOnClickListener(view -> {
            // The position is looked up at tap time through getPosition, so it follows later moves
            // in the list.
            onViewBinderListener.onLikeClick(getPosition(holder), item);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideoReply item, @NonNull List<?> payloads) {
        // Only a first payload equal to REFRESH_LIKE, ignoring case, triggers the like-only
        // redraw, and the cast expects that payload to be a String.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            if (REFRESH_LIKE.equalsIgnoreCase((String) payloads.get(0))) {
                holder.tvLike.setText(String.valueOf(item.getLikeNum()));
                holder.tvLike.setSelected(item.getHasLike() == 1);
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        public CircleImageView iconUser;
        @BindView(R.id.tv_like)
        public TextView tvLike;
        @BindView(R.id.tv_nick_name)
        public TextView tvNickName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_comment)
        public GifTextView tvComment;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnViewBinderListener {
        void onReplayClick(ShortVideoReply reply);

        void onLikeClick(int position, ShortVideoReply reply);
    }
}
