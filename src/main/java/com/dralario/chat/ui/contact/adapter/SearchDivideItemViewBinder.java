/*
 * Renders a spacer row in the search list. The Integer item sets the height of the divider view,
 * so the caller chooses each gap's size by the value it places in the list. The layout is inflated
 * once per holder, and each bind changes the height.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

public class SearchDivideItemViewBinder extends ItemViewBinder<Integer, SearchDivideItemViewBinder.Holder> {

    @NotNull
    @Override
    public SearchDivideItemViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new SearchDivideItemViewBinder.Holder(inflater.inflate(R.layout.item_search_divide, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull SearchDivideItemViewBinder.Holder holder, Integer item) {
        // The value is in pixels, because LayoutParams.height is measured in pixels; for example,
        // 20 gives a 20 px gap. A null item fails with a NullPointerException when it is unboxed.
        holder.vDivide.getLayoutParams().height = item;
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_divide)
        public View vDivide;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
