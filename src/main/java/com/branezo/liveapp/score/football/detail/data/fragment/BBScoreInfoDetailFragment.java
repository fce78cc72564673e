/*
 * Shows favourable, unfavourable and neutral info items for one team of a basketball match, each
 * in its own vertical list with a placeholder for when it is empty. getInstance packs the match id
 * and team selector into the arguments, and onCreate reads them back. onCreateView inflates the
 * layout and wires three adapters to the fragment's own lists. Every time the fragment becomes
 * visible, getInfoData requests the data and refills those lists in place, then setDataState picks
 * list or placeholder for each section and refreshes the adapters.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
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

@SuppressLint("ValidFragment")
public class BBScoreInfoDetailFragment extends BaseMainFragment {

    /**
     * Match id read from EXTRA_ID; it is the only request parameter passed to requestBBScoreInfo.
     */
    public String compId;
    // 0: home team, otherwise away team
    public int type;
    public View v;
    /**
     * All four lists get the vertical layout, but initView gives an adapter only to the
     * advantageous, harmful and neutrality lists.
     */
    public RecyclerView recycler_view_injured, recycler_view_advantageous, recycler_view_harmful, recycler_view_neutrality;
    public MultiTypeAdapter adapter_advantageous, adapter_harmful, adapter_neutrality, adapter_injured;
    /**
     * goodBeanList, badBeanList and neutralBeanList are handed to the adapters as they are and are
     * only cleared and refilled, never reassigned, so the fragment and the adapters keep working
     * on the same list objects.
     */
    public List<ScoreInfoBean> goodBeanList = new ArrayList<>();
    public List<ScoreInfoBean> badBeanList = new ArrayList<>();
    public List<ScoreInfoBean> neutralBeanList = new ArrayList<>();
    public List<InjuryRes.DataBean.InjuryBean> injuredBeanList = new ArrayList<>();
    /**
     * Each llNoData layout is the placeholder that setDataState shows instead of its RecyclerView
     * when the matching list is empty.
     */
    public LinearLayout llNoDataHarmful, llNoDataNeutrality, llNoDataAdvantageous, llNoDataInjured, titleLayout_injured;

    /**
     * The bundle keys must match the ones onCreate reads; with type 0 the fragment shows home-team
     * items, and with any other value it shows away-team items.
     */
    public static BBScoreInfoDetailFragment getInstance(String matchId, int type) {
        BBScoreInfoDetailFragment fragment = new BBScoreInfoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", matchId);
        bundle.putInt("EXTRA_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, compId stays null and type stays 0, so the home-team lists would be
        // chosen.
        if (getArguments() != null) {
            type = getArguments().getInt("EXTRA_TYPE");
            compId = getArguments().getString("EXTRA_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView looks up every view through v, so v must be assigned here before initView runs.
        v = inflater.inflate(R.layout.fr_score_info_detail, null);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visible event, not just the first, so each return to this fragment fetches
        // fresh data.
        getInfoData();
    }

    private void initView() {
        titleLayout_injured = (LinearLayout) v.findViewById(R.id.titleLayout_injured);
        recycler_view_injured = (RecyclerView) v.findViewById(R.id.recycler_view_injured);
        recycler_view_advantageous = (RecyclerView) v.findViewById(R.id.recycler_view_advantageous);
        recycler_view_harmful = (RecyclerView) v.findViewById(R.id.recycler_view_harmful);
        recycler_view_neutrality = (RecyclerView) v.findViewById(R.id.recycler_view_neutrality);
        llNoDataHarmful = (LinearLayout) v.findViewById(R.id.ll_no_data_harmful);
        llNoDataNeutrality = (LinearLayout) v.findViewById(R.id.ll_no_data_neutrality);
        llNoDataAdvantageous = (LinearLayout) v.findViewById(R.id.ll_no_data_advantageous);
        llNoDataInjured = (LinearLayout) v.findViewById(R.id.ll_no_data_injured);

        LayoutUtil.setLinearLayoutVertical(recycler_view_injured);
        LayoutUtil.setLinearLayoutVertical(recycler_view_advantageous);
        LayoutUtil.setLinearLayoutVertical(recycler_view_harmful);
        LayoutUtil.setLinearLayoutVertical(recycler_view_neutrality);

        adapter_advantageous = new MultiTypeAdapter();
        // Each adapter gets its own ScoreInfoChildViewBinder instance, and all three render
        // ScoreInfoBean items the same way.
        adapter_advantageous.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        recycler_view_advantageous.setAdapter(adapter_advantageous);
        adapter_advantageous.setItems(this.goodBeanList);

        adapter_harmful = new MultiTypeAdapter();
        adapter_harmful.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        recycler_view_harmful.setAdapter(adapter_harmful);
        adapter_harmful.setItems(this.badBeanList);

        adapter_neutrality = new MultiTypeAdapter();
        adapter_neutrality.register(ScoreInfoBean.class, new ScoreInfoChildViewBinder());
        recycler_view_neutrality.setAdapter(adapter_neutrality);
        adapter_neutrality.setItems(this.neutralBeanList);
    }

    private void getInfoData() {
        // The lists are emptied when a result arrives so that repeated visits do not append
        // duplicates. If the request fails, all three sections end up empty and show their placeholders.
        Api.requestBBScoreInfo(compId, new RequestCallback<BBScoreInfoRes>() {
            @Override
            public void onSucceed(BBScoreInfoRes response) {
                // Clearing before the null check means a null response or null data also wipes the
                // old items instead of leaving stale ones on screen.
                clearLists();
                if (response != null && response.getData() != null) {
                    List<BBScoreInfoRes.DataBean.ScoreInfoBean> advantageousList;
                    List<BBScoreInfoRes.DataBean.ScoreInfoBean> harmfuList;
                    // Only the good and bad lists depend on type: for example, type 1 takes
                    // getAwayGood and getAwayBad.
                    if (type == 0) {
                        advantageousList = response.getData().getHomeGood();
                        harmfuList = response.getData().getHomeBad();
                    } else {
                        advantageousList = response.getData().getAwayGood();
                        harmfuList = response.getData().getAwayBad();
                    }
                    if (!Utils.isEmpty(advantageousList)) {
                        for (int i = 0; i < advantageousList.size(); i++) {
                            // Only the description is copied into each new ScoreInfoBean; the
                            // server item's other fields are dropped.
                            ScoreInfoBean bean = new ScoreInfoBean();
                            bean.setContent(advantageousList.get(i).getDescription());
                            goodBeanList.add(bean);
                        }
                    }
                    if (!Utils.isEmpty(harmfuList)) {
                        for (int i = 0; i < harmfuList.size(); i++) {
                            ScoreInfoBean bean = new ScoreInfoBean();
                            bean.setContent(harmfuList.get(i).getDescription());
                            badBeanList.add(bean);
                        }
                    }

                    // The neutral list does not depend on type, so the home and away instances
                    // show the same neutral items.
                    if (!Utils.isEmpty(response.getData().getNeutral())) {
                        for (int i = 0; i < response.getData().getNeutral().size(); i++) {
                            ScoreInfoBean bean = new ScoreInfoBean();
                            bean.setContent(response.getData().getNeutral().get(i).getDescription());
                            neutralBeanList.add(bean);
                        }
                    }
                }
                // Called only after all three lists are complete, so visibility and the adapter
                // refresh reflect the final counts.
                setDataState();
            }

            // On failure the lists are cleared, so every section ends up showing its
            // placeholder.
            @Override
            public void onFailed(int code, String message) {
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

    /**
     * Decides each section on its own: with goodBeanList holding 2 items, the advantageous
     * RecyclerView shows and its placeholder hides, while an empty badBeanList hides the harmful
     * RecyclerView and shows its placeholder.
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

        // All three adapters are refreshed every time, because clearLists may have emptied a list
        // that previously held items.
        adapter_advantageous.notifyDataSetChanged();
        adapter_harmful.notifyDataSetChanged();
        adapter_neutrality.notifyDataSetChanged();
    }

    /**
     * injuredBeanList is left untouched here; only the three info lists are reset.
     */
    private void clearLists() {
        goodBeanList.clear();
        badBeanList.clear();
        neutralBeanList.clear();
    }

    /**
     * Hides both the injury title and its list when injuredBeanList is empty, and shows both
     * otherwise; llNoDataInjured is not touched.
     */
    private void setNoData_injury() {
        if (this.injuredBeanList.size() == 0) {
            titleLayout_injured.setVisibility(View.GONE);
            recycler_view_injured.setVisibility(View.GONE);

        } else {
            titleLayout_injured.setVisibility(View.VISIBLE);
            recycler_view_injured.setVisibility(View.VISIBLE);
        }
    }
}
