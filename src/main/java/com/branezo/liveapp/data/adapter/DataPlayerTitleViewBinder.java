/*
 * Renders a row of selectable ranking titles where exactly one index is marked selected. The
 * binder keeps that index in curPosition, which every row reads during binding. A row is selected
 * when its bound position equals curPosition. Clicking an unselected row moves curPosition to that
 * row and rebinds the old row so it clears its selected state. The click is then reported through
 * OnViewBinderInterface.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.DataPlayerTitleBean;

/**
 * 球员数据排行榜
 */
public class DataPlayerTitleViewBinder extends ItemViewBinder<DataPlayerTitleBean, DataPlayerTitleViewBinder.UIViewHolder> {

    /**
     * May be null; the click handler checks it before calling.
     */
    public final OnViewBinderInterface onViewBinderInterface;
    /**
     * Index of the selected title, shared by all rows. It starts at 0, so the first title is
     * selected until the user picks another.
     */
    public int curPosition = 0;

    public DataPlayerTitleViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_data_player_title, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataPlayerTitleBean item) {
        initData(holder, item);
    }


    private void initData(UIViewHolder holder, DataPlayerTitleBean item) {
        holder.title.setText(item.getTitle());

        // This position is captured by the click lambda below, so a click records the index as of
        // the last bind.
        int position = this.getPosition(holder);
        holder.itemView.setSelected(position == curPosition);

        holder.itemView.setOnClickListener(v -> {
            // Clicking the row that is already selected does nothing and fires no callback.
            if (holder.itemView.isSelected()) {
                return;
            }
            int oldIndex = curPosition;
            curPosition = position;
            // Rebinding the old row sets it unselected, because its position no longer equals
            // curPosition. The clicked row is selected directly, without a rebind. Example:
            // curPosition 0 and a click on row 2 gives oldIndex 0 and curPosition 2. Row 0 is
            // rebound unselected, row 2 is selected, and then onTitleItemClick(2, item) fires.
            getAdapter().notifyItemChanged(oldIndex);
            holder.itemView.setSelected(true);
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onTitleItemClick(position, item);
            }
        });

    }

    /**
     * Callback for a user switching to a different title; it receives the new index and its item.
     */
    public interface OnViewBinderInterface {
        void onTitleItemClick(int position, DataPlayerTitleBean item);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
