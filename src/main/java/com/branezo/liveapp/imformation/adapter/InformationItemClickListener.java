package com.branezo.liveapp.imformation.adapter;

import com.branezo.liveapp.imformation.entity.ImfoRes;

/**
 * Receives a tap on a news row: its adapter position and the article it shows.
 */
public interface InformationItemClickListener {
    void onItemClick(int position, ImfoRes.DataBean.ListBean item);
}
