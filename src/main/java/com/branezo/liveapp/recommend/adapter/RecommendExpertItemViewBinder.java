/*
 * Renders one expert cell with a circular avatar, the expert's name and one stat line. The stat
 * line is picked by filterType: 2 shows the seven-day repay rate with a percent sign, 3 shows the
 * most recent consecutive-hit count, and any other value shows the seven-day total and hit
 * figures. The owning list binder sets filterType and the click listener before cells bind, and
 * both are read again on every bind.
 */
package com.branezo.liveapp.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class RecommendExpertItemViewBinder extends ItemViewBinder<ExpertBean, RecommendExpertItemViewBinder.Holder> {
    /**
     * Defaults to 1, which takes the hit-rate branch. Any value other than 2 or 3 ends up in that
     * same branch.
     */
    public int filterType = 1;
    public RecommendExpertListViewBinder.OnClickListener onClickListener;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvExpertName;
        public TextView tvHitRate;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon_expert);
            tvExpertName = itemView.findViewById(R.id.tv_expert);
            tvHitRate = itemView.findViewById(R.id.tv_hit_rate);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_recommend_expert, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ExpertBean expert) {
        ImageUtils.loadCircle(expert.getHeadImage(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(expert.getName());

        // filterType is read only when a cell binds. After changing it, the adapter has to be
        // notified before existing cells show the new stat.
        if(filterType == 2){
            holder.tvHitRate.setText(expert.getSevenDayRepayRate() + "%");
        }else if(filterType == 3){
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, expert.getRecentMaxHit()));
        }else{
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, expert.getSevenDayTotal(), expert.getSevenDayHit()));
        }

        // The position is read when the tap happens, not when the cell binds, so it follows the
        // cell if it has moved since. A null listener at tap time turns the tap into a no-op.
        holder.itemView.setOnClickListener(v -> {
            if(onClickListener != null){
                onClickListener.onExpertClick(getPosition(holder), expert);
            }
        });
    }


    public void setOnClickListener(RecommendExpertListViewBinder.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
