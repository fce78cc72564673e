/*
 * Feeds a ListView of past matches from a List<HistoryEntity>; getCount and getItem read that list
 * directly. getView inflates a new row for each position, stripes it by parity, and shows or hides
 * the corner columns according to type. It then fills dates, names, score pairs, the concedePoints
 * and bigOrSmall texts with colours supplied by the entity, and the corner figures. The team whose
 * id matches entity.getTeamId is drawn in the darker name colour, and that side's flag picks the
 * colour of the top score through DataService.
 */
package com.branezo.liveapp.score.football.detail.imdl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.service.DataService;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    // 1 时显示角球栏
    public int type;

    public Context context;
    public List<HistoryEntity> list;


    /**
     * Keeps the given list reference rather than a copy of its contents. The list must be
     * non-null, because getCount and getView dereference it.
     */
    public HistoryAdapter(Context context, List<HistoryEntity> list, int type) {
        this.list = list;
        this.type = type;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count is simply the current size of the shared list.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the row slot, not the entity in it.
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Inflates with attachToRoot false so the ListView attaches the row. convertView is not
        // reused, so each call builds a new row and looks up its views again.
        View historyItem = LayoutInflater.from(context).inflate(R.layout.listview_item_history, viewGroup, false);
        // Even positions get white and odd ones the light grey, e.g. rows 0, 1 and 2 come out
        // white, grey, white.
        if (position % 2 == 0) {
            historyItem.findViewById(R.id.title).setBackgroundColor(Color.WHITE);
        } else {
            historyItem.findViewById(R.id.title).setBackgroundColor(Color.parseColor("#F5F7F8"));
        }
        if (type == 1) {
            historyItem.findViewById(R.id.ll_corner_layout).setVisibility(View.VISIBLE);
        } else {
            historyItem.findViewById(R.id.ll_corner_layout).setVisibility(View.GONE);
        }
        HistoryEntity entity = list.get(position);
        ((TextView) historyItem.findViewById(R.id.date)).setText(entity.getDate());
        ((TextView) historyItem.findViewById(R.id.tv_league_name)).setText(entity.getLeagueName());
        TextView homeName = (TextView) historyItem.findViewById(R.id.tv_left_team_name);
        TextView awayName = (TextView) historyItem.findViewById(R.id.tv_right_team_name);
        TextView vs = (TextView) historyItem.findViewById(R.id.tv_score_sum_top);
        TextView vsBottom = (TextView) historyItem.findViewById(R.id.tv_score_half_top);

        homeName.setText(entity.getHomeName());
        awayName.setText(entity.getAwayName());
        // When the entity's team is the home side, the home name is darker and the home flag
        // colours the top score. Otherwise the away side gets both the darker name and the flag
        // colour.
        if (entity.getTeamId() == entity.getHomeTeamId()) {
            homeName.setTextColor(Color.parseColor("#505B71"));
            awayName.setTextColor(Color.parseColor("#A0A7B6"));
            vs.setTextColor(DataService.getColor_name_score(Integer.valueOf(entity.getHomeFlag())));
        } else {
            homeName.setTextColor(Color.parseColor("#A0A7B6"));
            awayName.setTextColor(Color.parseColor("#505B71"));
            vs.setTextColor(DataService.getColor_name_score(Integer.valueOf(entity.getAwayFlag())));
        }
        // Each line is written as home value, a dash, then away value, e.g. a home value of 2 and
        // an away value of 1 give "2-1". The bottom line uses the second pair of score getters.
        vs.setText(entity.getScore_home_top() + "-" + entity.getScore_away_top());
        vsBottom.setText(entity.getScore_home_bottom() + "-" + entity.getScore_away_bottom());
        ((TextView) historyItem.findViewById(R.id.concedePoints)).setText(entity.getConcedePoints());
        ((TextView) historyItem.findViewById(R.id.bigOrSmall)).setText(entity.getBigOrSmall());
        ((TextView) historyItem.findViewById(R.id.concedePoints)).setTextColor(entity.getColor_winOrLose());
        ((TextView) historyItem.findViewById(R.id.bigOrSmall)).setTextColor(entity.getColor_bigOrSmall());
        ((TextView) historyItem.findViewById(R.id.tv_corner_sum)).setText("" + (entity.getAwayCorner() + entity.getHomeCorner()));
        ((TextView) historyItem.findViewById(R.id.tv_corner)).setText(entity.getHomeCorner() + "-" + entity.getAwayCorner() + "");
        return historyItem;
    }


}
