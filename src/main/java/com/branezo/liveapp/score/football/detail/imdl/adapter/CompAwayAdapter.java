/*
 * Fills a ListView with the away team's recent matches from DataCompRes.DataBean's awayTeamMatch
 * list, inflating a new listview_item_comp row on each getView call. type picks the competition
 * label: 1 shows the league name, 2 the event name. Each row also shows a short date from
 * matchTime, both team names and getDay followed by 天. The away team's name is drawn in the
 * primary dark colour and its opponent in grey.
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

public class CompAwayAdapter extends BaseAdapter {

    public DataCompRes.DataBean dataBean;

    /**
     * Chooses the comp_lv text: 1 for the league name, 2 for the event name; set only in the
     * constructor.
     */
    public int type;
    public Context context;

    public CompAwayAdapter(Context context, DataCompRes.DataBean dataBean, int type) {
        this.dataBean = dataBean;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // awayTeamMatch must not be null; its size is the row count.
        return dataBean.getAwayTeamMatch().size();
    }

    @Override
    public Object getItem(int position) {
        return dataBean.getAwayTeamMatch().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.listview_item_comp, parent, false);
        TeamMatchBean teamMatchBean = dataBean.getAwayTeamMatch().get(position);
        // Characters 5–6, a slash, then the rest from index 8: yyyy-MM-dd gives MM/dd. A matchTime
        // shorter than 8 characters throws.
        String time = teamMatchBean.getMatchTime().substring(5, 7) + "/"
                + teamMatchBean.getMatchTime().substring(8);
        ((TextView) itemView.findViewById(R.id.date)).setText(time);
        // With any type other than 1 or 2, comp_lv keeps the layout's own text.
        if (type == 1) {
            ((TextView) itemView.findViewById(R.id.comp_lv)).setText(teamMatchBean.getLeagueName());
        } else if (type == 2) {
            ((TextView) itemView.findViewById(R.id.comp_lv)).setText(teamMatchBean.getEventName());
        }
        ((TextView) itemView.findViewById(R.id.homeName)).setText(teamMatchBean.getHomeTeamName());
        ((TextView) itemView.findViewById(R.id.awayName)).setText(teamMatchBean.getAwayTeamName());
        ((TextView) itemView.findViewById(R.id.time)).setText(teamMatchBean.getDay() + "天");

        // Rows are freshly inflated, so colours never carry over between rows; when the away id
        // matches neither side, both names keep the layout's colours.
        if (teamMatchBean.getAwayTeamId() == dataBean.getAwayTeamId()) {
            ((TextView) itemView.findViewById(R.id.awayName)).setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark));
            ((TextView) itemView.findViewById(R.id.homeName)).setTextColor(context.getResources().getColor(R.color.c_A0A7B6));
        } else if (teamMatchBean.getHomeTeamId() == dataBean.getAwayTeamId()) {
            ((TextView) itemView.findViewById(R.id.homeName)).setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark));
            ((TextView) itemView.findViewById(R.id.awayName)).setTextColor(context.getResources().getColor(R.color.c_A0A7B6));
        }

        return itemView;
    }
}
