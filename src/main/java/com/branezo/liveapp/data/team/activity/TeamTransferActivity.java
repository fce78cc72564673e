/*
 * Shows a team's incoming and outgoing transfer records for one year at a time. initView reads the
 * team id and logo from the launching intent and attaches two list adapters, each backed by its
 * own item list. initData then shows a loading overlay and requests the available years. The first
 * year returned starts two record requests, type 1 for transfers in and type 2 for transfers out,
 * and each response refills its list, its total fee label and the visibility of both sections.
 * Tapping the year row opens a picker over the same year list and repeats both record requests for
 * the chosen year.
 */
package com.branezo.liveapp.data.team.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.data.entity.FBTeamTransferModel;
import com.branezo.liveapp.data.entity.FBTeamTransferResponse;
import com.branezo.liveapp.data.entity.FBTeamTransferYearResponse;
import com.branezo.liveapp.data.team.adapter.FBTeamTransferRecordViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamTransferActivity extends BaseActivity {

    @BindView(R.id.iv_team_logo)
    public ImageView ivTeamLogo;
    @BindView(R.id.tv_current_year)
    public TextView tvCurrentYear;
    @BindView(R.id.tv_in_money_tag)
    public TextView tvInMoneyTag;
    @BindView(R.id.tv_out_money_tag)
    public TextView tvOutMoneyTag;
    @BindView(R.id.rv_transfer_in)
    public RecyclerView rvTransferIn;
    @BindView(R.id.rv_transfer_out)
    public RecyclerView rvTransferOut;
    @BindView(R.id.rl_transfer_in)
    public RelativeLayout rlTransferIn;
    @BindView(R.id.rl_transfer_out)
    public RelativeLayout rlTransferOut;

    /**
     * Read from the intent extra "teamId" in initView, which gives 0 when the extra is absent, and
     * sent with every request.
     */
    public Integer teamId;
    public String logo;

    /**
     * Picker position of the last chosen year, so the picker reopens on it; it stays 0, the first
     * and initially shown year, until the user picks.
     */
    public int defaultIndex = 0;
    /**
     * Years from the year request, in server order; entry 0 is loaded first and the picker shows
     * the whole list. It stays empty until that request succeeds with data.
     */
    public List<String> popupList = new ArrayList<>();
    public String yearValue;

    /**
     * Backing lists handed to the two adapters in initView; they are cleared and refilled in place
     * so each adapter keeps working on the same list object.
     */
    public List mInItems = new ArrayList<>();
    public List mOutItems = new ArrayList<>();
    public MultiTypeAdapter mInAdapter = new MultiTypeAdapter();
    public MultiTypeAdapter mOutAdapter = new MultiTypeAdapter();
    public FBTeamTransferRecordViewBinder inViewBinder;
    public FBTeamTransferRecordViewBinder outViewBinder;

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_transfer;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void initData() {
        // The loading overlay is dismissed once a record response arrives or a request fails.
        showGlobalLoading();
        getTransferYear();
    }

    private void getTransferYear() {
        Api.requestFBTeamTransferYearInfo(teamId, new RequestCallback<FBTeamTransferYearResponse>() {

            @Override
            public void onSucceed(FBTeamTransferYearResponse response) {
                // Cleared before refilling so a repeated call does not duplicate years.
                if (!popupList.isEmpty()) {
                    popupList.clear();
                }
                // With no years no record request is made, so nothing else would dismiss the
                // overlay and it is closed here.
                if (response != null && !response.getData().isEmpty()) {
                    popupList.addAll(response.getData());
                    yearValue = response.getData().get(0);
                    // Both directions load in parallel, and whichever answers first dismisses the
                    // overlay.
                    getTransferRecord(1, yearValue);
                    getTransferRecord(2, yearValue);
                    tvCurrentYear.setText(yearValue);
                } else {
                    dismissGlobalLoading();
                }
            }

            @Override
            public void onFailed(int error, String errorMsg) {
                dismissGlobalLoading();
                ToastUtils.showCenter(errorMsg);
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    private void getTransferRecord(int type, String time) {
        Api.requestFBTeamTransferInfo(teamId, type, time, new RequestCallback<FBTeamTransferResponse>() {

            @Override
            public void onSucceed(FBTeamTransferResponse response) {
                // Dismissed on every response, so the first of the pair closes the overlay while
                // the other list may still be loading.
                dismissGlobalLoading();
                if (response != null) {
                    //type 1 转入 2转出
                    if (type == 1) {
                        // Cleared first because the same list is reloaded on every year change.
                        if (!mInItems.isEmpty()) {
                            mInItems.clear();
                        }
                        mInItems.addAll(response.getData());
                        // Sums each record's transfer fee into an int; e.g. fees 1500000 and
                        // 500000 give 2000000, which formatFileSizeWithRounding turns into the
                        // label text before the euro sign is appended.
                        int count = 0;
                        for (FBTeamTransferModel model : response.getData()) {
                            count += model.getTransferFee();
                        }
                        tvInMoneyTag.setText(CommonUtils.formatFileSizeWithRounding(count) + "€");
                        // The direction is given to the binder before notifyDataSetChanged, so
                        // rows rebound by the refresh see it.
                        inViewBinder.setType(type);
                        mInAdapter.notifyDataSetChanged();
                    } else {
                        if (!mOutItems.isEmpty()) {
                            mOutItems.clear();
                        }
                        mOutItems.addAll(response.getData());
                        int count = 0;
                        for (FBTeamTransferModel model : response.getData()) {
                            count += model.getTransferFee();
                        }
                        tvOutMoneyTag.setText(CommonUtils.formatFileSizeWithRounding(count) + "€");
                        outViewBinder.setType(type);
                        mOutAdapter.notifyDataSetChanged();
                    }
                    // Both sections are re-evaluated after either response. On first load the out
                    // section is hidden until its own data arrives, and after a year change the
                    // other section still shows the previous year's items until its response
                    // lands.
                    if (mInItems.isEmpty()) {
                        rlTransferIn.setVisibility(View.GONE);
                        rvTransferIn.setVisibility(View.GONE);
                    } else {
                        rlTransferIn.setVisibility(View.VISIBLE);
                        rvTransferIn.setVisibility(View.VISIBLE);
                    }
                    if (mOutItems.isEmpty()) {
                        rlTransferOut.setVisibility(View.GONE);
                        rvTransferOut.setVisibility(View.GONE);
                    } else {
                        rlTransferOut.setVisibility(View.VISIBLE);
                        rvTransferOut.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailed(int error, String errorMsg) {
                // A failed request leaves the lists and totals from the previous year as they
                // were.
                dismissGlobalLoading();
                ToastUtils.showCenter(errorMsg);
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    @Override
    public void initView() {
        teamId = getIntent().getIntExtra("teamId", 0);
        logo = getIntent().getStringExtra("logo");
        ImageUtils.loadImage(ivTeamLogo, logo, R.drawable.icon_team_default);

        // 转入
        rvTransferIn.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mInAdapter.setItems(mInItems);
        rvTransferIn.setAdapter(mInAdapter);
        inViewBinder = new FBTeamTransferRecordViewBinder();
        // Each adapter gets its own binder instance, so the in and out lists can hold different
        // type values.
        mInAdapter.register(FBTeamTransferModel.class, inViewBinder);
        //转出
        rvTransferOut.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mOutAdapter.setItems(mOutItems);
        rvTransferOut.setAdapter(mOutAdapter);
        outViewBinder = new FBTeamTransferRecordViewBinder();
        mOutAdapter.register(FBTeamTransferModel.class, outViewBinder);

    }

    @OnClick({R.id.iv_back, R.id.ll_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_year:
                showYear();
                break;
        }
    }

    private void showYear() {
        // Years are not loaded, either because the request failed or because it returned none, so
        // there is nothing to pick and the network error toast is shown.
        if (popupList.isEmpty()) {
            ToastUtils.showCenter(R.string.net_request_error);
            return;
        }
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes popupList because the picker was given that list; only the
                // first column is used.
                defaultIndex = options1;
                yearValue = popupList.get(options1);
                tvCurrentYear.setText(yearValue);
                // Reloads both directions for the new year; no loading overlay is shown for these
                // requests.
                getTransferRecord(1, yearValue);
                getTransferRecord(2, yearValue);
            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setTitleColor(Color.BLACK)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSelectOptions(defaultIndex)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#E3B485"))
                .setTextColorCenter(Color.parseColor("#505B71"))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .build();
        // Sets the picker's single column to the year strings, and setSelectOptions above
        // preselects defaultIndex.
        optionsPickerView.setPicker(popupList);
        optionsPickerView.show();

    }
}
