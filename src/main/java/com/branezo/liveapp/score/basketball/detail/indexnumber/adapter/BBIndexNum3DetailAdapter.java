/*
 * Fills a ListView with IndexNumDetailEntity rows using the index3 row layout, showing home,
 * pankou, away and datetime. Each getView call inflates a new row. For every row but the last,
 * IndexNumService.getColor compares each value with the same field of the entry that follows it in
 * the list. A nonzero result becomes that field's text colour; zero leaves the layout's colour as
 * it was.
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

public class BBIndexNum3DetailAdapter extends BaseAdapter {

    public Context context;
    public List<IndexNumDetailEntity> list;
    public int type;

    /**
     * The list is stored as given, not copied, and getView reads neighbouring entries from it, so
     * its order matters.
     */
    public BBIndexNum3DetailAdapter(Context context, List<IndexNumDetailEntity> list) {
        this.list = list;
        this.type = type;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Zero entries give zero rows; getView is only asked for positions below this count.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an entry's id changes if entries are inserted before it.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating a new row every time means no colour from an earlier entry can leak into this
        // one, so only nonzero results need to be applied.
        View v = LayoutInflater.from(context).inflate(R.layout.listview_item_index3_num_detail_bb, parent, false);
        IndexNumDetailEntity entity = list.get(position);
        ((TextView) v.findViewById(R.id.homeName)).setText(entity.getHome());
        ((TextView) v.findViewById(R.id.pankou)).setText(entity.getPankou());
        ((TextView) v.findViewById(R.id.awayName)).setText(entity.getAway());
        ((TextView) v.findViewById(R.id.datetime)).setText(entity.getDatetime());

        // Colour each value by comparing it with the following (older) row
        if (list.size() - 1 != position) {
            // Example: with a list of two entries, row 0 is coloured against row 1, and row 1,
            // being last, keeps default colours.
            int homeColor = IndexNumService.getColor(entity.getHome(), list.get(position + 1).getHome());
            if (homeColor != 0) {
                ((TextView) v.findViewById(R.id.homeName)).setTextColor(homeColor);
            }
            int pankouColor = IndexNumService.getColor(entity.getPankou(), list.get(position + 1).getPankou());
            if (pankouColor != 0) {
                ((TextView) v.findViewById(R.id.pankou)).setTextColor(pankouColor);
            }
            int awayColor = IndexNumService.getColor(entity.getAway(), list.get(position + 1).getAway());
            if (awayColor != 0) {
                ((TextView) v.findViewById(R.id.awayName)).setTextColor(awayColor);
            }
        }

        return v;
    }
}
