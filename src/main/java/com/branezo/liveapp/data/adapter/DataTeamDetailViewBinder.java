/*
 * Binds one row of a team ranking list: a one-based rank taken from the adapter position, the team
 * name, a value, and the team logo. The type parameter lets any TeamBean subtype be registered
 * with this binder. The row is inflated once per holder and filled by initData on each bind.
 */
package com.branezo.liveapp.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.TeamBean;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 球队详情
 */
public class DataTeamDetailViewBinder<T extends TeamBean> extends ItemViewBinder<T, DataTeamDetailViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_data_team_detail, parent, false);
        return new UIViewHolder(root);
    }

    /**
     * The parameter is declared as TeamBean, which matches T after erasure, so the override
     * accepts any subtype.
     */
    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull TeamBean item) {
        initData(holder, item);
    }

    @SuppressLint("SetTextI18n")
    private void initData(UIViewHolder holder, TeamBean item) {
        // Rank comes from list order, for example position 0 shows "1"; it updates only when the
        // row is rebound.
        int position = this.getPosition(holder);
        holder.ranking.setText((position + 1) + "");
        holder.teamName.setText(item.getTeamName());
        // A null value is shown as "0", so teams without a value still show a number.
        holder.total.setText(item.getValue() == null ? "0" : item.getValue());
        // The logo falls back to icon_team_default as its default drawable.
        ImageUtils.load(MyApp.getContext(), item.getLogo(), R.drawable.icon_team_default, holder.teamLogo);
    }

    /**
     * The row's four views are found once, when the row is inflated.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {


        public ImageView teamLogo;
        public TextView total;
        public TextView teamName;
        public TextView ranking;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);

            teamLogo = itemView.findViewById(R.id.teamLogo);
            total = itemView.findViewById(R.id.total);
            teamName = itemView.findViewById(R.id.teamName);
            ranking = itemView.findViewById(R.id.ranking);
        }
    }
}
