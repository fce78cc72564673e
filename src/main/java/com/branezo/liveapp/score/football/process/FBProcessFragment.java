/*
 * Loads one day's football matches from FootballService for the date given at creation and shows
 * them in a vertical list drawn by ProcessViewBinder. Lazy load, pull-to-refresh, the GIF refresh
 * button and a second resume all go through getData. Its callback refills the shared matchs list,
 * posts adapter and content/empty updates to the UI thread, and ends the refresh indicator. Before
 * each load the fragment writes its date into the static SelectConst.REQ_DATE. Row taps open match
 * details, and attention changes are passed to the FootballMainFragment two levels up.
 */
package com.branezo.liveapp.score.football.process;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.competition.viewbinder.ProcessViewBinder;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.ResultBean;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.main.FootballMainFragment;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 足球当日进程滚球
 */
public class FBProcessFragment extends BaseRecyclerViewFragment implements ProcessViewBinder.OnViewBinderInterface {
    @BindView(R.id.btn_gif_refresh)
    public GifImageView btnGifRefresh;
    @BindView(R.id.date)
    public TextView date;

    /**
     * Date string read from the "EXTRA_TYPE" argument; it is used both as the request date and as
     * the header text.
     */
    public String mDate;
    /**
     * Item list given to the adapter; getData clears and refills this same list instead of
     * assigning a new one.
     */
    public List<ResultBean> matchs = new ArrayList<>();

    /**
     * Puts the date under the "EXTRA_TYPE" key, which onCreate reads back into mDate.
     */
    public static Fragment getInstance(String param1) {
        Fragment fragment = new FBProcessFragment();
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
     * Load-more is switched off in initViews, so this only closes any load-more state at once.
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
        // The loading view stays until setListviewVisibility switches to content or empty after
        // the first response.
        mStateLayout.showLoading();
        initSetting();
        getData();
    }

    @Override
    public void onSecondResume() {
        initSetting();
        // A request is made only when nothing is cached or SelectConst.TO_SELECT is set. For
        // example, with 12 cached matches and TO_SELECT false, the list is just redrawn with no
        // request.
        if (Utils.isEmpty(matchs) || SelectConst.TO_SELECT) {
            getData();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    private void initSetting() {
        // This static field is shared, so whichever fragment loaded or resumed last decides the
        // date it holds.
        SelectConst.REQ_DATE = mDate;
    }

    /**
     * true shows the date header formatted by DateUtils; false hides it with GONE, so it takes no
     * space.
     */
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
        mAdapter.register(ResultBean.class, new ProcessViewBinder(this));
        mAdapter.setItems(matchs);
    }

    private void showGifRefresh() {
        if (getActivity() == null) {
            return;
        }
        // Swaps the button image to the refresh GIF before reloading; nothing happens once the
        // fragment is detached from its activity.
        btnGifRefresh.setImageResource(R.mipmap.gif_refresh_btn);
        getData();
    }

    @OnClick(R.id.btn_gif_refresh)
    public void onViewClicked() {
        // Raises the button above its sibling views before it starts animating.
        btnGifRefresh.bringToFront();
        showGifRefresh();
    }

    private void getData() {
        FootballService footballService = new FootballService();
        footballService.getResults(1, mDate, res -> {
            try {
                // A response that arrives after the view is gone is dropped, and this return also
                // skips the state and refresh calls at the end.
                if (isViewDestroyed) {
                    return;
                }

                // A non-200 code keeps the old list and shows the server message, but still
                // settles the state layout and the refresh indicator.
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
                // Runs on the freshly refilled list before anything is drawn.
                AttentionService.nativeAttemtionRefreshToList(matchs);

                // When detached, the list is already refilled, but nothing is drawn or settled.
                if (getActivity() == null) {
                    return;
                }

                // The callback is not assumed to run on the UI thread, so adapter changes are
                // posted there.
                getActivity().runOnUiThread(() -> {
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(0);
                });

            } catch (Exception e) {
                // After a caught exception, control still falls through to the state and refresh
                // updates below.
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
                // header.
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

    /**
     * Requires the grandparent fragment to be a FootballMainFragment; any other type makes the
     * cast throw.
     */
    @Override
    public void onRefreshAttentionCount() {
        ((FootballMainFragment) getParentFragment().getParentFragment()).refreshAttentionCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_football_result_child;
    }


}
