/*
 * Shows a list page that sets only its intro text and, on lazy load, displays the empty state.
 * refresh, loadMore and onSecondResume do nothing, and no request is made. It uses the same
 * layout, fragment_ai_trends, as the chase page.
 */
package com.branezo.liveapp.competition.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;

public class AiConclusionFragment extends BaseRecyclerViewFragment {
    @BindView(R.id.tv_introduce)
    public TextView tvIntroduce;

    @Override
    public void initViews() {
        super.initViews();
        tvIntroduce.setText("AI大数据针对某些上半场赛果来判断出下半场比赛会有进球");
        // Lets load-more be triggered when the content is short, although loadMore does nothing.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    }
    /**
     * The only load step: it shows the empty state without fetching anything.
     */
    @Override
    public void onLazyLoad() {
        mStateLayout.showEmpty();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }


    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_trends;
    }
}
