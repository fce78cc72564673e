/*
 * Shows one round of a football league's matches, with arrows to step through rounds and a picker
 * to jump to any of them. league and season ids come from the arguments; the owning page pushes in
 * the stage and round via updateId, the title via setLeagueNameRound and the round list via
 * setRoundData, and these may arrive before or after the views exist. Every change of round goes
 * through selectRound, which redraws the header and calls requestSchedule; the request's callbacks
 * replace the whole list or keep it with a toast, and they return early once the view is
 * destroyed.
 */
package com.branezo.liveapp.data.select.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.data.adapter.FBLScheduleViewBinder;
import com.branezo.liveapp.data.entity.FBLScheduleModel;
import com.branezo.liveapp.data.entity.FBLScheduleResponse;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 足球联赛赛程: the matches of one round, with arrows to the previous and next round and a round
 * picker. The league page hands in the stage, the current round and the round list.
 */
public class FBLeagueScheduleFragment extends BaseRecyclerViewFragment {
    /**
     * These four views are filled in by view binding; they stay null until then, which is what
     * showRound checks.
     */
    @BindView(R.id.ll_season_more)
    public LinearLayout llSeasonMore;
    @BindView(R.id.tv_season_info)
    public TextView tvSeasonInfo;
    @BindView(R.id.rl_left)
    public RelativeLayout rlLeft;
    @BindView(R.id.rl_right)
    public RelativeLayout rlRight;

    /**
     * leagueId and seasonId are read from the arguments in initViews; stageId and curRound come
     * from the owning page, and a round of 0 or less means no round is named in the title.
     */
    public int leagueId;
    public int seasonId;
    public int stageId;
    public int curRound;
    public String leagueName = "";
    /**
     * Ordered list of selectable rounds; the arrows and the picker all work by position in it, so
     * its order decides what previous and next mean.
     */
    public List<Integer> roundData = new ArrayList<>();

    /**
     * The fragment must be created here, because initViews reads both ids from these arguments and
     * would fail with none set.
     */
    public static FBLeagueScheduleFragment getInstance(int leagueId, int seasonId) {
        FBLeagueScheduleFragment fragment = new FBLeagueScheduleFragment();
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("seasonId", seasonId);
        fragment.setArguments(args);
        return fragment;
    }

    /** Stage and round to show; reloads when the list is already on screen. */
    public void updateId(int stageId, int curRound) {
        this.stageId = stageId;
        this.curRound = curRound;
        // Before the views exist mStateLayout is still null, so only the values are stored; the
        // first onLazyLoad then requests with them.
        if (mStateLayout != null && !isViewDestroyed) {
            requestSchedule();
        }
    }

    public void setLeagueNameRound(String leagueName, int curRound) {
        // A null name becomes "" so the title never shows the text "null".
        this.leagueName = leagueName == null ? "" : leagueName;
        this.curRound = curRound;
        showRound();
    }

    public void setRoundData(List<Integer> rounds) {
        // The list is copied in, not kept, so later changes to the caller's list don't affect the
        // arrows; a null list leaves it empty and hides both arrows.
        roundData.clear();
        if (rounds != null) {
            roundData.addAll(rounds);
        }
        showRound();
    }

    @Override
    public void initViews() {
        super.initViews();
        // A schedule round is loaded in one request, so pull-up paging is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        leagueId = getArguments().getInt("leagueId");
        seasonId = getArguments().getInt("seasonId");
        FBLScheduleViewBinder itemBinder = new FBLScheduleViewBinder();
        mAdapter.register(FBLScheduleModel.class, itemBinder);
        // Tapping a match opens its detail; a null sport id falls back to 1.
        itemBinder.setOnItemClickListener(item ->
                MatchDetailActivity.enterMatchDetailActivity(getContext(), item.getId(), item.getSportId() == null ? 1 : item.getSportId()));
        // Shows any name, round and round list that arrived before the views were bound.
        showRound();
    }

    private void showRound() {
        // Setters may run before view binding or after the views are torn down, so the values are
        // just kept until a later call draws them.
        if (tvSeasonInfo == null) {
            return;
        }
        tvSeasonInfo.setText(curRound > 0 ? leagueName + " 第" + curRound + "轮" : leagueName);
        // Arrows depend on where curRound sits in roundData; e.g. with rounds [1, 2, 3] and round
        // 3, index 2 shows the left arrow (2 > 0) and hides the right one (2 is not below 2), and
        // a round not in the list gives -1 and hides both.
        int index = roundData.indexOf(curRound);
        // INVISIBLE rather than GONE keeps the arrows' space so the title doesn't shift.
        rlLeft.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
        rlRight.setVisibility(index >= 0 && index < roundData.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    public void onClick(View view) {
        // Same index test as showRound, so a tap only moves where the matching arrow is shown.
        int index = roundData.indexOf(curRound);
        int id = view.getId();
        if (id == R.id.rl_left) {
            if (index > 0) {
                selectRound(roundData.get(index - 1));
            }
        } else if (id == R.id.rl_right) {
            if (index >= 0 && index < roundData.size() - 1) {
                selectRound(roundData.get(index + 1));
            }
        } else if (id == R.id.ll_season_more) {
            // When the current round is not in the list, the index -1 is raised to 0 and the
            // picker opens on the first round.
            showRoundPicker(Math.max(index, 0));
        }
    }

    private void showRoundPicker(int selected) {
        // With no rounds there is nothing to pick, so no dialog opens.
        if (roundData.isEmpty()) {
            return;
        }
        // Labels are built in roundData order, so the picked position options1 indexes roundData
        // directly.
        List<String> names = new ArrayList<>();
        for (Integer round : roundData) {
            names.add("第" + round + "轮");
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(getContext(),
                (options1, options2, options3, v) -> selectRound(roundData.get(options1)))
                .setTitleText("请选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.parseColor("#F3F3F3"))
                .setTitleColor(Color.BLACK)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSelectOptions(selected)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#4486FE"))
                .setTextColorCenter(Color.parseColor("#505B71"))
                .build();
        pickerView.setPicker(names);
        pickerView.show();
    }

    /**
     * The header is redrawn before the request so the title and arrows switch at once, while the
     * loading dialog covers the wait.
     */
    private void selectRound(int round) {
        curRound = round;
        showRound();
        showLoading(getContext());
        requestSchedule();
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void refresh() {
        // Pull-to-refresh reloads the same stage and round without the loading dialog.
        requestSchedule();
    }

    @Override
    public void onSecondResume() {
    }

    @Override
    public void onLazyLoad() {
        showLoading(getContext());
        requestSchedule();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fb_league_schedule;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void requestSchedule() {
        // The request reads the fields at call time, so stage and round set just before this call
        // are the ones sent.
        Api.requestFBSchedule(stageId, leagueId, seasonId, curRound, null, new RequestCallback<FBLScheduleResponse>() {
            @Override
            public void onSucceed(FBLScheduleResponse response) {
                // The dialog is dismissed before the destroyed-view check so it is closed even if
                // the page is already gone.
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                // The list is replaced, not appended; a null response or null data leaves it empty
                // and shows the empty state.
                mItems.clear();
                if (response != null && response.getData() != null) {
                    mItems.addAll(response.getData());
                }
                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
                mAdapter.notifyDataSetChanged();
                // Ends the pull-to-refresh spinner; it is called in every outcome so it never
                // keeps spinning.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                // On failure the old matches and layout state stay on screen and only a toast
                // shows the server's message.
                ToastUtils.showCenter(message);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError() {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                // A network error keeps the current list too, showing a fixed error string instead
                // of a server message.
                ToastUtils.showCenter(R.string.net_request_error);
                mRefreshLayout.finishRefresh();
            }
        });
    }
}
