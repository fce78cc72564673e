/*
 * Binds a top-level comment row: avatar, nickname, time, like count and like state, plus the
 * comment text, which is prefixed with the replied-to user when showReply is not zero. The first
 * and second rows get their own avatar widths and padding, chosen from the holder's position on
 * each bind. Taps on the comment text and the like button go to the listener given to the
 * constructor, which is called without a null check and so must not be null.
 */
package com.branezo.liveapp.community.viewbinder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class ReplyViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean, ReplyViewBinder.Holder> {

    public OnViewBinderListener onViewBinderListener;

    public ReplyViewBinder(OnViewBinderListener onViewBinderListener) {
        this.onViewBinderListener = onViewBinderListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean bean) {
        // Every branch sets both width and padding, so a recycled holder never keeps another
        // position's spacing: position 0 gets a 40dp avatar and 4dp top padding, position 1 a 32dp
        // avatar and 16dp top padding, and later rows a 32dp avatar with only 2dp right padding.
        int position = getPosition(holder);
        if (position == 0) {
            holder.iconUser.getLayoutParams().width = ResourceUtils.dp2px(40);
            holder.itemView.setPadding(0, ResourceUtils.dp2px(4), 0, 0);
        } else {
            holder.iconUser.getLayoutParams().width = ResourceUtils.dp2px(32);
            if (position == 1) {
                holder.itemView.setPadding(0, ResourceUtils.dp2px(16), 0, 0);
            } else {
                holder.itemView.setPadding(0, 0, ResourceUtils.dp2px(2), 0);
            }
        }

        // 加载头像
        ImageUtils.loadCircle(bean.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        // 用户昵称
        holder.tvNickName.setText(bean.getUserName());
        // 评论时间
        holder.tvTime.setText(bean.getPushTimeStr());

        // 点赞数量
        holder.tvLike.setText(String.valueOf(bean.getLikeNum()));
        // 点赞状态
        holder.tvLike.setSelected(bean.getHasLike() == 1);

        String content = bean.getContent();
        if (bean.getShowReply() == 0) {
            // 非回复
            holder.tvComment.setText(content);
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            holder.tvComment.setSpanText(builder, true);
        } else {
            // 回复
            String toUserName = bean.getToUserName();
            String contentAll = "回复 " + toUserName + "：" + content;
            SpannableStringBuilder builder = new SpannableStringBuilder(contentAll);
            int spanndColorLength = ("回复 " + toUserName).length();
            // The colour starts at index 3, after the three-character "回复 ", and ends where the
            // name ends, so only the target name is highlighted; for toUserName "Bo" the span runs
            // from 3 to 5.
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), 3, spanndColorLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvComment.setSpanText(builder, true);
        }

        setInnerCommentClick(holder, bean);
    }

    /**
     * 添加内部点击事件
     */
    private void setInnerCommentClick(Holder holder, CommunityReplyRes.DataBean.CommentsBean bean) {
        // A like tap reports the holder's position as read at tap time, so the listener can update
        // that row; a comment-text tap passes only the bean.
        holder.tvComment.setOnClickListener(v -> {
            onViewBinderListener.onReplayClick(bean);
        });
        holder.tvLike.setOnClickListener(v -> {
            onViewBinderListener.onLikeClick(getPosition(holder), bean);
        });
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through
     * ReplyViewBinder$Holder_ViewBinding.
     */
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
        @BindView(R.id.cut_line)
        public View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewBinderListener {
        // 评论点赞
        void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean bean);

        // 评论回复
        void onReplayClick(CommunityReplyRes.DataBean.CommentsBean bean);

        // 回复子评论
        void onReplyChildClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean);

        // 查看更多评论
        void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean bean);
    }
}
