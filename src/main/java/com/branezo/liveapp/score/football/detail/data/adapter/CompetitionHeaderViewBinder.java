/*
 * Renders a HistoryChildHeader as the header above a team's match rows, showing the team name with
 * an optional logo plus two column titles. onBindViewHolder passes straight to initData, which
 * reads only the header and the isFootball flag set at construction.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryChildHeader;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class CompetitionHeaderViewBinder extends ItemViewBinder<HistoryChildHeader, CompetitionHeaderViewBinder.UIViewHolder> {
    /**
     * Decides the order of the column titles. True puts the home title left and the away title
     * right, and false swaps them.
     */
    public boolean isFootball;

    public CompetitionHeaderViewBinder(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_data_competition_header, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull HistoryChildHeader header) {
        initData(holder, header);
    }

    /**
     * 数据初始化
     */
    private void initData(UIViewHolder holder, HistoryChildHeader header) {
        // Both branches set both titles, so a recycled header never mixes the two orders.
        if (isFootball) {
            holder.titleLeft.setText(ResourceUtils.getString(R.string.title_home_team));
            holder.titleRight.setText(ResourceUtils.getString(R.string.title_away_team));
        } else {
            holder.titleLeft.setText(ResourceUtils.getString(R.string.title_away_team));
            holder.titleRight.setText(ResourceUtils.getString(R.string.title_home_team));
        }
        // With a logo, ImageUtils loads it as a drawable on the name view at 18dp, with
        // icon_team_default as the placeholder resource. Without a logo, the compound drawables
        // are cleared so a recycled header does not keep another team's logo.
        if (StringUtils.isNotNull(header.getLogo())) {
            ImageUtils.loadDrawableForTextView(header.getLogo(), holder.tvTeamName, R.drawable.icon_team_default, ResourceUtils.dp2px(18.0F), 0);
        } else {
            holder.tvTeamName.setCompoundDrawables(null, null, null, null);
        }

        holder.tvTeamName.setText(header.getName());
    }

    static public class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_team_name)
        public TextView tvTeamName;
        @BindView(R.id.title_left)
        public TextView titleLeft;
        @BindView(R.id.title_right)
        public TextView titleRight;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
