/*
 * Shows a match's text commentary as a vertical list and switches the start, end and in-live
 * markers based on the entries it receives. getInstance packs the id, the DTMain as a JSON string
 * and a fragment id into the arguments. initViews unpacks them, binds the views and hands the root
 * view to the pager. The fragment fetches nothing itself: its owner pushes entries through
 * setTextLiveData. That method refills mainList and updates the markers, so initViews must have
 * run first, because the marker views are looked up there.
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
import com.branezo.liveapp.score.football.detail.imdl.adapter.FBTextLiveItemViewBinder;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * DESC 文字直播
 */
public class FBDataEventLiveFragment extends BaseFragment {

    public TextView tvLiveEnd;
    public TextView tvLiveStart;
    public RecyclerView mRecyclerView;
    public ImageView ivInLive;
    public View lineView;
    public String compId;
    public DTMain dtMain;
    public ViewPagerForScrollView mViewPager;
    public MultiTypeAdapter adapter;
    //列表数据
    public List<RadioDatailRes.DataBean.TextLiveBean> mainList = new ArrayList<>();
    /**
     * Position key for the pager. initViews prefers the value stored in the arguments and uses
     * this field only as the default when that key is absent.
     */
    public int fragmentID;

    public FBDataEventLiveFragment() {
    }

    /**
     * Only fragments built through this constructor are given a pager. When the system recreates
     * the fragment it uses the empty constructor, and onCreateView takes the pager from its
     * container.
     */
    public FBDataEventLiveFragment(ViewPagerForScrollView viewPager, int fragmentID) {
        this.mViewPager = viewPager;
        this.fragmentID = fragmentID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the pager only when the constructor left it null and the container is that pager
        // type, so a pager passed in explicitly is never replaced.
        if (mViewPager == null && container instanceof ViewPagerForScrollView) {
            mViewPager = (ViewPagerForScrollView) container;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static FBDataEventLiveFragment getInstance(DTMain dtMain,
                                                      String id,
                                                      ViewPagerForScrollView viewPager, int i) {
        FBDataEventLiveFragment fragment = new FBDataEventLiveFragment(viewPager, i);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // DTMain travels as a fastjson string and is parsed back in initViews, so only what
        // fastjson serializes survives recreation.
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        bundle.putInt("EXTRA_FRAGMENT_ID", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_radio_main;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            String string = getArguments().getString("EXTRA_DTMain");
            dtMain = JSON.parseObject(string, DTMain.class);
            fragmentID = getArguments().getInt("EXTRA_FRAGMENT_ID", fragmentID);
        }
        if (mViewPager != null) {
            // Runs after the arguments are read, so the restored fragmentID is the one registered
            // with the pager.
            mViewPager.setObjectForPosition(mRootView, fragmentID);
        }
        tvLiveEnd = mRootView.findViewById(R.id.tv_live_end);
        tvLiveStart = mRootView.findViewById(R.id.tv_live_start);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        ivInLive = mRootView.findViewById(R.id.iv_in_live);
        lineView = mRootView.findViewById(R.id.line_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new MultiTypeAdapter();
        adapter.register(RadioDatailRes.DataBean.TextLiveBean.class, new FBTextLiveItemViewBinder());

        mRecyclerView.setAdapter(adapter);
        // The adapter is given mainList once here. setTextLiveData later refills this same list
        // and notifies the adapter rather than setting new items.
        adapter.setItems(mainList);
    }

    @Override
    public void onSecondResume() {
        lineView.requestLayout();
    }

    @Override
    public void onLazyLoad() {
        lineView.requestLayout();
    }

    public void setTextLiveData(List<RadioDatailRes.DataBean.TextLiveBean> dataBeans) {
        if (dataBeans != null) {
            mainList.clear();
            // Reverses the caller's list in place before copying it, so entries show in the
            // opposite order from how they arrive: [a, b, c] is shown as c, b, a. Passing the same
            // list object twice flips it back.
            Collections.reverse(dataBeans);
            mainList.addAll(dataBeans);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // If any entry has type 12, the end label shows and the in-live icon hides; types {3,
            // 12} show the end label, while {3, 5} show the icon. The start label shows for any
            // non-null list, even an empty one.
            Set<Integer> set = new HashSet<>();
            for (int i = 0; i < dataBeans.size(); i++) {
                set.add(dataBeans.get(i).getType());
            }
            if (set.contains(12)) {
                tvLiveEnd.setVisibility(View.VISIBLE);
                ivInLive.setVisibility(View.GONE);
            } else {
                tvLiveEnd.setVisibility(View.GONE);
                ivInLive.setVisibility(View.VISIBLE);
            }
            tvLiveStart.setVisibility(View.VISIBLE);
        } else {
            // A null list hides all three markers but leaves mainList and the adapter untouched,
            // so the earlier entries stay on screen.
            tvLiveEnd.setVisibility(View.GONE);
            tvLiveStart.setVisibility(View.GONE);
            ivInLive.setVisibility(View.GONE);
        }
    }
}
