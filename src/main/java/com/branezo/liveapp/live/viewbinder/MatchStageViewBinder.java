/*
 * Shows a row of basketball stage cells, one BBTextLiveBtn each, and marks the cell at
 * selectedIndex as selected. onBindViewHolder sizes each cell from the screen width and the
 * adapter's item count. It also picks a right-hand divider drawable from the cell's place relative
 * to the selection, and reports first taps on an unselected item to onItemClickListener.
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
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLiveBtn;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 篮球直播-赛程阶段
 */
public class MatchStageViewBinder extends ItemViewBinder<BBTextLiveBtn, MatchStageViewBinder.Holder> {

    /**
     * Adapter position of the selected stage, compared with each holder's position during bind.
     */
    public int selectedIndex = 0;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_match_stage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BBTextLiveBtn BBTextLiveBtn) {
        int position = getPosition(holder);

        holder.tvStage.setText(BBTextLiveBtn.getCompNum());
        holder.tvStage.setSelected(position == selectedIndex);
        // The cast requires the parent to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Width = (screen width − 24dp − 15dp × (items − 1)) / 5, using integer division. For
        // example, 1080px at 3x density with 4 items gives (1080 − 72 − 135) / 5 = 174px.
        layoutParams.width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(24) - (getAdapter().getItemCount() - 1) * ResourceUtils.dp2px(15)) / 5;
        holder.itemView.setOnClickListener(v -> {
            // Tapping an item already marked selected does nothing. Otherwise the item and its
            // text view are marked selected before the listener is told.
            if (!BBTextLiveBtn.isSelected()) {
                BBTextLiveBtn.setSelected(true);
                holder.tvStage.setSelected(true);
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(getPosition(holder), BBTextLiveBtn);
                }
            }
        });

        // The solid divider is drawn only when this is not the last cell and neither this cell nor
        // the next one is selected, so no line touches the selected cell. For example, with
        // selectedIndex 2, cells 1 and 2 get the transparent divider.
        if (position != getAdapter().getItemCount() - 1 && selectedIndex != position && selectedIndex != position + 1) {
            holder.tvStage.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.cut_line_match_stage), null);
        } else {
            holder.tvStage.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.cut_line_match_stage_trans), null);
        }
    }

    /**
     * 设置当前选中的item
     *
     * @param index index
     */
    public void setSelectedIndex(int index) {
        // Only stores the index. Rows show the new selection and dividers once they are bound
        // again.
        selectedIndex = index;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvStage;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvStage = itemView.findViewById(R.id.tv_stage);
        }
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, BBTextLiveBtn BBTextLiveBtn);
    }
}
