/*
 * Shows one side of a football match as four sections: injuries, favourable notes, unfavourable
 * notes and neutral notes, each in its own vertical RecyclerView. onCreateView builds the view
 * once and binds each MultiTypeAdapter to a field list. Later responses clear and refill those
 * lists in place, so the adapters never get new item lists. Each time the fragment becomes visible
 * it sends two GET requests keyed by compId. Their callbacks move to the UI thread, parse the JSON
 * with fastjson, pick the home or away part by type, then set section visibility and notify the
 * adapters. Neutral notes are not split by side, so both sides show the same ones.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.score.football.detail.data.adapter.InfoAdvantageousViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.InfoHarmfulViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.InfoInjuredViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.InfoNeutralityViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.InjuryRes;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoBean;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class ScoreInfoDetailFragment extends BaseMainFragment {

    /**
     * Root of the inflated layout; initView finds every widget below through it, so it must be set
     * before initView runs.
     */
    public View v;

    public String compId;//比赛ID
    /**
     * Both result handlers treat 0 as home and any other value, not just 1, as away.
     */
    public int type;//0-主队   1-客队

    /**
     * Title row of the injury section; setNoData_injury shows or hides it together with
     * recycler_view_injured, following the size of injuredBeanList.
     */
    public LinearLayout titleLayout_injured;
    public RecyclerView recycler_view_injured;
    public RecyclerView recycler_view_advantageous;
    public RecyclerView recycler_view_harmful;
    public RecyclerView recycler_view_neutrality;
    public LinearLayout llNoDataHarmful;
    public LinearLayout llNoDataNeutrality;
    public LinearLayout llNoDataAdvantageous;
    public LinearLayout llNoDataInjured;

    /**
     * Each adapter registers exactly one item class with its binder and displays the matching
     * field list below.
     */
    public MultiTypeAdapter adapter_injured;
    public MultiTypeAdapter adapter_advantageous;
    public MultiTypeAdapter adapter_harmful;
    public MultiTypeAdapter adapter_neutrality;

    /**
     * These lists are handed to the adapters by reference in initView, so they are created once
     * here and never reassigned; the handlers only clear and addAll on them, on the UI thread.
     */
    public List<InjuryRes.DataBean.InjuryBean> injuredBeanList = new ArrayList<>();//伤停数据
    public List<ScoreInfoBean> goodBeanList = new ArrayList<>();//有利数据
    public List<ScoreInfoBean> badBeanList = new ArrayList<>();//不利数据
    public List<ScoreInfoBean> neutralBeanList = new ArrayList<>();//中立数据

    /**
     * Set only by getInstance; unlike compId and type it is not written to the arguments, so
     * onCreate does not restore it.
     */
    public DTMain dtMain;

    /**
     * The fields are assigned directly on the new instance, and compId and type are also kept in
     * the arguments. compId is sent as the matchId parameter in both requests.
     */
    public static ScoreInfoDetailFragment getInstance(DTMain dtMain, String compId, int type) {
        ScoreInfoDetailFragment fragment = new ScoreInfoDetailFragment();
        Bundle args = new Bundle();
        args.putString("compId", compId);
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.dtMain = dtMain;
        fragment.compId = compId;
        fragment.type = type;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores compId and type from the arguments, which still holds when the system builds
        // the fragment through its no-arg constructor and the direct assignments in getInstance
        // never happen; with no arguments the fields keep their current values.
        Bundle args = getArguments();
        if (args != null) {
            compId = args.getString("compId");
            type = args.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container; initView depends on v and must follow.
        v = inflater.inflate(R.layout.fr_score_info_detail, null);
        initView();

        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Both sections reload on every visibility, not only the first; the two requests are
        // independent, and since each handler touches only its own lists and views the replies may
        // land in either order.
        getInjuryData();
        getInfoData();
    }

    private void initView() {
        titleLayout_injured = v.findViewById(R.id.titleLayout_injured);
        recycler_view_injured = v.findViewById(R.id.recycler_view_injured);
        recycler_view_advantageous = v.findViewById(R.id.recycler_view_advantageous);
        recycler_view_harmful = v.findViewById(R.id.recycler_view_harmful);
        recycler_view_neutrality = v.findViewById(R.id.recycler_view_neutrality);
        llNoDataHarmful = v.findViewById(R.id.ll_no_data_harmful);
        llNoDataNeutrality = v.findViewById(R.id.ll_no_data_neutrality);
        llNoDataAdvantageous = v.findViewById(R.id.ll_no_data_advantageous);
        llNoDataInjured = v.findViewById(R.id.ll_no_data_injured);

        // Each list gets its vertical layout manager before its adapter is attached.
        LayoutUtil.setLinearLayoutVertical(recycler_view_injured);
        LayoutUtil.setLinearLayoutVertical(recycler_view_advantageous);
        LayoutUtil.setLinearLayoutVertical(recycler_view_harmful);
        LayoutUtil.setLinearLayoutVertical(recycler_view_neutrality);

        adapter_injured = new MultiTypeAdapter();//伤停
        adapter_injured.register(InjuryRes.DataBean.InjuryBean.class, new InfoInjuredViewBinder());
        recycler_view_injured.setAdapter(adapter_injured);
        // The adapter holds this very list, so a later clear and addAll only needs
        // notifyDataSetChanged to show on screen.
        adapter_injured.setItems(injuredBeanList);
        adapter_injured.notifyDataSetChanged();

        adapter_advantageous = new MultiTypeAdapter();//有利
        adapter_advantageous.register(ScoreInfoBean.class, new InfoAdvantageousViewBinder());
        recycler_view_advantageous.setAdapter(adapter_advantageous);
        adapter_advantageous.setItems(goodBeanList);
        adapter_advantageous.notifyDataSetChanged();

        adapter_harmful = new MultiTypeAdapter();//不利
        adapter_harmful.register(ScoreInfoBean.class, new InfoHarmfulViewBinder());
        recycler_view_harmful.setAdapter(adapter_harmful);
        adapter_harmful.setItems(badBeanList);
        adapter_harmful.notifyDataSetChanged();

        adapter_neutrality = new MultiTypeAdapter();//中立
        adapter_neutrality.register(ScoreInfoBean.class, new InfoNeutralityViewBinder());
        recycler_view_neutrality.setAdapter(adapter_neutrality);
        adapter_neutrality.setItems(neutralBeanList);
        adapter_neutrality.notifyDataSetChanged();
    }

    //    获取伤停数据
    private void getInjuryData() {
        Map<String, Object> map = new HashMap<>();
        // compId is sent as given; a null compId goes into the map unchanged.
        map.put("matchId", compId);
        // HttpUtils calls back with the raw response string; initInjuryResult does its own switch
        // to the UI thread rather than relying on the calling thread.
        HttpUtils.get(HttpConst.ADDRESS_SCORE_INFO_INJURY_FB, map, this::initInjuryResult);
    }

    //    获取有利、不利及中立信息
    private void getInfoData() {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", compId);
        HttpUtils.get(HttpConst.ADDRESS_SCORE_INFO_FB, map, this::initInfoResult);
    }

    //    处理伤停结果
    private void initInjuryResult(String injuryResponse) {
        // A detached fragment has no activity, so the reply is dropped and no view is touched.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // Cleared before parsing, so a reply that fails to parse or has no data leaves the
                // section empty instead of showing the last match's injuries.
                injuredBeanList.clear();
                InjuryRes injuryRes = JSON.parseObject(injuryResponse, InjuryRes.class);
//                设置数据
                if (injuryRes != null && injuryRes.getData() != null) {
                    // type 0 copies data.home, any other type copies data.away; a null or empty
                    // side adds nothing.
                    if (type == 0) {
                        if (!Utils.isEmpty(injuryRes.getData().getHome())) {
                            injuredBeanList.addAll(injuryRes.getData().getHome());
                        }
                    } else {
                        if (!Utils.isEmpty(injuryRes.getData().getAway())) {
                            injuredBeanList.addAll(injuryRes.getData().getAway());
                        }
                    }

                }
                adapter_injured.notifyDataSetChanged();
                // Visibility follows the list size after notifying: three home injuries with type
                // 0 show the title and the list, while zero injuries hide both.
                setNoData_injury();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a parse failure after the clear, still runs the same
                // visibility rule on whatever the list holds.
                setNoData_injury();
            }
        });
    }

    //    处理有利、不利及中立信息结果
    private void initInfoResult(String infoResponse) {
        // Same detached-fragment guard as in the injury handler.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // All three lists start empty, so an exception part way through leaves only the
                // entries added before it.
                goodBeanList.clear();
                badBeanList.clear();
                neutralBeanList.clear();
                ScoreInfoRes scoreInfoRes = JSON.parseObject(infoResponse, ScoreInfoRes.class);
//                设置数据
                if (scoreInfoRes != null && scoreInfoRes.getData() != null) {
                    // Each raw entry is cast to Object[], and its element 1 becomes the displayed
                    // text: an entry [a, b] shows b. A non-array or a shorter array throws. The
                    // catch then sets visibility and notifies from what the lists hold.
                    List goodList = new ArrayList();
                    List badList = new ArrayList();
                    List neutralList = scoreInfoRes.getData().getNeutral();
                    // good and bad are filled from a side only when both the good and the bad
                    // groups are present; if either group is null, both stay empty while neutral
                    // is still read.
                    if (scoreInfoRes.getData().getBad() != null && scoreInfoRes.getData().getGood() != null) {
                        if (type == 0) {
                            goodList = scoreInfoRes.getData().getGood().getHome();
                            badList = scoreInfoRes.getData().getBad().getHome();
                        } else {
                            goodList = scoreInfoRes.getData().getGood().getAway();
                            badList = scoreInfoRes.getData().getBad().getAway();
                        }
                    }

                    // Lists are built in the order good, bad, neutral, each in response order. A
                    // bad entry in the bad list therefore still leaves every good entry in place
                    // for the catch block to show.
                    if (!Utils.isEmpty(goodList)) {
                        for (Object o : goodList) {
                            Object[] goodObject = (Object[]) o;
                            ScoreInfoBean infoBean = new ScoreInfoBean();
                            infoBean.setContent(goodObject[1].toString());
                            goodBeanList.add(infoBean);
                        }
                    }

                    if (!Utils.isEmpty(badList)) {
                        for (Object o : badList) {
                            Object[] badObject = (Object[]) o;
                            ScoreInfoBean infoBean = new ScoreInfoBean();
                            infoBean.setContent(badObject[1].toString());
                            badBeanList.add(infoBean);
                        }
                    }

                    if (!Utils.isEmpty(neutralList)) {
                        for (Object o : neutralList) {
                            Object[] neutral = (Object[]) o;
                            ScoreInfoBean infoBean = new ScoreInfoBean();
                            infoBean.setContent(neutral[1].toString());
                            neutralBeanList.add(infoBean);
                        }
                    }

                }
                // Each section shows either its list or its no-data layout, never both; two good
                // entries and no bad ones show the favourable list and the unfavourable
                // placeholder.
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
                // The adapters already hold the refilled lists, so one notify each after the
                // visibility changes is enough.
                adapter_advantageous.notifyDataSetChanged();
                adapter_harmful.notifyDataSetChanged();
                adapter_neutrality.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                // The catch applies the same list-or-placeholder rule with ternaries, so a section
                // filled before the exception still shows its entries.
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
     * Unlike the other three sections, no placeholder is switched here: an empty list hides both
     * the title and the list, and any entry shows both.
     */
    private void setNoData_injury() {
        if (injuredBeanList.size() == 0) {
            titleLayout_injured.setVisibility(View.GONE);
            recycler_view_injured.setVisibility(View.GONE);
        } else {
            titleLayout_injured.setVisibility(View.VISIBLE);
            recycler_view_injured.setVisibility(View.VISIBLE);
        }
    }
}
