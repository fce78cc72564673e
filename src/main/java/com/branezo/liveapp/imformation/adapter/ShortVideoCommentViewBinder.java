/*
 * Binds one short-video comment row: avatar, nick name, time, a reply-count label, like count and
 * state, the comment text, and a reply area under it. The reply area is built in code inside
 * layoutReply. With one reply it holds a single text view; with more it holds a nested list of
 * every reply followed by a total-count line. Existing child views are reused where the checks
 * allow. A bind with a payload refreshes only the like field or only the reply parts, chosen by
 * the tag. All taps go to the one OnClickListener set through setOnClickListener.
 */
package com.branezo.liveapp.imformation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ShortVideoComment;
import com.branezo.liveapp.imformation.entity.ShortVideoReply;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 短视频 评论 ViewBinder
 */
public class ShortVideoCommentViewBinder extends ItemViewBinder<ShortVideoComment, ShortVideoCommentViewBinder.Holder> {
    public Context mContext;
    /**
     * Colour for the coloured lead-in of each reply line and for the total-count line.
     */
    public String textColor = "#4591fb";
    public ShortVideoCommentViewBinder(Context context) {
        mContext = context;
    }
    /**
     * Payload tags for partial rebinds; the adapter passes one of them as the first payload.
     */
    public static final String REFRESH_LIKE = "refresh_like";
    public static final String REFRESH_REPLY = "refresh_reply";
    @NotNull
    @Override
    public ShortVideoCommentViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new ShortVideoCommentViewBinder.Holder(inflater.inflate(R.layout.item_comment_short_video, parent, false));
    }
    
    @Override
    public void onBindViewHolder(@NotNull ShortVideoCommentViewBinder.Holder holder, @NotNull ShortVideoComment comment) {
        ImageUtils.loadCircle(comment.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(comment.getUserName());
        holder.tvTime.setText(comment.getPushTimeStr());
        // A reply count above zero gives a count label, otherwise a plain reply prompt; the reply
        // refresh below repeats this rule.
        if (comment.getReplyNum() > 0) {
            holder.tvCommentCount.setText("共" + comment.getReplyNum() + "条回复 >");
        } else {
            holder.tvCommentCount.setText("回复");
        }
        
        if (comment.getLikeNum() > 0) {
            holder.tvLike.setText(String.valueOf(comment.getLikeNum()));
        } else {
            // Zero likes leaves the text empty instead of showing 0.
            holder.tvLike.setText("");
        }
        // Only a hasLike of exactly 1 marks the view selected.
        holder.tvLike.setSelected(comment.getHasLike() == 1);
        initChildList(holder, comment);
    
    
        SpannableStringBuilder spannableString = new SpannableStringBuilder(comment.getContent());
        holder.tvComment.setSpanText(spannableString, true);
    
    
        // Each of these handlers reads the listener and the position at tap time, and skips the
        // call when no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.onItemClick(getPosition(holder), comment);
        });
        holder.tvLike.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.onLikeClick(getPosition(holder), comment);
        });
        holder.tvComment.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.onReplyComment(getPosition(holder), comment);
        });
    }
    
    
    @Override
    public void onBindViewHolder(@NotNull ShortVideoCommentViewBinder.Holder holder, ShortVideoComment item, @NotNull List<?> payloads) {
        // An empty payload list means a full rebind.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            // 刷新部分字段
            String tag = (String) payloads.get(0);
            if (REFRESH_LIKE.equalsIgnoreCase(tag)) {
                // Unlike the full bind, a zero count is shown here as "0".
                holder.tvLike.setText(String.valueOf(item.getLikeNum()));
                holder.tvLike.setSelected(item.getHasLike() == 1);
            } else if (REFRESH_REPLY.equalsIgnoreCase(tag)) {
                if (item.getReplyNum() > 0) {
                    holder.tvCommentCount.setText("共" + item.getReplyNum() + "条回复 >");
                } else {
                    holder.tvCommentCount.setText("回复");
                }
                // Updates the reply area so that replies added since the last bind appear.
                initChildList(holder, item);
            }
        }
    }
    private void initChildList(ShortVideoCommentViewBinder.Holder holder, ShortVideoComment comment) {
        
        if (Utils.isEmpty(comment.getChildren())) {
            holder.layoutReply.setVisibility(View.GONE);
            // Padding is cleared when the area is hidden and set again when replies exist, because
            // the holder is reused across comments.
            holder.layoutReply.setPadding(0, 0, 0, 0);
        } else {
            int size = comment.getChildren().size() ;
            
            holder.layoutReply.setVisibility(View.VISIBLE);
            int dp10 = com.branezo.liveapp.utils.ResourceUtils.dp2px(10);
            int dp8 = com.branezo.liveapp.utils.ResourceUtils.dp2px(8);
            holder.layoutReply.setPadding(dp10, dp10, dp8, dp10);
            // With two or more replies, the area holds a list at index 0 and a count line at index
            // 1.
            if (size > 1) {
                
                // Reuse path: an existing list at index 0 gets the new replies, and the count line
                // is updated, or added if it is absent.
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof RecyclerView) {
                    setPicRecyclerView((RecyclerView) holder.layoutReply.getChildAt(0), comment);
                    if (holder.layoutReply.getChildCount() > 1 && holder.layoutReply.getChildAt(1) instanceof TextView) {
                        TextView tv = (TextView) holder.layoutReply.getChildAt(1);
                        tv.setText(ResourceUtils.getString(R.string.args_total_reply_count,comment.getReplyNum()));
                        tv.setOnClickListener(v -> onClickListener.onMoreCommentClick(comment));
                    } else {
                        addCountTextView(holder, comment);
                    }
                } else {
                    // First use, or a switch from the single-reply layout: the area is cleared and
                    // rebuilt. The count line is added after the list, so it sits below it.
                    holder.layoutReply.removeAllViews();
                    RecyclerView recyclerView = new RecyclerView(mContext);
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    holder.layoutReply.addView(recyclerView);
                    addCountTextView(holder, comment);
                    setPicRecyclerView(recyclerView, comment);
                }
            } else {
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof ImageView) {
                    setReply((GifTextView) holder.layoutReply.getChildAt(0), comment.getId(), comment.getChildren().get(0));
                } else {
                    // Any old children are cleared, and one 14 sp GifTextView is built for the
                    // single reply.
                    holder.layoutReply.removeAllViews();
                    GifTextView commentTv = new GifTextView(mContext);
                    commentTv.setTextSize(14);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    commentTv.setLayoutParams(lp);
                    holder.layoutReply.addView(commentTv);
                    setReply(commentTv, comment.getId(), comment.getChildren().get(0));
                }
            }
        }
    }

    /**
     * Writes one reply line and wires its tap. The position argument receives the parent comment's
     * id, which is passed on to onReplyChildClick.
     */
    private void setReply(GifTextView tvContent, int position, ShortVideoReply exchangeChild) {
        tvContent.setOnClickListener(v -> onClickListener.onReplyChildClick(position, exchangeChild));
        String userName = exchangeChild.getUserName();
        String toUserName = exchangeChild.getToUserName();
        String content = exchangeChild.getContent();
        // A showReply of 0 gives "name：content"; any other value also names the user being replied
        // to.
        String replyContent = exchangeChild.getShowReply() == 0 ?
                userName + "：" + content
                : userName + " 回复 " + toUserName + " ：" + content;

        SpannableStringBuilder ssb = new SpannableStringBuilder(replyContent);
        // Colours everything before the content. For example, "A 回复 B ：hi" has length 10 and
        // content "hi" has length 2, so indices 0 to 8 are coloured; for showReply 0, "A：hi"
        // colours indices 0 to 2.
        int start = replyContent.length() - content.length();
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setSpanText(ssb, true);
    }

    /**
     * Appends the total-replies line below the reply list, with a 4 dp top margin, and wires it to
     * onMoreCommentClick.
     */
    private void addCountTextView(Holder holder, ShortVideoComment comment) {
        TextView tvCount = new TextView(mContext);
        tvCount.setTextSize(14);
        tvCount.setTextColor(Color.parseColor(textColor));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ResourceUtils.dp2px(4);
        tvCount.setLayoutParams(lp);
        holder.layoutReply.addView(tvCount);
        tvCount.setText(ResourceUtils.getString(R.string.args_total_reply_count,comment.getReplyNum()));
        tvCount.setOnClickListener(v -> {
            onClickListener.onMoreCommentClick(comment);
        });
    }

    /**
     * 评论回复
     */
    private void setPicRecyclerView(RecyclerView recyclerView, ShortVideoComment item) {
        // The tag holds the comment currently shown. The click callback, made once with the first
        // adapter, reads it at tap time and so reports the id of the latest bound comment.
        recyclerView.setTag(item);
        // The layout manager and adapter are created once per RecyclerView and reused on later
        // binds.
        if (recyclerView.getLayoutManager() == null)
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Reused adapter: the new replies are swapped in and the whole nested list is redrawn.
        if (recyclerView.getAdapter() != null) {
            MultiTypeAdapter picAdapter = (MultiTypeAdapter) recyclerView.getAdapter();
            picAdapter.setItems(item.getChildren());
            picAdapter.notifyDataSetChanged();
        } else {
            MultiTypeAdapter picAdapter = new MultiTypeAdapter();
            picAdapter.register(ShortVideoReply.class, new ShortVideoReplayItemViewBinder(mContext, new ShortVideoReplayItemViewBinder.OnViewBinderListener() {
                @Override
                public void onCommentClick(ShortVideoReply reply) {
                    onClickListener.onReplyChildClick(((ShortVideoComment) recyclerView.getTag()).getId(), reply);
                }
    
                @Override
                public void onNickNameClick(int type, ShortVideoReply reply) {
    
                }
            }));
            picAdapter.setItems(item.getChildren());
            recyclerView.setAdapter(picAdapter);
        }
    }
    public void setOnClickListener(ShortVideoCommentViewBinder.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    
    /**
     * Read at tap time by each click handler in this binder and by the nested reply list.
     */
    public ShortVideoCommentViewBinder.OnClickListener onClickListener;
    
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        public CircleImageView iconUser;
        @BindView(R.id.tv_nick_name)
        public TextView tvNickName;
        @BindView(R.id.tv_comment)
        public GifTextView tvComment;
        @BindView(R.id.cut_line)
        public View cutLine;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.layout_reply)
        public LinearLayout layoutReply;
        @BindView(R.id.tv_comment_count)
        public TextView tvCommentCount;
        @BindView(R.id.tv_like)
        public TextView tvLike;
    
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    
    /**
     * Callbacks for taps in a comment row. onReplyChildClick receives the parent comment's id, not
     * a list position.
     */
    public interface OnClickListener {
        /**
         * 更多评论
         */
        void onMoreCommentClick(ShortVideoComment comment);
    
    
    
        void onItemClick(int position, ShortVideoComment item);
    
        void onLikeClick(int position, ShortVideoComment item);
    
        /**
         * 回复评论
         */
        void onReplyComment(int position, ShortVideoComment exchangeChild);
    
        /**
         * 回复评论
         */
        void onReplyChildClick(int exchangeId, ShortVideoReply exchangeChild);
    }
}
