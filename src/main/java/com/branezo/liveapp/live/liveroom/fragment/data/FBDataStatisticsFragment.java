/*
 * Shows a match's technical statistics. The header shows the home and away names and logos taken
 * from a DTMain, which travels through the fragment arguments as JSON. Below it is a vertical list
 * of StatisticBean rows drawn by StatisticViewBinder. The fragment loads no statistics itself:
 * callers push them through setStatisticsList, which may run before or after the views exist.
 * initViews also hands the root view to the ViewPagerForScrollView under fragmentID.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.layout.ViewPagerForScrollView;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.StatisticViewBinder;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 技术统计
 */
public class FBDataStatisticsFragment extends BaseFragment {
    public String compId;
    public DTMain dtMain;
    public RecyclerView mStatisticsRecycler;
    /**
     * Backing list shared with mAdapter through setItems. setStatisticsList changes this same
     * object in place, so it must never be replaced by another list.
     */
    public List<RadioDatailRes.DataBean.StatisticBean> itemList = new ArrayList<>();
    public MultiTypeAdapter mAdapter;
    public ImageView ivHomeLogo;
    public TextView tvHomeName;
    public ImageView ivAwayLogo;
    public TextView tvAwayName;
    public ViewPagerForScrollView mViewPager;
    /**
     * Position key passed to the pager. The argument value, when present, overrides the value
     * given to the constructor.
     */
    public int fragmentID;

    public FBDataStatisticsFragment() {
    }

    /**
     * The pager is kept only in a field and fragmentID also in the arguments. An instance
     * re-created through the no-argument constructor takes the pager from its container in
     * onCreateView; without one the check further down skips the registration.
     */
    public FBDataStatisticsFragment(ViewPagerForScrollView mViewPager, int fragmentID) {
        this.mViewPager = mViewPager;
        this.fragmentID = fragmentID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the container only if no pager came through the constructor.
        if (mViewPager == null && container instanceof ViewPagerForScrollView) {
            mViewPager = (ViewPagerForScrollView) container;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * DTMain is turned into a JSON string with fastjson so the bundle can carry it, and initViews
     * parses it back into a new object.
     */
    public static FBDataStatisticsFragment getInstance(DTMain dtMain, String compId,
                                                       ViewPagerForScrollView mViewPager, int fragmentID) {
        FBDataStatisticsFragment fragment = new FBDataStatisticsFragment(mViewPager, fragmentID);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        String dtMainString = JSON.toJSONString(dtMain);
        bundle.putString("EXTRA_DTMain", dtMainString);
        bundle.putInt("EXTRA_FRAGMENT_ID", fragmentID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            String dtMainString = getArguments().getString("EXTRA_DTMain");
            dtMain = JSON.parseObject(dtMainString, DTMain.class);
            // Falls back to the current field value when the argument is absent.
            fragmentID = getArguments().getInt("EXTRA_FRAGMENT_ID", fragmentID);
        }
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(mRootView, fragmentID);
        }

        mStatisticsRecycler = mRootView.findViewById(R.id.statistic_recycler);
        ivHomeLogo = mRootView.findViewById(R.id.iv_home_logo);
        tvHomeName = mRootView.findViewById(R.id.tv_home_name);
        ivAwayLogo = mRootView.findViewById(R.id.iv_away_logo);
        tvAwayName = mRootView.findViewById(R.id.tv_away_name);

        // When the arguments are missing or the JSON parses to null, dtMain or its data is null.
        // The exception is caught and the names and logos stay empty, but the list is still set
        // up.
        try {
            tvHomeName.setText(dtMain.getData().getHomeName());
            tvAwayName.setText(dtMain.getData().getAwayName());
            ImageUtils.load(dtMain.getData().getHomeLogo(), ivHomeLogo);
            ImageUtils.load(dtMain.getData().getAwayLogo(), ivAwayLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_technical_statistic_layout;
    }

    /**
     * Nothing is fetched here, because rows only arrive through setStatisticsList.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mStatisticsRecycler.setLayoutManager(manager);
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(RadioDatailRes.DataBean.StatisticBean.class, new StatisticViewBinder());
        mAdapter.setItems(itemList);

        mStatisticsRecycler.setAdapter(mAdapter);
    }

    /**
     * A null list is ignored and the old rows stay. Before initViews, mAdapter is null, so only
     * itemList is filled, and initRecyclerView later shows those rows.
     */
    public void setStatisticsList(List<RadioDatailRes.DataBean.StatisticBean> newList){
        if(newList != null) {
            itemList.clear();
            itemList.addAll(newList);
            if(mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
