/*
 * Shared callback that the headline banner and image binders use for entry taps.
 */
package com.branezo.liveapp.score.hot.viewbinder;

import com.branezo.liveapp.score.hot.entity.HeadlineBannerRes;

public interface OnBannerClickListener {
    void onClickBanner(HeadlineBannerRes.HeadlineBannerBean data);
}
