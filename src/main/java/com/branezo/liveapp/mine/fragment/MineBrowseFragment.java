/*
 * Shows the user's browsing history for one type, set by the BROWSE_TYPE argument. Each row holds
 * all entries that share a push-time string. getBrowseList fetches one page, groups the new
 * entries by push time and merges them into the existing groups, keeping first-seen order. It then
 * rebuilds mItems from the merged map. loadMore, refresh and the error retry all reach
 * getBrowseList through the shared page and mNextPage fields, and refreshState settles the state
 * view and the refresh gesture after each reply. Row callbacks open posts, headlines, circles and
 * images, and like or share posts.
 */
package com.branezo.liveapp.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.mine.adapter.MineBrowseViewBinder;
import com.branezo.liveapp.mine.entity.CustomMineCollectBean;
import com.branezo.liveapp.mine.entity.MineCollectListBean;
import com.branezo.liveapp.mine.entity.MineCollectResponse;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的浏览
 */
public class MineBrowseFragment extends BaseRecyclerViewFragment {
    /**
     * 1-based page sent to the server. While it is 1, the next success discards the existing
     * groups.
     */
    public int page = 1;
    /**
     * Read from the arguments in initViews and 0 when there are none. It goes both to the binder
     * and to every list request.
     */
    public int mBrowseType;
    public int pageSize = 10;
    /**
     * Copied from the last successful response. A value above 0 lets loadMore request another
     * page.
     */
    public int mNextPage;
    public static final String BROWSE_TYPE = "BROWSE_TYPE";

    /**
     * The type is kept in the arguments Bundle, which Android restores when it re-creates the
     * fragment.
     */
    public static MineBrowseFragment getInstance(int browseType) {
        MineBrowseFragment fragment = new MineBrowseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BROWSE_TYPE, browseType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initViews() {
        super.initViews();
        // Must be read before the binder is built, because the binder is constructed with
        // mBrowseType.
        if (getArguments() != null) {
            mBrowseType = getArguments().getInt(BROWSE_TYPE, 0);
        }
        MineBrowseViewBinder viewBinder = new MineBrowseViewBinder(getContext(),mBrowseType);
        viewBinder.setOnClickListener(new MineBrowseViewBinder.OnClickListener() {


            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean model) {

            }

            @Override
            public void onClickMore(View view, int pos, PostListRes.DataBean.PostListBean model) {

            }

            @Override
            public void onPostItem(int pos, PostListRes.DataBean.PostListBean model) {
                CommentDetailActivity.enter(getContext(), model);
            }

            @Override
            public void onHeadlineItem(int pos, int id) {
                InformationDetailActivity.enter(getContext(), id, false);
            }

            @Override
            public void onClickLike(int pos, PostListRes.DataBean.PostListBean model) {
                // A like request is sent only when hasLike is 0. Any other value is treated as
                // already liked and only shows a toast.
                if (model.getHasLike() == 0) {
                    like(pos, model);
                } else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int pos, PostListRes.DataBean.PostListBean model) {
                doShare(model.getId(), model.getTitle(), model.getImageList());
            }

            @Override
            public void onClickCircle(String circleName, int resId, PostListRes.DataBean.PostListBean model) {
                CircleMainActivity.startActivity(getActivity(),model.getCircleId());
            }

            // The image list is passed on as a raw ArrayList, and the viewer opens at pos.
            @Override
            public void onClickImage(View view, List<?> data, int pos, String className) {
                if (data != null) {
                    ImageViewerActivity.enter(getContext(), (ArrayList) data, pos);
                }
            }
        });
        mAdapter.register(CustomMineCollectBean.class, viewBinder);
    }

    @Override
    public void onLazyLoad() {
        // The first load fetches page 1 when online. Offline it goes straight to the error view,
        // whose retry listener fetches again later.
        if(NetworkUtils.isNetAvailable()){
            getBrowseList();
        }else{
            showError();
        }
    }

    @Override
    public void onSecondResume() {

        // Rows that are already loaded are just shown again. Only an empty list starts the refresh
        // gesture, or shows the error view when offline.
        if(mItems.size()>0){
            mStateLayout.showContent();
        }else{
            if(NetworkUtils.isNetAvailable()){
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            }else{
                showError();
            }
        }

    }



    @Override
    public void loadMore() {

        // page advances only when the server reported more. Otherwise the load-more gesture is
        // finished at once with a toast.
        if (mNextPage > 0) {
            page++;
            getBrowseList();
        } else {
            mRefreshLayout.finishLoadMore(true);
            ToastUtils.showCenter("暂无更多数据");
        }
    }

    @Override
    public void refresh() {
        // Resetting to page 1 makes the next success rebuild the groups from this response alone.
        page = 1;
        getBrowseList();
    }

    /**
     * Retry resets page and mNextPage so a success rebuilds from scratch. With no network, the
     * error view is shown again after 500 ms unless the view has been destroyed by then.
     */
    public View.OnClickListener onErrorClickListener = (v) -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            mNextPage = 0;
            getBrowseList();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    };

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    private void getBrowseList() {
        Api.getMineBrowseList(mBrowseType, page, pageSize, new RequestCallback<MineCollectResponse>() {
            @Override
            public void onSucceed(MineCollectResponse response) {
                if (isViewDestroyed) {
                    return;
                }
                // On page 1 the old groups are dropped, so the merge below only sees this
                // response.
                if (page == 1) {
                    mItems.clear();
                }
                // group the new items by push time
                LinkedHashMap<String, List<MineCollectListBean>> temp = new LinkedHashMap<>();
                if (response != null) {
                    mNextPage = response.getNext();
                    if (response.getCollectList() != null) {
                        for (int i = 0; i < response.getCollectList().size(); i++) {
                            // Entries with equal push-time strings share one list in response
                            // order. A LinkedHashMap keeps the keys in first-seen order, and a
                            // null time string works as a key too.
                            String timeStr = response.getCollectList().get(i).getPushTimeStr();
                            MineCollectListBean collectListBean = response.getCollectList().get(i);
                            if (temp.containsKey(timeStr) && temp.get(timeStr) != null) {
                                temp.get(timeStr).add(collectListBean);
                            } else {
                                List<MineCollectListBean> list = new ArrayList<>();
                                list.add(collectListBean);
                                temp.put(timeStr, list);
                            }
                        }
                    }
                }
                // merge the existing groups with the new ones
                LinkedHashMap<String, List<MineCollectListBean>> temp1 = new LinkedHashMap<>();
                // Existing rows seed the merged map. Each row's list is reused, not copied, so the
                // addAll calls below extend it in place.
                for (int i = 0; i < mItems.size(); i++) {
                    CustomMineCollectBean customMineCollectBean = (CustomMineCollectBean) mItems.get(i);
                    if (customMineCollectBean.getPushTime() != null && temp1.containsKey(customMineCollectBean.getPushTime())) {
                        temp1.get(customMineCollectBean.getPushTime()).addAll(customMineCollectBean.getList());
                    } else {
                        temp1.put(customMineCollectBean.getPushTime(), customMineCollectBean.getList());
                    }
                }

                // A new group whose time matches an existing row is appended to that row instead
                // of forming a new one. For example, rows A(3) and B(2) plus new groups B(1) and
                // C(4) give rows A(3), B(3) and C(4).
                for (Map.Entry<String, List<MineCollectListBean>> entry : temp.entrySet()) {
                    if (temp1.containsKey(entry.getKey())) {
                        temp1.get(entry.getKey()).addAll(entry.getValue());
                    } else {
                        temp1.put(entry.getKey(), entry.getValue());
                    }
                }
                // posStart is the row count before merging. Merging only grows rows or adds new
                // ones after them, so rows 0 to posStart-1 are reported changed and the rest
                // inserted. In the example posStart is 2, so two rows change and one is inserted
                // at 2.
                int posStart = mItems.size();
                mItems.clear();
                for (Map.Entry<String, List<MineCollectListBean>> entry : temp1.entrySet()) {
                    CustomMineCollectBean collectBean = new CustomMineCollectBean();
                    collectBean.setPushTime(entry.getKey());
                    collectBean.setList(entry.getValue());
                    mItems.add(collectBean);
                }
                if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRangeChanged(0, posStart);
                    mAdapter.notifyItemRangeInserted(posStart, mItems.size() - posStart);
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }
                // Steps back the page that loadMore advanced, so a retry asks for the same page.
                if (page > 1) {
                    page--;
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                if (page > 1) {
                    page--;
                }
                refreshState(false);
            }
        });
    }

    /**
     * Chooses content or the empty view from mItems. isSuccess goes to the finish call, so the
     * running gesture ends as a success or a failure.
     */
    private void refreshState(boolean isSuccess) {
        // state 1 is content, state 2 is empty
        if (mItems.size() > 0) {
            if (mStateLayout.getCurrentState() != 1) {
                mStateLayout.showContent();
            }
        } else {
            if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
                mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
            }
        }
        // Only the gesture that is currently running is finished.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else {
            if (mRefreshLayout.getState() == RefreshState.Loading) {
                mRefreshLayout.finishLoadMore(isSuccess);
            }
        }
    }


    /**
     * On code 200 the post is marked liked and its count is raised locally. Only that row is
     * rebound, with the "refresh_like_state" payload. Other codes show the server's message, and a
     * null body or a failed request shows the generic error.
     */
    private void like(int position, PostListRes.DataBean.PostListBean item) {
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isViewDestroyed) {
                    return;
                }
                if (rt != null) {
                    if (rt.getCode() == 200) {
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    /**
     * The shared text joins the title, the base link from ShareUtil.getUrl(4) and the post id, so
     * title T, link L and id 7 give "TL7". The share is skipped while the fragment has no
     * activity.
     */
    private void doShare(int id, String title, List<String> imgList) {
        if (getActivity() == null) {
            return;
        }
        String url = ShareUtil.getUrl(4);
        url = title + url + id;
        ShareUtil.shareText(getActivity(), url, title);
    }

    /**
     * Uses the shared retry listener, so offline retries keep showing this view every 500 ms.
     */
    private void showError(){
        mStateLayout.showError(null,null,null,this.onErrorClickListener);
    }
}
