/*
 * Shows three basketball data lists for one match: head-to-head history, each team's recent games,
 * and each team's upcoming fixtures. The match id and the serialized team data come in through the
 * fragment arguments and are restored in onCreate. Each time the fragment becomes visible,
 * initHistory sends one request per list type (1, 2 or 3). Each reply rebuilds that list's backing
 * item list, which is then redrawn. Tapping a filter toggles its selected state first and then
 * asks again for that list with the new filter flags, so the view state is the only place the
 * filters are stored.
 */
package com.branezo.liveapp.score.basketball.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.TeamMatchBean;
import com.branezo.liveapp.score.basketball.detail.adapter.BBHistoryHeaderViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.BBHistoryViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.football.detail.data.adapter.CompetitionChildViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.CompetitionHeaderViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.CompetitionNoDataViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.HistoryChildFooterViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryChildHeader;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryFooter;
import com.branezo.liveapp.score.football.detail.imdl.entity.BBHistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.service.BBDataService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：数据-———篮球
 */
public class BBDataFragment extends BaseMainFragment {
    /**
     * Views bound by ButterKnife in onCreateView. They are null until bind has run.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_homeAway_history)
    public ImageView imgHomeAwayHistory;
    @BindView(R.id.img_competition_history)
    public ImageView imgCompetitionHistory;
    @BindView(R.id.recycler_view_history)
    public RecyclerView recyclerViewHistory;
    @BindView(R.id.underLine_history)
    public View underLineHistory;
    @BindView(R.id.tv_title_recent)
    public TextView tvTitleRecent;
    @BindView(R.id.img_homeAway_recent)
    public ImageView imgHomeAwayRecent;
    @BindView(R.id.tv_homeAway_recent)
    public TextView tvHomeAwayRecent;
    @BindView(R.id.img_competition_recent)
    public ImageView imgCompetitionRecent;
    @BindView(R.id.tv_competition_recent)
    public TextView tvCompetitionRecent;
    @BindView(R.id.recycler_view_recent)
    public RecyclerView recyclerViewRecent;
    @BindView(R.id.recycler_view_comp)
    public RecyclerView recyclerViewComp;
    @BindView(R.id.underLine_recent)
    public View underLineRecent;
    @BindView(R.id.tv_homeAway_history)
    public TextView tvHomeAwayHistory;
    @BindView(R.id.tv_competition_history)
    public TextView tvCompetitionHistory;
    /**
     * Each adapter draws straight from the list passed to setItems. The initData methods clear and
     * refill those same list objects and then call notifyDataSetChanged, so replacing a list
     * object would cut it off from its adapter.
     */
    public MultiTypeAdapter adapter_history = new MultiTypeAdapter();
    public List<Object> mItems_history = new ArrayList();

    public MultiTypeAdapter adapter_recent = new MultiTypeAdapter();
    public List<Object> mItems_recent = new ArrayList();

    public MultiTypeAdapter adapter_comp = new MultiTypeAdapter();
    public List<Object> mItems_comp = new ArrayList();

    /**
     * 主客队数据
     */
    public BBDTMain dtMain;
    /**
     * 赛事Id
     */
    public String compId;

    /**
     * Stores dtMain as a JSON string in the arguments, and onCreate parses it back. The team data
     * survives the fragment being recreated from its arguments because it is carried as a string
     * rather than as an object.
     */
    public static BBDataFragment getInstance(BBDTMain dtMain, String compId) {
        BBDataFragment fragment = new BBDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, compId and dtMain stay null. Later requests and the header building
        // both use them.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_score_data_bb, null);
        // Binding has to come before initView, because initView sets adapters on the bound
        // RecyclerViews.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility change to visible, so all three requests are sent again each
        // time, using whatever filters are currently selected.
        initData();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }


    private void initData() {
        initHistory(1, imgHomeAwayHistory.isSelected(), imgCompetitionHistory.isSelected());
        initHistory(2, imgHomeAwayRecent.isSelected(), imgCompetitionRecent.isSelected());
        // Type 3, the fixtures list, has no filter controls, so both flags are always false.
        initHistory(3, false, false);

    }

    private void initView(View view) {
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewHistory);
        recyclerViewHistory.setAdapter(adapter_history);
        adapter_history.setItems(mItems_history);
        adapter_history.register(HistoryChildHeader.class, new BBHistoryHeaderViewBinder());
        adapter_history.register(HistoryEntity.class, new BBHistoryViewBinder());
        adapter_history.register(HistoryFooter.class, new HistoryChildFooterViewBinder(false));
        // Registering String lets a plain "noData" string item show as the empty-state row.
        adapter_history.register(String.class, new CompetitionNoDataViewBinder());

        RecycleViewUtil.setLinearLayoutVertical(recyclerViewRecent);
        recyclerViewRecent.setAdapter(adapter_recent);
        adapter_recent.setItems(mItems_recent);
        adapter_recent.register(HistoryChildHeader.class, new BBHistoryHeaderViewBinder());
        adapter_recent.register(HistoryEntity.class, new BBHistoryViewBinder());
        adapter_recent.register(HistoryFooter.class, new HistoryChildFooterViewBinder(false));
        adapter_recent.register(String.class, new CompetitionNoDataViewBinder());

        RecycleViewUtil.setLinearLayoutVertical(recyclerViewComp);
        recyclerViewComp.setAdapter(adapter_comp);
        adapter_comp.setItems(mItems_comp);
        // The fixtures list uses the competition binders and holds TeamMatchBean rows instead of
        // HistoryEntity.
        adapter_comp.register(HistoryChildHeader.class, new CompetitionHeaderViewBinder(false));
        adapter_comp.register(TeamMatchBean.class, new CompetitionChildViewBinder(false));
        adapter_comp.register(String.class, new CompetitionNoDataViewBinder());
    }


    @OnClick({R.id.img_homeAway_history, R.id.img_competition_history, R.id.img_homeAway_recent, R.id.img_competition_recent,
            R.id.tv_homeAway_history, R.id.tv_competition_history, R.id.tv_homeAway_recent, R.id.tv_competition_recent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_homeAway_history:
            case R.id.tv_homeAway_history:
                // Toggling comes first so that isSelected already holds the new state. For
                // example, with both history filters off, a tap here sends initHistory(1, true,
                // false).
                setViewSelected(imgHomeAwayHistory, tvHomeAwayHistory);
                initHistory(1, imgHomeAwayHistory.isSelected(), imgCompetitionHistory.isSelected());
                break;
            case R.id.img_competition_history:
            case R.id.tv_competition_history:
                setViewSelected(imgCompetitionHistory, tvCompetitionHistory);
                initHistory(1, imgHomeAwayHistory.isSelected(), imgCompetitionHistory.isSelected());
                break;
            case R.id.img_homeAway_recent:
            case R.id.tv_homeAway_recent:
                setViewSelected(imgHomeAwayRecent, tvHomeAwayRecent);
                initHistory(2, imgHomeAwayRecent.isSelected(), imgCompetitionRecent.isSelected());
                break;
            case R.id.img_competition_recent:
            case R.id.tv_competition_recent:
                setViewSelected(imgCompetitionRecent, tvCompetitionRecent);
                initHistory(2, imgHomeAwayRecent.isSelected(), imgCompetitionRecent.isSelected());
                break;
        }
    }

    /**
     * Inverts the icon's selected flag and colors the label to match: primary when selected, gray
     * when not.
     */
    private void setViewSelected(ImageView imageView, TextView textView) {
        boolean select = !imageView.isSelected();
        imageView.setSelected(select);
        textView.setTextColor(ResourceUtils.getColorById(select ? R.color.colorPrimary : R.color.text_gray));
    }


    private void initHistory(int type, boolean ishomeawaySame, boolean isSameLeague) {
        // The fixed 10 is passed to every request. The lambda-captured type decides which list the
        // reply rebuilds, so replies can come back in any order without mixing up lists.
        Api.requestBBDataHistory(type, compId, ishomeawaySame, isSameLeague, 10, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes historyRes) {
                if (type == 1) {
                    initHistoryData(historyRes);
                } else if (type == 2) {
                    initRecentData(historyRes);
                } else {
                    initCompData(historyRes);
                }
            }

            // On error or failure nothing is touched, so the list keeps what it showed before.
            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    private void initHistoryData(BBHistoryRes history) {
        List<HistoryEntity> mListHistory = BBDataService.jsonToHistory(history);
        mItems_history.clear();
        // An empty or missing result becomes a single "noData" item. Otherwise the list is header,
        // rows, footer; for example, 3 rows give 5 items.
        if (Utils.isEmpty(mListHistory)) {
            mItems_history.add("noData");
        } else {
            HistoryChildHeader header0 = new HistoryChildHeader();
            mItems_history.add(header0);
            mItems_history.addAll(mListHistory);
            addFooter_home(mItems_history, mListHistory.size(), history.getData());
        }
        adapter_history.notifyDataSetChanged();
    }

    private void initRecentData(BBHistoryRes history) {
        List<HistoryEntity> listAway = BBDataService.jsonToRecentAway(history);
        List<HistoryEntity> listHome = BBDataService.jsonToRecentHome(history);
        mItems_recent.clear();
        // The empty state is used only when both sides are empty. If just one side is empty, its
        // header and a footer counting 0 games still appear.
        if (Utils.isEmpty(listAway) && Utils.isEmpty(listHome)) {
            mItems_recent.add("noData");
        } else {
            HistoryChildHeader header1 = new HistoryChildHeader();
            // Uses the team data restored in onCreate, so dtMain and its data must be non-null
            // here.
            header1.setName(dtMain.getData().getAway().getShortNameZh());
            header1.setLogo(dtMain.getData().getAway().getLogo());
            mItems_recent.add(header1);
            mItems_recent.addAll(listAway);
            // Away comes first, then home. For example, 0 away rows and 4 home rows give header,
            // footer, header, 4 rows and footer, which is 8 items.
            addFooter_away(mItems_recent, listAway.size(), history.getData());

            HistoryChildHeader header2 = new HistoryChildHeader();
            header2.setName(dtMain.getData().getHome().getShortNameZh());
            header2.setLogo(dtMain.getData().getHome().getLogo());
            mItems_recent.add(header2);
            mItems_recent.addAll(listHome);
            addFooter_home(mItems_recent, listHome.size(), history.getData());

        }
        adapter_recent.notifyDataSetChanged();
    }

    private void initCompData(BBHistoryRes history) {
        List<TeamMatchBean> listAwayFuture = history.getData().getAwayFuture();
        List<TeamMatchBean> listHomeFuture = history.getData().getHomeFuture();
        // Unlike the other two lists, both team headers are always added. Each side shows its own
        // "noData" item when its list is empty.
        mItems_comp.clear();
        HistoryChildHeader header1 = new HistoryChildHeader();
        header1.setName(dtMain.getData().getAway().getShortNameZh());
        header1.setLogo(dtMain.getData().getAway().getLogo());
        mItems_comp.add(header1);
        if (Utils.isEmpty(listAwayFuture)) {
            mItems_comp.add("noData");
        } else {
            // Tags each away fixture with the away team id from the reply before adding it.
            for (int i = 0; i < listAwayFuture.size(); i++) {
                listAwayFuture.get(i).setCurAwayTeamId(history.getData().getAwayTeamId());
            }
            mItems_comp.addAll(listAwayFuture);
        }
        HistoryChildHeader header2 = new HistoryChildHeader();
        header2.setName(dtMain.getData().getHome().getShortNameZh());
        header2.setLogo(dtMain.getData().getHome().getLogo());
        mItems_comp.add(header2);
        if (Utils.isEmpty(listHomeFuture)) {
            mItems_comp.add("noData");
        } else {
            // Tags each home fixture with the home team id from the reply, through the same setter
            // used for the away rows.
            for (int i = 0; i < listHomeFuture.size(); i++) {
                listHomeFuture.get(i).setCurAwayTeamId(history.getData().getHomeTeamId());
            }
            mItems_comp.addAll(listHomeFuture);

        }
        adapter_comp.notifyDataSetChanged();
    }


    /**
     * Builds one summary line. num is the row count shown above it, and the win, loss, win-rate
     * and big-score-rate figures come from the reply's home totals, with inline font color tags
     * around the figures. A percent sign is appended, so a rate of 60 reads as 60%.
     */
    private void addFooter_home(List<Object> mList, int num, BBHistoryRes.DataBean dataBean) {
        String content = "近" + num + "场:主队" + dataBean.getHomeTeamName() + "<font color=#FB725B>" + dataBean.getHomeTotal().getWin() + "胜</font><font color=#6FC382>" + dataBean.getHomeTotal().getLose() + "负</font>," +
                "胜率<font color=#FB725B>" + dataBean.getHomeTotal().getWinRate() + "%</font>," +
                "大分比率<font color=#FB725B>" + dataBean.getHomeTotal().getBigRate() + "%</font>";
        HistoryFooter footer = new HistoryFooter();
        footer.setContent(content);
        mList.add(footer);
    }

    /**
     * Same layout as addFooter_home but filled from the away team name and away totals.
     */
    private void addFooter_away(List<Object> mList, int num, BBHistoryRes.DataBean dataBean) {
        String content = "近" + num + "场:客队" + dataBean.getAwayTeamName() + "<font color=#FB725B>" + dataBean.getAwayTotal().getWin() + "胜</font><font color=#6FC382>" + dataBean.getAwayTotal().getLose() + "负</font>," +
                "胜率<font color=#FB725B>" + dataBean.getAwayTotal().getWinRate() + "%</font>," +
                "大分比率<font color=#FB725B>" + dataBean.getAwayTotal().getBigRate() + "%</font>";
        HistoryFooter footer = new HistoryFooter();
        footer.setContent(content);
        // Appended to the caller's list, so the footer lands right after the rows that caller just
        // added.
        mList.add(footer);
    }

}
