/*
 * Shows football season statistics as a table with three parts: a row of stat tabs, a column
 * header that scrolls sideways, and a paged vertical list of team rows. A tab click sets statsType
 * and a venue button sets type. Either one calls one of two Api requests, whose success handler
 * rebuilds the column titles, turns the response into DataCustomModel rows kept in dataList, and
 * shows them in slices of pageSize through mItems. Load-more only copies the next slice from
 * dataList into mItems, with no network call, while pull-to-refresh repeats the current request.
 * Sideways scrolling is kept in step between the header scroll view and every cached row by
 * listeners on both sides.
 */
package com.branezo.liveapp.data.select.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.adapter.DataContentAdapter;
import com.branezo.liveapp.data.adapter.DataTopRightAdapter;
import com.branezo.liveapp.data.entity.DataCustomHeaderModel;
import com.branezo.liveapp.data.entity.DataCustomModel;
import com.branezo.liveapp.data.entity.FBLeagueDataResponse;
import com.branezo.liveapp.data.select.adapter.DataCustomHeaderViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;
import com.veldetor.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 足球数据-赛事-盘口统计/大小统计/进球总数
 */
public class FBLeagueDataFragment extends BaseFragment implements DataContentAdapter.OnContentScrollListener {


    @BindView(R.id.ll_data_info)
    public LinearLayout llDataInfo;
    @BindView(R.id.tv_update_content)
    public TextView tvUpdateContent;
    @BindView(R.id.tv_update_time)
    public TextView tvUpdateTime;
    @BindView(R.id.rv_data_header)
    public RecyclerView rvDataHeader;
    @BindView(R.id.rv_tab_right)
    public RecyclerView rvTabRight;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerContent;
    @BindView(R.id.hor_tab_scrollview)
    public CustomHorizontalScrollView horTabScrollView;
    @BindView(R.id.btn_all)
    public Button btnAll;
    @BindView(R.id.btn_owner)
    public Button btnOwner;
    @BindView(R.id.btn_guest)
    public Button btnGuest;

    /**
     * Created in initViews; both request handlers call setDatas on it, so initViews must have run
     * before any request completes.
     */
    public DataContentAdapter contentAdapter;
    /**
     * Created in initViews and given topRightItems; the request handlers refill that list and then
     * call notifyDataSetChanged on this adapter.
     */
    public DataTopRightAdapter topRightAdapter;

    @BindView(R.id.refresh_layout_recyclerview)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout_recycler_view)
    public StateLayout mStateLayout;

    public int seasonId;
    public int statsType = 1;//统计类型 1 让球(默认),2 大小,3 进球总数
    public int type = 1;//1 全场，2 主场，3 客场
    /**
     * Raw list backing headerAdapter; initHeaders copies customHeaderList into it, and the tab
     * position clicked indexes into it.
     */
    public List headerItems = new ArrayList();//自定义表格Header
    public List topRightItems = new ArrayList();//右侧表格header
    public List<DataCustomHeaderModel> customHeaderList = new ArrayList<>();
    public MultiTypeAdapter headerAdapter = new MultiTypeAdapter();
    /**
     * Column titles built by the latest successful request, then copied into topRightItems, which
     * the adapter displays.
     */
    public List<String> topRightList = new ArrayList<>();
    /**
     * Every row from the latest successful response; load-more takes its slices from here and
     * never from the network.
     */
    public List<DataCustomModel> dataList = new ArrayList<>();
    /**
     * The prefix of dataList that is on screen: the first pageSize rows after a request, growing
     * by pageSize with each load-more.
     */
    public List<DataCustomModel> mItems = new ArrayList<>();
    /**
     * Set to dataList.size() after each response; refreshState compares the shown count with it to
     * decide whether more data can load.
     */
    public int totalNum;//总数
    /**
     * 1-based count of pages moved into mItems; it is reset to 1 by refresh and by every
     * successful response.
     */
    public int curPage = 1;
    public int pageSize = 30;


    /**
     * Stores seasonId in the fragment arguments so it survives recreation; initViews reads it back
     * under the same key.
     */
    public static FBLeagueDataFragment getInstance(int seasonId) {
        FBLeagueDataFragment fragment = new FBLeagueDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initViews() {
        // Throws if the fragment was built without arguments, so instances must come from
        // getInstance.
        seasonId = getArguments().getInt("seasonId");
        //header,自定义数据展示
        DataCustomHeaderViewBinder headerViewBinder = new DataCustomHeaderViewBinder();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvDataHeader.setLayoutManager(layoutManager);

        headerAdapter.setItems(headerItems);
        rvDataHeader.setAdapter(headerAdapter);
        // DataCustomHeaderModel items in headerItems bind through this binder, whose click
        // callback is set further down.
        headerAdapter.register(DataCustomHeaderModel.class, headerViewBinder);

        //右侧，统计次数显示table
        topRightAdapter = new DataTopRightAdapter(getContext());
        LinearLayoutManager topRightLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvTabRight.setLayoutManager(topRightLayoutManager);
        topRightAdapter.setDatas(topRightItems);
        rvTabRight.setAdapter(topRightAdapter);

        //recyclerView,显示数据的列表
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerContent.setLayoutManager(layoutManager2);
        contentAdapter = new DataContentAdapter(getContext());
        recyclerContent.setAdapter(contentAdapter);
        contentAdapter.setOnContentScrollListener(this);//列表与其他view一起联动滑动

        // On each vertical scroll, every cached row's horizontal scroll view is moved to the
        // adapter's current offsetX, so rows that scroll into view line up with the rest.
        recyclerContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<DataContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int sizeViewHolderCacheList = viewHolderCacheList.size();
                    for (int i = 0; i < sizeViewHolderCacheList; i++) {
                        DataContentAdapter.ItemViewHolder itemViewHolder = viewHolderCacheList.get(i);
                        itemViewHolder.horScrollview.scrollTo(contentAdapter.getOffsetX(), 0);
                    }
                }
            }
        });


        // When the header scroll view moves, all cached rows follow to the same left offset l,
        // keeping the columns aligned with their titles.
        horTabScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView view, int l, int t, int oldl, int oldt) {
                List<DataContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int sizeViewHolderCacheList = viewHolderCacheList.size();
                    for (int i = 0; i < sizeViewHolderCacheList; i++) {
                        DataContentAdapter.ItemViewHolder itemViewHolder = viewHolderCacheList.get(i);
                        itemViewHolder.horScrollview.scrollTo(l, 0);
                    }
                }
            }
        });


        // Position 0 picks stats type 1 and position 1 picks type 2, both using the handicap
        // request; any other position picks type 3 and the goal request.
        headerViewBinder.setOnItemClickListener(new DataCustomHeaderViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showLoading(getContext());
                if (position == 0) {//让球统计
                    statsType = 1;
                    requestSeasonHandicap();
                } else if (position == 1) {//大小统计
                    statsType = 2;
                    requestSeasonHandicap();
                } else {//进球总数
                    statsType = 3;
                    requestSeasonGoal();
                }


            }
        });

        // Refresh goes to the network again; load-more only pages through rows already held in
        // dataList.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

    }

    /**
     * Resets paging and repeats the request for the current statsType; the success handler clears
     * the old rows before adding new ones, so rows are not duplicated.
     */
    private void refresh() {
        curPage = 1;
        if (statsType == 1 || statsType == 2) {
            requestSeasonHandicap();
        } else {
            requestSeasonGoal();
        }
    }

    /**
     * With pageSize 30, the first call raises curPage from 1 to 2, so pagePosition is 1 and the
     * slice is 30 to 60; if dataList holds 45 rows, the end clamps to 45 and 15 rows are inserted
     * at position 30.
     */
    private void loadMore() {
        // Nothing has been shown yet, so curPage is left untouched.
        if (mItems.isEmpty()) {
            return;
        }
        int pagePosition = (++curPage) - 1;
        int startPosition = pagePosition * pageSize;
        int endPosition = startPosition + pageSize;
        if (endPosition > dataList.size()) {
            endPosition = dataList.size();
        }
        mItems.addAll(dataList.subList(startPosition, endPosition));
        // The start index of the new slice equals the old mItems size, so only the new rows are
        // announced to the adapter.
        contentAdapter.notifyItemRangeInserted(startPosition, endPosition - startPosition);
        refreshState(mItems.size());

    }

    /**
     * Switches the state layout between content and empty by whether mItems holds rows, ends any
     * refresh or load-more still running (reported as successful only when size is above zero),
     * and turns off load-more once size reaches totalNum.
     */
    public void refreshState(int size) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        // For example, 45 rows shown of 45 gives true, so the footer stops offering more; 30 of 45
        // keeps it open.
        mRefreshLayout.setNoMoreData(size >= totalNum);
    }

    /**
     * Used on failure paths, where refreshState is not called; only an active pull-to-refresh is
     * ended, and it is reported as failed.
     */
    private void finishRefreshing() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(false);
        }
    }

    /**
     * First load: shows the spinner, fills the three stat tabs, and starts with the handicap
     * request, which matches the default statsType of 1.
     */
    @Override
    public void onLazyLoad() {

        showLoading(getContext());
        initHeaders();//默认header
        requestSeasonHandicap();//盘口统计/大小统计

    }

    /**
     * 赛季-总进球数
     */
    private void requestSeasonGoal() {

        // Passes seasonId and the venue type; statsType is not sent because this request serves
        // only stats type 3.
        Api.requestSeasonGoal(seasonId, type, new RequestCallback<FBLeagueDataResponse>() {
            @Override
            public void onSucceed(FBLeagueDataResponse data) {
                // The spinner is closed before the destroyed-view check, so it is dismissed even
                // when the results are thrown away.
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }


                //赋值
                if (!topRightList.isEmpty()) {
                    topRightList.clear();
                }
                if (!topRightItems.isEmpty()) {
                    topRightItems.clear();
                }
                if (!dataList.isEmpty()) {
                    dataList.clear();
                }
                if(!mItems.isEmpty()){
                    mItems.clear();
                }
                curPage = 1;
                // Nine columns: the match count, then goal totals 0 to 6, and a last bucket for 7
                // or more.
                topRightList.add("场");
                topRightList.add("0球");
                topRightList.add("1球");
                topRightList.add("2球");
                topRightList.add("3球");
                topRightList.add("4球");
                topRightList.add("5球");
                topRightList.add("6球");
                topRightList.add("7+");
                topRightItems.addAll(topRightList);
                topRightAdapter.notifyDataSetChanged();
                // A null or empty team list shows the empty state, leaves dataList empty, and so
                // ends with totalNum 0.
                if(data.getTeamCount()==null||data.getTeamCount().isEmpty()){
                    mStateLayout.showEmpty();
                }else {
                    for (FBLeagueDataResponse.TeamCountDTO dto : data.getTeamCount()) {
                        DataCustomModel dataCustomModel = new DataCustomModel();
                        // Keys are the goal totals "0" to "7" as strings; a key missing from the
                        // map becomes the text "null", because null concatenated with "" gives
                        // that string.
                        Map score = dto.getScore();
                        dataCustomModel.setTeamName(dto.getTeamName());//球队名字
                        dataCustomModel.setMatchCount(dto.getMatchs() + "");//场数
                        dataCustomModel.setZeroBall(score.get("0") + "");//0球次数
                        dataCustomModel.setOneBall(score.get("1") + "");//1球次数
                        dataCustomModel.setTwoBall(score.get("2") + "");//2球次数
                        dataCustomModel.setThreeBall(score.get("3") + "");//3球次数
                        dataCustomModel.setFourBall(score.get("4") + "");//4球次数
                        dataCustomModel.setFiveBall(score.get("5") + "");//5球次数
                        dataCustomModel.setSixBall(score.get("6") + "");//6球次数
                        dataCustomModel.setSevenBall(score.get("7") + "");//7+次数
                        // Marks these rows with type 2, apart from the 0 and 1 set by the handicap
                        // request.
                        dataCustomModel.setType(2);//类型

                        dataList.add(dataCustomModel);
                    }
                    //更新时间
                    if (TextUtils.isEmpty(data.getUpdateTime())) {
                        llDataInfo.setVisibility(View.GONE);

                    } else {
                        llDataInfo.setVisibility(View.VISIBLE);
                        tvUpdateContent.setText("进球总数，计算球队当场比赛的得失球之和");
                        tvUpdateTime.setText("数据更新于" + data.getUpdateTime());
                    }
                }
                // For example, 45 teams exceed pageSize 30, so mItems starts with the first 30 and
                // load-more adds the remaining 15.
                totalNum = dataList.size();
                if (dataList.size() > pageSize) {
                    mItems.addAll(dataList.subList(0, pageSize));
                    contentAdapter.setDatas(mItems);
                } else {
                    mItems.addAll(dataList);
                    contentAdapter.setDatas(mItems);
                }
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // On a failure reported by the server, the server's message is shown and the empty
                // state replaces the table; the rows already held are kept.
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(message);
                mStateLayout.showEmpty();
                finishRefreshing();
            }

            @Override
            public void onError() {
                // A network error shows the error state instead of the empty one; both paths end a
                // running pull-to-refresh.
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError();
                finishRefreshing();
            }
        });
    }


    /**
     * 盘口统计/大小统计
     */
    private void requestSeasonHandicap() {
        // Serves stats types 1 and 2; statsType is sent along with the venue type, and the same
        // value chooses the column titles and which fields are read from each row.
        Api.requestSeasonHandicap(seasonId, statsType, type, new RequestCallback<FBLeagueDataResponse>() {
            @Override
            public void onSucceed(FBLeagueDataResponse data) {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }

                //赋值
                if (!topRightList.isEmpty()) {
                    topRightList.clear();
                }
                if (!topRightItems.isEmpty()) {
                    topRightItems.clear();
                }
                if (!dataList.isEmpty()) {
                    dataList.clear();
                }
                if(!mItems.isEmpty()){
                    mItems.clear();
                }
                curPage = 1;
                // Type 1 gets five columns for handicap results; any other value gets the five
                // over/under columns.
                if (statsType == 1) {
                    topRightList.add("场");
                    topRightList.add("上盘");
                    topRightList.add("下盘");
                    topRightList.add("赢");
                    topRightList.add("输");
                } else {
                    topRightList.add("场");
                    topRightList.add("大");
                    topRightList.add("小");
                    topRightList.add("≤2");
                    topRightList.add("≥3");
                }
                topRightItems.addAll(topRightList);
                topRightAdapter.notifyDataSetChanged();
                if(data.getCounts()==null||data.getCounts().isEmpty()){
                    mStateLayout.showEmpty();
                }else {
                    // Each CountsDTO becomes one row; type 1 reads the handicap and win/loss
                    // counts and sets row type 0, otherwise the over/under counts are read and row
                    // type 1 is set.
                    for (FBLeagueDataResponse.CountsDTO dto : data.getCounts()) {
                        DataCustomModel dataCustomModel = new DataCustomModel();
                        if (statsType == 1) {
                            dataCustomModel.setTeamName(dto.getTeamName());//球队名字
                            dataCustomModel.setMatchCount(dto.getMatchs() + "");//场数
                            dataCustomModel.setUpPan(dto.getTopHandicap() + "");//上盘次数
                            dataCustomModel.setDownPan(dto.getDownHandicap() + "");//下盘次数
                            dataCustomModel.setWin(dto.getWin() + "");//赢次数
                            dataCustomModel.setLose(dto.getLost() + "");//负次数
                            dataCustomModel.setType(0);//类型
                        } else {
                            dataCustomModel.setTeamName(dto.getTeamName());//球队名字
                            dataCustomModel.setMatchCount(dto.getMatchs() + "");//场数
                            dataCustomModel.setBig(dto.getBigBall() + "");//大球次数
                            dataCustomModel.setSmall(dto.getSmallBall() + "");//小球次数
                            dataCustomModel.setLessTwo(dto.getBigTwo() + "");//<=2次数
                            dataCustomModel.setMoreThree(dto.getBigThree() + "");//>=3次数
                            dataCustomModel.setType(1);//类型
                        }
                        dataList.add(dataCustomModel);

                    }
                    // The info bar text depends on statsType, and the bar is hidden when the
                    // response has no update time.
                    if (TextUtils.isEmpty(data.getUpdateTime())) {
                        llDataInfo.setVisibility(View.GONE);
                    } else {
                        llDataInfo.setVisibility(View.VISIBLE);
                        if (statsType == 1) {//让球统计
                            tvUpdateContent.setText("让球统计，指数参照bet365初始指数，让球方为上盘，受让方为\n下盘，平手则为平盘");
                        } else {//大小统计
                            tvUpdateContent.setText("大小统计，指数参照bet365初始指数");
                        }
                        tvUpdateTime.setText("数据更新于" + data.getUpdateTime());
                    }
                }
                // Same paging as the goal request: at most pageSize rows shown at first, with
                // totalNum holding the full count.
                totalNum = dataList.size();
                if (dataList.size() > pageSize) {
                    mItems.addAll(dataList.subList(0, pageSize));
                    contentAdapter.setDatas(mItems);
                } else {
                    mItems.addAll(dataList);
                    contentAdapter.setDatas(mItems);
                }
                refreshState(mItems.size());

            }

            @Override
            public void onFailed(int errorCode, String message) {
                dismissLoading();
                // Failure handling matches requestSeasonGoal: a toast, then the empty state, then
                // a running refresh is ended.
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(message);
                mStateLayout.showEmpty();
                finishRefreshing();
            }

            @Override
            public void onError() {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError();
                finishRefreshing();

            }
        });
    }

    /**
     * Appends the three tab titles each time it runs; their order must match the positions tested
     * in the header click listener.
     */
    private void initHeaders() {
        customHeaderList.add(new DataCustomHeaderModel("让球统计"));
        customHeaderList.add(new DataCustomHeaderModel("大小统计"));
        customHeaderList.add(new DataCustomHeaderModel("进球总数"));
        headerItems.addAll(customHeaderList);
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSecondResume() {

        // With no data kept, the view reloads through the request for the current stats type.
        // Otherwise the kept rows are shown again without a request.
        if (dataList.size() == 0) {
            showLoading(getContext());
            if (statsType == 1 || statsType == 2) {
                requestSeasonHandicap();//盘口统计/大小统计,初始
            } else {
                requestSeasonGoal();
            }
        } else {
            // The rows in mItems are still present, so the list is redrawn and the content state
            // restored without a network call.
            contentAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }

    }

    /**
     * Called by contentAdapter when a row scrolls sideways; the header follows to the same offset,
     * and the header's own listener then moves the other cached rows.
     */
    @Override
    public void onScroll(int l) {
        // Guarded because the adapter can call back after the bound view is gone.
        if (horTabScrollView != null) {
            horTabScrollView.scrollTo(l, 0);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_league_data;
    }

    /**
     * Sets the venue type from the button pressed; an id not listed leaves type unchanged. The
     * style method that follows then repeats the current request.
     */
    @OnClick({R.id.btn_all, R.id.btn_owner, R.id.btn_guest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                type = 1;
                break;
            case R.id.btn_owner:
                type = 2;
                break;
            case R.id.btn_guest:
                type = 3;
                break;
        }

        showSelectedStyle(type);

    }

    /**
     * 点击按钮，变样式
     *
     * @param selectedType
     */
    private void showSelectedStyle(Integer selectedType) {
        if (selectedType == 1) {//全场
            btnAll.setTextColor(ResourceUtils.getColorById(R.color.white));
            btnAll.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_focus_bg));
            btnOwner.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnOwner.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnGuest.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnGuest.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));

        } else if (selectedType == 2) {//主场
            btnAll.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnAll.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnOwner.setTextColor(ResourceUtils.getColorById(R.color.white));
            btnOwner.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_focus_bg));
            btnGuest.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnGuest.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
        } else {//客场
            btnAll.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnAll.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnOwner.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnOwner.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnGuest.setTextColor(ResourceUtils.getColorById(R.color.white));
            btnGuest.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_focus_bg));
        }


        showLoading(getContext());
        // Same routing as refresh: stats types 1 and 2 share the handicap request, and anything
        // else uses the goal request.
        if (statsType == 1 || statsType == 2) {
            requestSeasonHandicap();
        } else {
            requestSeasonGoal();
        }
    }
}
