/*
 * Shows the countries of one list entry as a vertical list in which tapping a row toggles its
 * expanded state and collapses the row expanded by the previous tap. Data arrives through
 * setCountryList. Before the first lazy load it is only stored; onLazyLoad marks loading done and
 * fills the list. Refresh and load-more are disabled and finish at once when called. After each
 * tap the enclosing headlines database screen, if present two parent levels up, is asked to show
 * its header.
 */
package com.branezo.liveapp.data.select.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.data.entity.DataSelectRes;
import com.branezo.liveapp.data.select.adapter.DataSelectTotalChildViewBinder;
import com.branezo.liveapp.data.subFragment.DatabaseFootballTabFragment;
import com.branezo.liveapp.score.hot.fragment.HeadlinesDatabaseFragment;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.Utils;

public class DataSelectChildFragment extends BaseRecyclerViewFragment {

    public DataSelectRes.DataBean.ListBean mCountrys;
    /**
     * Stays true until onLazyLoad, so a list set before the first load is only stored and the
     * adapter is not touched.
     */
    public boolean isFirstLoad = true;
    /**
     * Index of the last tapped row; it starts at 0, so the first tap on any other row also
     * collapses row 0.
     */
    public int displayPosition = 0;

    public static DataSelectChildFragment getInstance() {
        return new DataSelectChildFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    public void setCountryList(DataSelectRes.DataBean.ListBean mCountrys) {
        this.mCountrys = mCountrys;
        // After the first load, a new list replaces the shown rows at once.
        if (!isFirstLoad){
            initData();
        }
    }

    @Override
    public void loadMore() {
        // No paging: reports success immediately without fetching anything.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void refresh() {
        // Likewise finishes at once, so a pull never waits on a request.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        isFirstLoad = false;
        mStateLayout.showLoading();
        initData();
    }

    /**
     * Clears first so repeated calls replace rather than append; a null list entry or empty
     * country list leaves zero rows but still switches to the content state.
     */
    private void initData() {
        mItems.clear();
        if (mCountrys != null){
            if (!Utils.isEmpty(mCountrys.getCountrys())) {
                mItems.addAll(mCountrys.getCountrys());
            }
        }
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
    }

    @Override
    public void onSecondResume() {
        // Rows are rebuilt from mCountrys only when none are held; otherwise the existing rows are
        // just redrawn.
        if (Utils.isEmpty(mItems)){
            initData();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Colour 0 is fully transparent, so the parent background shows through.
        mRecyclerView.setBackgroundColor(0);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        // With no item animator, the notifyItemChanged calls below redraw rows without a change
        // animation.
        mRecyclerView.setItemAnimator(null);

        // Collapse the previously expanded item, then toggle the tapped one
        mAdapter.register(DataSelectRes.DataBean.ListBean.CountrysBean.class,
                new DataSelectTotalChildViewBinder(displayPosition -> {
                    // Example: previous row 2, tap row 5: row 2 is set collapsed and redrawn,
                    // displayPosition becomes 5, row 5 flips. Tapping row 5 again skips this
                    // branch and just flips it back.
                    if (this.displayPosition != displayPosition){
                        ((DataSelectRes.DataBean.ListBean.CountrysBean) mItems.get(this.displayPosition)).setDisplay(false);
                        mAdapter.notifyItemChanged(this.displayPosition);
                    }
                    this.displayPosition = displayPosition;
                    if (((DataSelectRes.DataBean.ListBean.CountrysBean) mItems.get(displayPosition)).isDisplay()){
                        ((DataSelectRes.DataBean.ListBean.CountrysBean) mItems.get(displayPosition)).setDisplay(false);
                    } else {
                        ((DataSelectRes.DataBean.ListBean.CountrysBean) mItems.get(displayPosition)).setDisplay(true);
                    }
                    mAdapter.notifyItemChanged(displayPosition);
                    // Scrolls down by position × 45 dp (row 3 gives 135 dp) before asking the list
                    // to bring that row into view.
                    mRecyclerView.scrollBy(0,displayPosition* AppUtil.dp2px(MyApp.getContext(),45));
                    mRecyclerView.scrollToPosition(displayPosition);
                    displayHeader();
                }));
        mRecyclerView.setBackgroundColor(0);
    }

    /**
     * Does nothing when detached from an activity or when this fragment is not inside a
     * DatabaseFootballTabFragment that is itself inside a HeadlinesDatabaseFragment.
     */
    private void displayHeader() {
        if (getActivity() == null) return;
        if (getParentFragment() instanceof DatabaseFootballTabFragment) {
            DatabaseFootballTabFragment allGameFragment = (DatabaseFootballTabFragment) getParentFragment();
            if (allGameFragment.getParentFragment() instanceof HeadlinesDatabaseFragment){
                ((HeadlinesDatabaseFragment)allGameFragment.getParentFragment()).displayHeader();
            }
        }
    }
}
