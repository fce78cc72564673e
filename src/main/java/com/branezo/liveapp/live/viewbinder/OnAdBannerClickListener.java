package com.branezo.liveapp.live.viewbinder;

import com.branezo.liveapp.imformation.entity.BannerRes;

/**
 * A tap on an ad banner page or ad image.
 */
public interface OnAdBannerClickListener {

    void onClick(BannerRes.DataBean dataBean);
}
