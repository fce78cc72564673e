/*
 * Shows each plain String item as the text of one row inflated from item_fbl_data_top_right. The
 * Holder binds its TextView through ButterKnife, which uses the binding class for tv_right_scroll.
 * Binding only sets the text; the binder keeps no state and handles no clicks.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class DataTopRightViewBinder extends ItemViewBinder<String, DataTopRightViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fbl_data_top_right, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, String item) {
        // A null item leaves the TextView empty, so a recycled row never shows stale text.
        holder.tvRightScroll.setText(item);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_right_scroll)
        public TextView tvRightScroll;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
