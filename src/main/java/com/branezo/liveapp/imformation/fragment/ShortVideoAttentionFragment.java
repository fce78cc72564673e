/*
 * Shows the short videos from the followed feed in a two-column staggered grid, and falls back to
 * a single-column list of recommended authors when the first page comes back empty or fails.
 * Refresh and load-more both go through requestData, which replaces or appends to mItems according
 * to the shared page counter and then hands off to refreshState. On an empty first page,
 * refreshState calls requestRecommendData, which rebuilds mItems as a String placeholder, an
 * optional Category header and the authors; otherwise it finishes the refresh layout. Loading
 * starts only once LoginService reports an automatic login, and the login screen opens otherwise.
 */
package com.branezo.liveapp.imformation.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.ShortVideoPagerActivity;
import com.branezo.liveapp.imformation.adapter.EmptyAttentionShortVideoViewBinder;
import com.branezo.liveapp.imformation.adapter.RecommendAuthorViewBinder;
import com.branezo.liveapp.imformation.adapter.ShortVideoItemViewBinder;
import com.branezo.liveapp.imformation.entity.RecommendAuthor;
import com.branezo.liveapp.imformation.entity.RecommendAuthorResponse;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.imformation.entity.ShortVideoListResponse;
import com.branezo.liveapp.imformation.main.ShortVideoFragment;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;

public class ShortVideoAttentionFragment extends BaseRecyclerViewFragment{

    /**
     * Next page to request: it starts at 1, refresh resets it, and it is incremented only after a
     * non-empty page arrives, so a value of 1 also means the next result replaces the list.
     */
    public int page = 1;

    @Override
    public void loadMore() {
        // Asks for the page after the last one fetched, since page has already been advanced past
        // it.
        requestData();
    }

    @Override
    public void refresh() {
        // Resetting to 1 makes requestData clear mItems when the result arrives, and re-enables
        // the load-more that an earlier short or empty page may have switched off.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public void initViews() {
        super.initViews();
        ((ViewGroup.MarginLayoutParams)mRefreshLayout.getLayoutParams()).setMargins(0, ResourceUtils.dp2px(8), 0, 0);
        RecommendAuthorViewBinder binder = new RecommendAuthorViewBinder(getActivity());
        binder.setOnClickListener(new RecommendAuthorViewBinder.OnClickListener() {
            @Override
            public void onAddAttention(int position, RecommendAuthor item) {
                // Following needs a logged-in user; without one the user gets a toast and the
                // login screen instead of a request.
                if (LoginService.isAutoLogin()) {
                    Api.addUserAttention(item.getUserId(), new RequestCallback<Integer>() {
                        @Override
                        public void onSucceed(Integer result) {
                            if(isViewDestroyed){
                                return;
                            }
                            ToastUtils.showCenter("关注成功");
                            ((RecommendAuthor) mItems.get(position)).setAttentionState(1);
                            // Marks the author at the same position as followed and rebinds only
                            // that row with a payload; this relies on mItems still holding that
                            // author at that index.
                            mAdapter.notifyItemChanged(position,"refresh_state");
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            if(isViewDestroyed){
                                return;
                            }
                            if(TextUtils.isEmpty(message)){
                                ToastUtils.showCenter("关注失败，请稍后重试");
                            }else{
                                ToastUtils.showCenter(message);
                            }
                        }

                        @Override
                        public void onError() {
                            if(isViewDestroyed){
                                return;
                            }
                            ToastUtils.showCenter("关注失败，请稍后重试");
                        }
                    });
                }
                else{
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(getActivity());
                }
            }

            @Override
            public void onClickVideo(RecommendAuthor item,int position) {
                // Opens the video pager on the author's own video list rather than on mItems.
                ShortVideoPagerActivity.enter(getActivity(),position, item.getMovie());
            }
        });
        mAdapter.register(RecommendAuthor.class, binder);
        EmptyAttentionShortVideoViewBinder emptyAttentionShortVideoViewBinder = new EmptyAttentionShortVideoViewBinder();
        // The placeholder's click switches the parent to its hot tab; the cast requires this
        // fragment to be hosted by a ShortVideoFragment.
        emptyAttentionShortVideoViewBinder.setOnClickListener(v-> ((ShortVideoFragment)getParentFragment()).toHot());
        // Registered for String because requestRecommendData puts a single String at the head of
        // mItems.
        mAdapter.register(String.class,emptyAttentionShortVideoViewBinder);
        mAdapter.register(Category.class, new CategoryViewBinder());
        // Gets 0 where the channel fragment passes its channel id.
        ShortVideoItemViewBinder shortVideoItemViewBinder = new ShortVideoItemViewBinder(0);
        shortVideoItemViewBinder.setClickListener(new ShortVideoItemViewBinder.ClickListener() {
            @Override
            public void onItemClick(int position, ShortVideo shortVideo) {
                // Only ShortVideo entries go to the pager, while the adapter position indexes
                // mItems, so the two line up only while mItems holds nothing but videos.
                ArrayList<ShortVideo> data = new ArrayList<>();
                for(Object object : mItems){
                    if(object instanceof ShortVideo){
                        data.add((ShortVideo) object);
                    }
                }
                ShortVideoPagerActivity.enter(getActivity(),position, data);
            }

            @Override
            public void onClickLike(int position, ShortVideo shortVideo) {
            }
        });
        mAdapter.register(ShortVideo.class,shortVideoItemViewBinder);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // Single-column list used by the recommendation view; requestRecommendData reinstalls it,
        // and refreshState swaps in the two-column grid once videos arrive.
        return new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
    }

    @Override
    public void onLazyLoad() {
        // Without a login the list is never requested and the state layout is left as it is.
        if(!LoginService.isAutoLogin()){
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
        }
        else{
            mStateLayout.showLoading();
            requestData();
        }
    }

    private void requestData(){
        // Same list request as the channel fragment, but with -1 where that one passes its channel
        // id.
        Api.requestShortVideoList(page,-1, -1, -1, new RequestCallback<ShortVideoListResponse>() {
            @Override
            public void onSucceed(ShortVideoListResponse shortVideoListResponse) {
                if(isViewDestroyed){
                    return;
                }
                boolean isSuccess = false;
                // A first-page result replaces the list; later pages append to it.
                if(page == 1){
                    mItems.clear();
                }
                if(shortVideoListResponse != null && !Utils.isEmpty(shortVideoListResponse.getRecords()) ){
                    mItems.addAll(shortVideoListResponse.getRecords());
                    if(page == 1){
                        mAdapter.notifyDataSetChanged();
                    }
                    else{
                        // Worked example: with 20 items shown, page 3 returns 10, so mItems grows
                        // to 30 and the insert starts at 20 with a count of 10.
                        int startPos = mItems.size() - shortVideoListResponse.getRecords().size();
                        int itemCount = shortVideoListResponse.getRecords().size();
                        mAdapter.notifyItemRangeInserted(startPos,itemCount);
                    }
                    // page advances only on a non-empty result, so an empty load-more asks for the
                    // same page the next time.
                    page ++ ;
                    isSuccess = true;
                }
                else{
                    if(page == 1){
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(isSuccess);
                // A reported total under 20, say 12, switches load-more off; this runs after
                // refreshState and so overrides the flag it set.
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
                refreshState(false);
                // Load-more stays off when nothing is shown or the list is in the placeholder
                // view, and is allowed again while videos are listed.
                mRefreshLayout.setNoMoreData(Utils.isEmpty(mItems) || mItems.get(0) instanceof String);
            }

            @Override
            public void onError() {
                if(isViewDestroyed){
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
                refreshState(false);
                mRefreshLayout.setNoMoreData(Utils.isEmpty(mItems) || mItems.get(0) instanceof String);
            }
        });
    }

    @Override
    public void onSecondResume() {
        if(!LoginService.isAutoLogin()){
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
        }
        else{
            // Coming back with no items reloads from scratch; with only the placeholder it starts
            // a pull-to-refresh; otherwise the list is kept as it is.
            if(Utils.isEmpty(mItems)){
                mStateLayout.showLoading();
                requestData();
            } else if (mItems.get(0) instanceof String){    // empty attention placeholder item
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            }
            else {
                mStateLayout.showContent();
            }
        }
    }

    private void refreshState(boolean isSuccess){
        // An empty first page, whether the request succeeded or failed, is answered with the
        // recommendation view instead of an empty state; page stays 1, so the next refresh asks
        // for the followed feed again.
        if(page == 1 && mItems.size() == 0){
            requestRecommendData();
            if(mRefreshLayout.getState() == RefreshState.Refreshing){
                mRefreshLayout.finishRefresh();
            }
        }
        else{
            if(mItems.size() > 0 && mStateLayout.getCurrentState() != 1){
                mStateLayout.showContent();
            }
            // A grid manager is set when one is not already in place, replacing the single-column
            // one the recommendation view uses.
            if(!(mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager)){
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }
            if(mRefreshLayout.getState() == RefreshState.Refreshing){
                mRefreshLayout.finishRefresh(isSuccess);
            }
            else if(mRefreshLayout.getState() == RefreshState.Loading){
                mRefreshLayout.finishLoadMore(isSuccess);
                // After load-more, an empty page stops paging and a successful one allows it
                // again; after a failed one the caller allows it again.
                mRefreshLayout.setNoMoreData(!isSuccess);
            }
        }
    }

    private void requestRecommendData(){
        Api.requestRecommendShortVideo(new RequestCallback<RecommendAuthorResponse>() {
            @Override
            public void onSucceed(RecommendAuthorResponse response) {
                if(isViewDestroyed){
                    return;
                }
                // Switches back to the single-column manager before the list is rebuilt, since the
                // grid may still be set from an earlier video page.
                mRecyclerView.setLayoutManager(initLayoutManager());
                mItems.clear();
                // The String has to be the first item, because onSecondResume and the failure
                // handlers test mItems.get(0) for it.
                mItems.add("关注");
                if(response != null && !Utils.isEmpty(response.getData())){
                    // The header and authors are added only when the response has data; otherwise
                    // the placeholder stands alone.
                    mItems.add(new Category("你可能感兴趣的人",false, ResourceUtils.dp2px(12) , 14 ));
                    mItems.addAll(response.getData());
                }
                mAdapter.notifyDataSetChanged();
                mStateLayout.showContent();
                // Every outcome of this request turns load-more off, as the recommendation view
                // has no further pages.
                mRefreshLayout.setNoMoreData(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if(isViewDestroyed){
                    return;
                }
                // A failed recommendation request still shows the placeholder on its own.
                mItems.clear();
                mItems.add("关注");
                mAdapter.notifyDataSetChanged();
                mStateLayout.showContent();
                mRefreshLayout.setNoMoreData(true);
            }

            @Override
            public void onError() {
                if(isViewDestroyed){
                    return;
                }
                mItems.clear();
                mItems.add("关注");
                mAdapter.notifyDataSetChanged();
                mStateLayout.showContent();
                mRefreshLayout.setNoMoreData(true);
            }
        });
    }
}
