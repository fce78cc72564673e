/*
 * Binds a secondary header row in the head-to-head list. Type 0 shows a fixed match-time title
 * with no drawable. Any other type shows the team logo as a compound drawable next to the team
 * name. The holder fills tvTeamName through ButterKnife.bind in its constructor, before any bind
 * can use it.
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
import com.branezo.liveapp.score.football.detail.data.entity.HistoryChildHeader;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * @desc :交锋列表二级头部ViewBinder
 */

public class HistoryChildHeaderViewBinder extends ItemViewBinder<HistoryChildHeader, HistoryChildHeaderViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public HistoryChildHeaderViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_history_child_header, parent, false);
        return new HistoryChildHeaderViewBinder.UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryChildHeaderViewBinder.UIViewHolder holder, @NonNull HistoryChildHeader item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, HistoryChildHeader item) {
        // Only type 0 takes the title path. Every other type value, including ones not planned
        // for, is treated as a team header.
        if (item.getType() == 0) {
            // The compound drawables are cleared so a holder recycled from a team header does not
            // keep that team's logo beside the title.
            holder.tvTeamName.setCompoundDrawables(null, null, null, null);
            holder.tvTeamName.setText(ResourceUtils.getString(R.string.title_match_time));
        } else {
            // The logo is loaded with the default team icon id, a size of 18dp converted to pixels
            // by dp2px, and 0 as the last argument.
            ImageUtils.loadDrawableForTextView(item.getLogo(), holder.tvTeamName, R.drawable.icon_team_default, ResourceUtils.dp2px(18.0F), 0);
            holder.tvTeamName.setText(item.getName());
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        // 球队名/赛事头部
        @BindView(R.id.tv_team_name)
        public TextView tvTeamName;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills tvTeamName here. initData reads it on every bind, so this
            // call has to stay in the constructor.
            ButterKnife.bind(this, itemView);
        }
    }
}
