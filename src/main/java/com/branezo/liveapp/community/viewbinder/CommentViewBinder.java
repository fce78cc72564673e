/*
 * Binds one top-level comment into a RecyclerView row: avatar, name, time, reply-count label, like
 * state and content. Below the comment, a nested area previews its child replies. One child shows
 * as a single text line with a coloured prefix. Two or more show as an inner list drawn by
 * ReplayItemViewBinder, followed by a total-replies link. Rows are recycled, so the reply area
 * looks for views left by an earlier bind and either reuses or rebuilds them, and every click
 * listener is rebound to the current comment. Clicks are forwarded to the OnViewBinderListener
 * given at construction.
 */
package com.branezo.liveapp.community.viewbinder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 評論列表item
 */

public class CommentViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean, CommentViewBinder.Holder> {

    /**
     * Payload compared in the partial bind. Because equals is used against the boxed int, a change
     * notified with this value as an Integer redraws only the like count and its selected state.
     */
    public static final int KEY_LIKE = 0x1231;
    public Context mContext;
    public OnViewBinderListener onViewBinderListener;
    /**
     * The listener is dereferenced without a null check in every click handler built below, so a
     * null listener makes the first click throw.
     */
    public CommentViewBinder(Context context, OnViewBinderListener listener) {
        mContext = context;
        onViewBinderListener = listener;
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.community_info_coment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, CommunityReplyRes.DataBean.CommentsBean commentsBean, @NotNull List<?> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is
        // inspected, and any value other than KEY_LIKE leaves the row's content as it was.
        if (payloads.isEmpty()) {
            //整個item刷新
            onBindViewHolder(holder, commentsBean);
        } else {
            //否則刷新對應的控件
            Object payload = payloads.get(0);
            if (payload.equals(KEY_LIKE)) {
                holder.tvLike.setText(String.valueOf(commentsBean.getLikeNum()));
                holder.tvLike.setSelected(commentsBean.getHasLike() == 1);
            }
        }
        // Runs after both full and partial binds so the divider matches the current list size.
        // With 5 items, position 4 gets INVISIBLE (its space is kept) and positions 0 to 3 stay
        // VISIBLE.
        if(getPosition(holder)==getAdapter().getItemCount()-1){
            holder.cutLine.setVisibility(View.INVISIBLE);
        }else {
            holder.cutLine.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean commentsBean) {
        ImageUtils.loadCircle(commentsBean.getUserImg(),R.drawable.icon_default_avatar,holder.iconUser);
        holder.tvNickName.setText(commentsBean.getUserName());
        holder.tvTime.setText(commentsBean.getPushTimeStr());
        // A positive reply count shows as a total with an arrow, e.g. 3 gives "共3条回复 >"; zero or
        // less shows the plain reply label.
        if(commentsBean.getReplyNum()>0){
            holder.tvCommentCount.setText("共"+commentsBean.getReplyNum()+"条回复 >");
        }else {
            holder.tvCommentCount.setText("回复");
        }
        holder.tvLike.setText(String.valueOf(commentsBean.getLikeNum()));
        // Selected only when hasLike is exactly 1; every other value draws the unliked state.
        holder.tvLike.setSelected(commentsBean.getHasLike() == 1);
        //內部瀏覽評論
        setInnerCommentClick(holder,commentsBean);
        initChildList(holder,commentsBean);
        //評論內容設置
        SpannableStringBuilder content = new SpannableStringBuilder(commentsBean.getContent());

        holder.tvComment.setSpanText(content,true);
    }
    /**
     * Chooses the reply-area layout from the children count: none hides it, one shows a text line,
     * and two or more show a nested list plus a more link. Existing child views are reused only
     * when the view at the expected index passes its type check; otherwise the area is cleared and
     * rebuilt.
     */
    private void initChildList(Holder holder,CommunityReplyRes.DataBean.CommentsBean commentsBean) {
        if(Utils.isEmpty(commentsBean.getChildren())){
            holder.layoutReply.setVisibility(View.GONE);
            holder.layoutReply.setPadding(0,0,0,0 );
        }else {
            holder.layoutReply.setVisibility(View.VISIBLE);
            int padding7 = ResourceUtils.dp2px(7f);
            holder.layoutReply.setPadding(ResourceUtils.dp2px(10f),padding7,ResourceUtils.dp2px(8f),padding7 );
            //大於1顯示子View 為 RecyclerView 否則 顯示 TextView
            if(commentsBean.getChildren().size()>1){
                //尋找子控件
                if(holder.layoutReply.getChildCount()>0&&holder.layoutReply.getChildAt(0) instanceof RecyclerView ){
                    // Reuses the inner list left from an earlier bind and only swaps its data to
                    // this comment's children.
                    setPicRecyclerView((RecyclerView) holder.layoutReply.getChildAt(0), commentsBean);
                    //設置更多按鈕
                    if(holder.layoutReply.getChildCount()>1&&holder.layoutReply.getChildAt(1) instanceof TextView){
                        // The text and the click listener are rebound to the current comment.
                        TextView tvMore = ((TextView) holder.layoutReply.getChildAt(1));
                        // Text and click target are rebound because the link may still show the
                        // total and comment of whatever this row held before.
                        tvMore.setText(ResourceUtils.getString(R.string.args_total_reply_count,commentsBean.getReplyNum()));
                        tvMore.setOnClickListener(v -> onViewBinderListener.onMoreCommentClick(commentsBean));
                    }else{
                        // The inner list exists but the more link at index 1 is missing, so one is
                        // built and appended after it.
                        TextView tvMore = new TextView(mContext);
                        tvMore.setTextSize(14);
                        tvMore.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
                        tvMore.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        holder.layoutReply.addView(tvMore);
                        tvMore.setText(ResourceUtils.getString(R.string.args_total_reply_count,commentsBean.getReplyNum()));
                        tvMore.setOnClickListener(v -> onViewBinderListener.onMoreCommentClick(commentsBean));
                    }
                }else{
                    // Clears any single-reply line or stray views, then adds the list at index 0
                    // and the more link at index 1. That is the exact layout the reuse check above
                    // expects on the next bind.
                    holder.layoutReply.removeAllViews();
                    RecyclerView recyclerView = new RecyclerView(mContext);
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    holder.layoutReply.addView(recyclerView);

                    TextView tvMore = new TextView(mContext);
                    tvMore.setTextSize(14);
                    tvMore.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
                    tvMore.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    holder.layoutReply.addView(tvMore);
                    tvMore.setText(ResourceUtils.getString(R.string.args_total_reply_count,commentsBean.getReplyNum()));
                    tvMore.setOnClickListener(v -> onViewBinderListener.onMoreCommentClick(commentsBean));
                    setPicRecyclerView(recyclerView, commentsBean);

                }

            }else {//顯示TextView
                //尋找子控件
                if(holder.layoutReply.getChildCount()>0&&holder.layoutReply.getChildAt(0) instanceof ImageView ){
                    setReply((GifTextView) holder.layoutReply.getChildAt(0), commentsBean.getChildren().get(0));
                }else{
                    // Drops whatever the area held before, such as a list and more link from a
                    // multi-reply comment, and builds one GifTextView for the first child.
                    holder.layoutReply.removeAllViews();
                    GifTextView tvReply = new GifTextView(mContext);
                    tvReply.setTextSize(14);
                    tvReply.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    holder.layoutReply.addView(tvReply);
                    setReply(tvReply,commentsBean.getChildren().get(0));
                }

            }
       }


    }
    /**
     * Views of one comment row. ButterKnife.bind in the constructor fills each annotated field
     * from itemView.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        public com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView iconUser;
        @BindView(R.id.tv_nick_name)
        public TextView tvNickName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.layout_reply)
        public LinearLayout layoutReply;
        @BindView(R.id.cut_line)
        public View cutLine;
        @BindView(R.id.tv_comment_count)
        public TextView tvCommentCount;
        @BindView(R.id.tv_comment)
        public GifTextView tvComment;
        @BindView(R.id.tv_like)
        public TextView tvLike;
        @BindView(R.id.tv_report)
        public TextView tvReport;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //設置內部評論響應事件
    private void setInnerCommentClick(Holder holder, CommunityReplyRes.DataBean.CommentsBean commentsBean) {
        // Tapping the row or the content opens the detail, while the count label and the time
        // start a reply. Each lambda captures the bean of this bind, which is why they are
        // replaced on every rebind.
        holder.itemView.setOnClickListener(v -> {
            onViewBinderListener.onReplayDetailClick(commentsBean);
        });
        holder.tvComment.setOnClickListener(v -> {
            onViewBinderListener.onReplayDetailClick(commentsBean);
        });
        holder.tvCommentCount.setOnClickListener(v -> {
            onViewBinderListener.onReplayClick(commentsBean);
        });
        holder.tvTime.setOnClickListener(v -> {
            onViewBinderListener.onReplayClick(commentsBean);
        });
        //評論點贊
        holder.tvLike.setOnClickListener(v -> {
            // getPosition is read at click time, so the position passed is where the row sits
            // then, not where it was bound.
            onViewBinderListener.onLikeClick(getPosition(holder),commentsBean);
        });
        holder.tvReport.setOnClickListener(v -> {
            onViewBinderListener.onClickReport(holder.tvReport,commentsBean);
        });
    }
    //設置回復標題
    private void setReply(GifTextView tvReply, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean childrenBean) {
        tvReply.setOnClickListener(v -> {
            onViewBinderListener.onReplyChildClick(childrenBean.getId(),childrenBean);
        });
        String nickName = childrenBean.getUserName();
        String toNickName = childrenBean.getToUserName();
        String content = childrenBean.getContent();
        String text="";
        // showReply 0 gives "name：content"; any other value adds the replied-to user, as "name 回复
        // to ：content".
        if(childrenBean.getShowReply()==0){
            text  = nickName+"："+childrenBean.getContent();
        }else{
            text  = nickName+" 回复 "+toNickName+" ："+childrenBean.getContent();
        }
        SpannableStringBuilder span = new SpannableStringBuilder(text);

        int length = text.length();
        int commentLength = content.length();
        // The coloured prefix runs up to where the content starts. With name "Al", content "hi"
        // and showReply 0, the text "Al：hi" has length 5, so start is 3 and "Al：" is coloured.
        int start = length-commentLength;
        span.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),0,start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReply.setSpanText(span,true);
    }
    /**
     * Fills the inner reply list. The layout manager and adapter are created once per
     * RecyclerView, and later binds only replace the items.
     */
    private void setPicRecyclerView(RecyclerView recyclerViewImage,CommunityReplyRes.DataBean.CommentsBean item) {
        if (recyclerViewImage.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerViewImage.setLayoutManager(layoutManager);
        }

        // The tag holds the comment currently shown. The inner click handler is built only once,
        // with the first adapter, so it must read the comment at click time.
        recyclerViewImage.setTag(item);
        if (recyclerViewImage.getAdapter() != null) {
            MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerViewImage.getAdapter();
            //刷新數据
            adapter.setItems(item.getChildren());
            // Whole-list refresh, since the new children may differ in count and content from the
            // previous comment's.
            adapter.notifyDataSetChanged();

        } else {
            MultiTypeAdapter adapter = new MultiTypeAdapter();

            ReplayItemViewBinder communityInfoImageViewBinder = new ReplayItemViewBinder(mContext, new ReplayItemViewBinder.OnViewBinderListener() {
                @Override
                public void onNickNameClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean childrenBean) {

                }

                @Override
                public void onCommentClick(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean childrenBean) {

                    // Reads the comment from the tag rather than item, which would stay fixed to
                    // the comment from when the adapter was created.
                    onViewBinderListener.onReplyChildClick(((CommunityReplyRes.DataBean.CommentsBean) recyclerViewImage.getTag()).getId(),childrenBean);
                }
            });
            adapter.register(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean.class, communityInfoImageViewBinder);
            adapter.setItems(item.getChildren());
            recyclerViewImage.setAdapter(adapter);
        }
    }
    //监听事件回调
    public interface OnViewBinderListener{
        //点讚
        void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean commentsBean);
        //點進詳情
        void onReplayDetailClick(CommunityReplyRes.DataBean.CommentsBean commentsBean);
        //点擊子回复
        void onReplyChildClick(int id, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean childrenBean);
        //点擊回复
        void onReplayClick(CommunityReplyRes.DataBean.CommentsBean commentsBean);
        //点擊更多
        void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean commentsBean);
        //点擊举報
        void onClickReport(View view, CommunityReplyRes.DataBean.CommentsBean commentsBean);
    }

}
