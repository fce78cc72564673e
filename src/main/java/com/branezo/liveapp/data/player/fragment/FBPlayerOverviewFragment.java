/*
 * Shows a football player's overview: header facts, an ability pentagon, merit, defect and
 * position text, a career stats table, and a transfer list with a summed fee. onLazyLoad fills the
 * eleven column labels. setTopInfo is called with the basic model, fills the header views and then
 * starts the career and transfer requests, whose callbacks refill the shared lists in place. The
 * career table scrolls horizontally in step with its header. The header strip and each cached row
 * holder are moved to the same x offset from three places: onScroll from the content adapter, the
 * header scroll listener and the vertical scroll listener.
 */
package com.branezo.liveapp.data.player.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.entity.FBCareerStatsModel;
import com.branezo.liveapp.data.entity.FBPlayerBasicModel;
import com.branezo.liveapp.data.entity.FBPlayerCareerStatsResponse;
import com.branezo.liveapp.data.entity.FBPlayerTransferModel;
import com.branezo.liveapp.data.entity.FBPlayerTransferResponse;
import com.branezo.liveapp.data.player.activity.FBPlayerCareerDetailActivity;
import com.branezo.liveapp.data.player.adapter.FBPlayerTransferViewBinder;
import com.branezo.liveapp.data.player.adapter.PlayerCareerContentAdapter;
import com.branezo.liveapp.data.player.adapter.PlayerCareerHeaderAdapter;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;
import com.branezo.liveapp.widget.PentagonView;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FBPlayerOverviewFragment extends BaseFragment implements PlayerCareerContentAdapter.OnContentScrollListener {

    @BindView(R.id.state_layout)
    public StateLinearLayout mStateLayout;
    @BindView(R.id.iv_team_logo)
    public ImageView ivTeamLogo;
    @BindView(R.id.iv_nation_logo)
    public ImageView ivNationLogo;
    @BindView(R.id.tv_player_birth)
    public TextView tvPlayerBirth;
    @BindView(R.id.tv_player_height_weight)
    public TextView tvPlayerHeightWeight;
    @BindView(R.id.tv_player_value)
    public TextView tvPlayerValue;
    @BindView(R.id.pentagonView)
    public PentagonView pentagonView;
    @BindView(R.id.tv_advantage)
    public TextView tvAdvantage;
    @BindView(R.id.tv_weakness)
    public TextView tvWeakness;
    @BindView(R.id.tv_position)
    public TextView tvPosition;
    @BindView(R.id.rv_tab_right)
    public RecyclerView rvTabRight;
    @BindView(R.id.rv_player_career)
    public RecyclerView rvPlayerCareer;

    @BindView(R.id.rv_player_transfer)
    public RecyclerView rvPlayerTransfer;
    @BindView(R.id.btn_more_career)
    public Button btnMoreCareer;
    @BindView(R.id.hor_tab_scrollview)
    public CustomHorizontalScrollView horTabScrollView;
    @BindView(R.id.tv_value_money)
    public TextView tvValueMoney;
    @BindView(R.id.ll_empty_data)
    public LinearLayout llEmptyData;

    /**
     * Set by setTopInfo and sent as intent extras by onMore; it is null until setTopInfo has
     * received a model.
     */
    public Integer playerId;
    public Integer teamId;

    /**
     * Shared by reference with contentAdapter, so it is refilled in place before notifying.
     */
    public List<FBCareerStatsModel> mCareerItems = new ArrayList<>();
    public PlayerCareerContentAdapter contentAdapter;
    public PlayerCareerHeaderAdapter careerHeaderAdapter;
    public MultiTypeAdapter mTransferAdapter = new MultiTypeAdapter();
    public List mTransferItems = new ArrayList<>();
    /**
     * Declared as an ArrayList because onMore passes it through putStringArrayListExtra; the same
     * list also backs careerHeaderAdapter.
     */
    public ArrayList topRightItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_player_overview;
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onLazyLoad() {
        // careerHeaderAdapter must already exist when this runs, because it is created in
        // initViews and notified here.
        initTopRightData();
    }


    /**
     * 初始化右边头部
     */
    private void initTopRightData(){

        // Eleven column labels in display order. They are appended without clearing first, so a
        // second call would double the header; the same list goes to FBPlayerCareerDetailActivity
        // as headData.
        topRightItems.add("赛季");
        topRightItems.add("赛事");
        topRightItems.add("球队");
        topRightItems.add("出场");
        topRightItems.add("首发");
        topRightItems.add("分钟");
        topRightItems.add("进球");
        topRightItems.add("助攻");
        topRightItems.add("黄牌");
        topRightItems.add("红牌");
        topRightItems.add("评分");

        careerHeaderAdapter.notifyDataSetChanged();


    }

    /**
     * 获取球员转会信息
     */
    private void getPlayerTransferInfo(Integer playerId){

        Api.requestFBPlayerTransferRecord(playerId, new RequestCallback<FBPlayerTransferResponse>() {
            @Override
            public void onSucceed(FBPlayerTransferResponse response) {
                if(!mTransferItems.isEmpty()){
                    mTransferItems.clear();
                }
                // Sums the fee of each transfer in the reply; for example, fees of 300 and 1200
                // give 1500, which CommonUtils.formatFileSizeWithRounding then formats.
                Integer totalFee = 0;
                if(null !=response && !response.getData().isEmpty()){
                    for(FBPlayerTransferModel transferModel:response.getData()){
                        totalFee += transferModel.getTransferFee();
                    }
                    // tvValueMoney is updated only when the reply has transfers, and otherwise
                    // keeps its previous text.
                    tvValueMoney.setText(CommonUtils.formatFileSizeWithRounding(totalFee));
                    mTransferItems.addAll(response.getData());
                }

                mTransferAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }

            @Override
            public void onFailed(int code,String msg) {
                ToastUtils.showCenter(msg);
            }
        });

    }

    /**
     * 获取球员生涯数据
     */
    private void getPlayerCareerInfo(Integer playerId, Integer teamId){
        // Passes an empty string and 1 as the last two arguments. The complete career is left to
        // FBPlayerCareerDetailActivity, which onMore opens.
        Api.requestFBPlayerCareerStats(playerId, teamId, "", 1, new RequestCallback<FBPlayerCareerStatsResponse>() {
            @Override
            public void onSucceed(FBPlayerCareerStatsResponse response) {
                if(!mCareerItems.isEmpty()){
                    mCareerItems.clear();
                }
                if(null !=response && !response.getList().isEmpty()){
                    // The more button appears only when the total exceeds 10, so a total of 12
                    // shows it and a total of 10 hides it. With an empty reply its visibility is
                    // left unchanged.
                    if(response.getTotalNumber() > 10){
                        btnMoreCareer.setVisibility(View.VISIBLE);
                    }else {
                        btnMoreCareer.setVisibility(View.GONE);
                    }
                    mCareerItems.addAll(response.getList());
                }
                contentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }

            @Override
            public void onFailed(int code,String msg) {
                ToastUtils.showCenter(msg);
            }
        });
    }


    /**
     * 设置基本信息
     */
    public void setTopInfo(FBPlayerBasicModel model){
        // A null model shows the empty state and skips both requests, so playerId and teamId keep
        // their earlier values.
        if(null == model){
            mStateLayout.showEmpty();
            return;
        }
        ImageUtils.loadImage(ivTeamLogo, model.getTeamLogo(), R.drawable.icon_team_default);
        ImageUtils.loadImage(ivNationLogo, model.getCountryLogo(), R.drawable.icon_team_default);
        tvPlayerBirth.setText(model.getBirthday());
        // For example, a height of 180 and a weight of 75 give "180cm/75kg".
        tvPlayerHeightWeight.setText(model.getHeight()+"cm/"+model.getWeight()+"kg");
        tvPlayerValue.setText(model.getMarketValue()+"");

        // An empty ability string hides the pentagon and shows llEmptyData in its place. Otherwise
        // the same string is parsed twice, once for the corner labels and once for the scores,
        // which are drawn against a maximum of 100.
        if(TextUtils.isEmpty(model.getAbility())){
            pentagonView.setVisibility(View.GONE);
            llEmptyData.setVisibility(View.VISIBLE);
        }else {
            pentagonView.setVisibility(View.VISIBLE);
            llEmptyData.setVisibility(View.GONE);
            pentagonView.setMAngleText(CommonUtils.parseDataForAngleText(model.getAbility()));
            pentagonView.setMScoreData(CommonUtils.extractScores(model.getAbility()));
            pentagonView.setMinimumWidth(1000);
            pentagonView.setMMaxScore(100);
        }


        // Each text view is set to "" when its source is empty, so text from an earlier call does
        // not linger.
        if(TextUtils.isEmpty(model.getMerit())){
            tvAdvantage.setText("");
        }else {
            tvAdvantage.setText(CommonUtils.parseSkills(model.getMerit()));
        }

        if(TextUtils.isEmpty(model.getDefect())){
            tvWeakness.setText("");
        }else {
            tvWeakness.setText(CommonUtils.parseSkills(model.getDefect()));
        }

        if(TextUtils.isEmpty(model.getPositionDetail())){
            tvPosition.setText("");
        }else {
            tvPosition.setText(CommonUtils.parsePositions(model.getPositionDetail()));
        }
        // Stored before the requests start so that onMore can pass them on.
        this.playerId = model.getPlayerId();
        this.teamId = model.getTeamId();

        getPlayerCareerInfo(model.getPlayerId(),model.getTeamId());
        getPlayerTransferInfo(model.getPlayerId());
    }

    @Override
    public void initViews() {
        // careerHeaderAdapter receives topRightItems by reference, so labels added later in
        // initTopRightData appear once that method notifies it.
        careerHeaderAdapter = new PlayerCareerHeaderAdapter(getContext());
        rvTabRight.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        careerHeaderAdapter.setDatas(topRightItems);
        rvTabRight.setAdapter(careerHeaderAdapter);
        contentAdapter = new PlayerCareerContentAdapter (getContext());
        rvPlayerCareer.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        contentAdapter.setDatas(mCareerItems);
        rvPlayerCareer.setAdapter(contentAdapter);


        rvPlayerTransfer.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        mTransferAdapter.setItems(mTransferItems);
        rvPlayerTransfer.setAdapter(mTransferAdapter);
        FBPlayerTransferViewBinder transferViewBinder = new FBPlayerTransferViewBinder();
        mTransferAdapter.register(FBPlayerTransferModel.class, transferViewBinder);

        // contentAdapter reports a row's horizontal scroll through onScroll, which moves the
        // header strip to match.
        contentAdapter.setOnContentScrollListener(this);
        rvPlayerCareer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // After each vertical scroll, every cached row holder is set to the adapter's
                // stored offset, so rows brought in by the scroll line up with the others.
                List<PlayerCareerContentAdapter.ItemViewHolder> viewHolderList = contentAdapter.getViewHolderCacheList();
                if (viewHolderList != null) {
                    int size = viewHolderList.size();
                    for (int i = 0; i < size; i++) {
                        PlayerCareerContentAdapter.ItemViewHolder itemViewHolder = viewHolderList.get(i);
                        itemViewHolder.horScrollview.scrollTo(contentAdapter.getOffsetX(), 0);
                    }
                }
            }
        });
        horTabScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling the header strip moves every cached row to the same x, which keeps the
                // columns under their labels.
                List<PlayerCareerContentAdapter.ItemViewHolder> viewHolderList = contentAdapter.getViewHolderCacheList();
                if (viewHolderList != null) {
                    int size = viewHolderList.size();
                    for (int i = 0; i < size; i++) {
                        PlayerCareerContentAdapter.ItemViewHolder itemViewHolder = viewHolderList.get(i);
                        itemViewHolder.horScrollview.scrollTo(scrollX, 0);
                    }
                }
            }
        });

    }


    /**
     * Passes both ids and the label list so the detail screen can request the full career with the
     * same columns.
     */
    @OnClick(R.id.btn_more_career)
    public void onMore(){
        Intent intent = new Intent(getContext(), FBPlayerCareerDetailActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("teamId", teamId);
        intent.putStringArrayListExtra("headData", topRightItems);
        startActivity(intent);
    }



    @Override
    public void onScroll(int scrollX) {
        // The view field becomes null after unbind, so a callback that arrives late is ignored.
        if (horTabScrollView != null) {
            horTabScrollView.scrollTo(scrollX, 0);
        }
    }
}
