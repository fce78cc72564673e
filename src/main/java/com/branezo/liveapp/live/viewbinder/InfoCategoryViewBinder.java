/*
 * Draws an InfoCategory as a title row in a multi-type list; binding only sets text and the
 * count's visibility on views the holder has already found.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.InfoCategory;

/**
 * Section title of a detail page's list (e.g. the comment heading) with its count, which is left
 * out when notShowCount is set.
 */
public class InfoCategoryViewBinder extends ItemViewBinder<InfoCategory, InfoCategoryViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_info_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull InfoCategory item) {
        holder.tvTitle.setText(item.getTitle());
        // Both branches set visibility because holders are reused: without this, a row that once
        // hid its count would stay hidden for an item that should show it.
        if (item.getNotShowCount()) {
            holder.tvCount.setVisibility(View.GONE);
        } else {
            holder.tvCount.setVisibility(View.VISIBLE);
            // A count of 12 shows as "(12)".
            holder.tvCount.setText("(" + item.getCount() + ")");
        }
    }

    /**
     * Looks up the two text views once, when the row is inflated.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_category_title);
            tvCount = itemView.findViewById(R.id.tv_category_count);
        }
    }
}
