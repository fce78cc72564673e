/*
 * Adapts a list of matches into ListView rows. Each row shows the league name, the formatted match
 * time, the home and away teams, and an icon marking whether the match is selected. The list
 * passed to the constructor is kept by reference and read on each getCount and getView call. The
 * callback is only stored and returned through its accessors here.
 */
package com.branezo.liveapp.group.create.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.group.entity.GCompSelectRes;
import com.branezo.liveapp.utils.DateUtils;

import java.util.List;

public class RoundAdapter extends BaseAdapter {

    /**
     * Must be non-null, because getCount calls size() on it directly.
     */
    public List<GCompSelectRes.DataBean.MatchesBean> list;
    public Context context;

    public RefreshAttentionCallback getCallback() {
        return Callback;
    }

    public void setCallback(RefreshAttentionCallback callback) {
        Callback = callback;
    }


    public RefreshAttentionCallback Callback;


    public RoundAdapter(Context context, List<GCompSelectRes.DataBean.MatchesBean> list) {

        this.list = list;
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

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row with parent used for layout params but not attached; the
        // convertView argument is replaced by this new row.
        convertView= LayoutInflater.from(context).inflate(R.layout.listview_item_round,parent,false);
        GCompSelectRes.DataBean.MatchesBean data= (GCompSelectRes.DataBean.MatchesBean) getItem(position);

        ((TextView)convertView.findViewById(R.id.name)).setText(data.getLeagueName());
        ((TextView)convertView.findViewById(R.id.time)).setText(DateUtils.long2Time2(data.getMatchTime()));
        ((TextView)convertView.findViewById(R.id.team_left)).setText(data.getHome());
        ((TextView)convertView.findViewById(R.id.team_right)).setText(data.getAway());


        ImageView status= (ImageView) convertView.findViewById(R.id.status);
        // Only a selectStatus of exactly 1 shows the selected drawable; 0 or any other value shows
        // the normal one.
        if(1==data.getSelectStatus()){
            status.setImageResource(R.drawable.create_group_sel);
        }else{
            status.setImageResource(R.drawable.create_group_nor);
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list order changes.
        return position;
    }


    public interface RefreshAttentionCallback{
        void excute();
    }
}
