/*
 * Renders one child reply under a comment as a single GifTextView line: the author's name, an
 * optional "回复" target name, then the content, with everything before the content coloured. The
 * view is built in code rather than inflated. A tap on the line goes to the listener passed to the
 * constructor, which is called without a null check and so must not be null.
 */
package com.branezo.liveapp.community.viewbinder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.utils.ResourceUtils;

public class ReplayItemViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean.ChildrenBean, ReplayItemViewBinder.Holder> {

    public Context mContext;
    public OnViewBinderListener onViewBinderListener;

    public ReplayItemViewBinder(Context mContext, OnViewBinderListener onViewBinderListener) {
        this.mContext = mContext;
        this.onViewBinderListener = onViewBinderListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Text size 14 is in scaled pixels, the default unit of setTextSize; the 4dp bottom margin
        // spaces consecutive replies apart.
        GifTextView textView = new GifTextView(mContext);
        textView.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = ResourceUtils.dp2px(4);
        textView.setLayoutParams(layoutParams);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {
        // The whole line is the tap target, and the captured bean makes a recycled row report its
        // current reply.
        holder.itemView.setOnClickListener(v -> {
            onViewBinderListener.onCommentClick(bean);
        });
        String userName = bean.getUserName();
        String toUserName = bean.getToUserName();
        String content = bean.getContent();
        String contentAll;
        // Only showReply 0 gives the short form; any other value adds the target user's name.
        if (bean.getShowReply() == 0) {
            // 非回复
            contentAll = userName + "：" + content;
        } else {
            // 回复
            contentAll = userName + " 回复 " + toUserName + " ：" + content;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(contentAll);
        // The coloured prefix length is the whole text minus the content; for user "Ann" and
        // content "hi", "Ann：hi" has 6 chars, so indices 0 to 4 colour "Ann：" and the content
        // stays plain.
        int spanndColorLength = contentAll.length() - content.length();
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), 0, spanndColorLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvReply.setSpanText(builder, true);
    }

    /**
     * Wraps the GifTextView built in code, which serves as both the row view and the text target.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public GifTextView tvReply;

        public Holder(@NonNull GifTextView textView) {
            super(textView);
            this.tvReply = textView;
        }
    }

    public interface OnViewBinderListener {
        void onNickNameClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean);

        void onCommentClick(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean);
    }
}
