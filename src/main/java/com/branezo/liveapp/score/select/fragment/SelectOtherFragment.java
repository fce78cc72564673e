/*
 * Runs the same selection flow for one category chosen by an int type, shown in a three-column
 * grid through a registered view binder rather than an index layout. getInstance stores the type
 * in the arguments and onCreate reads it back. That type then drives fetching, converting and
 * confirming. A click on an item switches it between SELECT_TRUE and SELECT_FALSE. The bulk
 * buttons go through SelectService with flag-based toggling, and confirm saves mItems before
 * closing the activity.
 */
package com.branezo.liveapp.score.select.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.score.select.adapter.SelectOthersViewBinder;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectOtherFragment extends BaseRecyclerViewFragment {

    /**
     * Argument key under which getInstance stores the type and onCreate reads it.
     */
    public static final String KEY_TYPE = "KEY_TYPE";

    @BindView(R.id.tv_hide_count)
    public TextView tvHideCount;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    public int type;
    public List<CompSelect> mItems = new ArrayList<>();

    //全选，反选的状态
    public boolean state_select_all;
    public boolean state_select_reverse;

    /**
     * Passing the type through arguments keeps it when the system recreates the fragment.
     */
    public static SelectOtherFragment getInstance(int type) {
        SelectOtherFragment fragment = new SelectOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0, the value the all-competitions screen uses.
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE);
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        setConfirmBtnColor(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // The binder's click callback flips the item, clears both bulk flags, recounts and redraws
        // the grid.
        mAdapter.register(CompSelect.class, new SelectOthersViewBinder(item -> {
            setConfirmBtnColor(true);
            /**
             * 取消全选和反选状态
             */
            state_select_all = false;
            state_select_reverse = false;
            // getState must not be null, or equals throws; any state other than SELECT_TRUE
            // becomes SELECT_TRUE.
            if (item.getState().equals(Const.SELECT_TRUE)) {
                item.setState(Const.SELECT_FALSE);
            } else {
                item.setState(Const.SELECT_TRUE);
            }
            count();
            mAdapter.notifyDataSetChanged();
        }));

        // The adapter is given mItems now; later loads change mItems and only notify.
        mAdapter.setItems(mItems);
    }

    /**
     * 获取全选的数据
     */
    private void getCompList() {

        // type decides what is fetched and how change2AdapterList converts the result.
        new SelectService().getAllCometition(type, res -> {
            // A late callback after the view is destroyed is dropped before mItems or any view
            // changes.
            if (isViewDestroyed) {
                return;
            }

            mItems.clear();
            if (res != null) {
                mItems.addAll(SelectService.change2AdapterList(res, type));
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
        // Only the state layout switches between empty and content here; no other view's
        // visibility changes.
        if (mItems.size() == 0) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }
    }

    /**
     * 设置全选列表的列表的状态
     *
     * @param type 全选还是反选
     */
    private void setSelectState(String type, String state) {

        // The recount and notify must follow the state change, or the label and grid show the old
        // states.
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

        int count = SelectService.count(mItems);
        // The count from SelectService.count over mItems is formatted into R.string.count_hide.
        tvHideCount.setText(ResourceUtils.getString(R.string.count_hide, count));
    }

    @OnClick({R.id.tv_select_all, R.id.tv_select_reverse, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                setConfirmBtnColor(true);
                // The first press sends SELECT_TRUE and sets the flag; the next sends SELECT_FALSE
                // and clears it.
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
                // The first press sends SELECT_FALSE and sets the flag; the next sends SELECT_TRUE
                // and clears it.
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
                // Records this type and saves mItems before the null-activity check, so both
                // happen even without an activity.
                SelectService.updateCurrentOptions(type);
                SelectService.saveHideCompList(mItems);
                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();
                break;
        }
    }

    private void setConfirmBtnColor(boolean enable) {
        // Reads tvConfirm without checking isViewDestroyed, so it is called only from initViews,
        // clicks and onSecondResume while views are bound.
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
    public RecyclerView.LayoutManager initLayoutManager() {
        // This grid is used by the base RecyclerView, which here holds the items directly.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview_select_others;
    }

    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();
        getCompList();
    }

    @Override
    public void onSecondResume() {

        // An empty list after an earlier null or empty result triggers a new fetch instead of
        // showing content.
        if (mItems.isEmpty()) {
            getCompList();
            return;
        }

        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();

        // tvConfirm is always enabled by this class, so resuming reapplies its colors and
        // recounts.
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
