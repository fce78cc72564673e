/*
 * Binds a team search result into the item_team_list_info_layout row. The holder looks up the logo
 * and the two name views once, and onBindViewHolder loads the logo with a default team image and
 * fills in the Chinese and English names. A tap passes the bean to the listener given through
 * setOnItemClickListener, which is read at tap time.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.TeamListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class SearchTeamViewBinder extends ItemViewBinder<TeamListBean, SearchTeamViewBinder.TeamViewHolder> {

    /**
     * Tap callback; while it is null, taps on a row are ignored.
     */
    public OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(TeamListBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TeamViewHolder(inflater.inflate(R.layout.item_team_list_info_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, TeamListBean bean) {
        // A null bean skips binding entirely and keeps the previous listener.
        if (null != bean) {
            ImageUtils.load(bean.getLogo(), R.drawable.icon_team_default, holder.ivTeamLogo);
            // Names are set only when non-empty, so an empty name leaves the text from the row's
            // earlier binding.
            if (StringUtils.isNotNull(bean.getCnName())) {
                holder.tvTeamNameCN.setText(bean.getCnName());
            }
            if (StringUtils.isNotNull(bean.getEnName())) {
                holder.tvTeamNameEN.setText(bean.getEnName());
            }
            // Rebinding replaces the listener, so a tap reports the bean that is currently shown.
            holder.itemView.setOnClickListener(view -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(bean);
                }
            });
        }
    }

    public static class TeamViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView ivTeamLogo;
        public TextView tvTeamNameCN, tvTeamNameEN;

        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            ivTeamLogo = itemView.findViewById(R.id.iv_team_logo);
            tvTeamNameCN = itemView.findViewById(R.id.tv_team_name_cn);
            tvTeamNameEN = itemView.findViewById(R.id.tv_team_name_en);
        }
    }

}
