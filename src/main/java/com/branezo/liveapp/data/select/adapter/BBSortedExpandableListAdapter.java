/*
 * Shows ranking tables in an expandable list: each key of the map is a group header, and the
 * RankListDTO entries under that key are its child rows. A group position is turned into a key by
 * copying the map's keySet into a list and indexing it. The order of groups therefore follows the
 * map's iteration order, and it must stay the same between calls. Group and child views are
 * inflated only when no recycled view is passed in. Child rows alternate their background and send
 * clicks to the optional OnChildItemClickListener.
 */
package com.branezo.liveapp.data.select.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BBScoreModel;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BBSortedExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Stored as passed and read on every call, so changes made to it later show up the next time
     * the list asks for data.
     */
    public final Map<String, List<BBScoreModel.RankListDTO>> groups;
    /**
     * Checked at click time, so it may be set or replaced after views are built.
     */
    public OnChildItemClickListener listener;

    public BBSortedExpandableListAdapter(Map<String, List<BBScoreModel.RankListDTO>> groups) {
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The position is first turned into a key, and that key's list supplies the count.
        String groupName = (String) getGroup(groupPosition);
        return groups.get(groupName).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // A new key list is built on every call. A position outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        List<String> groupNames = new ArrayList<>(groups.keySet());
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String groupName = (String) getGroup(groupPosition);
        return groups.get(groupName).get(childPosition); // 返回对应的 RankList 对象
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so a group's id changes whenever its place in the key order
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header is reused as it is, and only its text is rewritten below.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_bb_league_group_sorted, parent, false);
        }
        String groupName = (String) getGroup(groupPosition);
        TextView textView = convertView.findViewById(R.id.tv_sorted_name);
        textView.setText(groupName);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_bb_league_child_sorted, parent, false);
        }
        // getGroup returns an Object key, which Map.get accepts directly.
        final BBScoreModel.RankListDTO model = groups.get(getGroup(groupPosition)).get(childPosition);

        RelativeLayout rlLayout = convertView.findViewById(R.id.rl_root);
        TextView tvRank = convertView.findViewById(R.id.tv_rank_num);
        ImageView ivLogoTeam = convertView.findViewById(R.id.iv_team_logo);
        TextView tvName = convertView.findViewById(R.id.tv_team_name);
        TextView tvWing = convertView.findViewById(R.id.tv_sorted_win_lose);
        TextView tvWingRate = convertView.findViewById(R.id.tv_sorted_win_rate);
        TextView tvWinCha = convertView.findViewById(R.id.tv_sorted_win_cha);
        TextView tvNearTen = convertView.findViewById(R.id.tv_sorted_near_ten);
        TextView tvStatus = convertView.findViewById(R.id.tv_sorted_status);

        // Zero-based, so the first row in each group is white and rows alternate from there.
        if (childPosition % 2 == 0) {
            rlLayout.setBackground(ResourceUtils.getDrawableById(R.color.white));
        } else {
            rlLayout.setBackground(ResourceUtils.getDrawableById(R.color.c_FAFBFA));
        }
        // Concatenating with an empty string turns the rank into text, because setText with a bare
        // int would be taken as a resource id.
        tvRank.setText(model.getSeasonRank() + "");
        ImageUtils.loadCircle(model.getTeamLogo(), R.drawable.default_logo_home_team, ivLogoTeam);
        tvName.setText(model.getTeamShortName());
        // Wins and losses are joined with a dash; for example, 30 wins and 12 losses give "30-12".
        tvWing.setText(model.getWon() + "" + "-" + model.getLost());
        tvWingRate.setText(CommonUtils.decimalToPercent(model.getWonRate()));
        // TextUtils.isEmpty is true for null and for "", so both show a dash.
        if (TextUtils.isEmpty(model.getGameBack())) {
            tvWinCha.setText("-");
        } else {
            tvWinCha.setText(model.getGameBack());
        }
        if (TextUtils.isEmpty(model.getLastTen())) {
            tvNearTen.setText("-");
        } else {
            tvNearTen.setText(model.getLastTen());
        }
        // A missing streak shows a dash. Otherwise the value is turned into text by
        // CommonUtils.intToResult.
        if (model.getStreaks() != null) {
            tvStatus.setText(CommonUtils.intToResult(model.getStreaks()));
        } else {
            tvStatus.setText("-");
        }

        // The listener is replaced on every call and captures this row's model, so a recycled view
        // reports the row it now shows.
        rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildItemClick(model);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnChildItemClickListener {
        void onChildItemClick(BBScoreModel.RankListDTO rankList);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }
}
