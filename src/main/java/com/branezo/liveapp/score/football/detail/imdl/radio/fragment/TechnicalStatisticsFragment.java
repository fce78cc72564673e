/*
 * Shows a football match's technical statistics: a header with the home and away names and logos,
 * and a vertical list of statistic rows drawn by StatisticViewBinder. Arguments are read in
 * onCreate, with the match header passed as a fastjson string. onViewCreated then registers the
 * root view with the ViewPagerForScrollView, fills the header and binds itemList to the adapter.
 * The owner pushes rows through setStatisticsList, which swaps them into itemList in place and
 * notifies the adapter.
 */
package com.branezo.liveapp.score.football.detail.imdl.radio.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.layout.ViewPagerForScrollView;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.StatisticViewBinder;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球技术统计
 */
public class TechnicalStatisticsFragment extends BaseMainFragment {
    public String compId;
    public DTMain dtMain;
    public MultiTypeAdapter mAdapter ;
    public RecyclerView mStatisticsRecycler;
    public ViewPagerForScrollView mViewPager;
    public int fragmentID;
    public TextView tvHomeName,tvAwayName;
    public ImageView ivHomeLogo,ivAwayLogo;
    public View v;
    /**
     * Given to the adapter once in initRecyclerView and then only cleared and refilled, so the
     * adapter is always handed the same object.
     */
    public List<RadioDatailRes.DataBean.StatisticBean> itemList = new ArrayList<>();


    public TechnicalStatisticsFragment() {
    }

    /**
     * Pager and position are kept only in fields; without them, onCreate restores fragmentID from
     * arguments and onCreateView takes the pager from the container.
     */
    @SuppressLint("ValidFragment")
    public TechnicalStatisticsFragment(ViewPagerForScrollView viewPager, int fid) {
        this.mViewPager = viewPager;
        this.fragmentID = fid;
    }

    /**
     * Stores the id, the header as JSON and the position in arguments; the constructor also keeps
     * fid in a field.
     */
    public static TechnicalStatisticsFragment getInstance(DTMain dtMain, String compId, ViewPagerForScrollView viewPager, int fid) {
        final TechnicalStatisticsFragment radioMain = new TechnicalStatisticsFragment(viewPager, fid);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        bundle.putInt("EXTRA_FRAGMENT_ID", fid);
        radioMain.setArguments(bundle);
        return radioMain;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
            // The constructor's fragmentID is the default when the key is missing.
            fragmentID = getArguments().getInt("EXTRA_FRAGMENT_ID", fragmentID);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the container as the pager when none was supplied.
        if (mViewPager == null && container instanceof ViewPagerForScrollView) {
            mViewPager = (ViewPagerForScrollView) container;
        }

        View view = inflater.inflate(R.layout.fragment_technical_statistic_layout, null);
        this.v = view;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it finds the recycler that initRecyclerView configures.
        initView();
        initRecyclerView();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    private void initView() {
        if (mViewPager != null){
            // Registers the root view with the pager under position fragmentID. This is skipped
            // when no pager was passed and the container is not one.
            mViewPager.setObjectForPosition(v, fragmentID);
        }

        mStatisticsRecycler = v.findViewById(R.id.statistic_recycler);

        ivHomeLogo = v.findViewById(R.id.iv_home_logo);
        tvHomeName = v.findViewById(R.id.tv_home_name);
        ivAwayLogo = v.findViewById(R.id.iv_away_logo);
        tvAwayName = v.findViewById(R.id.tv_away_name);

        // A missing header, such as a null dtMain or null data, throws and is caught; the names
        // and logos then stay as inflated.
        try {
            tvHomeName.setText(dtMain.getData().getHomeName());
            tvAwayName.setText(dtMain.getData().getAwayName());
            ImageUtils.load(dtMain.getData().getHomeLogo(), ivHomeLogo);
            ImageUtils.load(dtMain.getData().getAwayLogo(), ivAwayLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL ,false);
        mStatisticsRecycler.setLayoutManager(manager);
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(RadioDatailRes.DataBean.StatisticBean.class,new StatisticViewBinder());
        mAdapter.setItems(itemList);
        mStatisticsRecycler.setAdapter(mAdapter);
    }

    /**
     * Rows can arrive before onViewCreated: they wait in itemList until setItems hands that list
     * to the adapter. For three incoming rows, itemList ends with exactly those three, in order,
     * whatever it held before. A null list keeps the previous rows.
     */
    public void setStatisticsList(List<RadioDatailRes.DataBean.StatisticBean> list) {
        if(list != null){
            itemList.clear();
            itemList.addAll(list);
            // mAdapter is null until initRecyclerView runs, and then only the notify is skipped.
            if (mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
