package com.branezo.liveapp.live.viewbinder;

import com.branezo.liveapp.live.entity.Anchor;

/**
 * Taps on the hot-anchor strip: the "see more" link, the follow button and an anchor item.
 */
public interface HotAnchorClickListener {

    void onSeeMore();

    void addAttention(int position, Anchor anchor);

    void onItemClick(int position, Anchor anchor);
}
