/*
 * Shows a section header in a multi-type list by copying a SearchGlobalHeaderModel's name into one
 * text view. It keeps no state and sets no click handling. Its holder gets the view through
 * ButterKnife when it is created.
 */
package com.branezo.liveapp.message.adapter;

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
import com.branezo.liveapp.message.entity.SearchGlobalHeaderModel;

public class SearchGlobalHeaderViewBinder extends ItemViewBinder<SearchGlobalHeaderModel, SearchGlobalHeaderViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated with attachToRoot false, so the RecyclerView can attach it and the
        // parent's layout params still apply.
        View view = inflater.inflate(R.layout.item_global_search_header, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, SearchGlobalHeaderModel header) {
        // This is the only work done per bind, so header rows respond to no clicks.
        holder.tvHeader.setText(header.getHeaderName());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_global_search_header)
        public TextView tvHeader;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
