/*
 * Shows one side's pre-match intelligence for a match: an injury list plus advantageous, harmful
 * and neutral notes. The side is home when type is 0 and away for any other value. initViews binds
 * four RecyclerViews to MultiTypeAdapters backed by the field lists, so later refreshes only clear
 * and refill those same lists and notify. onLazyLoad sends two independent HTTP GETs whose
 * handlers move to the UI thread, rebuild the lists and switch each section between its list and
 * its empty state. onSecondResume fetches again only the parts that are still empty.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.score.football.detail.data.adapter.InfoAdvantageousViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.InfoHarmfulViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.InfoInjuredViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.InfoNeutralityViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.InjuryRes;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoBean;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoRes;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FBIntelligenceDetailFragment extends BaseFragment {
    public static final String MATCH_ID = "MATCH_ID";
    public static final String MATCH_TYPE = "MATCH_TYPE"; // 主客

    /**
     * 0 selects the home data and any other value selects the away data in both response handlers;
     * it is read from the MATCH_TYPE argument.
     */
    public int type;
    /**
     * Sent as the matchId query parameter of both requests.
     */
    public String compId;
    public RecyclerView recycler_view_injured;
    public RecyclerView recycler_view_advantageous;
    public RecyclerView recycler_view_harmful;
    public RecyclerView recycler_view_neutrality;
    public MultiTypeAdapter adapter_injured;
    public MultiTypeAdapter adapter_advantageous;
    public MultiTypeAdapter adapter_harmful;
    public MultiTypeAdapter adapter_neutrality;
    /**
     * These four lists are the adapters' item lists; the handlers clear and refill them in place
     * rather than replacing them, so the adapters keep showing the current contents.
     */
    public List<InjuryRes.DataBean.InjuryBean> injuredBeanList = new ArrayList<>();
    public List<ScoreInfoBean> goodBeanList = new ArrayList<>();
    public List<ScoreInfoBean> badBeanList = new ArrayList<>();
    public List<ScoreInfoBean> neutralBeanList = new ArrayList<>();
    /**
     * Each placeholder is shown in place of its RecyclerView when the matching list ends up empty.
     */
    public LinearLayout llNoDataHarmful, llNoDataNeutrality, llNoDataAdvantageous;
    public LinearLayout llNoDataInjured;
    /**
     * Hidden together with the injury list when there are no injuries, so the whole section
     * disappears.
     */
    public LinearLayout titleLayout_injured;


    @Override
    public void onLazyLoad() {
        // The two requests are independent; either may finish first, and each handler touches only
        // its own lists and views.
        getInjuryData();
        getInfoData();
    }

    @Override
    public void initViews() {
        // Without arguments compId stays null and type keeps its default 0, so the home side is
        // requested.
        if (getArguments() != null) {
            compId = getArguments().getString(MATCH_ID);
            type = getArguments().getInt(MATCH_TYPE);
        }
        titleLayout_injured= (LinearLayout) mRootView.findViewById(R.id.titleLayout_injured);
        recycler_view_injured = (RecyclerView) mRootView.findViewById(R.id.recycler_view_injured);
        recycler_view_advantageous = (RecyclerView) mRootView.findViewById(R.id.recycler_view_advantageous);
        recycler_view_harmful = (RecyclerView) mRootView.findViewById(R.id.recycler_view_harmful);
        recycler_view_neutrality = (RecyclerView) mRootView.findViewById(R.id.recycler_view_neutrality);
        llNoDataHarmful = (LinearLayout) mRootView.findViewById(R.id.ll_no_data_harmful);
        llNoDataNeutrality = (LinearLayout) mRootView.findViewById(R.id.ll_no_data_neutrality);
        llNoDataAdvantageous = (LinearLayout) mRootView.findViewById(R.id.ll_no_data_advantageous);
        llNoDataInjured = (LinearLayout) mRootView.findViewById(R.id.ll_no_data_injured);
        LayoutUtil.setLinearLayoutVertical(recycler_view_injured);
        LayoutUtil.setLinearLayoutVertical(recycler_view_advantageous);
        LayoutUtil.setLinearLayoutVertical(recycler_view_harmful);
        LayoutUtil.setLinearLayoutVertical(recycler_view_neutrality);

        // Each adapter is handed its list once here; the response handlers depend on these being
        // the same list instances they later fill.
        adapter_injured = new MultiTypeAdapter();
        adapter_injured.register(InjuryRes.DataBean.InjuryBean.class, new InfoInjuredViewBinder());
        recycler_view_injured.setAdapter(adapter_injured);
        adapter_injured.setItems(injuredBeanList);
        adapter_injured.notifyDataSetChanged();

        adapter_advantageous = new MultiTypeAdapter();
        adapter_advantageous.register(ScoreInfoBean.class, new InfoAdvantageousViewBinder());
        recycler_view_advantageous.setAdapter(adapter_advantageous);
        adapter_advantageous.setItems(goodBeanList);
        adapter_advantageous.notifyDataSetChanged();

        adapter_harmful = new MultiTypeAdapter();
        adapter_harmful.register(ScoreInfoBean.class, new InfoHarmfulViewBinder());
        recycler_view_harmful.setAdapter(adapter_harmful);
        adapter_harmful.setItems(badBeanList);
        adapter_harmful.notifyDataSetChanged();

        adapter_neutrality = new MultiTypeAdapter();
        adapter_neutrality.register(ScoreInfoBean.class, new InfoNeutralityViewBinder());
        recycler_view_neutrality.setAdapter(adapter_neutrality);
        adapter_neutrality.setItems(neutralBeanList);
        adapter_neutrality.notifyDataSetChanged();
    }

    @Override
    public void onSecondResume() {
        // Injuries are fetched again only while the list is still empty, for example after an
        // empty or failed response.
        if(Utils.isEmpty(injuredBeanList)){
            getInjuryData();
        }
        // The notes are fetched again only when all three lists are empty; one non-empty list is
        // enough to skip the request.
        if(Utils.isEmpty(goodBeanList)&&Utils.isEmpty(badBeanList)&&Utils.isEmpty(neutralBeanList)){
            getInfoData();
        }
    }

    /**
     * Packs the match id and side into the fragment arguments, which the platform keeps when the
     * fragment is recreated; initViews reads them back.
     */
    public static FBIntelligenceDetailFragment getInstance(String compId, int type) {
        FBIntelligenceDetailFragment dataStatisticsFragment = new FBIntelligenceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_ID, compId);
        bundle.putInt(MATCH_TYPE, type);
        dataStatisticsFragment.setArguments(bundle);
        return dataStatisticsFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_score_info_detail;
    }

    /**
     * 获取受伤数据
     */
    private void getInjuryData() {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", compId);
        // initInjuryResult posts its work to the UI thread, so it does not matter which thread
        // runs this callback.
        HttpUtils.get(HttpConst.ADDRESS_SCORE_INFO_INJURY_FB, map, result -> {
            initInjuryResult(result);
        });
    }

    /**
     * 获取球探数据  优势、劣势、中立
     */
    private void getInfoData() {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", compId);
        HttpUtils.get(HttpConst.ADDRESS_SCORE_INFO_FB, map, result -> {
            initInfoResult(result);
        });
    }

    private void initInjuryResult(String result) {
        // If the fragment is no longer attached when the response arrives, the result is dropped
        // and nothing is updated.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // Clearing before parsing means a parse failure leaves the list empty, so the
                // catch block hides the injury section.
                injuredBeanList.clear();
                InjuryRes injuryRes = JSON.parseObject(result, InjuryRes.class);
                if (injuryRes != null && injuryRes.getData() != null) {
                    if (type == 0) {//主队
                        if (!Utils.isEmpty(injuryRes.getData().getHome())) {
                            injuredBeanList.addAll(injuryRes.getData().getHome());
                        }
                    } else {//客队
                        if (!Utils.isEmpty(injuryRes.getData().getAway())) {
                            injuredBeanList.addAll(injuryRes.getData().getAway());
                        }
                    }
                }
                adapter_injured.notifyDataSetChanged();
                // Visibility is set after the notify so the title and list appear only when there
                // are entries.
                setNoData_injury();
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_injury();
            }

        });
    }


    private void initInfoResult(String result) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                goodBeanList.clear();
                badBeanList.clear();
                neutralBeanList.clear();
                // The response splits good and bad notes into home and away lists, while the
                // neutral list is shared by both sides.
                ScoreInfoRes scoreInfoRes = JSON.parseObject(result, ScoreInfoRes.class);
                if (scoreInfoRes != null && scoreInfoRes.getData() != null) {
                    // These default to empty lists, so if either the good or the bad group is
                    // missing, both stay empty for this side while neutral notes still load.
                    List<Object[]> good = new ArrayList<>();
                    List<Object[]> bad = new ArrayList<>();
                    List<Object[]> neutral = scoreInfoRes.getData().getNeutral();
                    if (scoreInfoRes.getData().getBad() != null && scoreInfoRes.getData().getGood() != null) {
                        if (type == 0) {//主队
                            good = scoreInfoRes.getData().getGood().getHome();
                            bad = scoreInfoRes.getData().getBad().getHome();
                        } else {//客队
                            good = scoreInfoRes.getData().getGood().getAway();
                            bad = scoreInfoRes.getData().getBad().getAway();
                        }
                    }

                    // Each entry is an array and only its second element becomes the display text;
                    // an entry whose element 1 is "Striker returns" shows that text. A shorter
                    // entry or a null element throws, and the catch block shows whatever was added
                    // before it.
                    if (!Utils.isEmpty(good)) {
                        for (Object[] strings : good) {
                            ScoreInfoBean infoBean = new ScoreInfoBean();
                            infoBean.setContent(strings[1].toString());
                            goodBeanList.add(infoBean);
                        }
                    }
                    if (!Utils.isEmpty(bad)) {
                        for (Object[] strings : bad) {
                            ScoreInfoBean infoBean = new ScoreInfoBean();
                            infoBean.setContent(strings[1].toString());
                            badBeanList.add(infoBean);
                        }
                    }
                    if (!Utils.isEmpty(neutral)) {
                        for (Object[] strings : neutral) {
                            ScoreInfoBean infoBean = new ScoreInfoBean();
                            infoBean.setContent(strings[1].toString());
                            neutralBeanList.add(infoBean);
                        }
                    }

                }
                // Each of the three sections independently shows either its list or its
                // placeholder, based on the rebuilt list sizes.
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
                // All three adapters are notified because all three lists were cleared at the
                // start, even if some received no new entries.
                adapter_advantageous.notifyDataSetChanged();
                adapter_harmful.notifyDataSetChanged();
                adapter_neutrality.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                // Visibility is recomputed from whatever the lists hold when parsing failed.
                recycler_view_advantageous.setVisibility(goodBeanList.isEmpty() ? View.GONE : View.VISIBLE);
                llNoDataAdvantageous.setVisibility(goodBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                recycler_view_harmful.setVisibility(badBeanList.isEmpty() ? View.GONE : View.VISIBLE);
                llNoDataHarmful.setVisibility(badBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                recycler_view_neutrality.setVisibility(neutralBeanList.isEmpty() ? View.GONE : View.VISIBLE);
                llNoDataNeutrality.setVisibility(neutralBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter_advantageous.notifyDataSetChanged();
                adapter_harmful.notifyDataSetChanged();
                adapter_neutrality.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置有无受伤数据
     */
    private void setNoData_injury() {
        // The injury section has no placeholder here; when the list is empty, the title and the
        // list are both hidden.
        if (injuredBeanList.size() == 0) {
            titleLayout_injured.setVisibility(View.GONE);
            recycler_view_injured.setVisibility(View.GONE);
        } else {
            titleLayout_injured.setVisibility(View.VISIBLE);
            recycler_view_injured.setVisibility(View.VISIBLE);
        }
    }


}
