/*
 * Shows a list of strings as the text cells of one horizontal row, with one cell per string, each
 * inflated from the career content layout. setDatas keeps the given list and redraws every cell,
 * and a null list gives zero cells.
 */
package com.branezo.liveapp.data.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;

import java.util.List;

public class BBCareerScrollAdapter extends RecyclerView.Adapter<BBCareerScrollAdapter.ScrollViewHolder>{
    public List<String> rightDatas;
    public Context context;


    public int type = 0;

    public BBCareerScrollAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list appear only after another
     * notify.
     */
    public void setDatas(List<String> rightDatas){
        this.rightDatas = rightDatas;
        notifyDataSetChanged();
    }
    public void setType(int type){
        this.type = type;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ScrollViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fb_player_career_content,parent,false);
        return new ScrollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScrollViewHolder holder, int position) {
        // Only the text is set, and the logo view is left in whatever state the inflated layout
        // gives it.
        holder.mTvScrollItem.setText(rightDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list means nothing has been set yet, so the row has no cells.
        return rightDatas == null ? 0 : rightDatas.size();
    }

    public class ScrollViewHolder extends RecyclerView.ViewHolder{
        public TextView mTvScrollItem;
        public ImageView ivTeamLogo;

        public ScrollViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvScrollItem = itemView.findViewById(R.id.tv_info_data);
            ivTeamLogo = itemView.findViewById(R.id.iv_team_logo);
        }
    }
}
