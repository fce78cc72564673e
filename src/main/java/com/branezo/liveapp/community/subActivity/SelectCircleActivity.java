/*
 * Shows a vertical list of circles from the hot-circle request and hands the circle the user taps
 * back to the caller. enter opens the screen with a circle id and starts it for a result when the
 * context is an Activity. Tapping a row calls setSelectResult, which returns the Circle under
 * INTENT_BEAN with RESULT_OK and finishes. Each load clears the list and sends the request.
 * refreshState then switches between the content and empty views and ends a pull-to-refresh.
 * Load-more is turned off, so the whole list arrives in a single response.
 */
package com.branezo.liveapp.community.subActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.community.entity.HotCircleRes;
import com.branezo.liveapp.community.viewbinder.SelectCircleItemViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ToastUtils;

/**
 * @Description 选择圈子
 */

public class SelectCircleActivity extends BaseRecyclerViewActivity {

    public static final String INTENT_ID   = "INTENT_ID";
    public static final String INTENT_BEAN   = "INTENT_BEAN";
    /**
     * Used as the request code in startActivityForResult, so the caller matches requestCode
     * against it in onActivityResult.
     */
    public static final int RESULT_CODE = 0x121;

    /**
     * Read from the launch Intent in initData. It is 0 when the extra is absent.
     */
    public int circleId;

    public static void enter(Context context, int circleId) {
        Intent intent = new Intent(context, SelectCircleActivity.class);
        intent.putExtra(INTENT_ID, circleId);
        // Only an Activity can receive a result. Any other context must start an activity with
        // FLAG_ACTIVITY_NEW_TASK, and no result comes back in that case.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent,RESULT_CODE);
        }else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 设置选择结果并返回
     */
    public void setSelectResult(Circle bean){
        Intent intent = new Intent();
        intent.putExtra(INTENT_BEAN, bean);
        // The caller should read INTENT_BEAN only when the result code is RESULT_OK. Closing with
        // back gives no such extra.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void initData() {
        circleId = getIntent().getIntExtra(INTENT_ID,0);
        // Every callback path ends in refreshState, which replaces this loading view.
        mStateLayout.showLoading();
        getCircleList();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.title_select_circle);
        // With load-more off, the empty loadMore override is never needed.
        mRefreshLayout.setEnableLoadMore(false);

        SelectCircleItemViewBinder itemViewBinder = new SelectCircleItemViewBinder();
        // Tapping any row ends the screen with that row's circle.
        itemViewBinder.setOnClickListener((position, bean) -> {
            setSelectResult(bean);
        });
        mAdapter.register(Circle.class, itemViewBinder);
    }

    @Override
    public void refresh() {
        mStateLayout.showLoading();
        getCircleList();
    }

    @Override
    public void loadMore() {
    }

    private void getCircleList() {
        // The list is rebuilt from scratch on each load, so a refresh replaces the rows instead of
        // appending to them.
        mItems.clear();

        Api.requestHotCircleList(new RequestCallback<HotCircleRes>() {

            @Override
            public void onSucceed(@Nullable HotCircleRes data) {
                // A null response or a null list leaves mItems empty, and refreshState then shows
                // the empty view.
                if (data != null && data.getData() != null) {
                    mItems.addAll(data.getData());
                }
                refreshState();
            }

            @Override
            public void onFailed(int reason, String msg) {
                // Shows the server's message when there is one and a fixed text otherwise.
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("圈子列表请求失败，请稍后再试");
                }
                refreshState();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("圈子列表请求失败，请稍后再试");
                refreshState();
            }
        });
    }

    private void refreshState() {
        // haveData becomes the success flag for ending the refresh. With 3 circles the content
        // view shows and finishRefresh(true) runs. With 0 circles the empty view shows and
        // finishRefresh(false) runs.
        boolean haveData = true;
        if (mItems.size() > 0) {
            haveData = true;
            // 1: content state
            if (mStateLayout.getCurrentState() != 1) {
                mStateLayout.showContent();
            }
        } else if (mItems.size() == 0) {
            haveData = false;
            // 2: empty state
            if (mStateLayout.getCurrentState() != 2) {
                mStateLayout.showEmpty(R.drawable.bg_no_data_recycler,"当前没有圈子哦~");
            }
        }
        // Ends only the gesture that is running. The first load from initData is neither
        // refreshing nor loading, so nothing is finished then.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(haveData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(haveData);
        }
    }
}
