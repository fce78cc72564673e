/*
 * Adapts a list of strings for an Android AdapterView, giving one item_select row per string with
 * the string shown in text_spanner.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branezo.liveapp.R;

import java.util.List;

public class RadioSpannerAdapter extends BaseAdapter {

    public List<String> dataList;
    public Context mContext;

    public RadioSpannerAdapter(Context context, List<String> data) {
        super();
        this.mContext = context;
        this.dataList = data;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the view shows nothing instead of calling size on
        // null.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public String getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater comes from mContext, so the context given to the constructor must be
        // non-null.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //自定义一个布局设置给view
        convertView = inflater.inflate(R.layout.item_select, parent, false);
        TextView spanner= convertView
                .findViewById(R.id.text_spanner);

        spanner.setText(dataList.get(position));
        return convertView;

    }
}
