/*
 * Supplies the text labels for the horizontally scrolling header to the right of the player
 * ranking table. setDatas replaces the list and redraws every label. Each label is the string at
 * its position, and the item count is 0 while no list is set.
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

import java.util.List;

/**
 * 球员数据排榜排头右侧动态横向滑动
 */
public class DataTopRightAdapter extends RecyclerView.Adapter<DataTopRightAdapter.TabViewHolder> {

    /**
     * Holds the list passed to setDatas by reference. Later changes made by the caller only appear
     * after a notify or a rebind.
     */
    public List<String> datas;

    public Context context;

    public DataTopRightAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        // Refreshes every row, since the new list may differ in any position or in length.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fbl_data_top_right, parent, false);
        TabViewHolder viewHolder = new TabViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        holder.mTabTv.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView mTabTv;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            mTabTv = itemView.findViewById(R.id.tv_right_scroll);
        }
    }

}
