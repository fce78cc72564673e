/*
 * Shows a football match's key events in a live room. Team names and logos come from the DTMain
 * argument; the event list arrives only through setEventDataList from the caller, since onLazyLoad
 * and onSecondResume do nothing. initViews reads the arguments, registers the root view with the
 * ViewPagerForScrollView under fragmentID and sets up the list. setEventDataList must therefore
 * come after initViews, because it uses the views found there. Events of type 12 are left out of
 * the list but switch the header to its ended state.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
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
 * 直播室，关键事件子项
 */
public class FBDataCrucialEventFragment extends BaseFragment {
    public DTMain dtMain;
    public RecyclerView eventRecyclerView;
    public MultiTypeAdapter multiTypeAdapter;
    public List<RadioDatailRes.IncidentBean> itemList =new ArrayList<>();
    public TextView tvLiveStart,tvLiveEnd;
    public ImageView ivInLive;
    public ImageView ivHomeLogo;
    public TextView  tvHomeName;
    public ImageView ivAwayLogo ;
    public TextView tvAwayName;
   /**
    * The two-argument constructor sets this. A fragment recreated by the system through the
    * no-argument constructor takes it from its container in onCreateView.
    */
   public ViewPagerForScrollView mViewPager;
   public String compId;
   public int fragmentID;

    public FBDataCrucialEventFragment() {

    }

    public FBDataCrucialEventFragment(ViewPagerForScrollView viewPager,int type) {
        this.mViewPager = viewPager;
        fragmentID = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // instanceof is false for a null container, so mViewPager stays null outside such a pager,
        // and initViews then skips registration.
        if (mViewPager == null && container instanceof ViewPagerForScrollView) {
            mViewPager = (ViewPagerForScrollView) container;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * dtMain, id and type go in the arguments so they survive recreation; viewPager does not.
     */
    public static FBDataCrucialEventFragment getInstance(DTMain dtMain,String id,ViewPagerForScrollView viewPager,int type) {
        FBDataCrucialEventFragment sf = new FBDataCrucialEventFragment(viewPager,type);
        Bundle b = new Bundle();
        b.putString("EXTRA_ID", id);
        b.putParcelable("EXTRA_DTMain",dtMain);
        b.putInt("EXTRA_FRAGMENT_ID", type);
        sf.setArguments(b);
        return sf;
    }


    @Override
    public void onLazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crucial_event_layout;
    }

    @Override
    public void initViews() {

        if (getArguments() != null) {
            compId=getArguments().getString("EXTRA_ID");
            dtMain=getArguments().getParcelable("EXTRA_DTMain");
            // Passing fragmentID as the default keeps the constructor's value when the argument is
            // missing.
            fragmentID=getArguments().getInt("EXTRA_FRAGMENT_ID", fragmentID);
        }

        if (mViewPager!=null){
            // Registers this root view with the pager under index fragmentID; skipped when no
            // pager is known.
            mViewPager.setObjectForPosition(mRootView,fragmentID);
        }


        tvLiveStart=mRootView.findViewById(R.id.tv_live_start);
        tvLiveEnd=mRootView.findViewById(R.id.tv_live_end);
        ivInLive=mRootView.findViewById(R.id.iv_in_live);

        ivHomeLogo=mRootView.findViewById(R.id.iv_home_logo);
        tvHomeName=mRootView.findViewById(R.id.tv_home_name);
        ivAwayLogo=mRootView.findViewById(R.id.iv_away_logo);
        tvAwayName=mRootView.findViewById(R.id.tv_away_name);

        initRecyclerView();
        // A missing dtMain or data block throws here and is caught, so the names and logos stay as
        // laid out.
        try {
            tvHomeName.setText(dtMain.getData().getHomeName());
            tvAwayName.setText(dtMain.getData().getAwayName());

            ImageUtils.load(dtMain.getData().getHomeLogo(), ivHomeLogo);
            ImageUtils.load(dtMain.getData().getAwayLogo(), ivAwayLogo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initRecyclerView(){
        eventRecyclerView=mRootView.findViewById(R.id.event_recycler);
        LayoutUtil.setLinearLayoutVertical(eventRecyclerView);

        multiTypeAdapter=new MultiTypeAdapter();
        multiTypeAdapter.register(RadioDatailRes.IncidentBean.class, new CrucialEventViewBinder());
        // The adapter holds this same list object, which setEventDataList refills in place.
        multiTypeAdapter.setItems(itemList);
        eventRecyclerView.setAdapter(multiTypeAdapter);
    }

    /**
     * With needAll true, every event except type 12 is kept; with false, only type 1 is kept.
     * Example: types 1, 3 and 12 with needAll false leave one type-1 item and show the end label.
     * A null list hides all three header views and leaves itemList unchanged.
     */
    public void setEventDataList(List<RadioDatailRes.IncidentBean> list,boolean needAll){
        if (list!=null){

            itemList.clear();
            // The set records every type seen before any filtering, type 12 included, so the ended
            // check below still works after type 12 is skipped.
            Set<Integer> set=new HashSet<>();
            for (int i=0;i<list.size();i++){
                set.add(list.get(i).getType());
                if (list.get(i).getType()==12){//事件结束
                   continue;
                }
                if (needAll){
                    itemList.add(list.get(i));
                }else {
                    if (list.get(i).getType()==1){
                        itemList.add(list.get(i));
                    }
                }


            }
            // The start label is shown in both branches; only the choice between the end label and
            // the in-live icon depends on type 12 being present.
            if (set.contains(12)){
                tvLiveEnd.setVisibility(View.VISIBLE);
                tvLiveStart.setVisibility(View.VISIBLE);
                ivInLive.setVisibility(View.GONE);
            }else {
                tvLiveEnd.setVisibility(View.GONE);
                tvLiveStart.setVisibility(View.VISIBLE);
                ivInLive.setVisibility(View.VISIBLE);
            }

            // The adapter is null until initViews has run initRecyclerView.
            if (multiTypeAdapter!=null){
                multiTypeAdapter.notifyDataSetChanged();
            }
        }else {
            tvLiveEnd.setVisibility(View.GONE);
            tvLiveStart.setVisibility(View.GONE);
            ivInLive.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSecondResume() {

    }
}
