/*
 * Draws a category tab list in which the item at selectedIndex is highlighted (selected state,
 * bold, 14sp) and the others are plain 13sp. The binder holds that index for all holders. A tap
 * moves the index, refreshes the previously selected row through the adapter, marks the tapped row
 * directly and then notifies OnCateSelectListener. The first item uses its own background
 * selector.
 */
package com.branezo.liveapp.community.viewbinder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.CommunityAllRes;
import com.branezo.liveapp.utils.ResourceUtils;

public class CircleCateItemViewBinder extends ItemViewBinder<CommunityAllRes.DataBean, CircleCateItemViewBinder.Holder> {
    /**
     * Starts at 1, so the second category is highlighted before any tap, and getSelectedIndex
     * exposes the current value to callers.
     */
    public int selectedIndex = 1;
    public OnCateSelectListener onCateSelectListener;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_circle_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityAllRes.DataBean data) {
        holder.title.setText(data.getTitle());
        // The position is captured at bind time and reused by the click lambda, so a row that
        // moves without being rebound reports its old index.
        int position = getPosition(holder);
        if (position == 0) {
            holder.layoutParent.setBackground(ResourceUtils.getDrawableById(R.drawable.selector_bg_item_circle_category_item_0));
        } else {
            holder.layoutParent.setBackground(ResourceUtils.getDrawableById(R.drawable.selector_bg_item_circle_category));
        }
        setItemSelected(holder,position == selectedIndex);// 首次默认选择第二个item

        holder.itemView.setOnClickListener(v -> {
            // Tapping the row that is already selected does nothing and fires no callback.
            if (holder.itemView.isSelected()) return;
            int lastIndex = selectedIndex;
            selectedIndex = position;
            // Rebinding the old row makes it compare against the new selectedIndex and render
            // unselected, while the tapped row is updated in place. For example, with 1 selected
            // and a tap on 3, row 1 rebinds plain and row 3 turns bold.
            getAdapter().notifyItemChanged(lastIndex);
            setItemSelected(holder,true);

            if (onCateSelectListener != null) {
                onCateSelectListener.onCateSelected(position, data);
            }
        });
    }

    private void setItemSelected(@NonNull Holder holder,boolean isSelected) {
        holder.itemView.setSelected(isSelected);
        holder.title.setTypeface(isSelected ? Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
        holder.title.setTextSize(isSelected ? 14:13);
    }

    public void setOnCateSelectListener(OnCateSelectListener onCateSelectListener) {
        this.onCateSelectListener = onCateSelectListener;
    }

    public interface OnCateSelectListener {
        void onCateSelected(int position, CommunityAllRes.DataBean cate);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.indicator)
        public View indicator;
        @BindView(R.id.layout_parent)
        public RelativeLayout layoutParent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
