/*
 * Fills one mixed list for a football match's data tab by chaining steps: an optional odds index,
 * the points ranking, two history entries, then competition details, each appended to mItems in
 * that order. Every step except the last starts the next one whether its request succeeds or
 * fails, so a failed step drops only its own item. The chain runs once per instance, on the first
 * visible event. onCreateView registers a binder for each item class and sends PointsRes to a
 * league or cup binder according to its isCup flag.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.ItemViewDelegate;
import com.drakeet.multitype.JavaClassLinker;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.data.adapter.CompetitionViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.CupRankingViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.HistoryViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.LeagueRankingViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.PreZhiViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.DataHistory;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.DataCompRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.PreCompRes;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressLint("ValidFragment")
public class FbDataFragment extends BaseMainFragment {

    public String compId;//比赛id
    /**
     * Parsed from the EXTRA_DTMain JSON and passed to the points request and into both history
     * items.
     */
    public DTMain dtMain;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public View v;
    public MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * Given to the adapter through setItems and changed only in place; its order is the order in
     * which the chain appends.
     */
    public List<Object> mItems = new ArrayList<>();
    /**
     * True until the first onSupportVisible, which flips it so initData runs only once for this
     * instance.
     */
    public boolean isOnCreate = true;

    public static FbDataFragment getInstance(DTMain dtMain, String matchId) {
        FbDataFragment fragment = new FbDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", matchId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_data_fb, null);
        ButterKnife.bind(this, v);

        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.register(DataCompRes.class, new CompetitionViewBinder());//赛事
        // PreCompRes gets a binder only under the same displayPreZS check that initData uses, so
        // that item is added only when it can be bound.
        if (MenuUtil.displayPreZS()) {//亚盘指数
            adapter.register(PreCompRes.class, new PreZhiViewBinder());//赔率
        }
        adapter.register(DataHistory.class, new HistoryViewBinder());//历史交战
        // One item class with two binders; the linker below picks which one draws each PointsRes.
        adapter.register(PointsRes.class)
                .to(
                        new LeagueRankingViewBinder(),
                        new CupRankingViewBinder()
                )
                .withJavaClassLinker(new JavaClassLinker<PointsRes>() {
                    @NotNull
                    @Override
                    public Class<? extends ItemViewDelegate<PointsRes, ?>> index(int position, PointsRes pointsRes) {
                        // isCup 0 means a league table; any other value, such as 1, uses the cup
                        // ranking binder.
                        if (pointsRes.getData().getIsCup() == 0) {
                            return LeagueRankingViewBinder.class;
                        } else {
                            return CupRankingViewBinder.class;
                        }
                    }
                });
        adapter.setItems(mItems);
        adapter.notifyDataSetChanged();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isOnCreate) {
            isOnCreate = false;
            initData();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    // 初始化数据
    private void initData() {
        // With the odds index on, initPreComp clears the list itself once its result arrives;
        // otherwise the list is cleared here before the points step.
        if (MenuUtil.displayPreZS()) {//亚盘指数
            initPreComp();
        } else {
            mItems.clear();
            initPoints();
        }
    }

    // 亚盘指数
    private void initPreComp() {
        Api.requestPreZhi(compId, new RequestCallback<PreCompRes>() {
            @Override
            public void onSucceed(PreCompRes response) {
                // Clearing first makes the odds item the first entry, ahead of everything later
                // steps add.
                mItems.clear();
                mItems.add(response);
                adapter.notifyDataSetChanged();
                initPoints();
            }

            @Override
            public void onFailed(int code, String message) {
                // The chain continues without odds data, so points and history still load.
                initPoints();
            }

            @Override
            public void onError() {
                initPoints();
            }
        });
    }

    // 积分排名
    private void initPoints() {
        Api.requestDataFbPoint(compId, dtMain, new RequestCallback<PointsRes>() {
            @Override
            public void onSucceed(PointsRes response) {
                // The ranking is added only when data exists and its statistic list is not empty;
                // otherwise it is skipped, but history still follows.
                if (response.getData() != null && Utils.isNotEmpty(response.getData().getStatistic())) {
                    mItems.add(response);
                    adapter.notifyDataSetChanged();
                }
                initHistory();
            }

            @Override
            public void onFailed(int code, String message) {
                initHistory();
            }

            @Override
            public void onError() {
                initHistory();
            }
        });
    }

    // 历史交战
    private void initHistory() {
        // Two history items, type 1 and type 2, are built locally and both carry the same dtMain;
        // no request is made at this step.
        DataHistory dataHistory = new DataHistory();
        dataHistory.setDtMain(dtMain);
        dataHistory.setType(1);

        DataHistory dataHistory1 = new DataHistory();
        dataHistory1.setDtMain(dtMain);
        dataHistory1.setType(2);

        mItems.add(dataHistory);
        mItems.add(dataHistory1);
        adapter.notifyDataSetChanged();
        initCompetition();
    }

    // 赛事详情
    private void initCompetition() {
        // Last step of the chain: on success the competition item lands at the end of the list,
        // and on failure nothing more is added.
        Api.requestDataFbCompetition(compId, new RequestCallback<DataCompRes>() {
            @Override
            public void onSucceed(DataCompRes response) {
                mItems.add(response);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }


}
