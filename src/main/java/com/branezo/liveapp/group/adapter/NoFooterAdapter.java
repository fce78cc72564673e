package com.branezo.liveapp.group.adapter;

import android.content.Context;

import com.branezo.liveapp.score.hot.entity.HotCompRes;

import java.util.List;

/**
 * The hot-match list by date: a date header over each day's matches, with no footer row.
 */
public class NoFooterAdapter extends GroupedListAdapter {

    public NoFooterAdapter(Context context, List<HotCompRes.DataBean.ScheduleBeanX> groups, int type, boolean isTotal) {
        super(context, groups, type, isTotal);
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }
}
