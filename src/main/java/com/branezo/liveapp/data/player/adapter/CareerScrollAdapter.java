/*
 * Shows one table row of strings as horizontal cells. The third cell is treated as an image URL
 * and shown as a team logo, and the last cell is read as a rating and colored by its range. Cells
 * are recycled, so every bind resets the logo visibility, the text and the text color before it
 * applies the special cases.
 */
package com.branezo.liveapp.data.player.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

public class CareerScrollAdapter extends RecyclerView.Adapter<CareerScrollAdapter.ScrollViewHolder>{
    public List<String> rightDatas;
    public Context context;


    public int type = 0;

    public CareerScrollAdapter(Context context) {
        this.context = context;
    }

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
        // The third column holds the team logo URL
        if (position == 2){
            holder.ivTeamLogo.setVisibility(View.VISIBLE);
            // Clears old text left from a recycled text cell, so only the logo shows.
            holder.mTvScrollItem.setText("");
            ImageUtils.loadImage(holder.ivTeamLogo,rightDatas.get(position),R.drawable.icon_team_default);
        }else{
            // Hides a logo that a recycled cell may still show from position 2.
            holder.ivTeamLogo.setVisibility(View.GONE);
            holder.mTvScrollItem.setText(rightDatas.get(position));
        }

        // Restores the layout's colors first, so a cell once used for the rating does not keep its
        // rating color in another column.
        holder.mTvScrollItem.setTextColor(holder.defaultTextColors);
        // The last column is a rating, colored by range
        if (position == rightDatas.size() - 1 && !rightDatas.get(position).equals("-")){
            // Text that can't be parsed becomes 0.0 and gets the default color.
            double score = CommonUtils.parseDouble(rightDatas.get(position),0.0);
            // The ranges are closed and leave gaps: 8.5 gets c_4F8EFE and 7.3 gets green5. A value
            // such as 7.95 or 9.2 falls to c_333333.
            if (score >= 8 && score <= 8.9)
                holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            else if (score >= 7 && score <= 7.9)
                holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.green5));
            else
                holder.mTvScrollItem.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no cells.
        return rightDatas == null ? 0 : rightDatas.size();
    }

    public class ScrollViewHolder extends RecyclerView.ViewHolder{
        public TextView mTvScrollItem;
        public ImageView ivTeamLogo;
        /**
         * Read once at construction, before any bind changes the color, so it holds the layout's
         * own text colors.
         */
        private final ColorStateList defaultTextColors;

        public ScrollViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvScrollItem = itemView.findViewById(R.id.tv_info_data);
            ivTeamLogo = itemView.findViewById(R.id.iv_team_logo);
            defaultTextColors = mTvScrollItem.getTextColors();
        }
    }
}
