/*
 * Binds a HistoryFooter to one text line: the content is parsed as HTML so inline markup can style
 * parts of it, and the text colour depends on the isFootball flag set at construction.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryFooter;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * The summary line under a history list, e.g. "近10场:主队… 6胜4负, 胜率60%", with its coloured parts.
 */
public class HistoryChildFooterViewBinder extends ItemViewBinder<HistoryFooter, HistoryChildFooterViewBinder.UIViewHolder> {

    /**
     * Fixed per binder instance, so one binder gives every row the same base colour.
     */
    public final boolean isFootball;

    public HistoryChildFooterViewBinder(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_history_child_footer, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull HistoryFooter item) {
        // A null content becomes an empty string so Html.fromHtml always gets a string.
        String content = item.getContent() == null ? "" : item.getContent();
        // Tags in the content become styled spans, which is what colours individual parts; the
        // base colour set below applies to the untagged text.
        holder.tvContent.setText(Html.fromHtml(content));
        holder.tvContent.setTextColor(ResourceUtils.getColorById(isFootball ? R.color.colorPrimaryTextDark : R.color.text_gray));
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
