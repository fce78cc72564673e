/*
 * Fills a ListView with the home team's recent matches from DataCompRes.DataBean's homeTeamMatch
 * list, inflating a new listview_item_comp row for every getView call. type sets the competition
 * label: 1 for the league name, 2 for the event name. Team names pass through
 * DataService.formatName, and the day count gets the 天 suffix. The home team's name is drawn in
 * the primary dark colour and its opponent in grey c_A0A7B6.
 */
package com.branezo.liveapp.score.football.detail.imdl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.TeamMatchBean;
import com.branezo.liveapp.score.football.detail.imdl.entity.DataCompRes;
import com.branezo.liveapp.score.football.detail.service.DataService;

public class CompHomeAdapter extends BaseAdapter {

    /**
     * Given by the caller; homeTeamMatch supplies the count and every row and must not be null.
     */
    public DataCompRes.DataBean dataBean;

    public Context context;
    /**
     * 1 selects the league name and 2 the event name for comp_lv; other values leave the layout's
     * text.
     */
    public int type;

    public CompHomeAdapter(Context context, DataCompRes.DataBean dataBean, int type) {
        this.dataBean = dataBean;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        return dataBean.getHomeTeamMatch().size();
    }

    @Override
    public Object getItem(int position) {
        return dataBean.getHomeTeamMatch().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.listview_item_comp, parent, false);
        TeamMatchBean teamMatchBean = dataBean.getHomeTeamMatch().get(position);
        // Characters 5–6, a slash, then the rest from index 8: yyyy-MM-dd gives MM/dd. A matchTime
        // shorter than 8 characters throws.
        String time = teamMatchBean.getMatchTime().substring(5, 7) + "/"
                + teamMatchBean.getMatchTime().substring(8);
        ((TextView) itemView.findViewById(R.id.date)).setText(time);

        if (type == 1) {
            ((TextView) itemView.findViewById(R.id.comp_lv)).setText(teamMatchBean.getLeagueName());
        } else if (type == 2) {
            ((TextView) itemView.findViewById(R.id.comp_lv)).setText(teamMatchBean.getEventName());
        }

        ((TextView) itemView.findViewById(R.id.homeName)).setText(DataService.formatName(teamMatchBean.getHomeTeamName()));
        ((TextView) itemView.findViewById(R.id.awayName)).setText(DataService.formatName(teamMatchBean.getAwayTeamName()));
        ((TextView) itemView.findViewById(R.id.time)).setText(teamMatchBean.getDay() + "天");

        // Compares both sides with the data's home team id, so the team is highlighted whether it
        // plays at home or away that day; if neither id matches, both names keep the layout's
        // colours.
        if (teamMatchBean.getAwayTeamId() == dataBean.getHomeTeamId()) {
            ((TextView) itemView.findViewById(R.id.awayName)).setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark));
            ((TextView) itemView.findViewById(R.id.homeName)).setTextColor(context.getResources().getColor(R.color.c_A0A7B6));
        } else if (teamMatchBean.getHomeTeamId() == dataBean.getHomeTeamId()) {
            ((TextView) itemView.findViewById(R.id.homeName)).setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark));
            ((TextView) itemView.findViewById(R.id.awayName)).setTextColor(context.getResources().getColor(R.color.c_A0A7B6));
        }

        return itemView;
    }
}
