/*
 * Loads one day's football results from FootballService for the date given at creation and lists
 * them vertically through ResultViewBinder. Lazy load, pull-to-refresh and a second resume all go
 * through getData. Its callback refills the shared matchs list, posts adapter and content/empty
 * updates to the UI thread, and ends the refresh indicator. The fragment's date is written into
 * the static SelectConst.REQ_DATE before each load, and tapping a row opens that match's details.
 */
package com.branezo.liveapp.score.football.results;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.competition.viewbinder.ResultViewBinder;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.ResultBean;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 足球当日赛果
 */
public class FBResultFragment extends BaseRecyclerViewFragment implements ResultViewBinder.OnViewBinderInterface {
    @BindView(R.id.date)
    public TextView date;

    /**
     * Date string from the "EXTRA_TYPE" argument, used for the request and for the header text.
     */
    public String mDate;
    /**
     * The adapter's item list, which getData clears and refills in place.
     */
    public List<ResultBean> matchs = new ArrayList<>();

    /**
     * Packs the date under "EXTRA_TYPE"; onCreate unpacks it into mDate.
     */
    public static Fragment getInstance(String param1) {
        Fragment fragment = new FBResultFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TYPE", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDate = getArguments().getString("EXTRA_TYPE");
        }
    }

    /**
     * Load-more is disabled in initViews, so this only closes any load-more state.
     */
    @Override
    public void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void refresh() {
        getData();
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        initSetting();
        getData();
    }

    @Override
    public void onSecondResume() {
        initSetting();
        // With cached data and SelectConst.TO_SELECT false, no request is made and the list is
        // only redrawn and shown.
        if (Utils.isEmpty(matchs) || SelectConst.TO_SELECT) {
            getData();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }

    }

    private void initSetting() {
        // A static value shared with other screens; whichever fragment loaded or resumed last sets
        // it.
        SelectConst.REQ_DATE = mDate;
    }

    private void setTitleDate(boolean b) {
        if (b) {
            date.setText(DateUtils.format(mDate));
            date.setVisibility(View.VISIBLE);
        } else {
            date.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setEnableLoadMore(false);
        mAdapter.register(ResultBean.class, new ResultViewBinder(this));
        mAdapter.setItems(matchs);
    }

    private void showGifRefresh() {
        if (getActivity() == null) {
            return;
        }
        getData();
    }


    private void getData() {
        FootballService footballService = new FootballService();

        footballService.getResults(-1, mDate, res -> {
            try {
                // A late response after the view is destroyed is ignored, and the final state
                // updates are skipped too.
                if (isViewDestroyed) {
                    return;
                }
                // On a non-200 code the previous matches stay, the message is shown as a toast,
                // and the state and refresh indicator are settled before returning.
                if (res.getCode() != 200) {
                    toast(res.getMessage());
                    setListviewVisibility();
                    refreshComplete();
                    return;
                }
                if (matchs.size() != 0) {
                    matchs.clear();
                }
                matchs.addAll(res.getData().getResult());
                // Without an activity there is no UI thread to post to, so the refilled list is
                // left undrawn.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(0);
                });
            } catch (Exception e) {
                // After a caught exception, the state and refresh updates below still run.
                e.printStackTrace();
            }
            setListviewVisibility();
            refreshComplete();

        });
    }

    private void setListviewVisibility() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // An empty list shows the empty view with a fixed message and hides the date
                // header; otherwise the content and the formatted date are shown.
                if (matchs.size() != 0) {
                    mStateLayout.showContent();
                    setTitleDate(true);
                } else {
                    mStateLayout.showEmpty(0, "没有相关比赛哦~");
                    setTitleDate(false);
                }
            });
        }
    }

    private void refreshComplete() {
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void onItemClick(ResultBean item) {
        MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getId(), 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_football_result_child;
    }
}
