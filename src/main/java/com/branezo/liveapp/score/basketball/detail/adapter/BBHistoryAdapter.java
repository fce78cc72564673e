/*
 * ListView adapter for past games held in a list of HistoryEntity. Each row shows the date,
 * formatted team names, two score pairs and two handicap columns. The first row also shows its
 * title view. Every getView call inflates a fresh row and ignores convertView, so no state carries
 * over between rows.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.service.DataService;

import java.util.List;

public class BBHistoryAdapter extends BaseAdapter {
    public int type;
    public List<HistoryEntity> list;
    public Context context;

    /**
     * Keeps the given list reference as is. The list must be non-null, because getCount calls size
     * on it, and later changes to it show after the adapter is notified.
     */
    public BBHistoryAdapter(Context context , List<HistoryEntity> list) {
        this.list = list;
        this.type = type;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items are inserted or removed.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new view is inflated on every call, so each row starts with the layout's default
        // colors and visibility.
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_history_bb, parent, false);
        // The title shows only above row 0, acting as the list header.
        if (position == 0) {
            view.findViewById(R.id.title).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.title).setVisibility(View.GONE);
        }

        // Only the side whose team id equals getTeamId gets its name and top score colored by
        // DataService.getColor_score from that side's flag. If neither id matches, both sides keep
        // the layout colors.
        HistoryEntity entity = list.get(position);

        ((TextView) view.findViewById(R.id.date)).setText(entity.getDate());
        ((TextView) view.findViewById(R.id.homeName)).setText(DataService.formatName(entity.getHomeName()));
        ((TextView) view.findViewById(R.id.score_home_top)).setText(entity.getScore_home_top());
        ((TextView) view.findViewById(R.id.score_away_top)).setText(entity.getScore_away_top());
        ((TextView) view.findViewById(R.id.score_home_bottom)).setText(entity.getScore_home_bottom());
        ((TextView) view.findViewById(R.id.score_away_bottom)).setText(entity.getScore_away_bottom());
        ((TextView) view.findViewById(R.id.awayName)).setText(DataService.formatName(entity.getAwayName()));

        ((TextView) view.findViewById(R.id.concedePoints)).setText(entity.getConcedePoints());
        ((TextView) view.findViewById(R.id.bigOrSmall)).setText(entity.getBigOrSmall());

        /**红黑*/
        if (entity.getTeamId() == entity.getHomeTeamId()){
            ((TextView) view.findViewById(R.id.homeName)).setTextColor(DataService.getColor_score(entity.getHomeFlag()));
            ((TextView) view.findViewById(R.id.score_home_top)).setTextColor(DataService.getColor_score(entity.getHomeFlag()));
        }else if (entity.getTeamId() == entity.getAwayTeamId()) {
            ((TextView) view.findViewById(R.id.awayName)).setTextColor(DataService.getColor_score(entity.getAwayFlag()));
            ((TextView) view.findViewById(R.id.score_away_top)).setTextColor(DataService.getColor_score(entity.getAwayFlag()));
        }
        ((TextView) view.findViewById(R.id.concedePoints)).setTextColor(entity.getColor_winOrLose());
        ((TextView) view.findViewById(R.id.bigOrSmall)).setTextColor(entity.getColor_bigOrSmall());

        // The row is returned unattached, because inflate was called with attachToRoot false.
        return view;
    }
}
