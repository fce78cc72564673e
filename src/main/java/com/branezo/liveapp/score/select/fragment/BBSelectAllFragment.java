/*
 * Shows the basketball competitions of type 0 in a three-column indexable grid, where the user
 * marks which ones to hide. onLazyLoad and onSecondResume fetch the list through BBSelectService
 * into mItems, which the adapter, count and the confirm handler all read. Tapping an item, select
 * all or reverse rewrites item states in place, then refreshes the hidden count and the grid.
 * Confirm saves the options for type 0 and the items to hide, then closes the activity.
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
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.select.adapter.BBSelectA2BAdapter;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class BBSelectAllFragment extends BaseRecyclerViewFragment {

    /**
     * Toggle flags for the select all and reverse buttons. Only one is set at a time, and tapping
     * an item clears both.
     */
    public boolean state_select_all = false;
    public boolean state_select_reverse = false;

    public BBSelectA2BAdapter mAdapter;
    /**
     * The adapter is given this same list, so the fetch callback and the state changes mutate it
     * in place and then notify.
     */
    public List<BBCompSelect> mItems = new ArrayList<>();
    @BindView(R.id.indexableLayout)
    public IndexableLayout indexableLayout;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.tv_hide_count)
    public TextView tvHideCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview_select;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void initViews() {
        super.initViews();
        setConfirmBtnColor(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        // Lays out the indexable grid with three columns, scrolling vertically.
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        indexableLayout.setLayoutManager(manager);
        // The cast requires the inner RecyclerView to sit in a FrameLayout; the 37dp right margin
        // is set on that view's layout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) indexableLayout.getRecyclerView().getLayoutParams();
        layoutParams.rightMargin = ResourceUtils.dp2px(37);
        mAdapter = new BBSelectA2BAdapter(getContext());
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        mAdapter.setDatas(mItems);
        indexableLayout.setCompareMode(0);
        // Negative positions are skipped, so only real data items toggle. Any state other than
        // SELECT_TRUE becomes SELECT_TRUE, and getState() must not be null because equals is
        // called on it.
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            if (originalPosition >= 0) {
                setConfirmBtnColor(true);
                // Clearing both flags means the next select all tap applies SELECT_TRUE again,
                // instead of toggling everything back.
                state_select_all = false;
                state_select_reverse = false;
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
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        getCompList();
    }

    private void getCompList() {
        // Type 0 is passed both to the request and to the conversion. A null response still clears
        // mItems, so the empty state is shown.
        new BBSelectService().getAllCometition(0, (CompRes res) -> {
            mItems.clear();
            if (res != null) {
                mItems.addAll(BBSelectService.change2AdapterList(res, 0));
            }

            mAdapter.notifyDataSetChanged();
            count();
            setListviewVisibility();
        });
    }

    /**
     * With no items, the state layout shows empty and the grid is hidden; otherwise the content
     * and grid are shown.
     */
    private void setListviewVisibility() {
        if (isViewDestroyed) {
            return;
        }
        if (mItems == null || mItems.size() == 0) {
            mStateLayout.showEmpty();
            indexableLayout.setVisibility(View.GONE);
        } else {
            mStateLayout.showContent();
            indexableLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches again only if nothing is loaded. Otherwise it redraws the kept items and, while
     * confirm is enabled, re-applies its colors and recounts.
     */
    @Override
    public void onSecondResume() {
        if (mItems.isEmpty()) {
            getCompList();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
            if (tvConfirm.isEnabled()) {
                setConfirmBtnColor(true);
                count();
            }
        }
    }

    @OnClick({R.id.tv_select_all, R.id.tv_confirm, R.id.tv_select_reverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The options for type 0 are updated before the hidden list is saved. The activity
                // is finished only while the fragment is attached.
                BBSelectService.updateCurrentOptions(0);
                //保存不显示的联赛
                BBSelectService.saveHideCompList(mItems);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_select_all:
                setConfirmBtnColor(true);
                // First tap sends SELECT_All with SELECT_TRUE and sets the all flag; a second tap
                // sends SELECT_FALSE. For example, tapping select all, then reverse, then select
                // all again sends SELECT_TRUE twice, because reverse clears the all flag.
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
                // Reverse runs the other way round: its first tap sends SELECT_REVERSE with
                // SELECT_FALSE, and its second sends SELECT_TRUE.
                if (!state_select_reverse) {
                    setSelectState(Const.SELECT_REVERSE, Const.SELECT_FALSE);
                    state_select_reverse = true;
                    state_select_all = false;
                } else {
                    setSelectState(Const.SELECT_REVERSE, Const.SELECT_TRUE);
                    state_select_reverse = false;
                }
                break;
        }
    }

    /**
     * 更新状态
     */

    private void setSelectState(String selectTrue, String selectTrue2) {
        // BBSelectService applies the mode and state to every entry of mItems. The count is
        // refreshed before the grid is redrawn.
        BBSelectService.setSelectAdapterState(selectTrue, selectTrue2, mItems);
        count();
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Skipped after the view is destroyed so that tvHideCount is not touched. The number
     * BBSelectService.count returns for mItems is formatted into count_hide.
     */
    private void count() {
        if (isViewDestroyed) {
            return;
        }
        int count = BBSelectService.count(mItems);
        tvHideCount.setText(ResourceUtils.getString(R.string.count_hide, count));
    }

    /**
     * true enables confirm with white text on color_agreement_register; false disables it with
     * colorPrimaryText_2 text on gray4.
     */
    private void setConfirmBtnColor(boolean isViewClick) {
        if (isViewDestroyed) {
            return;
        }
        tvConfirm.setEnabled(isViewClick);

        // 需要根据点击状态动态设置按钮字体和背景色
        if (!isViewClick) {
            tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
            tvConfirm.setBackgroundColor(ResourceUtils.getColorById(R.color.gray4));
        } else {
            tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.white));
            tvConfirm.setBackgroundColor(ResourceUtils.getColorById(R.color.color_agreement_register));
        }
    }


}
