/*
 * Lists the user's live-stream history between a start date and an end date, 30 rows per page. New
 * pages load only by scrolling to the bottom, because pull-to-refresh is turned off. initView sets
 * both dates to today, and initData shows loading and fetches page 1. Picking a date only updates
 * startDate or endDate and its label. Nothing is fetched until Query resets page to 1 and requests
 * again. The callback in requestData appends rows and advances page, then refreshState switches
 * between content and empty and decides whether more pages exist.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.LiveHistoryViewBinder;
import com.branezo.liveapp.mine.entity.LiveHistory;
import com.branezo.liveapp.mine.entity.LiveHistoryResponse;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.bottompopumenu.DateSelectPopupWindow;

import java.util.Calendar;

/**
 * 直播历史
 */
public class LiveHistoryActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.tv_query)
    public TextView tvQuery;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;

    /**
     * One-based number of the next page to request. It advances only after a non-empty page and is
     * reset to 1 by Query.
     */
    public int page = 1;
    /**
     * Also the threshold in refreshState: a page shorter than this is taken as the last one.
     */
    public int pageSize = 30;
    /**
     * Kept in the picker's Date type and passed unchanged to Api.requestLiveHistory on every
     * request.
     */
    public DateSelectPopupWindow.Date startDate;
    public DateSelectPopupWindow.Date endDate;

    public static void enter(Context context) {
        Intent intent = new Intent(context, LiveHistoryActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Left empty because initView disables pull-to-refresh; reloading goes through the Query
     * button instead.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {
        // page already points past the last loaded page, so this fetches the next one.
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_history;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_live_history);
        startDate = getCurrentDate();
        endDate = getCurrentDate();
        tvStartTime.setText(formatDate(startDate));
        tvEndTime.setText(formatDate(endDate));
        // Load-more stays off while the list does not fill the screen, and the footer follows the
        // last row once no more data is flagged.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setEnableRefresh(false);
        mAdapter.register(LiveHistory.class, new LiveHistoryViewBinder());
    }

    @Override
    public void initData() {
        super.initData();
        mStateLayout.showLoading(R.id.toolbar, R.id.layout_date);
        requestData();

    }

    private void requestData() {
        Api.requestLiveHistory(page, pageSize, startDate, endDate, new RequestCallback<LiveHistoryResponse>() {
            @Override
            public void onSucceed(LiveHistoryResponse data) {
                int size = 0;
                // Page 1 clears the old rows first, so a new query replaces the earlier results
                // instead of appending to them.
                if (page == 1) {
                    mItems.clear();
                }
                if (!Utils.isEmpty(data.getList())) {
                    size = data.getList().size();
                    mItems.addAll(data.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The insert range starts at the new total minus the page length. With 30
                        // existing rows and 12 new ones, rows 30 to 41 are announced.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getList().size(), data.getList().size());
                    }
                    page++;
                } else {
                    // An empty first page still notifies the adapter, so rows left from the
                    // previous query disappear.
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // size stays 0 for an empty page, which makes refreshState flag no more data.
                refreshState(size);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure passes 0, so load-more is switched off until Query calls
                // setNoMoreData(false) again.
                refreshState(0);
            }

            @Override
            public void onError() {
                refreshState(0);
            }
        });
    }

    /**
     * Builds "<year>年<month>月<day>日", with month and day passed through DateUtils.dateFormat. The
     * pickers' confirm callbacks build the same text inline.
     */
    private StringBuilder formatDate(DateSelectPopupWindow.Date date) {
        return new StringBuilder().append(date.getYear()).append("年")
                .append(DateUtils.dateFormat(date.getMonth())).append("月")
                .append(DateUtils.dateFormat(date.getDay())).append("日");
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @OnClick({R.id.tv_end_time, R.id.tv_query, R.id.tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_end_time:
                selectEndDate();
                break;
            case R.id.tv_query: {
                mStateLayout.showLoading(R.id.toolbar, R.id.layout_date);
                // Resetting page makes the callback clear the list, and clearing the no-more flag
                // lets load-more work again after an earlier last page or failure.
                page = 1;
                mRefreshLayout.setNoMoreData(false);
                requestData();
            }
            break;
            case R.id.tv_start_time:
                selectStartDate();
                break;
        }

    }

    private void selectEndDate() {
        DateSelectPopupWindow dateSelectPopupWindow = new DateSelectPopupWindow(this);
        dateSelectPopupWindow.show();
        // The confirmed date only updates endDate and its label. The list keeps its old rows until
        // Query is tapped.
        dateSelectPopupWindow.setDate(endDate, startDate, getCurrentDate());
        dateSelectPopupWindow.setOnConfirmListener(date -> {
            StringBuilder currentDateStr = new StringBuilder().append(date.getYear()).append("年")
                    .append(DateUtils.dateFormat(date.getMonth())).append("月")
                    .append(DateUtils.dateFormat(date.getDay())).append("日");
            tvEndTime.setText(currentDateStr);
            endDate = date;
        });
    }

    private void selectStartDate() {
        DateSelectPopupWindow dateSelectPopupWindow = new DateSelectPopupWindow(this);
        dateSelectPopupWindow.show();
        // Same flow for the start date. Its second argument is a fixed Date instead of the other
        // bound.
        dateSelectPopupWindow.setDate(startDate, new DateSelectPopupWindow.Date(2018, 1, 1), endDate);
        dateSelectPopupWindow.setOnConfirmListener(date -> {
            StringBuilder currentDateStr = new StringBuilder().append(date.getYear()).append("年")
                    .append(DateUtils.dateFormat(date.getMonth())).append("月")
                    .append(DateUtils.dateFormat(date.getDay())).append("日");
            tvStartTime.setText(currentDateStr);
            startDate = date;
        });
    }

    /**
     * Reads today through DateUtils first. If parsing throws, it falls back to Calendar, whose
     * MONTH is zero-based, hence the +1 (January is 0 and becomes 1).
     */
    private DateSelectPopupWindow.Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        DateSelectPopupWindow.Date date;
        try {
            date = new DateSelectPopupWindow.Date(Integer.parseInt(DateUtils.getYear()), DateUtils.getMonth(), Integer.parseInt(DateUtils.getDay()));
        } catch (Exception e) {
            e.printStackTrace();
            date = new DateSelectPopupWindow.Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        return date;
    }

    /**
     * The state view changes only when it differs from the current one. Whichever refresh or load
     * is in progress is finished, with success meaning a non-empty page.
     */
    public void refreshState(int size) {
        // state 1: content shown, state 2: empty shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "该时间段内没有直播历史哦！", R.id.toolbar, R.id.layout_date);
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        // 29 rows means no more data and 30 means more. A final page of exactly 30 therefore
        // allows one more load, which returns 0 and ends paging.
        mRefreshLayout.setNoMoreData(size < pageSize ? true : false);
    }
}
