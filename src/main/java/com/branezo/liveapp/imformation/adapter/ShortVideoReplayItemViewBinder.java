/*
 * Renders each ShortVideoReply as a single text line in a list: onCreateViewHolder builds a bare
 * GifTextView in code and Holder keeps it, then onBindViewHolder writes the sender name, an
 * optional target name and the content into it. The name part is coloured with the primary colour,
 * and tapping a row reports the reply through the listener given to the constructor.
 */
package com.branezo.liveapp.imformation.adapter;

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
import com.branezo.liveapp.imformation.entity.ShortVideoReply;
import com.branezo.liveapp.utils.ResourceUtils;

public class ShortVideoReplayItemViewBinder extends ItemViewBinder<ShortVideoReply, ShortVideoReplayItemViewBinder.Holder> {
    public Context mContext;

    public OnViewBinderListener onViewBinderListener;

    public interface OnViewBinderListener {
        void onNickNameClick(int userId,ShortVideoReply reply );
        void onCommentClick(ShortVideoReply reply);
    }

    public ShortVideoReplayItemViewBinder(Context context, OnViewBinderListener listener) {
        this.mContext = context;
        this.onViewBinderListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row view is created in code from mContext rather than inflated. setTextSize(14) is
        // in sp, and the 4dp top margin spaces consecutive replies apart.
        GifTextView tvReply = new GifTextView(mContext);
        tvReply.setTextSize(14);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = ResourceUtils.dp2px(4);
        tvReply.setLayoutParams(params);
        return new Holder(tvReply);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull final ShortVideoReply reply) {
        // The listener is called without a null check, so the constructor must receive a non-null
        // one.
        holder.itemView.setOnClickListener(v -> {
            onViewBinderListener.onCommentClick(reply);
        });
        SpannableStringBuilder spanString = null;
        String nickName = reply.getUserName();
        String toNickName = reply.getToUserName();
        String desc = reply.getContent();
        String text = "";
        if (reply.getShowReply() == 0) {
            text = nickName + "：" + desc;
            spanString = new SpannableStringBuilder(text);
        } else {
            text = nickName + " 回复 " + toNickName + " ：" + desc;
            spanString = new SpannableStringBuilder(text);
        }
        // index is the length of everything before the content, so the span colours exactly the
        // name prefix. For "Ann" with content "hi" and showReply 0, the text "Ann：hi" has length 6
        // and index 4. With target "Bob" the text "Ann 回复 Bob ：hi" is 14 long and index is 12.
        int index = text.length() - desc.length();
        final ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary));
        spanString.setSpan(span, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvReply.setSpanText(spanString, true);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public GifTextView tvReply;

        public Holder(@NonNull GifTextView view) {
            super(view);
            tvReply = view;
        }
    }
}
