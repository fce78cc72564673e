/*
 * Binds the rows of a time-ordered detail table that shows the home value, pankou, away value and
 * datetime of one index entry. Each bind reads its adapter position, alternates the row
 * background, and colors the home and away values by comparing them through
 * IndexNumService.getColor with the item that follows in the adapter's list. The pankou color
 * comes precomputed on the entity. The last row has no successor and always uses
 * colorPrimaryTextDark.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

@SuppressLint("SetTextI18n")
public class IndexNumber01DetailViewBinder extends ItemViewBinder<IndexNumDetailEntity, IndexNumber01DetailViewBinder.UIViewHolder> {

    public interface OnViewBinderInterface {
        void onCompanyItemClick(int position);
    }

    public IndexNumber01DetailViewBinder() {
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_index_num_detail1, parent, false);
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
            // Only row 0 shows the title line. Other rows hide it so that a recycled holder does
            // not keep it.
            if (getPosition(holder) == 0) {
                holder.line_title.setVisibility(View.VISIBLE);
            } else {
                holder.line_title.setVisibility(View.GONE);
            }
            // Rows alternate between white and gray6 by adapter position, as decided by
            // Utils.isEvenNumber.
            if (Utils.isEvenNumber(getPosition(holder))) {
                holder.layout_parent.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            } else {
                holder.layout_parent.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            }
            holder.homeName.setText(data.getHome());
            holder.pankou.setText(data.getPankou());
            holder.awayName.setText(data.getAway());
            holder.datetime.setText(data.getDatetime());
            // Only a row that has a successor is compared. With 5 items, positions 0 to 3 are
            // compared with positions 1 to 4, and position 4 takes the else branch.
            if (getAdapter().getItemCount() - 1 != getPosition(holder)) {
                // The cast assumes every adapter item is an IndexNumDetailEntity. Any other item
                // type throws ClassCastException, which the catch prints, and the colors from this
                // holder's previous bind stay in place.
                IndexNumDetailEntity nextData = (IndexNumDetailEntity) getAdapter().getItems().get(getPosition(holder) + 1);
                // getColor receives the current value first and the next row's value second. A
                // result of 0 means no highlight and maps to colorPrimaryTextDark.
                int homeNameColor = IndexNumService.getColor(data.getHome(), nextData.getHome());
                if (homeNameColor != 0) {
                    holder.homeName.setTextColor(homeNameColor);
                } else {
                    holder.homeName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                // A pankou color of 0 means the entity carries no color, so the default is used.
                if (data.getPankouColor() != 0) {
                    holder.pankou.setTextColor(data.getPankouColor());
                } else {
                    holder.pankou.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                int awayNameColor = IndexNumService.getColor(data.getAway(), nextData.getAway());
                if (awayNameColor != 0) {
                    holder.awayName.setTextColor(awayNameColor);
                } else {
                    holder.awayName.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
            } else {
                // Each branch sets all three colors, so recycled holders lose highlights left over
                // from earlier rows.
                int defaultColor = MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark);
                holder.homeName.setTextColor(defaultColor);
                holder.pankou.setTextColor(defaultColor);
                holder.awayName.setTextColor(defaultColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TableRow layout_parent;
        public View line_title;
        public TextView homeName;
        public TextView pankou;
        public TextView awayName;
        public TextView datetime;

        public UIViewHolder(View itemView) {
            super(itemView);
            line_title = itemView.findViewById(R.id.line_title);
            layout_parent = itemView.findViewById(R.id.layout_parent);
            homeName = itemView.findViewById(R.id.homeName);
            pankou = itemView.findViewById(R.id.pankou);
            awayName = itemView.findViewById(R.id.awayName);
            datetime = itemView.findViewById(R.id.datetime);
        }
    }
}
