/*
 * Binds one team row of a points table: logo, rank, team name, games played, win/draw/loss record
 * and points. Colors arrive on the item as strings. The rank badge and an optional promotion tag
 * use the item's color, and the detail row uses its background color, with fixed fallbacks when
 * those strings are missing.
 */
package com.branezo.liveapp.data.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.RankBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;

@SuppressLint("SetTextI18n")
public class IntegralViewBinder extends ItemViewBinder<RankBean, IntegralViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.item_viewbinder_integral, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RankBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, RankBean item) {
        ImageUtils.load(MyApp.getContext(), item.getLogo(), R.drawable.icon_team_default, holder.icon);

        // Appending an empty string turns the value into text; if the getter returns an int,
        // setText(int) would instead look it up as a string resource id.
        holder.ranking.setText(item.getRanking() + "");
        holder.teamName.setText(item.getTeamName());
        holder.round.setText(item.getTotal() + "");
        // For example, 5 wins, 2 draws and 1 loss show as 5/2/1.
        holder.winOrLose.setText(item.getWin() + "/" + item.getDraw() + "/" + item.getLose());
        holder.integral.setText(item.getPoint() + "");

        // Only a label of exactly 1 shows the promotion tag; every other value hides it.
        if (item.getLabel() == 1) {
            holder.type.setText(item.getPromotionName() + "");
            // mutate() gives this view its own drawable state, so coloring it does not recolor the
            // same background in other rows; the cast requires the background to be a
            // GradientDrawable.
            GradientDrawable gd = (GradientDrawable) holder.type.getBackground().mutate();
            gd.setColor(Color.parseColor(item.getColor()));

            holder.type.setVisibility(View.VISIBLE);
        } else {
            holder.type.setVisibility(View.GONE);
        }

        // Both branches set the badge fill and text color, so a recycled holder never keeps the
        // previous team's colors; with no color the badge falls back to light gray with dark text.
        if (StringUtils.isNotNull(item.getColor())){
            GradientDrawable gd = (GradientDrawable) holder.ranking.getBackground().mutate();
            gd.setColor(Color.parseColor(item.getColor()));
            holder.ranking.setTextColor(Color.WHITE);
        }else {
            GradientDrawable gd = (GradientDrawable) holder.ranking.getBackground().mutate();
            gd.setColor(Color.parseColor("#E8E8E8"));
            holder.ranking.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        }

        // The detail row falls back to white when no background color is given, which also resets
        // recycled rows.
        if (StringUtils.isNotNull(item.getBkColor())){
            holder.layout_detail.setBackgroundColor(Color.parseColor(item.getBkColor()));
        }else {
            holder.layout_detail.setBackgroundColor(Color.WHITE);
        }
    }

    public interface OnViewBinderInterface {
        void onBannerItemClick(RankBean item);

        void onBannerPageChange(int pos);
    }

    /**
     * Child views are looked up once when the holder is created, and each bind reuses them.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView type;
        public LinearLayout layout_detail;
        public ImageView icon;
        public TextView ranking;
        public TextView teamName;
        public TextView round;
        public TextView winOrLose;
        public TextView integral;
        public View underLine;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            layout_detail = itemView.findViewById(R.id.layout_detail);
            icon = itemView.findViewById(R.id.icon);
            ranking = itemView.findViewById(R.id.ranking);
            teamName = itemView.findViewById(R.id.teamName);
            round = itemView.findViewById(R.id.round);
            winOrLose = itemView.findViewById(R.id.winOrLose);
            integral = itemView.findViewById(R.id.integral);
            underLine = itemView.findViewById(R.id.underLine);
        }

    }
}
