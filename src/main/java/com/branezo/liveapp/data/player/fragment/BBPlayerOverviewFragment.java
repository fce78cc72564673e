/*
 * Shows a player's profile details, a four-column grid of season stats, and a career table whose
 * rows scroll sideways together with a strip of column titles. setBasicInfo fills the profile,
 * keeps the player id and requests career data for the current scope; the two scope buttons change
 * scope and request again. A successful response fills the table and builds the season grid from
 * its first entry. initViews must run before any response or lazy load, because it creates
 * careerHeaderAdapter and careerAdapter, which those paths notify.
 */
package com.branezo.liveapp.data.player.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.entity.BBPlayerCareerModel;
import com.branezo.liveapp.data.entity.BBPlayerCareerResponse;
import com.branezo.liveapp.data.entity.BBPlayerInfoResponse;
import com.branezo.liveapp.data.entity.BBPlayerSeasonModel;
import com.branezo.liveapp.data.player.adapter.BBPlayerCareerAdapter;
import com.branezo.liveapp.data.player.adapter.BBPlayerSeasonViewBinder;
import com.branezo.liveapp.data.player.adapter.PlayerCareerHeaderAdapter;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class BBPlayerOverviewFragment extends BaseFragment implements BBPlayerCareerAdapter.OnContentScrollListener {

    @BindView(R.id.iv_team_logo)
    public ImageView ivTeamLogo;
    @BindView(R.id.tv_player_birth)
    public TextView tvPlayerBirth;
    @BindView(R.id.tv_player_height_weight)
    public TextView tvPlayerHeightWeight;
    @BindView(R.id.tv_player_drafted)
    public TextView tvPlayerDrafted;
    @BindView(R.id.tv_player_salary)
    public TextView tvPlayerSalary;
    @BindView(R.id.rv_player_season)
    public RecyclerView rvPlayerSeason;
    @BindView(R.id.tv_season_name)
    public TextView tvSeasonName;
    @BindView(R.id.btn_regular)
    public RelativeLayout btnRegular;
    @BindView(R.id.btn_playoff)
    public RelativeLayout btnPlayoff;
    @BindView(R.id.tv_regular)
    public TextView tvRegular;
    @BindView(R.id.tv_playoff)
    public TextView tvPlayoff;
    @BindView(R.id.rv_career_header)
    public RecyclerView rvCareerHeader;
    @BindView(R.id.hor_tab_scrollview)
    public CustomHorizontalScrollView horTabScrollView;
    @BindView(R.id.rv_player_career)
    public RecyclerView rvPlayerCareer;

    public PlayerCareerHeaderAdapter careerHeaderAdapter;
    public BBPlayerCareerAdapter careerAdapter;
    public List mHeaderItems = new ArrayList();
    public List<BBPlayerCareerModel> mCareerItems = new ArrayList();

    public Integer playerId;
    /**
     * Scope sent with career requests. It starts at 5, the value onRegular sets, and onPlayoff
     * switches it to 6. The response handler also compares against it to discard stale results.
     */
    public int scope = 5;
    public List<BBPlayerSeasonModel> seasonModelList = new ArrayList<>();
    public MultiTypeAdapter mSeasonAdapter = new MultiTypeAdapter();

    public void setBasicInfo(BBPlayerInfoResponse basicInfoResponse) {
        ImageUtils.loadImage(ivTeamLogo, basicInfoResponse.getTeamLogo(), R.drawable.icon_team_default);
        tvPlayerBirth.setText(basicInfoResponse.getBirthday());
        // Height and weight are joined with unit suffixes, e.g. 201 and 100 give "201cm/100kg".
        tvPlayerHeightWeight.setText(basicInfoResponse.getHeight() + "cm/" + basicInfoResponse.getWeight() + "kg");
        tvPlayerDrafted.setText(basicInfoResponse.getDrafted());
        // Appending to an empty string turns the salary into a CharSequence, whatever type
        // getSalary returns.
        tvPlayerSalary.setText("" + basicInfoResponse.getSalary());
        playerId = basicInfoResponse.getPlayerId();
        // The player id is stored in the field so the scope buttons can request again later.
        getPlayerCareer(playerId, scope);
    }

    private void getPlayerCareer(Integer playerId, Integer scope) {
        Api.requestBBPlayerCareer(playerId, scope, new RequestCallback<BBPlayerCareerResponse>() {
            @Override
            public void onSucceed(BBPlayerCareerResponse response) {
                // Here `scope` is this request's own Integer parameter and the field is an int, so
                // the comparison unboxes it and compares values. A response for an outdated scope
                // is dropped. For example, a request is sent with 5, the user taps playoff so the
                // field becomes 6, and when the 5 response arrives, 5 != 6 returns early and the
                // table is left untouched.
                if (scope != BBPlayerOverviewFragment.this.scope) {
                    return;
                }
                if (!mCareerItems.isEmpty()){
                    mCareerItems.clear();
                }
                if (response!= null && !response.getData().isEmpty()){
                    // Only the first returned entry feeds the season summary; the whole list
                    // becomes table rows.
                    initSeasonData(response.getData().get(0));
                    mCareerItems.addAll(response.getData());
                }
                // This also runs when the response was null or empty, so in that case the table is
                // shown cleared.
                careerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errCode, String message) {
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Rebuilds seasonModelList in place, the same list mSeasonAdapter received in initViews. It
     * creates eight caption/value pairs, one per stat getter, in the fixed order shown: points,
     * rebounds, assists, blocks, steals, turnovers, fouls, minutes played.
     */
    private void initSeasonData(BBPlayerCareerModel bbPlayerCareerModel) {
        if (!seasonModelList.isEmpty()){
            seasonModelList.clear();
        }
        // The entry's year is put in front of a fixed caption.
        tvSeasonName.setText(bbPlayerCareerModel.getYear()+"赛季数据概况");

        BBPlayerSeasonModel model = new BBPlayerSeasonModel();
        model.setOverName("得分");
        // Each stat becomes its string form by appending an empty string.
        model.setData(bbPlayerCareerModel.getPoints()+"");
        BBPlayerSeasonModel model1 = new BBPlayerSeasonModel();
        model1.setOverName("篮板");
        model1.setData(bbPlayerCareerModel.getRebounds()+"");
        BBPlayerSeasonModel model2 = new BBPlayerSeasonModel();
        model2.setOverName("助攻");
        model2.setData(bbPlayerCareerModel.getAssists()+"");
        BBPlayerSeasonModel model3 = new BBPlayerSeasonModel();
        model3.setOverName("盖帽");
        model3.setData(bbPlayerCareerModel.getBlocks()+"");
        BBPlayerSeasonModel model4 = new BBPlayerSeasonModel();
        model4.setOverName("抢断");
        model4.setData(bbPlayerCareerModel.getSteals()+"");
        BBPlayerSeasonModel model5 = new BBPlayerSeasonModel();
        model5.setOverName("失误");
        model5.setData(bbPlayerCareerModel.getTurnovers()+"");
        BBPlayerSeasonModel model6 = new BBPlayerSeasonModel();
        model6.setOverName("犯规");
        model6.setData(bbPlayerCareerModel.getFouls()+"");
        BBPlayerSeasonModel model7 = new BBPlayerSeasonModel();
        model7.setOverName("时间");
        model7.setData(bbPlayerCareerModel.getMinutesPlayed()+"");

        seasonModelList.add(model);
        seasonModelList.add(model1);
        seasonModelList.add(model2);
        seasonModelList.add(model3);
        seasonModelList.add(model4);
        seasonModelList.add(model5);
        seasonModelList.add(model6);
        seasonModelList.add(model7);

        mSeasonAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLazyLoad() {
        // Column titles are filled only on lazy load, which relies on careerHeaderAdapter already
        // existing from initViews.
        initCareerHeader();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bb_player_overview;
    }

    /**
     * Appends eleven titles without clearing the list first. The last eight repeat the season-grid
     * captions in the same order.
     */
    private void initCareerHeader() {
        mHeaderItems.add("赛季");
        mHeaderItems.add("球队");
        mHeaderItems.add("场次");
        mHeaderItems.add("得分");
        mHeaderItems.add("篮板");
        mHeaderItems.add("助攻");
        mHeaderItems.add("盖帽");
        mHeaderItems.add("抢断");
        mHeaderItems.add("失误");
        mHeaderItems.add("犯规");
        mHeaderItems.add("时间");
        careerHeaderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void initViews() {

        // With four columns, the eight season stats fill two rows.
        rvPlayerSeason.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter keeps seasonModelList itself, so in-place changes appear after
        // notifyDataSetChanged.
        mSeasonAdapter.setItems(seasonModelList);
        rvPlayerSeason.setAdapter(mSeasonAdapter);
        BBPlayerSeasonViewBinder viewBinder = new BBPlayerSeasonViewBinder();
        mSeasonAdapter.register(BBPlayerSeasonModel.class,viewBinder);


        careerHeaderAdapter = new PlayerCareerHeaderAdapter(getContext());
        rvCareerHeader.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        careerHeaderAdapter.setDatas(mHeaderItems);
        rvCareerHeader.setAdapter(careerHeaderAdapter);


        careerAdapter = new BBPlayerCareerAdapter(getContext());
        rvPlayerCareer.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        careerAdapter.setDatas(mCareerItems);
        rvPlayerCareer.setAdapter(careerAdapter);
        careerAdapter.setOnContentScrollListener(this);
        // While the table scrolls vertically, rows coming into view may sit at a different
        // horizontal position. Re-applying the adapter's stored offset to every cached row keeps
        // them aligned.
        rvPlayerCareer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<BBPlayerCareerAdapter.ItemViewHolder> viewHolderlist = careerAdapter.getViewHolderCacheList();
                if(viewHolderlist != null){
                    int count = viewHolderlist.size();
                    for(int i = 0; i < count; i++){
                        viewHolderlist.get(i).horScrollview.scrollTo(careerAdapter.getOffsetX(), 0);
                    }
                }
            }
        });
        // Dragging the title strip pushes its x position to every cached row, so the rows follow
        // the header.
        horTabScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                List<BBPlayerCareerAdapter.ItemViewHolder> viewHolderlist = careerAdapter.getViewHolderCacheList();
                if(viewHolderlist != null){
                    int count = viewHolderlist.size();
                    for(int i = 0; i < count; i++){
                        viewHolderlist.get(i).horScrollview.scrollTo(x, 0);
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_regular)
    public void onRegular() {
        // scope is set before the request, so the check at the start of onSucceed accepts only
        // this request's result.
        scope = 5;
        tvRegular.setTextColor(ResourceUtils.getColorById(R.color.c_E1AE78));
        btnRegular.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_white));
        tvPlayoff.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        btnPlayoff.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
        // Uses the playerId stored by the last setBasicInfo call.
        getPlayerCareer(playerId,scope);
    }

    @OnClick(R.id.btn_playoff)
    public void onPlayoff() {
        scope = 6;
        tvPlayoff.setTextColor(ResourceUtils.getColorById(R.color.c_E1AE78));
        btnPlayoff.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_white));
        tvRegular.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        btnRegular.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
        getPlayerCareer(playerId,scope);
    }

    /**
     * Called through careerAdapter's scroll listener with a sideways offset; it moves the title
     * strip to that x. horTabScrollView is null after unbind, so a late call does nothing.
     */
    @Override
    public void onScroll(int scrollX) {
        if(horTabScrollView != null) {
            horTabScrollView.scrollTo(scrollX, 0);
        }
    }
}
