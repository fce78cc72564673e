/*
 * Shows a single String as the message of a no-data row, inflating item_empty_index and writing
 * the string into its no-data text view.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class IndexEmptyViewBinder extends ItemViewBinder<String, IndexEmptyViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(layoutInflater.inflate(R.layout.item_empty_index, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // A null or empty string leaves the text view unchanged, so the layout's own text, or text
        // from an earlier bind of the same holder, remains.
        if (!TextUtils.isEmpty(item)) {
            holder.tvNoData.setText(item);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView tvNoData;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvNoData = itemView.findViewById(R.id.tv_no_data);
        }
    }
}
