/*
 * Shows a football match's key events: a header with the home and away names and logos, and a
 * vertical list of incidents drawn by CrucialEventViewBinder. Setup runs in onViewCreated, where
 * the arguments are read, the root view is registered with the ViewPagerForScrollView, the header
 * is filled and itemList is bound to the adapter. After that the owner pushes data through
 * setEventDataList. It filters incidents into itemList in place and switches the start, end and
 * in-live markers based on the incident types.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.layout.ViewPagerForScrollView;
import com.branezo.liveapp.score.football.detail.data.adapter.CrucialEventViewBinder;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 足球关键事件
 */
public class CrucialEventLiveFragment extends BaseMainFragment {
    public String compId;
    public DTMain dtMain;
    public View v;//布局
    public TextView tvLiveStart;
    public TextView tvLiveEnd;
    public TextView tvHomeName;
    public TextView tvAwayName;
    public ImageView ivInLive;
    public ImageView ivHomeLogo;
    public ImageView ivAwayLogo;
    /**
     * Handed to the adapter in initRecyclerView; setEventDataList only clears and refills this
     * same object, it is never reassigned.
     */
    public List<RadioDatailRes.IncidentBean> itemList = new ArrayList<>();
    public RecyclerView eventRecyclerView;
    public MultiTypeAdapter multiTypeAdapter;
    public ViewPagerForScrollView mViewPager;
    /**
     * Position key for registering the root view with mViewPager; set by the constructor, then
     * replaced by EXTRA_FRAGMENT_ID when arguments exist.
     */
    public int fragmentID;

    public CrucialEventLiveFragment(){}

    /**
     * Pager and position live only in fields here; an instance made through the no-argument
     * constructor gets fragmentID back from arguments and the pager from the container in
     * onCreateView.
     */
    @SuppressLint("ValidFragment")
    public CrucialEventLiveFragment(ViewPagerForScrollView viewPager, int fid) {
        this.mViewPager = viewPager;
        this.fragmentID = fid;
    }

    /**
     * Stores the competition id, the match header as a Parcelable and the position in arguments,
     * which initView reads back in onViewCreated.
     */
    public static CrucialEventLiveFragment getInstance(DTMain dtMain, String compId,ViewPagerForScrollView viewPager,int fid) {
        final CrucialEventLiveFragment radioMain = new CrucialEventLiveFragment(viewPager,fid);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putParcelable("EXTRA_DTMain", dtMain);
        bundle.putInt("EXTRA_FRAGMENT_ID", fid);
        radioMain.setArguments(bundle);
        return radioMain;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // When no pager was passed, the container itself is used if it is a
        // ViewPagerForScrollView, so registration in initView can still happen.
        if (mViewPager == null && container instanceof ViewPagerForScrollView) {
            mViewPager = (ViewPagerForScrollView) container;
        }
        View view = inflater.inflate(R.layout.fragment_crucial_event_layout, null);
        this.v = view;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initRecyclerView();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void initView() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = getArguments().getParcelable("EXTRA_DTMain");
            // The current field value is the default, so a missing key keeps whatever the
            // constructor set.
            fragmentID = getArguments().getInt("EXTRA_FRAGMENT_ID", fragmentID);
        }

        // Registers the root view with the pager under position fragmentID. This is skipped when
        // no pager was passed and the container is not one.
        if (mViewPager != null){
            mViewPager.setObjectForPosition(v, fragmentID);
        }

        tvLiveStart = v.findViewById(R.id.tv_live_start);
        tvLiveEnd = v.findViewById(R.id.tv_live_end);
        ivInLive = v.findViewById(R.id.iv_in_live);
        ivHomeLogo = v.findViewById(R.id.iv_home_logo);
        tvHomeName = v.findViewById(R.id.tv_home_name);
        ivAwayLogo = v.findViewById(R.id.iv_away_logo);
        tvAwayName = v.findViewById(R.id.tv_away_name);

        // A null dtMain or null data throws here and is caught, leaving the header as inflated,
        // with no names or logos.
        try {
            tvHomeName.setText(dtMain.getData().getHomeName());
            tvAwayName.setText(dtMain.getData().getAwayName());
            ImageUtils.load(dtMain.getData().getHomeLogo(), ivHomeLogo);
            ImageUtils.load(dtMain.getData().getAwayLogo(), ivAwayLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView() {
        eventRecyclerView = v.findViewById(R.id.event_recycler);
        LayoutUtil.setLinearLayoutVertical(eventRecyclerView);
        multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(RadioDatailRes.IncidentBean.class,new CrucialEventViewBinder());
        multiTypeAdapter.setItems(itemList);
        eventRecyclerView.setAdapter(multiTypeAdapter);
    }

    /**
     * Must be called after onViewCreated, because the marker views used below are looked up there.
     * With isShootOut true every incident except type 12 is listed; with false only type 1
     * incidents are. For types [1, 3, 12] and false, itemList ends holding just the type 1 item
     * and the end label shows.
     */
    public void setEventDataList(List<RadioDatailRes.IncidentBean> list,boolean isShootOut){
        if (list != null){
            itemList.clear();
            // Collects every type, 12 included, so the check below sees type 12 incidents even
            // though they never enter itemList.
            Set<Integer> set = new HashSet();
            for (int i = 0; i < list.size(); i++) {
                set.add(list.get(i).getType());
                if(list.get(i).getType() != 12){
                    if(isShootOut){
                        itemList.add(list.get(i));
                    }else {
                        if(list.get(i).getType() == 1){
                            itemList.add(list.get(i));
                        }
                    }

                }
            }
            // The start label shows for any non-null list; a type 12 incident swaps the in-live
            // icon for the end label.
            if (set.contains(12)) {
                tvLiveStart.setVisibility(View.VISIBLE);
                tvLiveEnd.setVisibility(View.VISIBLE);
                ivInLive.setVisibility(View.GONE);
            } else {
                tvLiveStart.setVisibility(View.VISIBLE);
                tvLiveEnd.setVisibility(View.GONE);
                ivInLive.setVisibility(View.VISIBLE);
            }

            // The adapter is null until initRecyclerView runs.
            if (multiTypeAdapter != null){
                multiTypeAdapter.notifyDataSetChanged();
            }
        }else {

            // A null list hides all three markers and leaves itemList and the adapter untouched,
            // so the earlier incidents stay listed.
            tvLiveStart.setVisibility(View.GONE);
            tvLiveEnd.setVisibility(View.GONE);
            ivInLive.setVisibility(View.GONE);
        }



    }


}
