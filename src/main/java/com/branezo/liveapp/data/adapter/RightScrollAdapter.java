/*
 * Shows a list of strings in a RecyclerView, one item_fbl_data_custome_right row per string.
 * Callers hand in the list with setDatas and a display mode with setType, and each setter redraws
 * every row. onBindViewHolder reads both fields when it paints a row, so a new mode applies to all
 * rows at once.
 */
package com.branezo.liveapp.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

public class RightScrollAdapter extends RecyclerView.Adapter<RightScrollAdapter.ScrollViewHolder> {
    public Context context;
    /**
     * Display mode. Only 1 changes colors in onBindViewHolder; any other value leaves the text
     * color untouched.
     */
    public int type = 0;
    public List<String> rightDatas;

    public RightScrollAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list reference as given and redraws all rows. Passing null empties the view,
     * because getItemCount then returns 0 and no row is bound.
     */
    public void setDatas(List<String> rightDatas) {
        this.rightDatas = rightDatas;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScrollViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.item_fbl_data_custome_right, parent, false);
        return new ScrollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScrollViewHolder holder, int position) {
        // In mode 1 every row first gets c_A0A7B6, and only the first row is then recolored by its
        // numeric value, unless it is "-". Outside mode 1 no color is set here, so the row keeps
        // whatever color its TextView already has.
        if (this.type == 1) {
            holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            if (position == 0 && !rightDatas.get(position).equals("-")) {
                double val = CommonUtils.parseDouble(rightDatas.get(position), 0);
                // Both ranges are closed, so a value between or above them falls to the last
                // branch. "8.5" gives c_4F8EFE and "7.2" gives green5, while "7.95" and "9" give
                // c_666666.
                if (val >= 8 && val <= 8.9) {
                    holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
                } else if (val >= 7 && val <= 7.9) {
                    holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.green5));
                } else {
                    holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.c_666666));
                }
            }
        }
        holder.mTvScrollItem.setText(rightDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return rightDatas == null ? 0 : rightDatas.size();
    }

    public class ScrollViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvScrollItem;

        public ScrollViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvScrollItem = itemView.findViewById(R.id.tv_info_data);
        }
    }
}
