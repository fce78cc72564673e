/*
 * Binds one entry of the user's own comment list: avatar, name and time, the comment text, and a
 * line naming the circle and post the comment was left on. The circle name is a bold clickable
 * span that reports the circle id. Taps on the row or on that line report the item and its current
 * position, and the delete icon reports a delete request. All of these go through the listener set
 * with setOnClickListener.
 */
package com.branezo.liveapp.community.viewbinder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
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
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

/***
 *
 * 功能:我的评论
 */
public class MyCommentItemViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean, MyCommentItemViewBinder.Holder> {
    public MyCommentItemViewBinder.OnClickListener onClickListener;

    @NonNull
    @Override
    public MyCommentItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MyCommentItemViewBinder.Holder(inflater.inflate(R.layout.item_my_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCommentItemViewBinder.Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean item) {
        ImageUtils.loadImage(holder.iconUser, item.getUserImg(), R.drawable.ic_place_holder_user_header);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        // tvTitle carries the comment text here. Content with emoji goes through setSpanText so
        // the emoji render; otherwise plain setText is used.
        if (!Utils.hasEmoji(item.getContent())) {
            holder.tvTitle.setText(item.getContent());
        } else {
            holder.tvTitle.setSpanText(item.getContent(), true);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(item.getCircleName())) {
            // This prefix is four characters long, and the span bounds below rely on that length.
            String circleName = "原文：#";
            builder.append(circleName).append(item.getCircleName()).append("#");
            // The bounds run from index 2 to 4 plus the name length. For a three-character name
            // that is 2 to 7, covering the colon, the opening # and the name, with the closing #
            // at index 7 left outside. Both spans use these bounds, so the bold part is also the
            // tappable part.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 2, 4 + item.getCircleName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (onClickListener != null) {
                        onClickListener.onClickCircle(item.getCircleId());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Keeps the clickable name styled only as bold, without the default link
                    // underline.
                    ds.setUnderlineText(false);
                }
            }, 2, 4 + item.getCircleName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the ClickableSpan would never receive taps.
            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(item.getPostTitle())) {
            builder.append(item.getPostTitle());
        }
        // The builder is set as plain text only when a post title exists and has no emoji. An
        // empty title, or one containing emoji, goes through setSpanText, and the circle prefix
        // goes along with it.
        if (StringUtils.isNotNull(item.getPostTitle()) && !Utils.hasEmoji(item.getPostTitle())) {
            holder.tvContent.setText(builder);
        } else {
            holder.tvContent.setSpanText(builder, true);
        }
        // getPosition runs inside each listener, so the reported position is the holder's position
        // at tap time, not at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });
        holder.tvContent.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });
        holder.ivDelete.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onDeleteItem(getPosition(holder), item);
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickItem(int position, CommunityReplyRes.DataBean.CommentsBean item);

        void onClickCircle(int circleId);

        void onDeleteItem(int position, CommunityReplyRes.DataBean.CommentsBean item);

    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        public CircleImageView iconUser;
        @BindView(R.id.tv_nick_name)
        public TextView tvNickName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.iv_delete)
        public ImageView ivDelete;
        @BindView(R.id.tv_title)
        public GifTextView tvTitle;
        @BindView(R.id.tv_content)
        public GifTextView tvContent;

        public Holder(@NonNull View holder) {
            super(holder);
            ButterKnife.bind(this, holder);
        }
    }
}
