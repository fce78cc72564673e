/*
 * Shows a basketball league's schedule as a list that the user filters in two levels: a match
 * type, then one of its stages or months. A refresh or the first lazy load fetches the filter
 * options and rebuilds leftList, rightList and the flat seasonModelList in one shared order. It
 * then labels the header with the current selection and fetches the schedule for the current match
 * type, month and stage. Choosing in the two-column picker maps the chosen label back to a
 * SeasonModel and requests that schedule. Bus events replace seasonId, and only the "new" event
 * fetches again at once.
 */
package com.branezo.liveapp.data.select.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BusUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.data.entity.BBScheduleHeaderModel;
import com.branezo.liveapp.data.entity.BBScheduleModel;
import com.branezo.liveapp.data.entity.BBScheduleResponse;
import com.branezo.liveapp.data.entity.SeasonModel;
import com.branezo.liveapp.data.select.adapter.BBLScheduleViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球联赛赛程
 */

public class BBLeagueScheduleFragment extends BaseRecyclerViewFragment {
    /**
     * Header label; shows the match type name and stage or month, separated by one space.
     */
    @BindView(R.id.tv_season_info)
    public TextView tvSeasonInfo;
    @BindView(R.id.ll_season_more)
    public LinearLayout llSeasonMore;

    /**
     * Read from the arguments in initViews; seasonId can later be replaced by either bus event.
     */
    public Integer leagueId;
    public Integer seasonId;

    /**
     * Filled from the header response only when it has a matching entry; otherwise the value from
     * the previous load stays, because nothing resets it.
     */
    public String matchTypeName = "";//赛事类型
    public String matchStage = "";//赛程阶段

    /**
     * One match type name per ListDTO, at the same index as its row in rightList.
     */
    public List<String> leftList = new ArrayList<>();
    /**
     * Per match type, its stage names followed by its month names, in the same order their
     * SeasonModel entries are appended to seasonModelList.
     */
    public List<ArrayList<String>> rightList = new ArrayList<>();
    public OptionsPickerView pickerView;
    /**
     * All rightList rows joined in order, so the entries for type i start at the sum of the sizes
     * of rows 0 to i-1; onSeasonMore relies on this alignment.
     */
    public List<SeasonModel> seasonModelList = new ArrayList<>();

    /**
     * Preselected picker position; set by the last pick, then recomputed from the labels after
     * each header load.
     */
    public int leftIndex = 0;
    public int rightIndex = 0;

    /**
     * Stores both ids in the arguments Bundle, which initViews reads back.
     */
    public static BBLeagueScheduleFragment getInstance(int leagueId, int seasonId) {
        BBLeagueScheduleFragment fragment = new BBLeagueScheduleFragment();
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("seasonId", seasonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registration must happen before any season bus event can reach this fragment; onDestroy
        // undoes it.
        BusUtils.register(this);
        // The schedule arrives in one response, so paging is turned off and loadMore does nothing.
        mRefreshLayout.setEnableLoadMore(false);
        leagueId = getArguments().getInt("leagueId");
        seasonId = getArguments().getInt("seasonId");
        BBLScheduleViewBinder itemBinder = new BBLScheduleViewBinder();
        // Rows of type BBScheduleModel, which the schedule response supplies, are drawn by this
        // binder.
        mAdapter.register(BBScheduleModel.class, itemBinder);
        //点击事件
        itemBinder.setOnItemClickListener(new BBLScheduleViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(BBScheduleModel item) {
                // Opens the match screen using the row's match id and sport id.
                MatchDetailActivity.enterMatchDetailActivity(getContext(), item.getId(), item.getSportId());
            }
        });
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {
        // Pull to refresh reloads the filter options first, which in turn reloads the schedule, so
        // the header and the list stay in step.
        requestBBScheduleStage();
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onLazyLoad() {
        // The loading dialog opened here is closed by every callback of both requests.
        showLoading(getContext());
        requestBBScheduleStage();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_bb_league_schedule;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @OnClick(R.id.ll_season_more)
    public void onSeasonMore() {
        // A new picker is built on every tap and preselects leftIndex and rightIndex from the
        // previous pick or load.
        pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //赛事类型
                leftIndex = options1;
                //赛程阶段
                rightIndex = option2;
                // Both indices come from the lists the picker was given, so they are in range for
                // leftList and rightList.
                String type = leftList.get(options1);//赛事类型
                String stage = rightList.get(options1).get(option2);//赛程阶段
                Integer matchType = 1;
                String month = "";
                Integer stageId = 0;
                // Matching is by label text, among the entries of the picked match type only. When
                // a label repeats, the last matching entry sets the values. A month entry leaves
                // stageId at 0, and a stage entry leaves month empty.
                int start = 0;
                // Example: row sizes [3, 5] with options1 = 1 give start = 3, so entries 3 to 7 of
                // seasonModelList are searched.
                for (int i = 0; i < options1; i++) {
                    start += rightList.get(i).size();
                }
                for(SeasonModel info : seasonModelList.subList(start, start + rightList.get(options1).size())){
                    if(info.getMonth() != null && info.getMonth().equals(stage)){
                        matchType = info.getMatchType();
                        month = info.getMonth();
                    }
                    if(info.getName() != null && info.getName().equals(stage)){
                        matchType = info.getMatchType();
                        stageId = info.getStageId();
                    }
                }
                // The header is updated before the request, so it shows the new pick even if the
                // request fails.
                tvSeasonInfo.setText(type + " " + stage);
                //请求数据
                requestBBSchedule(leagueId, matchType, seasonId, month, stageId);
            }
        }).setTitleText("请选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setTitleColor(Color.BLACK)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSelectOptions(leftIndex, rightIndex)//默认选中项
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#4486FE"))
                .setTextColorCenter(Color.parseColor("#505B71"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        // Without loaded options the built picker is never shown, so the tap has no visible
        // effect.
        if (!leftList.isEmpty() && !rightList.isEmpty()) {
            pickerView.setPicker(leftList, rightList);
            pickerView.show();
        }
    }

    @BusUtils.Bus(tag = "BB_SCHEDULE_SEASON_ID")
    public void updateSeasonId(int id) {
        // Only stores the id; the schedule changes on the next refresh.
        this.seasonId = id;
    }

    @BusUtils.Bus(tag = "BB_SCHEDULE_NEW_SEASON_ID")
    public void updateNewSeasonId(int id) {
        this.seasonId = id;
        // Stores the id and reloads the options and the schedule for the new season straight away.
        requestBBScheduleStage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    //请求赛事类型和赛程阶段的筛选条件
    private void requestBBScheduleStage() {
        Api.requestBBScheduleStage(leagueId, seasonId, new RequestCallback<BBScheduleHeaderModel>() {
            @Override
            public void onSucceed(BBScheduleHeaderModel headerModel) {
                dismissLoading();
                // All three lists are cleared before being rebuilt, so repeated loads do not
                // append duplicates and the lists stay aligned.
                if (!leftList.isEmpty()) {
                    leftList.clear();
                }
                if (!rightList.isEmpty()) {
                    rightList.clear();
                }
                if (!seasonModelList.isEmpty()) {
                    seasonModelList.clear();
                }
                // With no options the empty state shows, but schedule rows from an earlier load
                // are not cleared here.
                if (headerModel == null || headerModel.getList().isEmpty()) {
                    mStateLayout.showEmpty();
                    mRefreshLayout.finishRefresh();
                } else {
                    // Without a current match type, the lists stay empty and no schedule request
                    // is made; only the refresh spinner is stopped.
                    if (headerModel.getCurMatchType() != null) {
                        for (BBScheduleHeaderModel.ListDTO listDTO : headerModel.getList()) {
                            //赛事名字
                            leftList.add(listDTO.getMatchTypeName());
                            // Only the current match type sets the header labels; every type still
                            // adds its row below.
                            if (headerModel.getCurMatchType().equals(listDTO.getMatchType())) {//赛事类型
                                matchTypeName = listDTO.getMatchTypeName();
                                //赛程阶段.赛事类型
                                if (headerModel.getCurStageId() != null && (listDTO.getStages() != null && !listDTO.getStages().isEmpty())) {
                                    for (BBScheduleHeaderModel.ListDTO.StagesDTO stagesDTO : listDTO.getStages()) {
                                        if(headerModel.getCurStageId().equals(stagesDTO.getId())){
                                            matchStage = stagesDTO.getNameZh();
                                        }
                                    }
                                }
                                //赛程阶段.月
                                if (headerModel.getCurMonth() != null && (listDTO.getMonths() != null && !listDTO.getMonths().isEmpty())) {
                                    for (BBScheduleHeaderModel.ListDTO.MonthsDTO monthsDTO : listDTO.getMonths()) {
                                        if(headerModel.getCurMonth().equals(monthsDTO.getNameZh())){
                                            matchStage = monthsDTO.getNameZh();
                                        }
                                    }
                                }
                            }
                            // Each name added to the row also adds a SeasonModel: stages carry a
                            // name and stageId, and months carry a month. That keeps the counts
                            // per type equal to the row sizes.
                            ArrayList<String> array = new ArrayList<>();
                            if(listDTO.getStages() != null && !listDTO.getStages().isEmpty()){
                                for (BBScheduleHeaderModel.ListDTO.StagesDTO stagesDTO : listDTO.getStages()) {
                                    array.add(stagesDTO.getNameZh());
                                    SeasonModel model = new SeasonModel();
                                    model.setName(stagesDTO.getNameZh());
                                    model.setStageId(stagesDTO.getId());
                                    model.setMatchType(listDTO.getMatchType());
                                    seasonModelList.add(model);
                                }
                            }
                            if(listDTO.getMonths() != null && !listDTO.getMonths().isEmpty()){
                                for (BBScheduleHeaderModel.ListDTO.MonthsDTO monthsDTO : listDTO.getMonths()) {
                                    array.add(monthsDTO.getNameZh());
                                    SeasonModel model = new SeasonModel();
                                    model.setMonth(monthsDTO.getNameZh());
                                    model.setMatchType(listDTO.getMatchType());
                                    seasonModelList.add(model);
                                }
                            }
                            //右侧赛程阶段
                            rightList.add(array);
                        }
                        tvSeasonInfo.setText(matchTypeName+ " " + matchStage);
                        //根据id请求赛程列表
                        requestBBSchedule(leagueId, headerModel.getCurMatchType(), seasonId, headerModel.getCurMonth(), headerModel.getCurStageId());
                        // The indices are looked up only after the lists are fully rebuilt, so the
                        // next picker opens on the current selection.
                        leftIndex = CommonUtils.getListIndex(leftList, matchTypeName);
                        rightIndex = CommonUtils.getTwoListIndex(rightList, matchStage);
                    } else {
                        mRefreshLayout.finishRefresh();
                    }
                    mStateLayout.showContent();
                    ViseLog.d("the season list is " + seasonModelList);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                // The loading dialog is closed even when the view is gone; only the toast and
                // refresh calls are skipped.
                if(isViewDestroyed){
                    return;
                }
                ToastUtils.showCenter(message);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError() {
                dismissLoading();
                if(isViewDestroyed){
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    //请求赛程列表
    private void requestBBSchedule(Integer leagueId, Integer matchType, Integer seasonId, String month, Integer stageId) {
        // Used after the options load and after each pick; each success replaces the whole list.
        Api.requestBBSchedule(leagueId, matchType, seasonId, month, stageId, new RequestCallback<BBScheduleResponse>() {
            @Override
            public void onSucceed(BBScheduleResponse response) {
                dismissLoading();
                if(isViewDestroyed){
                    return;
                }
                // Rows are cleared before the new ones are added, so a null or empty response
                // leaves an empty list.
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                if (response == null || response.getList().isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mItems.addAll(response.getList());
                }
                // This check sets the final state from mItems, whatever the branch above showed.
                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
                // Redraws all rows, since the whole list may have been replaced.
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if(isViewDestroyed){
                    return;
                }
                ToastUtils.showCenter(message);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError() {
                dismissLoading();
                if(isViewDestroyed){
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
                mRefreshLayout.finishRefresh();
            }
        });
    }
}
