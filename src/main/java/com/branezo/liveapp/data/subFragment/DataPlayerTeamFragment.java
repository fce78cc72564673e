/*
 * Serves as the shared base for player and team statistics: a category strip above a detail list,
 * where subclasses supply the category array, the request and the reaction to a pick. onLazyLoad
 * fills the strip and requests details. Tapping a category stores its id in stateType, calls
 * onCateSelected and then requestDetail. Refresh repeats the request, and loading more is switched
 * off.
 */
package com.branezo.liveapp.data.subFragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.adapter.DataPlayerTitleViewBinder;
import com.branezo.liveapp.data.entity.DataPlayerTitleBean;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class DataPlayerTeamFragment extends DataDetailFragment {

    @BindView(R.id.recycler_view_title)
    public RecyclerView rvCategory;

    @BindView(R.id.valueTitle)
    public TextView mDiffTitle;

    public List cateItems = new ArrayList<>();
    public MultiTypeAdapter cateAdapter = new MultiTypeAdapter();

    /**
     * Holds the id of the chosen category; the default of 1 matches the first entry built in
     * onLazyLoad.
     */
    public int stateType = 1;

    @Override
    public void refresh() {
        requestDetail();
    }

    @Override
    public void loadMore() {

    }

    public abstract void requestDetail();

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        List<DataPlayerTitleBean> list = new ArrayList<>();
        String[] stateArray = ResourceUtils.getStringArray(getCateArray());
        // Ids start at 1 and follow array order, so an array of three names gives ids 1, 2 and 3.
        int i = 1;
        for (String str : stateArray) {
            list.add(new DataPlayerTitleBean(str, i));
            i++;
        }
        // Replaces the strip items in place, since initViews handed the adapter this same list.
        cateItems.clear();
        cateItems.addAll(list);
        cateAdapter.notifyDataSetChanged();
        mStateLayout.showLoading(R.id.layout_title);
        requestDetail();
    }

    @Override
    public void onSecondResume() {
        // An empty detail list triggers a new request behind the title loading view; otherwise the
        // loaded content is shown again.
        if (Utils.isEmpty(mItems)) {
            mStateLayout.showLoading(R.id.layout_title);
            requestDetail();
        } else {
            mStateLayout.showContent();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        rvCategory.setLayoutManager(initLayoutManager());
        cateAdapter.setItems(cateItems);
        rvCategory.setAdapter(cateAdapter);
        // stateType is updated before onCateSelected and requestDetail run, so both see the tapped
        // category's id.
        DataPlayerTitleViewBinder titleViewBinder = new DataPlayerTitleViewBinder((position, bean) -> {
            stateType = bean.getId();
            onCateSelected(position);
            requestDetail();
        });
        cateAdapter.register(DataPlayerTitleBean.class, titleViewBinder);

        mRefreshLayout.setEnableLoadMore(false);
    }

    public abstract int getCateArray();

    public abstract void onCateSelected(int position);
}
