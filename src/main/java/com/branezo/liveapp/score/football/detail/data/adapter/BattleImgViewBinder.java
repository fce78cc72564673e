/*
 * Shows one match event as an icon chosen from its type code and reports taps to the listener
 * passed at construction.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;

public class BattleImgViewBinder extends ItemViewBinder<LineupRes.DataBean.IncidentsListBean, BattleImgViewBinder.UIViewHolder> {

    /**
     * The listener must not be null, because every tap calls it without a check.
     */
    public BattleImgViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }


    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_lineup_img, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes.DataBean.IncidentsListBean item) {
        initData(holder, item);
        // The listener is set again on each bind; the callback receives no item, so the receiver
        // cannot tell which event was tapped.
        holder.itemView.setOnClickListener(v -> {
            onViewBinderInterface.onItemClick();
        });

    }

    /**
     * Event type codes map to icons. Types not listed here clear the image on the view.
     */
    private void initData(UIViewHolder holder, LineupRes.DataBean.IncidentsListBean item) {
        // Examples: type 1 shows the goal icon, 9 the substitution-off arrow and 71 the assist
        // icon; a type such as 2 matches no branch.
        if (item.getType() == 1) {

            //进球
            holder.imageView.setImageResource(R.drawable.analysis_event_goal_white_zr);

        } else if (item.getType() == 3) {
            //黄牌

            holder.imageView.setImageResource(R.drawable.analysis_event_yellow_white_zr);

        } else if (item.getType() == 4) {
            //红牌

            holder.imageView.setImageResource(R.drawable.analysis_event_red_white_zr);

        } else if (item.getType() == 8) {
            //点球

            holder.imageView.setImageResource(R.drawable.analysis_event_point_white_zr);

        } else if (item.getType() == 9) {
            //换人↓

            holder.imageView.setImageResource(R.drawable.icon_put_down_white_zr);

        } else if (item.getType() == 15) {
            //二黄转红

            holder.imageView.setImageResource(R.drawable.analysis_event_turnred_white_zr);

        } else if (item.getType() == 17) {
            //乌龙

            holder.imageView.setImageResource(R.drawable.analysis_event_oolong_white_zr);

        } else if (item.getType() == 71) {
            //助攻

            holder.imageView.setImageResource(R.drawable.icon_assist_white_zr);

        } else {
            // Clearing matters because holders are recycled; without it, an unknown type would
            // show the previous event's icon.
            holder.imageView.setImageDrawable(null);
        }
    }

    /**
     * Public, and in this class assigned only by the constructor.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {
        void onItemClick();
    }

    /**
     * Holds the single ImageView, looked up once at creation.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
