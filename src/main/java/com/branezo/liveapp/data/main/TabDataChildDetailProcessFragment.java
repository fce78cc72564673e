/*
 * Base for schedule tabs that show a stage-and-round title above a list. Subclasses supply
 * initData for a full load and initDetail for a refresh, and report back through finishRequest,
 * which closes both indicators and picks the state view. isRefresh records whether the current
 * load came from pull-to-refresh. While it is set, scrollToPosition does not move the list.
 * roundMap, filled by subclasses, links each round to its adapter position.
 */
package com.branezo.liveapp.data.main;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.subFragment.DataDetailFragment;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TabDataChildDetailProcessFragment extends DataDetailFragment {
    @BindView(R.id.titleBtn)
    public TextView titleBtn;

    public int type;

    public int curStageId;
    public ArrayList<String> options1Items = new ArrayList<>();
    public List<ArrayList<String>> options2Items = new ArrayList<>();
    public int mode = 1;
    public int curRound; // 当前轮次
    public int curRoundName_position; // 当前轮次名的位置
    public Map<Integer, Integer> roundMap = new HashMap<>(); // 赛程中 当前轮次与所在RecyclerView中位置的映射
    public boolean isRefresh = false;
    public String curStageNameZh = ""; // 当前阶段
    public String curRoundName = ""; // 当前轮次名

    @Override
    public void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void refresh() {
        // Refresh only reloads details and leaves the indicator open; finishRequest is what closes
        // it.
        isRefresh = true;
        initDetail(); // 刷新采用了手动刷新的模式
    }

    @Override
    public void onLazyLoad() {
        isRefresh = false;
        mStateLayout.showLoading(); // 展示加载中的状态
        initData();
    }

    @Override
    public void onSecondResume() {
        isRefresh = false;
        if (Utils.isEmpty(mItems)) { // 如果没有数据则进行初始化
            initData();
        } else {
            showTitleBtn();
            mAdapter.notifyDataSetChanged(); // 如果之前已经初始化过数据
            mStateLayout.showContent();
        }
    }

    public void finishRequest(boolean isSuccess) {
        if (isViewDestroyed) return;
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        if (isSuccess) {
            // A successful load still shows the empty state when either picker list is empty.
            if (options1Items.size() == 0 || options2Items.size() == 0) {
                mStateLayout.showEmpty();
            } else {
                mStateLayout.showContent();
            }
        } else {
            mStateLayout.showError(0, null, null, view -> onLazyLoad());
        }
    }

    @SuppressLint("SetTextI18n")
    public void showTitleBtn() {
        // The button text is the stage name and round name joined by one space; it reads blank-ish
        // until subclasses set both.
        titleBtn.setText(curStageNameZh + " " + curRoundName);
    }

    public void scrollToPosition(int position) {
        if (isRefresh) return;
        // Negative rounds are treated as round 0. For example, -1 looks up roundMap key 0, and a
        // round with no entry leaves the scroll where it is.
        if (position < 0) {
            position = 0;
        }
        if (roundMap.get(position) != null) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(roundMap.get(position), 0);
        }
    }

    public abstract void initData();

    @Override
    public void onSeasonIdChanged() {
        isRefresh = false;
        // The round name from the previous season is cleared before reloading.
        curRoundName = "";
        initData();
    }

    public abstract void initDetail();

    @Override
    public int getLayoutId() {
        return R.layout.fr_tab_data_child_detail_process;
    }
}
