/*
 * Supplies the column titles of the career table header: each string becomes one cell whose text
 * is set from datas.
 */
package com.branezo.liveapp.data.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;

import java.util.List;

public class PlayerCareerHeaderAdapter extends RecyclerView.Adapter<PlayerCareerHeaderAdapter.TabViewHolder> {
    public Context context;
    public List<String> datas;

    public PlayerCareerHeaderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the titles and redraws every header cell.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fb_player_career_header, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, final int position) {
        // Only called when getItemCount is above zero, which requires datas to be non-null, so no
        // null check is needed here.
        holder.mTabTv.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView mTabTv;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout is expected to contain tv_right_scroll; otherwise mTabTv stays null and
            // binding would fail.
            mTabTv = (TextView) itemView.findViewById(R.id.tv_right_scroll);
        }
    }

}
