/*
 * Shows a fixed title row for the index list in a multi-type RecyclerView. The row content comes
 * entirely from the item_title_index layout. The Category item only selects this binder, and
 * nothing is bound from it.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.Category;

public class IndexTitleViewBinder extends ItemViewBinder<Category, IndexTitleViewBinder.Holder> {
    @NonNull
    @Override
    public IndexTitleViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new IndexTitleViewBinder.Holder(inflater.inflate(R.layout.item_title_index, parent, false));
    }

    /**
     * Left empty because the title row has no per-item content, so a recycled holder needs no
     * reset.
     */
    @Override
    public void onBindViewHolder(@NonNull IndexTitleViewBinder.Holder holder, @NonNull Category item) {
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
