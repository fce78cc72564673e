/*
 * Shows a football match's text live feed as a vertical list drawn by FBTextLiveItemViewBinder,
 * plus start, end and in-live markers. Arguments are read in onCreate, with the match header
 * passed as a fastjson string. The views and adapter are built inside onCreateView, which also
 * registers the root view with the ViewPagerForScrollView. The owner then calls setTextLiveData,
 * which copies the reversed feed into mainList, refreshes the adapter and sets the markers from
 * the item types.
 */
package com.branezo.liveapp.score.football.detail.imdl.radio.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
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
 * 足球事件直播
 */
public class EventLiveFragment extends BaseMainFragment {

    public String compId;
    public DTMain dtMain;
    public View v;//布局
    public TextView tvLiveStart;
    public TextView tvLiveEnd;
    public ImageView ivInLive;
    public RecyclerView mRecyclerView;
    public MultiTypeAdapter adapter;
    /**
     * Bound to the adapter once and afterwards only cleared and refilled in place.
     */
    public List<RadioDatailRes.DataBean.TextLiveBean> mainList = new ArrayList<>();
    public ViewPagerForScrollView mViewPager;
    public int fragmentID;
    public View lineView;

    public EventLiveFragment(){}

    @SuppressLint("ValidFragment")
    public EventLiveFragment(ViewPagerForScrollView viewPager,int fid) {
        this.mViewPager = viewPager;
        this.fragmentID = fid;
    }

    public static EventLiveFragment getInstance(DTMain dtMain, String compId,ViewPagerForScrollView viewPager,int fid) {
        final EventLiveFragment radioMain = new EventLiveFragment(viewPager,fid);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        // The header travels as a JSON string and is parsed back into a DTMain in onCreate.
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
            // Falls back to the constructor's fragmentID when the key is absent.
            fragmentID = getArguments().getInt("EXTRA_FRAGMENT_ID", fragmentID);

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Uses the container as the pager when the constructor supplied none.
        if (mViewPager == null && container instanceof ViewPagerForScrollView) {
            mViewPager = (ViewPagerForScrollView) container;
        }
        View view = inflater.inflate(R.layout.fr_radio_main, null);
        this.v = view;
        // initView runs before the view is returned, so the marker views and the adapter exist as
        // soon as onCreateView ends.
        initView();
        return view;
    }
    private void initView() {
        if (mViewPager != null){
            mViewPager.setObjectForPosition(v, fragmentID);
        }

        tvLiveEnd = v.findViewById(R.id.tv_live_end);
        tvLiveStart = v.findViewById(R.id.tv_live_start);
        mRecyclerView = v.findViewById(R.id.recycler_view);
        ivInLive = v.findViewById(R.id.iv_in_live);
        lineView = v.findViewById(R.id.line_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL ,false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new MultiTypeAdapter();
        adapter.register(RadioDatailRes.DataBean.TextLiveBean.class,new FBTextLiveItemViewBinder());
        mRecyclerView.setAdapter(adapter);
        adapter.setItems(mainList);

    }
    /**
     * Must be called after onCreateView, where the marker views are found. Collections.reverse
     * changes the caller's own list before it is copied: input [a, b, c] is shown top to bottom as
     * c, b, a, and the caller's list stays reversed afterwards.
     */
    public void setTextLiveData(List<RadioDatailRes.DataBean.TextLiveBean> list){
        if (list != null){
            mainList.clear();
            Collections.reverse(list);
            mainList.addAll(list);
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
            // Scans the already reversed list, which is fine because a set ignores order.
            Set<Integer> set = new HashSet();
            for (int i = 0; i < list.size(); i++) {
                set.add(list.get(i).getType());
            }
            // Any item of type 12 shows the end label and hides the in-live icon; the start label
            // shows either way.
            if (set.contains(12)) {
                tvLiveEnd.setVisibility(View.VISIBLE);
                ivInLive.setVisibility(View.GONE);
            } else {
                tvLiveEnd.setVisibility(View.GONE);
                ivInLive.setVisibility(View.VISIBLE);
            }
            tvLiveStart.setVisibility(View.VISIBLE);
        }else {
            // A null list hides every marker but keeps the previous items in mainList and on
            // screen.
            tvLiveEnd.setVisibility(View.GONE);
            tvLiveStart.setVisibility(View.GONE);
            ivInLive.setVisibility(View.GONE);
        }


    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Asks the divider view to be measured and laid out again each time the fragment becomes
        // visible; lineView is assigned in onCreateView.
        lineView.requestLayout();
    }
}
