/*
 * Fills a ListView with the away team's upcoming matches from BBHistoryRes.DataBean, inflating a
 * new listview_item_comp_bb row on every getView call. Each row shows a short date cut from
 * matchTime, the event name, both team names and getDay, and only the first row shows the title.
 * The away team's name is drawn red on whichever side it appears.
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
import com.branezo.liveapp.score.football.detail.imdl.entity.BBHistoryRes;

public class BBCompAwayAdapter extends BaseAdapter {

    /**
     * Given by the caller; its awayFuture list drives getCount, getItem and getView, so that list
     * must not be null.
     */
    public BBHistoryRes.DataBean dataBean;

    public int type;
    public Context context;

    public BBCompAwayAdapter(Context context, BBHistoryRes.DataBean dataBean) {
        this.dataBean = dataBean;
        this.type = type;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataBean.getAwayFuture().size();
    }

    @Override
    public Object getItem(int position) {
        return dataBean.getAwayFuture().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.listview_item_comp_bb, parent, false);
        // Only row 0 shows its title view, so the title appears once, at the top of the list.
        if (position == 0) {
            itemView.findViewById(R.id.title).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.title).setVisibility(View.GONE);
        }
        TeamMatchBean teamMatchBean = dataBean.getAwayFuture().get(position);
        // Takes characters 5–6, a slash, then everything from index 8: a value shaped yyyy-MM-dd
        // becomes MM/dd, and any time after the day is kept. A matchTime shorter than 8 characters
        // throws.
        String time = teamMatchBean.getMatchTime().substring(5, 7) + "/"
                + teamMatchBean.getMatchTime().substring(8);
        ((TextView) itemView.findViewById(R.id.date)).setText(time);

        ((TextView) itemView.findViewById(R.id.comp_lv)).setText(teamMatchBean.getEventName());
        ((TextView) itemView.findViewById(R.id.homeName)).setText(teamMatchBean.getHomeTeamName());
        ((TextView) itemView.findViewById(R.id.awayName)).setText(teamMatchBean.getAwayTeamName());
        ((TextView) itemView.findViewById(R.id.time)).setText(teamMatchBean.getDay() + "");

        // Compares both sides with the data's away team id, so the team is marked whether it plays
        // away or at home that day; if neither id matches, no colour changes.
        if (teamMatchBean.getAwayTeamId() == dataBean.getAwayTeamId()) {
            ((TextView) itemView.findViewById(R.id.awayName)).setTextColor(context.getResources().getColor(R.color.red_mile));
        } else if (teamMatchBean.getHomeTeamId() == dataBean.getAwayTeamId()) {
            ((TextView) itemView.findViewById(R.id.homeName)).setTextColor(context.getResources().getColor(R.color.red_mile));
        }

        return itemView;
    }
}
