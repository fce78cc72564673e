/*
 * Shows the match intelligence for one side as three lists: favourable, unfavourable and neutral
 * notes. compId and type come from the arguments; type 0 picks the home side and any other value
 * the away side, while the neutral notes are the same for both. getInfoData requests the data on
 * lazy load and turns each note's description into a ScoreInfoBean in the lists the adapters hold.
 * setDataState then shows each list or its empty placeholder. On second resume the request repeats
 * only while all three lists are empty.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.basketball.detail.entity.BBScoreInfoRes;
import com.branezo.liveapp.score.football.detail.data.adapter.ScoreInfoChildViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.InjuryRes;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoBean;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BBIntelligenceDetailFragment extends BaseFragment {
    //利好
    public MultiTypeAdapter adapter_advantageous;
    //利空
    public MultiTypeAdapter adapter_harmful;
    //中立
    public MultiTypeAdapter adapter_neutrality;
    //受伤
    public MultiTypeAdapter adapter_injured;

    /**
     * Backing lists for the three adapters. They are only cleared and refilled, never replaced, so
     * the adapters keep seeing them.
     */
    public List<ScoreInfoBean> goodBeanList = new ArrayList<>();
    public List<ScoreInfoBean> badBeanList = new ArrayList<>();
    public List<ScoreInfoBean> neutralBeanList = new ArrayList<>();
    public List<InjuryRes.DataBean.InjuryBean> injuredBeanList = new ArrayList<>();

    /**
     * 0 selects the home notes; any other value selects the away notes.
     */
    public int type;
    public String compId;
    public RecyclerView recycler_view_advantageous, recycler_view_harmful, recycler_view_neutrality, recycler_view_injured;
    public LinearLayout titleLayout_injured;
    public LinearLayout llNoDataHarmful;
    public LinearLayout llNoDataNeutrality;
    public LinearLayout llNoDataAdvantageous;
    public LinearLayout llNoDataInjured;


    public BBIntelligenceDetailFragment() {
    }

    public static BBIntelligenceDetailFragment getInstance(String compId, int type) {
        BBIntelligenceDetailFragment fragment = new BBIntelligenceDetailFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        args.putInt("EXTRA_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onLazyLoad() {
        getInfoData();
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            type = getArguments().getInt("EXTRA_TYPE");
            compId = getArguments().getString("EXTRA_ID");
        }
        titleLayout_injured = mRootView.findViewById(R.id.titleLayout_injured);
        recycler_view_injured = mRootView.findViewById(R.id.recycler_view_injured);
        recycler_view_advantageous = mRootView.findViewById(R.id.recycler_view_advantageous);
        recycler_view_harmful = mRootView.findViewById(R.id.recycler_view_harmful);
        recycler_view_neutrality = mRootView.findViewById(R.id.recycler_view_neutrality);
        llNoDataHarmful = mRootView.findViewById(R.id.ll_no_data_harmful);
        llNoDataNeutrality = mRootView.findViewById(R.id.ll_no_data_neutrality);
        llNoDataAdvantageous = mRootView.findViewById(R.id.ll_no_data_advantageous);
        llNoDataInjured = mRootView.findViewById(R.id.ll_no_data_injured);

        LayoutUtil.setLinearLayoutVertical(recycler_view_injured);
        LayoutUtil.setLinearLayoutVertical(recycler_view_advantageous);
        LayoutUtil.setLinearLayoutVertical(recycler_view_harmful);
        LayoutUtil.setLinearLayoutVertical(recycler_view_neutrality);

        adapter_advantageous = new MultiTypeAdapter();
        adapter_advantageous.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        recycler_view_advantageous.setAdapter(adapter_advantageous);
        adapter_advantageous.setItems(goodBeanList);

        adapter_harmful = new MultiTypeAdapter();
        adapter_harmful.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        recycler_view_harmful.setAdapter(adapter_harmful);
        adapter_harmful.setItems(badBeanList);

        adapter_neutrality = new MultiTypeAdapter();
        adapter_neutrality.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        recycler_view_neutrality.setAdapter(adapter_neutrality);
        adapter_neutrality.setItems(neutralBeanList);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_score_info_detail;
    }

    @Override
    public void onSecondResume() {
        // Requests again only when nothing was loaded, so a page that already shows data is not
        // reloaded each time it returns.
        if (Utils.isEmpty(goodBeanList) && Utils.isEmpty(badBeanList) && Utils.isEmpty(neutralBeanList)) {
            getInfoData();
        }
    }


    private void getInfoData() {
        // Cleared when the result arrives so a reload replaces items instead of appending. The
        // adapters hold these same list instances.
        Api.requestBBScoreInfo(compId, new RequestCallback<BBScoreInfoRes>() {
            @Override
            public void onSucceed(BBScoreInfoRes data) {
                clearLists();
                if (data != null && data.getData() != null) {
                    List<BBScoreInfoRes.DataBean.ScoreInfoBean> goodList;
                    List<BBScoreInfoRes.DataBean.ScoreInfoBean> badList;
                    // The home or away choice applies to the good and bad notes only; the neutral
                    // notes are read the same way for either type.
                    if (type == 0) {
                        goodList = data.getData().getHomeGood();
                        badList = data.getData().getHomeBad();
                    } else {
                        goodList = data.getData().getAwayGood();
                        badList = data.getData().getAwayBad();
                    }
                    // Only the description is kept, and a null or empty source list adds nothing.
                    if (!Utils.isEmpty(goodList)) {
                        for (int i = 0; i < goodList.size(); i++) {
                            ScoreInfoBean goodBean = new ScoreInfoBean();
                            goodBean.setContent(goodList.get(i).getDescription());
                            goodBeanList.add(goodBean);
                        }
                    }
                    if (!Utils.isEmpty(badList)) {
                        for (int i = 0; i < badList.size(); i++) {
                            ScoreInfoBean badBean = new ScoreInfoBean();
                            badBean.setContent(badList.get(i).getDescription());
                            badBeanList.add(badBean);
                        }
                    }
                    if (!Utils.isEmpty(data.getData().getNeutral())) {
                        for (int i = 0; i < data.getData().getNeutral().size(); i++) {
                            ScoreInfoBean neutral = new ScoreInfoBean();
                            neutral.setContent(data.getData().getNeutral().get(i).getDescription());
                            neutralBeanList.add(neutral);
                        }
                    }
                }
                setDataState();
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the lists are emptied too, so every section falls back to its
                // placeholder instead of showing old notes.
                clearLists();
                setDataState();
            }

            @Override
            public void onError() {
                clearLists();
                setDataState();
            }
        });
    }

    private void clearLists() {
        goodBeanList.clear();
        badBeanList.clear();
        neutralBeanList.clear();
    }


    /**
     * Each section shows either its list or its no-data layout, never both. Example: two good
     * notes and no bad ones show the good list and the bad placeholder.
     */
    private void setDataState() {
        if (goodBeanList.size() > 0) {
            llNoDataAdvantageous.setVisibility(View.GONE);
            recycler_view_advantageous.setVisibility(View.VISIBLE);
        } else {
            recycler_view_advantageous.setVisibility(View.GONE);
            llNoDataAdvantageous.setVisibility(View.VISIBLE);
        }

        if (badBeanList.size() > 0) {
            llNoDataHarmful.setVisibility(View.GONE);
            recycler_view_harmful.setVisibility(View.VISIBLE);
        } else {
            llNoDataHarmful.setVisibility(View.VISIBLE);
            recycler_view_harmful.setVisibility(View.GONE);
        }

        if (neutralBeanList.size() > 0) {
            recycler_view_neutrality.setVisibility(View.VISIBLE);
            llNoDataNeutrality.setVisibility(View.GONE);
        } else {
            llNoDataNeutrality.setVisibility(View.VISIBLE);
            recycler_view_neutrality.setVisibility(View.GONE);
        }
        // Notifies after the visibility is set, since the lists were changed in place.
        adapter_advantageous.notifyDataSetChanged();
        adapter_harmful.notifyDataSetChanged();
        adapter_neutrality.notifyDataSetChanged();
    }


}
