/*
 * Renders one top-level comment row: avatar, name, time, reply count, like count and state, and
 * the comment text. Below that, a reply area shows one child reply as a single coloured line, or
 * several child replies as a nested vertical list followed by a total-replies link. Every tap goes
 * out to the OnViewBinderListener given to the constructor. A payload bind carrying KEY_LIKE
 * refreshes only the like view, and each bind hides the divider on the adapter's last row. The
 * reply area reuses views from earlier binds when their type matches, and otherwise clears and
 * rebuilds them.
 */
package com.branezo.liveapp.community.viewbinder;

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
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InfoCommentViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean, InfoCommentViewBinder.Holder> {

    /**
     * Payload value checked in the three-argument bind; the first payload must equal this Integer
     * for the like-only refresh to run.
     */
    public static final int KEY_LIKE = 0x1231;
    /**
     * Hex colour parsed each time a total-replies link is created.
     */
    public String textColor = "#4591fb";
    /**
     * Used to create the child views added to the reply area at bind time.
     */
    public Context mContext;
    public OnViewBinderListener onViewBinderListener;

    public InfoCommentViewBinder(Context mContext, OnViewBinderListener onViewBinderListener) {
        this.mContext = mContext;
        this.onViewBinderListener = onViewBinderListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.info_detail_coment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean item) {
        ImageUtils.loadCircle(item.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        // A positive count gives a summary such as "共3条回复 >" for 3 replies; zero or less shows the
        // plain reply label.
        if (item.getReplyNum() > 0) {
            holder.tvCommentCount.setText("共" + item.getReplyNum() + "条回复 >");
        } else {
            holder.tvCommentCount.setText("回复");
        }
        // Zero or fewer likes leaves the text empty, so only the selected state of tvLike shows.
        if (item.getLikeNum() > 0) {
            holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        } else {
            holder.tvLike.setText("");
        }
        // Only a hasLike value of 1 counts as liked; any other value shows as not liked.
        holder.tvLike.setSelected(item.getHasLike() == 1);
        // Listeners are set again on every full bind, so a recycled holder never reports an
        // earlier item.
        setInnerCommentClick(holder, item);
        initChildList(holder, item);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(item.getContent());
        holder.tvComment.setSpanText(spannableString, true);
    }

    @Override
    public void onBindViewHolder(@NotNull InfoCommentViewBinder.Holder holder, CommunityReplyRes.DataBean.CommentsBean item, @NotNull List<?> payloads) {
        // No payload means a full bind, and a KEY_LIKE first payload updates only the like count
        // and state. Any other payload leaves the row unchanged apart from the divider below.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else if (payloads.get(0).equals(KEY_LIKE)) {
            holder.tvLike.setText(String.valueOf(item.getLikeNum()));
            holder.tvLike.setSelected(item.getHasLike() == 1);
        }
        // The divider is set only in this overload, and it uses the holder's current position.
        // With 5 items, position 4 hides the line and positions 0 to 3 show it.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.cutLine.setVisibility(View.GONE);
        } else {
            holder.cutLine.setVisibility(View.VISIBLE);
        }
    }

    private void initChildList(Holder holder, CommunityReplyRes.DataBean.CommentsBean item) {
        // With no children, the area is hidden and its padding is zeroed, so it takes no space.
        if (Utils.isEmpty(item.getChildren())) {
            holder.layoutReply.setVisibility(View.GONE);
            holder.layoutReply.setPadding(0, 0, 0, 0);
        } else {
            holder.layoutReply.setVisibility(View.VISIBLE);
            // Padding is 10dp on the left, top and bottom and 8dp on the right.
            int space = ResourceUtils.dp2px(10);
            holder.layoutReply.setPadding(ResourceUtils.dp2px(10), space, ResourceUtils.dp2px(8), space);
            if (item.getChildren().size() > 1) {//多条子评论用列表展示
                // Reuses the nested list from an earlier bind when the first child is a
                // RecyclerView, so the list's adapter and layout manager survive recycling.
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof RecyclerView) {
                    setPicRecyclerView((RecyclerView) holder.layoutReply.getChildAt(0), item);
                    // Updates the link left from a previous multi-reply bind, both its text and
                    // its click target, so the link matches the current item.
                    if (holder.layoutReply.getChildCount() > 1 && holder.layoutReply.getChildAt(1) instanceof TextView) {
                        ((TextView) holder.layoutReply.getChildAt(1)).setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
                        holder.layoutReply.getChildAt(1).setOnClickListener(v -> onViewBinderListener.onMoreCommentClick(item));
                    } else {
                        addCountTextView(holder, item);
                    }
                } else {
                    // Rebuild order keeps the list as child 0 and the link as child 1, which is
                    // the layout the reuse checks above expect.
                    holder.layoutReply.removeAllViews();
                    RecyclerView childRecyclerView = new RecyclerView(mContext);
                    childRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    holder.layoutReply.addView(childRecyclerView);
                    addCountTextView(holder, item);
                    setPicRecyclerView(childRecyclerView, item);
                }
            } else {//单条子评论
                // Reuses the first child as the reply text when it passes the ImageView check.
                // Otherwise the area is cleared and a new 14sp GifTextView is added.
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof ImageView) {
                    setReply((GifTextView) holder.layoutReply.getChildAt(0), item.getChildren().get(0));
                } else {
                    holder.layoutReply.removeAllViews();
                    GifTextView childTextView = new GifTextView(mContext);
                    childTextView.setTextSize(14f);
                    childTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    holder.layoutReply.addView(childTextView);
                    setReply(childTextView, item.getChildren().get(0));
                }
            }
        }

    }

    /**
     * Appends the total-replies link under the nested list, with a 4dp top margin. It shows
     * getReplyNum() formatted into args_total_reply_count, not the number of loaded children, and
     * a tap calls onMoreCommentClick.
     */
    private void addCountTextView(Holder holder, CommunityReplyRes.DataBean.CommentsBean item) {
        TextView countTextView = new TextView(mContext);
        countTextView.setTextSize(14f);
        countTextView.setTextColor(Color.parseColor(textColor));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ResourceUtils.dp2px(4);
        countTextView.setLayoutParams(layoutParams);
        holder.layoutReply.addView(countTextView);
        countTextView.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
        countTextView.setOnClickListener(v -> {
            onViewBinderListener.onMoreCommentClick(item);
        });
    }

    /**
     * Its views are filled in by ButterKnife.bind in the constructor; they stay null until that
     * call.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.cut_line)
        public View cutLine;
        @BindView(R.id.icon_user)
        public CircleImageView iconUser;
        @BindView(R.id.tv_nick_name)
        public TextView tvNickName;
        @BindView(R.id.tv_comment)
        public GifTextView tvComment;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.layout_reply)
        public LinearLayout layoutReply;
        @BindView(R.id.tv_comment_count)
        public TextView tvCommentCount;
        @BindView(R.id.tv_like)
        public TextView tvLike;
        @BindView(R.id.tv_report)
        public TextView tvReport;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The whole row and the comment text open the reply detail, and the reply count and the time
     * start a reply.
     */
    private void setInnerCommentClick(Holder holder, CommunityReplyRes.DataBean.CommentsBean item) {
        holder.itemView.setOnClickListener(v -> {
            onViewBinderListener.onReplayDetailClick(item);
        });
        holder.tvComment.setOnClickListener(v -> {
            onViewBinderListener.onReplayDetailClick(item);
        });
        holder.tvCommentCount.setOnClickListener(v -> {
            onViewBinderListener.onReplayClick(item);
        });
        holder.tvTime.setOnClickListener(v -> {
            onViewBinderListener.onReplayClick(item);
        });
        holder.tvLike.setOnClickListener(v -> {
            // The position is read when the tap happens, not at bind time, so it follows any
            // shifts in the adapter.
            onViewBinderListener.onLikeClick(getPosition(holder), item);
        });
        holder.tvReport.setOnClickListener(v -> {

            // Passes the report view itself along with the comment.
            onViewBinderListener.onClickReport(holder.tvReport, item);
        });
    }

    /**
     * Builds "name：comment", or "name 回复 toName ：comment" when showReply is nonzero, and colours
     * every character before the comment. For userName "Al", toUserName "Bo" and comment "hi" with
     * showReply 1, the content has 12 characters and nameLength is 12 - 2 = 10, which colours "Al
     * 回复 Bo ：".
     */
    private void setReply(GifTextView textView, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean item) {
        // Reports the child's own id together with the child.
        textView.setOnClickListener(v -> onViewBinderListener.onReplyChildClick(item.getId(), item));
        String userName = item.getUserName();
        String toUserName = item.getToUserName();
        String comment = item.getContent();
        String content;
        if (item.getShowReply() == 0) {
            content = userName + "：" + comment;
        } else {
            content = userName + " 回复 " + toUserName + " ：" + comment;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        int nameLength = (content.length() - comment.length());
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setSpanText(spannableString, true);
    }

    private void setPicRecyclerView(RecyclerView recyclerView, CommunityReplyRes.DataBean.CommentsBean item) {
        // The tag holds the parent comment that is bound now. The listener below is created only
        // once per list and reads the tag, so its taps report the current parent rather than the
        // one bound first.
        recyclerView.setTag(item);
        // The layout manager is added once; a reused list keeps its existing one.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        }
        if (recyclerView.getAdapter() != null) {
            // The cast holds because only the else branch below ever sets this list's adapter.
            MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
            adapter.setItems(item.getChildren());
            // A full refresh is used because the new child list may differ in length and content.
            adapter.notifyDataSetChanged();
        } else {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean.class, new ReplayItemViewBinder(mContext, new ReplayItemViewBinder.OnViewBinderListener() {
                @Override
                public void onCommentClick(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean childrenBean) {
                    // Reads the parent id from the tag instead of the captured item; see the note
                    // above the tag.
                    onViewBinderListener.onReplyChildClick(((CommunityReplyRes.DataBean.CommentsBean) recyclerView.getTag()).getId(), childrenBean);
                }

                @Override
                public void onNickNameClick(int fid, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean childrenBean) {

                }
            }));
            adapter.setItems(item.getChildren());
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Callbacks for every tap on a comment row; all are called on the instance given to the
     * constructor.
     */
    public interface OnViewBinderListener {

        void onReplyChildClick(int id, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean item);

        void onReplayDetailClick(CommunityReplyRes.DataBean.CommentsBean item);

        void onReplayClick(CommunityReplyRes.DataBean.CommentsBean item);

        void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean item);

        void onClickReport(View v, CommunityReplyRes.DataBean.CommentsBean item);

        void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean item);
    }

}
