/*
 * Shows cup standings in an expandable list. Each map key becomes a group header, and that key's
 * list supplies the team rank rows beneath it. Group order follows the map's key iteration order,
 * which is rebuilt into a list on each lookup, so only a map with a defined order keeps headers in
 * place. Child rows alternate backgrounds by index and show record, goals and points. A tap on a
 * row passes its model to an optional listener.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.FBCupScoreResponse;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FBCupScoreAdapter extends BaseExpandableListAdapter {
    /**
     * Kept as passed, so it must not be null and every key must map to a non-null list.
     */
    public final Map<String, List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO>> groups;
    public FBCupScoreAdapter.OnChildItemClickListener listener;

    public FBCupScoreAdapter(Map<String, List<FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO>> groups) {
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Resolves the key through getGroup first, so each call walks all keys.
        return groups.get(getGroup(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        // Copies all keys into a new list on every call; an index at or past the group count
        // throws IndexOutOfBoundsException.
        return new ArrayList<>(groups.keySet()).get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is the index itself, so group 2 has id 2.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // Reuses a recycled header view when one is given and inflates only when none exists.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fb_cup_group_sorted, parent, false);
        }
        TextView tvSortedName = view.findViewById(R.id.tv_sorted_name);
        // Prefix plus key; for example, key "A" gives "#   组A".
        tvSortedName.setText("#   组" + getGroup(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fb_cup_child_sorted, parent, false);
        }
        final FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO model = groups.get(getGroup(groupPosition)).get(childPosition);
        // Views are found by id on every call because no holder is cached on the reused view.
        RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
        TextView tvRankNum = view.findViewById(R.id.tv_rank_num);
        ImageView ivTeamLogo = view.findViewById(R.id.iv_team_logo);
        TextView tvTeamName = view.findViewById(R.id.tv_team_name);
        TextView tvSortedNum = view.findViewById(R.id.tv_sorted_num);
        TextView tvSortedWinLose = view.findViewById(R.id.tv_sorted_win_lose);
        TextView tvSortedWinCha = view.findViewById(R.id.tv_sorted_win_cha);
        TextView tvSortedNearTen = view.findViewById(R.id.tv_sorted_near_ten);
        TextView tvSortedStatus = view.findViewById(R.id.tv_sorted_status);
        // Indexes count from 0 within each group, so rows 0, 2 and 4 are white and rows 1 and 3
        // use c_FAFBFA.
        if (childPosition % 2 == 0) {
            rlRoot.setBackground(ResourceUtils.getDrawableById(R.color.white));
        } else {
            rlRoot.setBackground(ResourceUtils.getDrawableById(R.color.c_FAFBFA));
        }
        tvRankNum.setText("" + model.getRanking());
        ImageUtils.loadImage(ivTeamLogo, model.getLogo(), R.drawable.default_logo_home_team);
        tvTeamName.setText(model.getTeamName());
        // Win, draw and lose joined by slashes, so 3, 1 and 2 give "3/1/2"; goals below show as
        // scored:against, such as "8:5".
        tvSortedWinLose.setText(model.getWin() + "/" + model.getDraw() + "/" + model.getLose());
        tvSortedNum.setText("" + model.getTotal());
        tvSortedWinCha.setText(model.getGoals() + ":" + model.getGoalsAgainst());
        tvSortedNearTen.setText("" + model.getGoalDiff());
        tvSortedStatus.setText("" + model.getPoint());
        // Set on rl_root on every call, so a reused view reports the model of the row it currently
        // shows.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildItemClick(model);
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

    public interface OnChildItemClickListener {
        void onChildItemClick(FBCupScoreResponse.GroupRankResDTO.CupGroupRankResDTO.RanksDTO item);
    }

    /**
     * Replaces any earlier listener; null stops child click callbacks.
     */
    public void setOnChildItemClickListener(FBCupScoreAdapter.OnChildItemClickListener listener) {
        this.listener = listener;
    }
}
