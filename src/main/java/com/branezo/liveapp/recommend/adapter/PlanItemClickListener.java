/*
 * Callbacks for taps on a recommendation plan item as a whole, on its match part, and on its
 * expert part.
 */
package com.branezo.liveapp.recommend.adapter;

import com.branezo.liveapp.recommend.entity.RecListBean;

public interface PlanItemClickListener {
    void onItemClickListener(int position, RecListBean bean);

    void onMatchClick(int type, int position, int matchStatus);

    void onExpertClickListener(int type, int position, int needPayCoin);
}
