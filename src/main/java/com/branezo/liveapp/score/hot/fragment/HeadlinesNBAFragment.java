/*
 * Placeholder tab container whose hooks all do nothing: it supplies no fragments, an empty tab
 * array and no adjust mode, and it ignores lazy load, resume and tab selection.
 */
package com.branezo.liveapp.score.hot.fragment;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.base.BaseTabsFragment;

import java.util.List;

/**
 * @describe:热点-篮球-资讯
 **/

public class HeadlinesNBAFragment extends BaseTabsFragment {

    public static HeadlinesNBAFragment getInstance() {
      return   new HeadlinesNBAFragment();
    }

    @Override
    public List<Fragment> setFragments() {
        return null;
    }

    @Override
    public String[] setTabs() {
        return new String[0];
    }

    @Override
    public boolean setAdjustMode() {
        return false;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onTabSelect(int position) {

    }
}
