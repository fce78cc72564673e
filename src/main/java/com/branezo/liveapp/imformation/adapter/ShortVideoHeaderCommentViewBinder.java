/*
 * Draws one short-video comment row in a MultiType list, showing the avatar, name, time, like
 * count and comment text. User taps on the comment text and the like count are passed to an
 * OnViewBinderListener supplied at construction. A list update carrying the REFRESH_LIKE payload
 * redraws only the like count and its selected state. Every other update, and any update without a
 * payload, rebinds the whole row.
 */
package com.branezo.liveapp.imformation.adapter;

import android.text.SpannableStringBuilder;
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
import com.branezo.liveapp.imformation.entity.ShortVideoComment;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

public class ShortVideoHeaderCommentViewBinder extends ItemViewBinder<ShortVideoComment, ShortVideoHeaderCommentViewBinder.Holder> {

    //刷新喜欢
    public static final String REFRESH_LIKE = "refresh_like";

    /**
     * Both click handlers call this listener without a null check, so it has to be set before rows
     * are tapped.
     */
    public OnViewBinderListener onViewBinderListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_header_comment_short_video, parent, false));
    }

    public ShortVideoHeaderCommentViewBinder(OnViewBinderListener onViewBinderListener) {
        this.onViewBinderListener = onViewBinderListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @NonNull final ShortVideoComment item) {
        ImageUtils.loadCircle(item.getUserImg(), R.drawable.ic_place_holder_user_header, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        // The like view is selected only when hasLike is exactly 1, and any other value shows it
        // as unselected.
        holder.tvLike.setSelected(item.getHasLike() == 1);
        String content = item.getContent();
        holder.tvComment.setText(content);
        // The comment is first set as plain text and then passed again to the GifTextView as a
        // spannable through setSpanText.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        holder.tvComment.setSpanText(spannableStringBuilder, true);
        holder.tvComment.setOnClickListener(view -> {
            onViewBinderListener.onReplayClick(item);
        });

        holder.tvLike.setOnClickListener(view -> {
            // getPosition(holder) runs at tap time, so the listener gets the row's current
            // position even if items moved after binding.
            onViewBinderListener.onLikeClick(getPosition(holder), item);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideoComment item, @NonNull List<?> payloads) {
        // With no payload this is a full rebind. A non-empty list is treated as a partial refresh.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            // Only the first payload is read, and it is cast to String and compared ignoring case.
            // Any other value leaves the row as it was.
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
        void onReplayClick(ShortVideoComment comment);

        void onLikeClick(int position, ShortVideoComment comment);
    }
}
