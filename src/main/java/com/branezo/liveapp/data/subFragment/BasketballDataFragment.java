package com.branezo.liveapp.data.subFragment;

import com.branezo.liveapp.data.entity.BasketBallDataTab;

/**
 * 篮球资料: one tab per hot basketball league (DataFragment hides the channel button for type 2).
 */
public class BasketballDataFragment extends DataFragment<BasketBallDataTab> {
}
