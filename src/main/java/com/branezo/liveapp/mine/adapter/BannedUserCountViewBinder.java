/*
 * Shows an Integer count as a single row: the number is formatted into the args_banned_user_count
 * string resource, and part of the result is tinted with the primary color.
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

public class BannedUserCountViewBinder extends
        ItemViewBinder<Integer, BannedUserCountViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_banned_user_count, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Integer item) {
        String content = ResourceUtils.getString(R.string.args_banned_user_count, item);
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // The span covers the characters from index 1 up to six characters before the end. It
        // assumes the formatted text has one leading character and six trailing characters around
        // the count, so rewording the resource shifts the highlight. A text shorter than seven
        // characters makes the end fall before the start, and setSpan throws.
        style.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), 1, content.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvCount.setText(style);
    }

    /**
     * Looks up its single view with findViewById instead of ButterKnife.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tv_banned_user_count);
        }
    }
}
