/*
 * Shows the basketball competitions for the type passed to getInstance in a three-column grid,
 * where the user marks which ones to hide. The type is read from the arguments in onCreate and is
 * used for both the fetch and the save. Items live in mItems, which the base adapter shares. Taps
 * on items, select all or reverse rewrite their states, and confirm saves the options and the
 * items to hide, then closes the activity.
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
import com.branezo.liveapp.score.basketball.service.BBSelectService;
import com.branezo.liveapp.score.select.adapter.BBSelectOthersViewBinder;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BBSelectOtherFragment extends BaseRecyclerViewFragment {

    public static final String KEY_TYPE = "KEY_TYPE";
    public int type;
    public boolean state_select_all = false;
    public boolean state_select_reverse = false;
    public List<BBCompSelect> mItems = new ArrayList<>();
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.tv_hide_count)
    public TextView tvHideCount;

    /**
     * Stores type under KEY_TYPE so that the value survives the fragment being recreated from its
     * arguments.
     */
    public static BBSelectOtherFragment getInstance(int type) {
        BBSelectOtherFragment fragment = new BBSelectOtherFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview_select_others;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0.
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

        // A binder for BBCompSelect rows toggles the tapped item: any state except SELECT_TRUE
        // becomes SELECT_TRUE. It clears both toggle flags and then refreshes the count and the
        // list.
        mAdapter.register(BBCompSelect.class, new BBSelectOthersViewBinder(select -> {
            setConfirmBtnColor(true);
            state_select_all = false;
            state_select_reverse = false;
            if (select.getState().equals(Const.SELECT_TRUE)) {
                select.setState(Const.SELECT_FALSE);
            } else {
                select.setState(Const.SELECT_TRUE);
            }
            count();
            mAdapter.notifyDataSetChanged();
        }));
        // Gives the base adapter this same list, so later in-place changes only need a notify.
        mAdapter.setItems(mItems);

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
        // Returning early when the view is gone leaves mItems untouched for a late response. A
        // null response clears the list and shows the empty state.
        new BBSelectService().getAllCometition(type, (CompRes res) -> {
            if (isViewDestroyed) {
                return;
            }
            mItems.clear();
            if (res != null) {
                mItems.addAll(BBSelectService.change2AdapterList(res, type));
            }

            mAdapter.notifyDataSetChanged();
            count();
            setListviewVisibility();
        });
    }

    /**
     * Only the state layout is switched here, between content and empty.
     */
    private void setListviewVisibility() {
        if (mItems.size() != 0) {
            mStateLayout.showContent();
        } else {
            mStateLayout.showEmpty();
        }
    }

    @Override
    public void onSecondResume() {
        if (mItems.isEmpty()) {
            getCompList();
        } else {
            // This sets confirm enabled unless the view is destroyed, so the check below passes
            // and the count is refreshed.
            setConfirmBtnColor(true);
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
                // The options for this type are updated before the hidden list is saved. The
                // activity is finished only if the fragment is still attached.
                BBSelectService.updateCurrentOptions(type);
                //保存不显示的联赛
                BBSelectService.saveHideCompList(mItems);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_select_all:
                setConfirmBtnColor(true);
                // Alternates SELECT_TRUE and SELECT_FALSE on each tap. It clears the reverse flag,
                // so a later reverse starts again from SELECT_FALSE.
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
                // First tap sends SELECT_REVERSE with SELECT_FALSE and clears the all flag; a
                // second tap sends SELECT_TRUE.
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
        // Changes every entry of mItems through BBSelectService, then updates the hidden count
        // before redrawing.
        BBSelectService.setSelectAdapterState(selectTrue, selectTrue2, mItems);
        count();
        mAdapter.notifyDataSetChanged();
    }


    private void count() {
        if (isViewDestroyed) {
            return;
        }
        int count = BBSelectService.count(mItems);
        tvHideCount.setText(ResourceUtils.getString(R.string.count_hide, count));
    }

    /**
     * Returns early once the view is destroyed; otherwise it sets the enabled state and the
     * matching text and background colors.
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
