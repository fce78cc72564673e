/*
 * Shows the user's collected items as a paged vertical list that is grouped by push-date string.
 * Each successful page is grouped by date in arrival order and merged into the groups already
 * shown, so a date that spans two pages stays one row. mItems is then rebuilt with one
 * CustomMineCollectBean per date. page and mNextPage are shared by every path: loadMore advances
 * page only while mNextPage is positive, refresh and the error retry reset page to 1, and a failed
 * request steps page back. refreshState then picks the content or empty layout and ends any
 * running pull animation, while clicks from the row binder open detail screens, share, or send a
 * like.
 */
package com.branezo.liveapp.mine.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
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
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CollectionPosterFragment extends BaseRecyclerViewFragment {
    /**
     * Page number sent with the next request; a success while it is 1 replaces the list instead of
     * merging into it.
     */
    public int page = 1;
    public int pageSize = 10 ;
    /**
     * Copied from the response's next field on each successful load; loadMore only requests
     * another page when it is above zero.
     */
    public int mNextPage  ; //next  =0时,为没有更多数据

    public static CollectionPosterFragment getInstance() {
        return new CollectionPosterFragment();
    }
    @Override
    public void onLazyLoad() {
         // When offline no request is made, and the error layout's retry goes through
         // onErrorClickListener.
         if (!NetworkUtils.isNetAvailable()) {
            showError();
        } else {
            requestMyCollectionByNews();
        }
    }
    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }
    private void requestMyCollectionByNews() {
        // The constant 4 passed here is the same value given to the row binder and to
        // ShareUtil.getUrl.
        Api.getMyCollection(page, pageSize,4, new RequestCallback<MineCollectResponse>() {
            @Override
            public void onSucceed(MineCollectResponse rep) {
                // The callback can arrive after the view is gone, and touching mItems or mAdapter
                // then would act on a destroyed view.
                if (isViewDestroyed) return;
                // Clearing first means the merge below starts from nothing, so page 1 replaces
                // rather than extends the old groups.
                if (page == 1 ){
                    mItems.clear();
                }
                //List按照pushTime分组，key为 年月日的string，value为这一天的消息，再设置一个bean作为Binder的数据类型包装value
                HashMap<String, List<MineCollectListBean>> map = new LinkedHashMap<>();
                if (rep != null ){
                    mNextPage = rep.getNext() ;
                    if (rep.getCollectList() != null ){
                        for (int i = 0; i < rep.getCollectList().size(); i++) {
                                String date = rep.getCollectList().get(i).getPushTimeStr();
                                MineCollectListBean readMsg = rep.getCollectList().get(i);
                                // A date that is missing, or that maps to null, gets a fresh
                                // one-item list.
                                if (map.containsKey(date) && map.get(date) != null) {
                                    map.get(date).add(readMsg);
                                } else {
                                    List<MineCollectListBean> list = new ArrayList<>();
                                    list.add(readMsg);
                                    map.put(date, list);
                                }
                        }
                    }
                }
                //原List也按照pushTime分组，key为 年月日的string，value为这一天的消息
                HashMap<String, List<MineCollectListBean>> list = new LinkedHashMap<>();
                // The cast holds because CustomMineCollectBean is the only type this fragment
                // registers with mAdapter, and mItems holds only the groups built below.
                for (int j = 0; j < mItems.size(); j++) {
                    CustomMineCollectBean item = (CustomMineCollectBean)mItems.get(j);
                    // Existing group lists are reused, not copied, so appending to them changes
                    // the beans' lists in place.
                    if (item.getPushTime() != null && list.containsKey(item.getPushTime())) {
                        list.get(item.getPushTime()).addAll(item.getList());
                    } else {
                        list.put(item.getPushTime(), item.getList());
                    }
                }
                // A date already on screen absorbs the new entries. For example, if page 1 ends
                // with date D holding 3 items and page 2 starts with D holding 2, one D group with
                // 5 items results instead of a second D header.
                for (Map.Entry<String, List<MineCollectListBean>> entry : map.entrySet()) {
                    if (list.containsKey(entry.getKey())) {
                        list.get(entry.getKey()).addAll(entry.getValue());
                    } else {
                        list.put(entry.getKey(), entry.getValue());
                    }
                }
                // The count must be taken before clearing so the notify ranges below can tell old
                // rows from new ones.
                int oldLength = mItems.size();
                mItems.clear();
                for (Map.Entry<String, List<MineCollectListBean>> entry : list.entrySet()) {
                    CustomMineCollectBean bean = new CustomMineCollectBean();
                    bean.setPushTime(entry.getKey());
                    bean.setList(entry.getValue());
                    mItems.add(bean);
                }
                // On later pages, old rows may have grown through merging, so they are marked
                // changed, and only the extra groups are inserted. For example, with 3 old groups
                // and 5 now, rows 0–2 change and rows 3–4 are inserted; if no new date appeared,
                // zero rows are inserted.
                if (page == 1){
                    mAdapter.notifyDataSetChanged();
                }else{
                    mAdapter.notifyItemRangeChanged(0, oldLength);
                    mAdapter.notifyItemRangeInserted(oldLength, mItems.size() - oldLength);
                }
                // true is passed even for an empty page, and which layout shows is decided by
                // mItems size alone.
                refreshState(true);
            }

            @Override
            public void onError() {
                onRequestFailed();
            }

            @Override
            public void onFailed(int code, String msg) {
                onRequestFailed();
            }
        });
    }
    /**
     * Shared by onError and onFailed.
     */
    private void onRequestFailed() {
        if (isViewDestroyed) return;
        // Undoes loadMore's increment so the next load-more asks for the same page again; page
        // never drops below 1.
        if (page > 1) page = page - 1;
        refreshState(false);
        // With nothing shown, a full error page with retry is displayed; otherwise the list stays
        // and only a toast appears.
        if (mItems.size() == 0) {
            showError();
        } else {
            toastError();
        }
    }
    /**
     * Each layout switch runs only when getCurrentState differs from the value checked for that
     * branch, which avoids re-showing the layout already displayed.
     */
    private void refreshState(boolean hasData) {
        //更新布局状态
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }
        //刷新UI
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
        }
    }
    @Override
    public void initViews() {
        super.initViews();
        // The binder gets the same 4 that the request and the share URL use.
        MineBrowseViewBinder viewBinder = new MineBrowseViewBinder(getContext(), 4);
        viewBinder.setOnClickListener(new MineBrowseViewBinder.OnClickListener() {
            @Override
            public void onClickLike(int pos, PostListRes.DataBean.PostListBean postItem) {
                // A like request is sent only when hasLike is 0; otherwise the user is told it was
                // already liked.
                if (postItem.getHasLike()== 0) { //未点赞
                    like(pos, postItem) ;
                } else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int pos, PostListRes.DataBean.PostListBean postItem) {
                doShare(postItem.getId(), postItem.getTitle(), postItem.getImageList());
            }
            @Override
            public void onClickCircle(String name, int pos, PostListRes.DataBean.PostListBean postItem) {
                CircleMainActivity.startActivity(getActivity(), postItem.getCircleId()); //跳转到圈子 显示
            }
            @Override
            public void onClickMore(View view, int pos, PostListRes.DataBean.PostListBean postItem) {

            }
            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean postItem) {

            }

            @Override
            public void onPostItem(int position, PostListRes.DataBean.PostListBean postItem) {
                CommentDetailActivity.enter(getContext(), postItem);
            }

            @Override
            public void onHeadlineItem(int position, int id) {
                InformationDetailActivity.enter(getContext(),id , false) ;
            }

            @Override
            public void onClickImage(View view, List<?> images, int position, String url) {
                if (images == null) return;
                // A null image list is ignored.
                ImageViewerActivity.enter(getContext(), (ArrayList<String>) images, position);
            }
        });
        mAdapter.register(CustomMineCollectBean.class, viewBinder);
    }
    /**
     * pos is the adapter position reported by the binder and is later used for the partial notify.
     */
    private void like(int pos, PostListRes.DataBean.PostListBean postItem) {
        Api.requestCommunityLikePost(postItem.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                toastError();
            }

            @Override
            public void onSucceed(ResTrue resTrue) {
                if (isViewDestroyed) return;
                if (resTrue != null) {
                    // Only code 200 updates the post in place; the payload "refresh_like_state"
                    // goes with notifyItemChanged so the row can be rebound partially, and any
                    // other code shows the server's message.
                    if (resTrue.getCode() == 200) {
                        postItem.setHasLike(1);
                        postItem.setLikeNum(postItem.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(pos,"refresh_like_state");
                    } else {
                        toast(resTrue.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                toastError();
            }
        });
    }
    private void doShare(int infoId, String title, List<String> images) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        StringBuilder builder = new StringBuilder();
        builder.append(title);
        // The share text is the title followed directly by the base URL from ShareUtil.getUrl(4),
        // with the post id appended.
        String shareUrl = ShareUtil.getUrl(4) + infoId;
        builder.append(shareUrl);
        ShareUtil.shareText(getActivity(), builder.toString(), title); //分享内容+路径，
    }

    @Override
    public void loadMore() {
        // An increment here is undone by onRequestFailed if the request fails.
        if (mNextPage > 0) {
            page = page + 1;
            requestMyCollectionByNews() ;
        }else {
            // Stops the load-more footer as finished and tells the user that nothing more is
            // available.
            mRefreshLayout.finishLoadMore(true);
            ToastUtils.showCenter("暂无更多数据");
        }
    }

    @Override
    public void refresh() {
        // Only page is reset; mNextPage keeps its old value until the response overwrites it.
        page = 1;
        requestMyCollectionByNews();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onSecondResume() {
        // On return, data already loaded is kept; an empty list triggers autoRefresh, which leads
        // to refresh() when online, and offline shows the error page.
        if (mItems.size() > 0) {//有数据时不显示加载布局
            mStateLayout.showContent();
        } else if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showContent();
            mRefreshLayout.autoRefresh();
        } else {
            showError();
        }
    }

    /**
     * 无网络，点击重试
     */
    public View.OnClickListener onErrorClickListener = v -> {
        // The loading view shows first. If still offline after 500 ms, the error page comes back,
        // so the tap gives visible feedback.
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            // Retry restarts paging from the first page so the success handler replaces any stale
            // list.
            page = 1 ;
            mNextPage = 0 ;
            requestMyCollectionByNews();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) return;
                showError();
            }, 500L);
        }
    };
}
