/*
 * ListView adapter for odds detail rows. Each row shows home, handicap, away and time text. Every
 * row except the last colours its three values by comparing each one with the same value in the
 * next row.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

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

/**
 * 指数详情
 */
public class IndexNumDetailAdapter extends BaseAdapter {

    public List<IndexNumDetailEntity> list;
    public int type;
    public Context context;

    public IndexNumDetailAdapter(Context context, List<IndexNumDetailEntity> list) {
        this.list = list;
        this.type = type;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count is the size of the list passed to the constructor.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so no colour set on an earlier row can carry over.
        convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_index_num_detail, parent, false);
        IndexNumDetailEntity entity = list.get(position);
        ((TextView) convertView.findViewById(R.id.homeName)).setText(entity.getHome());
        ((TextView) convertView.findViewById(R.id.pankou)).setText(entity.getPankou());
        ((TextView) convertView.findViewById(R.id.awayName)).setText(entity.getAway());
        ((TextView) convertView.findViewById(R.id.datetime)).setText(entity.getDatetime());
        // The last row has no following row to compare with, so it keeps the layout's colours.
        if (this.list.size() - 1 == position)
            return convertView;
        // getColor compares this row's home value with the next row's; a result of 0 leaves the
        // default colour, and any other value is applied.
        int homeColor = IndexNumService.getColor(entity.getHome(), this.list.get(position + 1).getHome());
        if (homeColor != 0)
            ((TextView) convertView.findViewById(R.id.homeName)).setTextColor(homeColor);
        // The handicap and away values below follow the same rule, each compared with the next
        // row's value of the same kind.
        int pankouColor = IndexNumService.getColor(entity.getPankou(), this.list.get(position + 1).getPankou());
        if (pankouColor != 0)
            ((TextView) convertView.findViewById(R.id.pankou)).setTextColor(pankouColor);
        int awayColor = IndexNumService.getColor(entity.getAway(), this.list.get(position + 1).getAway());
        if (awayColor != 0)
            ((TextView) convertView.findViewById(R.id.awayName)).setTextColor(awayColor);

        return convertView;
    }
}
