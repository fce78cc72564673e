/*
 * Binds the rows of a second detail table, where each row shows home, pingju, away, return rate
 * and datetime. The holder captures each value view's layout text colors once. Every bind first
 * restores those colors, then, for each row that has a successor in the adapter list, applies
 * IndexNumService.getColor to all four values against the same field of the next item. The last
 * row therefore always shows the layout colors. Only row 0 shows the under line.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;

@SuppressLint("SetTextI18n")
public class IndexNumber02DetailViewBinder extends ItemViewBinder<IndexNumDetailEntity, IndexNumber02DetailViewBinder.UIViewHolder> {
    public OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {
        void onCompanyItemClick(int position);
    }

    public IndexNumber02DetailViewBinder() {
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_index_num_detail2, parent, false);
        UIViewHolder viewHolder = new UIViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumDetailEntity data) {
        //初始化数据
        initData(holder, data);
    }

    /**
     * @param holder UIViewHolder
     * @param data   IndexNumDetailEntity
     */
    private void initData(UIViewHolder holder, IndexNumDetailEntity data) {
        try {
            // Only the first row shows underLine; the other rows hide it so recycled holders do
            // not keep it.
            if (getPosition(holder) == 0) {
                holder.underLine.setVisibility(View.VISIBLE);
            } else {
                holder.underLine.setVisibility(View.GONE);
            }
            holder.homeName.setText(data.getHome());
            // pingju shows the entity's pankou value, and its color is computed from pankou
            // further down.
            holder.pingju.setText(data.getPankou());
            holder.awayName.setText(data.getAway());
            holder.fanjl.setText(data.getReturnRate());
            holder.datetime.setText(data.getDatetime());
            // All four colors are restored first because the comparison branch sets a color only
            // when getColor is non-zero. Without this step, a recycled holder would keep a
            // highlight from a different row.
            holder.homeName.setTextColor(holder.homeNameColors);
            holder.pingju.setTextColor(holder.pingjuColors);
            holder.awayName.setTextColor(holder.awayNameColors);
            holder.fanjl.setTextColor(holder.fanjlColors);
            // Each row is compared with the next item. With 3 items, position 2 skips this block
            // and keeps the restored colors.
            if (getAdapter().getItemCount() - 1 != getPosition(holder)) {
                // Every adapter item must be an IndexNumDetailEntity. Any other type throws here,
                // and the catch leaves the restored colors in place.
                IndexNumDetailEntity nextData = (IndexNumDetailEntity) getAdapter().getItems().get(getPosition(holder) + 1);
                // When getColor returns 0, the view keeps its layout text color, which is restored
                // above on every bind.
                int homeNameColor = IndexNumService.getColor(data.getHome(), nextData.getHome());
                if (homeNameColor != 0) {
                    holder.homeName.setTextColor(homeNameColor);
                }
                int pankouColor = IndexNumService.getColor(data.getPankou(), nextData.getPankou());
                if (pankouColor != 0) {
                    holder.pingju.setTextColor(pankouColor);
                }
                int awayNameColor = IndexNumService.getColor(data.getAway(), nextData.getAway());
                if (awayNameColor != 0) {
                    holder.awayName.setTextColor(awayNameColor);
                }
                // The return rate is compared with the next row's return rate in the same way as
                // the other three fields.
                int returnRateColor = IndexNumService.getColor(data.getReturnRate(), nextData.getReturnRate());
                if (returnRateColor != 0) {
                    holder.fanjl.setTextColor(returnRateColor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public View underLine;
        public TextView homeName;
        public TextView pingju;
        public TextView awayName;
        public TextView fanjl;
        public TextView datetime;
        /**
         * Package-private text colors, captured from the freshly inflated layout before any bind
         * touches them.
         */
        ColorStateList homeNameColors, pingjuColors, awayNameColors, fanjlColors;

        public UIViewHolder(View itemView) {
            super(itemView);
            underLine = itemView.findViewById(R.id.underLine);
            homeName = itemView.findViewById(R.id.homeName);
            pingju = itemView.findViewById(R.id.pingju);
            awayName = itemView.findViewById(R.id.awayName);
            fanjl = itemView.findViewById(R.id.fanjl);
            datetime = itemView.findViewById(R.id.datetime);
            homeNameColors = homeName.getTextColors();
            pingjuColors = pingju.getTextColors();
            awayNameColors = awayName.getTextColors();
            fanjlColors = fanjl.getTextColors();
        }
    }
}
