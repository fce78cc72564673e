package com.branezo.liveapp.live.viewbinder;

import android.content.Context;

import com.branezo.liveapp.live.entity.ReplayList;

import java.util.List;

/**
 * The replay list adapter under the name ReplayChildFragment uses; the work is in
 * ReplayChildAdapter.
 */
public class ReplayAdapter extends ReplayChildAdapter {

    public ReplayAdapter(Context mContext, List<ReplayList> mGroups, int type, boolean isTotal) {
        super(mContext, mGroups, type, isTotal);
    }
}
