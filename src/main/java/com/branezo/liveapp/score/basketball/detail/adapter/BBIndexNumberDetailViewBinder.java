/*
 * Binds one basketball index row into a recycled item view: the home value, pankou and away value
 * go into three text views along with the datetime. The first three are colored by comparing each
 * value with the same field of the row below it in the adapter's list. IndexNumService.getColor
 * does that comparison, and a result of 0 falls back to the primary dark text color. Every field
 * of the last row also takes that default, since there is nothing below it.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;

/**
 * 篮球 index详情
 */
public class BBIndexNumberDetailViewBinder extends ItemViewBinder<IndexNumDetailEntity, BBIndexNumberDetailViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public BBIndexNumberDetailViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_index1_num_detail_bb, parent, false);
        return new BBIndexNumberDetailViewBinder.UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull BBIndexNumberDetailViewBinder.UIViewHolder holder, @NonNull IndexNumDetailEntity item) {
        initData(holder, item);
    }

    /**
     * Any exception thrown while binding, such as a failed cast of the next item, is printed. The
     * rest of the row is then left as it was, including colors from the holder's previous use.
     */
    private void initData(UIViewHolder holder, IndexNumDetailEntity data) {
        try {
            holder.homeName.setText(data.getHome());
            holder.pankou.setText(data.getPankou());
            holder.awayName.setText(data.getAway());
            holder.datetime.setText(data.getDatetime());
            // getPosition gives this holder's adapter position, so the row below is read from the
            // adapter's item list; the cast assumes that item is also an IndexNumDetailEntity.
            int position = getPosition(holder);
            if (getAdapter().getItemCount() - 1 != position) {
                // 与下一条比较，决定颜色
                IndexNumDetailEntity item = (IndexNumDetailEntity) getAdapter().getItems().get(position + 1);
                int color_home = IndexNumService.getColor(data.getHome(), item.getHome());
                // Each branch sets a color because holders are reused, and a color left from
                // another row would otherwise stay; datetime keeps its layout color.
                if (color_home != 0) {
                    holder.homeName.setTextColor(color_home);
                } else {
                    holder.homeName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                int color_pankou = IndexNumService.getColor(data.getPankou(), item.getPankou());
                if (color_pankou != 0) {
                    holder.pankou.setTextColor(color_pankou);
                } else {
                    holder.pankou.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                int color_away = IndexNumService.getColor(data.getAway(), item.getAway());
                if (color_away != 0) {
                    holder.awayName.setTextColor(color_away);
                } else {
                    holder.awayName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
            } else {
                // Last row: there is no next item to compare with, so all three fields reset to
                // the default color.
                holder.homeName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                holder.pankou.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                holder.awayName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView homeName;
        public TextView pankou;
        public TextView awayName;
        public TextView datetime;


        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            homeName = (TextView) itemView.findViewById(R.id.homeName);
            pankou = (TextView) itemView.findViewById(R.id.pankou);
            awayName = (TextView) itemView.findViewById(R.id.awayName);
            datetime = itemView.findViewById(R.id.datetime);
        }
    }

}
