/*
 * Shows a list of IndexNumberEntity rows in an AdapterView, one row per entity, with a company
 * name, three start values and three imdl values. getView inflates a new row on each call and
 * fills its text fields from the entity at that position. It then compares each imdl value with
 * its start value through parseValue to choose a text colour. getCount and getView both read the
 * list handed to the constructor, so that list must be non-null.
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
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumberEntity;

import java.util.List;

public class IndexNumberAdapter extends BaseAdapter {
    /**
     * Assigned by reference in the constructor, so getCount and getView read its current contents
     * each time the view asks.
     */
    public List<IndexNumberEntity> list;
    public int type;
    /**
     * Used to inflate each row and to look up the red and green colour resources in getView.
     */
    public Context context;

    public IndexNumberAdapter(Context context,List<IndexNumberEntity> list){
          this.list=list;
          this.type=type;
          this.context=context;
    }

    @Override
    public int getCount() {
        // A null list throws here, and an empty list gives zero rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each row starts from the layout's defaults and no colour
        // from an earlier row carries over. That is why the equal case below needs no colour
        // reset.
        View view=LayoutInflater.from(context).inflate(R.layout.listview_item_indexnumber,parent,false);
        // Only the first row shows its title view, so it appears once, at the top of the list.
        if (position==0){
            view.findViewById(R.id.title).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.title).setVisibility(View.GONE);
        }
        IndexNumberEntity entity=list.get(position);
        ((TextView)view.findViewById(R.id.company)).setText(entity.getCompany());
        ((TextView)view.findViewById(R.id.start1)).setText(entity.getStart1());
        ((TextView)view.findViewById(R.id.start2)).setText(entity.getStart2());
        ((TextView)view.findViewById(R.id.start3)).setText(entity.getStart3());
        ((TextView)view.findViewById(R.id.imdl1)).setText(entity.getImdl1());
        ((TextView)view.findViewById(R.id.imdl2)).setText(entity.getImdl2());
        ((TextView)view.findViewById(R.id.imdl3)).setText(entity.getImdl3());
        // A null or non-numeric value keeps the layout's colour. A current
        // value above its start value turns red, one below turns green, and an equal one keeps the
        // layout's colour.
        if(parseValue(entity.getImdl1())>parseValue(entity.getStart1())){
            ((TextView)view.findViewById(R.id.imdl1)).setTextColor(context.getResources().getColor(R.color.red_mile));
        }else if(parseValue(entity.getImdl1())<parseValue(entity.getStart1())){
            ((TextView)view.findViewById(R.id.imdl1)).setTextColor(context.getResources().getColor(R.color.green_ml));
        }

        // Same rule for the second pair. For example, start2 "2.5" and imdl2 "2.75" give 2.75 >
        // 2.5, so imdl2 turns red_mile.
        if(parseValue(entity.getImdl2())>parseValue(entity.getStart2())){
            ((TextView)view.findViewById(R.id.imdl2)).setTextColor(context.getResources().getColor(R.color.red_mile));
        }else if(parseValue(entity.getImdl2())<parseValue(entity.getStart2())){
            ((TextView)view.findViewById(R.id.imdl2)).setTextColor(context.getResources().getColor(R.color.green_ml));
        }

        // Third pair. When the first comparison is false, parseValue runs four times for one pair,
        // twice for each comparison.
        if(parseValue(entity.getImdl3())>parseValue(entity.getStart3())){
            ((TextView)view.findViewById(R.id.imdl3)).setTextColor(context.getResources().getColor(R.color.red_mile));
        }else if(parseValue(entity.getImdl3())<parseValue(entity.getStart3())){
            ((TextView)view.findViewById(R.id.imdl3)).setTextColor(context.getResources().getColor(R.color.green_ml));
        }
        return view;
    }

    /**
     * Converts a text value to a double for the colour comparisons. Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on text it cannot parse.
     */
    private static double parseValue(String value){
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            // NaN compares false with every number under both > and <, so neither colour branch
            // runs for that pair.
            return Double.NaN;
        }
    }
}
