/*
 * Shows all competitions in a three-column grid inside an IndexableLayout and lets the user switch
 * each entry between Const.SELECT_TRUE and SELECT_FALSE. A count label follows every change. Data
 * is fetched lazily through SelectService.getAllCometition with type 0 and converted into mItems,
 * which is given to the adapter. Every change is made on mItems and then followed by
 * notifyDataSetChanged and a recount. The select-all and reverse buttons apply bulk states through
 * SelectService, and two flags make each button a toggle. Confirm records type 0, saves mItems and
 * closes the activity.
 */
package com.branezo.liveapp.score.select.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.score.select.adapter.SelectA2BAdapter;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 全部赛事
 */
public class SelectAllFragment extends BaseRecyclerViewFragment {
    @BindView(R.id.tv_hide_count)
    public TextView tvHideCount;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.indexableLayout)
    public IndexableLayout indexableLayout;

    public SelectA2BAdapter mAdapter;
    /**
     * Filled only in getCompList and cleared before each fill, so a null result leaves it empty
     * and the empty state is shown.
     */
    public List<CompSelect> mItems = new ArrayList<>();

    //全选，反选的状态
    public boolean state_select_all;
    /**
     * Together with state_select_all, remembers which bulk action ran last so a second press of
     * the same button undoes it. After any button press at most one flag is true, and an item
     * click clears both.
     */
    public boolean state_select_reverse;

    @Override
    public void initViews() {
        super.initViews();
        setConfirmBtnColor(true);
        // The list is loaded once in onLazyLoad, so pull-to-refresh and load-more are switched
        // off, matching the empty refresh and loadMore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        indexableLayout.setLayoutManager(manager);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indexableLayout.getRecyclerView()
                .getLayoutParams();
        // Keeps 37dp free at the right edge of the layout's inner RecyclerView.
        params.rightMargin = ResourceUtils.dp2px(37.0F);
        // 设置适配器
        mAdapter = new SelectA2BAdapter(getContext());
        indexableLayout.setAdapter(mAdapter);
        // 为IndexableLayout设置数据源
        indexableLayout.setOverlayStyle_Center();
        // The adapter gets mItems before any data arrives; getCompList later changes mItems and
        // only calls notifyDataSetChanged, without calling setDatas again.
        mAdapter.setDatas(mItems);
        indexableLayout.setCompareMode(0);

        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {

            // Only entries with a non-negative original position toggle; other clicks are ignored.
            if (originalPosition >= 0) {
                setConfirmBtnColor(true);
                /**
                 * 取消全选和反选状态
                 */
                state_select_all = false;
                state_select_reverse = false;
                // Flips the entry: SELECT_TRUE becomes SELECT_FALSE, and any other state becomes
                // SELECT_TRUE. getState must not be null, or equals throws.
                if (entity.getState().equals(Const.SELECT_TRUE)) {
                    entity.setState(Const.SELECT_FALSE);

                } else {

                    entity.setState(Const.SELECT_TRUE);

                }
                count();
                mAdapter.notifyDataSetChanged();
            }
        });



    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {

        // Used by the base class for its own RecyclerView; the IndexableLayout gets a separate
        // manager in initViews.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }


    /**
     * 获取全选的数据
     */
    private void getCompList() {
        // Type 0 is the all-competitions list; the same 0 is passed to change2AdapterList here and
        // to updateCurrentOptions on confirm.
        new SelectService().getAllCometition(0, res -> {
            // The result can arrive after the view is destroyed; it is then dropped so no view is
            // touched.
            if (isViewDestroyed) {
                return;
            }

            mItems.clear();
            if (res != null) {
                mItems.addAll(SelectService.change2AdapterList(res, 0));
            }
            mAdapter.notifyDataSetChanged();
            count();
            setListviewVisibility();
        });
    }

    /**
     * 刷新 视图 判断是否被清空
     */
    private void setListviewVisibility() {
        // With no entries, both the empty state and a hidden IndexableLayout are needed, because
        // the grid lives outside the state layout's content switch.
        if (mItems == null || mItems.size() == 0) {
            mStateLayout.showEmpty();
            indexableLayout.setVisibility(View.GONE);
        } else {
            mStateLayout.showContent();
            indexableLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置全选列表的列表的状态
     *
     * @param type 全选还是反选
     */
    private void setSelectState(String type, String state) {

        // SelectService updates the entries of mItems by type and state; the recount and notify
        // follow so the label and grid match.
        SelectService.setSelectAdapterState(type, state, mItems);
        count();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 统计隐藏的数量
     */
    private void count() {
        if (isViewDestroyed) {
            return;
        }

        // The number comes from SelectService.count over mItems and is formatted into
        // R.string.count_hide.
        int count = SelectService.count(mItems);
        tvHideCount.setText(ResourceUtils.getString(R.string.count_hide, count));
    }

    @OnClick({R.id.tv_select_all, R.id.tv_select_reverse, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                setConfirmBtnColor(true);
                // The first press calls setSelectState(SELECT_All, SELECT_TRUE) and sets the flag;
                // the next press sends SELECT_FALSE and clears it, so the button alternates.
                if (!state_select_all) {
                    setSelectState(Const.SELECT_All, Const.SELECT_TRUE);
                    state_select_all = true;
                    state_select_reverse = false;
                } else {
                    setSelectState(Const.SELECT_All, Const.SELECT_FALSE);
                    state_select_all = false;
                }
                break;
            case R.id.tv_select_reverse:
                setConfirmBtnColor(true);
                // Reverse works the other way round: the first press sends SELECT_FALSE, the next
                // sends SELECT_TRUE.
                if (!state_select_reverse) {
                    setSelectState(Const.SELECT_REVERSE, Const.SELECT_FALSE);
                    state_select_reverse = true;
                    state_select_all = false;
                } else {
                    setSelectState(Const.SELECT_REVERSE, Const.SELECT_TRUE);
                    state_select_reverse = false;
                }
                break;
            case R.id.tv_confirm:
                // Saving runs before the null-activity check, so the choice is stored even if the
                // activity is already gone.
                SelectService.updateCurrentOptions(0);
                SelectService.saveHideCompList(mItems);
                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();
                break;
        }
    }

    private void setConfirmBtnColor(boolean enable) {
        // Returns before touching tvConfirm once the view is destroyed.
        if (isViewDestroyed) {
            return;
        }

        tvConfirm.setEnabled(enable);
        if (!enable) {
            tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
            tvConfirm.setBackgroundColor(ResourceUtils.getColorById(R.color.gray4));
        } else {
            tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.white));
            tvConfirm.setBackgroundColor(ResourceUtils.getColorById(R.color.color_agreement_register));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview_select;
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        getCompList();
    }

    @Override
    public void onSecondResume() {
        // A null or empty earlier result leaves mItems empty, so resuming fetches again instead of
        // showing an empty grid.
        if (mItems.isEmpty()) {
            getCompList();
            return;
        }

        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();

        // Every call in this class enables tvConfirm, so each resume reapplies the enabled colors
        // and recounts.
        if (tvConfirm.isEnabled()) {
            setConfirmBtnColor(true);
            count();
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }
}
