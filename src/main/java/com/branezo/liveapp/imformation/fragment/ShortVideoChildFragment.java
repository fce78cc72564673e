/*
 * Lists the short videos of one channel in a two-column staggered grid with pull-to-refresh,
 * load-more and a like toggle on each item. The channel comes from the fragment arguments set by
 * newInstance, and its id feeds both the item binder and every list request. requestData shares
 * the page counter with refresh and loadMore. Successful results go through refreshState, which
 * picks the content or the empty message and finishes the refresh layout. Failures go through
 * onRequestFailed, which shows an error view with a retry listener when nothing is listed.
 */
package com.branezo.liveapp.imformation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.ShortVideoPagerActivity;
import com.branezo.liveapp.imformation.adapter.ShortVideoItemViewBinder;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.imformation.entity.ShortVideoLikeResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoListResponse;
import com.branezo.liveapp.imformation.entity.VideoChannel;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;

public class ShortVideoChildFragment extends BaseRecyclerViewFragment{

    public static final String EXTRA_CHANNEL = "extra_channel";

    /**
     * Next page to request: refresh and the error retry reset it to 1, and it advances only when a
     * page brings records.
     */
    public int page = 1;

    public VideoChannel channel;

    /**
     * Stores the channel as a Parcelable under EXTRA_CHANNEL for onCreate to read back.
     */
    public static ShortVideoChildFragment newInstance(VideoChannel channel){
        ShortVideoChildFragment fragment = new ShortVideoChildFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CHANNEL,channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            // Reads the same key as EXTRA_CHANNEL; initViews and requestData both call
            // channel.getId(), so the fragment needs these arguments set.
            channel = getArguments().getParcelable("extra_channel");
        }
    }

    @Override
    public void loadMore() {
        requestData();
    }

    @Override
    public void refresh() {
        // Makes the next result replace the list and re-enables the load-more that a short or
        // empty page may have switched off.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new StaggeredGridLayoutManager(2,RecyclerView.VERTICAL);
    }

    @Override
    public void initViews() {
        super.initViews();
        ShortVideoItemViewBinder shortVideoItemViewBinder = new ShortVideoItemViewBinder(channel.getId());
        shortVideoItemViewBinder.setClickListener(new ShortVideoItemViewBinder.ClickListener() {
            @Override
            public void onClickLike(int position, ShortVideo shortVideo) {
                doLike(position,shortVideo);
            }

            @Override
            public void onItemClick(int position, ShortVideo shortVideo) {
                ArrayList<ShortVideo> data = new ArrayList<>();
                for(Object object : mItems){
                    if(object instanceof ShortVideo){
                        data.add((ShortVideo) object);
                    }
                }
                ShortVideoPagerActivity.enter(getActivity(),position, data);

            }
        });
        mAdapter.register(ShortVideo.class, shortVideoItemViewBinder);
        ((LinearLayout.LayoutParams)mRefreshLayout.getLayoutParams()).topMargin = ResourceUtils.dp2px(8);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void doLike(int position, ShortVideo shortVideo){
        if(LoginService.isAutoLogin()){
            Api.likeVideo(shortVideo.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                @Override
                public void onSucceed(ShortVideoLikeResponse response) {
                    if(isViewDestroyed){
                        return;
                    }
                    // A refresh may have cleared or shortened the list while the like request was
                    // in flight, so an out-of-range position is ignored.
                    if(position < 0 || position >= mItems.size()){
                        return;
                    }
                    ((ShortVideo) mItems.get(position)).setHasStars(response.getHasStars());
                    ((ShortVideo) mItems.get(position)).setStarsNum(response.getCount());
                    // The star flag and count are copied from the server response rather than
                    // flipped locally, and then the row is rebound with a payload.
                    mAdapter.notifyItemChanged(position,"REFRESH_LIKE");
                }

                @Override
                public void onFailed(int code, String message) {
                    if(isViewDestroyed){
                        return;
                    }
                    if(TextUtils.isEmpty(message)){
                        ToastUtils.showCenter(R.string.net_request_error);
                    }
                    else{
                        ToastUtils.showCenter(message);
                    }
                }

                @Override
                public void onError() {
                    if(isViewDestroyed){
                        return;
                    }
                    ToastUtils.showCenter(R.string.net_request_error);
                }
            });
        }
        else{
            // Liking without a login opens the login screen and sends no request.
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
        }
    }

    @Override
    public void onLazyLoad() {
        // Unlike the followed feed, loading here needs no login.
        mStateLayout.showLoading();
        requestData();
    }

    private void requestData(){
        // The channel id goes in the second argument, where the followed feed passes -1.
        Api.requestShortVideoList(page,channel.getId(), -1, -1, new RequestCallback<ShortVideoListResponse>() {
            @Override
            public void onSucceed(ShortVideoListResponse shortVideoListResponse) {
                if(isViewDestroyed){
                    return;
                }
                boolean isSuccess = false;
                if(page == 1){
                    mItems.clear();
                }
                if(shortVideoListResponse != null && !Utils.isEmpty(shortVideoListResponse.getRecords()) ){
                    mItems.addAll(shortVideoListResponse.getRecords());
                    if(page == 1){
                        mAdapter.notifyDataSetChanged();
                    }
                    else{
                        // Worked example: with 40 items shown, a page of 20 arrives, so the insert
                        // range starts at 40 with a count of 20.
                        int startPos = mItems.size() - shortVideoListResponse.getRecords().size();
                        int itemCount = shortVideoListResponse.getRecords().size();
                        mAdapter.notifyItemRangeInserted(startPos,itemCount);
                    }
                    page ++ ;
                    isSuccess = true;
                }
                else{
                    if(page == 1){
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(isSuccess);
                // A reported total below 20 turns load-more off after refreshState has set the
                // flag.
                if(shortVideoListResponse != null && shortVideoListResponse.getTotal() < 20){
                    mRefreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if(isViewDestroyed){
                    return;
                }
                if(TextUtils.isEmpty(message)){
                    ToastUtils.showCenter(R.string.net_request_error);
                }
                else{
                    ToastUtils.showCenter(message);
                }
                onRequestFailed();
            }

            @Override
            public void onError() {
                if(isViewDestroyed){
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
                onRequestFailed();
            }
        });
    }

    @Override
    public void onSecondResume() {
        // Items already listed are kept; an empty list refreshes when the network is up and shows
        // the retry error view when it is not.
        if(mItems.size() > 0){
            mStateLayout.showContent();
        } else if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showContent();
            mRefreshLayout.autoRefresh();
        }
        else {
            showError();
        }
    }

    private void refreshState(boolean isSuccess){
        // An empty result that succeeded shows the empty message, not the error view, which is
        // left to onRequestFailed.
        if(mItems.size() > 0 && mStateLayout.getCurrentState() != 1){
            mStateLayout.showContent();
        }
        else{
            if(mItems.size() == 0 && mStateLayout.getCurrentState() != 2){
                mStateLayout.showEmpty(null,"暂无相关短视频哦~");
            }
        }
        if(mRefreshLayout.getState() == RefreshState.Refreshing){
            mRefreshLayout.finishRefresh(isSuccess);
        }
        else if(mRefreshLayout.getState() == RefreshState.Loading){
            mRefreshLayout.finishLoadMore(isSuccess);
            // After load-more, a page with records allows more loading and an empty one stops it.
            mRefreshLayout.setNoMoreData(!isSuccess);
        }
    }

    private void showError(){
        mStateLayout.showError(null,null,null,onErrorClickListener);
    }

    private void onRequestFailed(){
        // Only the running animation is finished and load-more is left enabled, so the same page
        // can be asked for again.
        if(mRefreshLayout.getState() == RefreshState.Refreshing){
            mRefreshLayout.finishRefresh(false);
        }
        else if(mRefreshLayout.getState() == RefreshState.Loading){
            mRefreshLayout.finishLoadMore(false);
        }
        // A failure with nothing listed shows the retry error view; items already listed stay
        // visible.
        if(mItems.size() == 0){
            showError();
        }
        else{
            mStateLayout.showContent();
        }
    }

    /**
     * Retry from the error view shows loading, then restarts from page 1 when the network is up.
     */
    public View.OnClickListener onErrorClickListener = view -> {
        mStateLayout.showLoading();
        if(NetworkUtils.isNetAvailable()){
            page = 1;
            requestData();
        }
        else{
            // still offline: show the error state again after a short delay
            mRefreshLayout.postDelayed(() -> {
                // The delayed callback may run after the view is gone, so it checks
                // isViewDestroyed first.
                if(isViewDestroyed){
                    return;
                }
                showError();
            },500);
        }
    };
}
