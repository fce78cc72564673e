/*
 * ListView adapter for IndexNumDetailEntity rows showing home, away, return rate (in the fanjl
 * view) and datetime, without the pankou value used elsewhere. getView inflates a new row per
 * call. For every row except the last, it passes home, away and return rate, each with the
 * matching value of the next list entry, to IndexNumService.getColor. Only nonzero results are
 * applied as text colours.
 */
package com.branezo.liveapp.score.basketball.detail.indexnumber.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;

import java.util.List;

public class BBOuPDetailAdapter extends BaseAdapter {

    public Context context;
    public List<IndexNumDetailEntity> list;
    public int type;

    /**
     * Keeps the list by reference; row n is always compared with row n + 1, so the caller's
     * ordering drives the colouring.
     */
    public BBOuPDetailAdapter(Context context, List<IndexNumDetailEntity> list) {
        this.list = list;
        this.type = type;
        this.context = context;
    }

    @Override
    public int getCount() {
        // An empty list gives a count of zero and so no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not tied to particular entries.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh inflation per call starts every row at the layout's colours, which is why a zero
        // from getColor needs no reset branch.
        View v = LayoutInflater.from(context).inflate(R.layout.listview_item_oup_detail_bb, parent, false);
        IndexNumDetailEntity entity = list.get(position);
        ((TextView) v.findViewById(R.id.homeName)).setText(entity.getHome());
        ((TextView) v.findViewById(R.id.awayName)).setText(entity.getAway());

        ((TextView) v.findViewById(R.id.fanjl)).setText(entity.getReturnRate());
        ((TextView) v.findViewById(R.id.datetime)).setText(entity.getDatetime());


        // Colour each value by comparing it with the following (older) row
        if (list.size() - 1 != position) {
            // Example: with three entries, rows 0 and 1 compare against rows 1 and 2, and row 2
            // keeps default colours because it has no successor.
            int homeColor = IndexNumService.getColor(entity.getHome(), list.get(position + 1).getHome());
            if (homeColor != 0) {
                ((TextView) v.findViewById(R.id.homeName)).setTextColor(homeColor);
            }
            int awayColor = IndexNumService.getColor(entity.getAway(), list.get(position + 1).getAway());
            if (awayColor != 0) {
                ((TextView) v.findViewById(R.id.awayName)).setTextColor(awayColor);
            }

            int fanjlColor = IndexNumService.getColor(entity.getReturnRate(), list.get(position + 1).getReturnRate());
            if (fanjlColor != 0) {
                ((TextView) v.findViewById(R.id.fanjl)).setTextColor(fanjlColor);
            }

        }

        return v;
    }
}
