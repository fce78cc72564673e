/*
 * Shows an Integer fan count as a single row, reusing the banned-user count layout and its text
 * view id. The number is formatted into args_fans_count, and part of the text is tinted with the
 * primary color.
 */
package com.branezo.liveapp.mine.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class FansCountViewBinder extends
        ItemViewBinder<Integer, FansCountViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_banned_user_count, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Integer item) {
        String content = ResourceUtils.getString(R.string.args_fans_count, item);
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // Highlights from index 1 to six characters before the end, so the resource text must keep
        // that many characters around the number. Text shorter than seven characters makes setSpan
        // throw.
        style.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), 1, content.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvCount.setText(style);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tv_banned_user_count);
        }
    }
}
