/*
 * Shows one user's posts as a paged vertical list, ten per page, from Api.requestAuthorPostList
 * for the user id passed to newInstance. onLazyLoad, refresh, loadMore and the error-view retry
 * all go through requestData, which shares the page counter: page 1 replaces mItems, later pages
 * append, and page only advances after a non-empty result. refreshState then shows content or
 * empty and closes whichever pull gesture is running. Row clicks open the profile, image viewer,
 * circle or detail screen; likes need login and update the row in place; shares send the title
 * plus a link ending in the post id.
 */
package com.branezo.liveapp.imformation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.community.viewbinder.CommunityInfoViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 社区
 **/
public class AuthorCommunityFragment extends BaseRecyclerViewFragment {

    /**
     * Key under which newInstance stores the user id and onCreate reads it back.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";

    /**
     * Next page to request, starting at 1; refresh and the error retry reset it, and it only grows
     * after a page returns items, so an empty or failed request asks for the same page again on
     * the next load-more.
     */
    public int page = 1;
    public int pageSize = 10;
    public int userId;

    /**
     * Keeping the id in the arguments Bundle instead of a constructor lets it survive when the
     * platform recreates the fragment.
     */
    public static AuthorCommunityFragment newInstance(int userId) {
        AuthorCommunityFragment fragment = new AuthorCommunityFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt yields 0 if the key is absent, so requests would then go out for user id 0.
            userId = getArguments().getInt(EXTRA_USER_ID);
        } else {
            mStateLayout.showEmpty();
        }
    }

    @Override
    public void loadMore() {
        requestData();
    }

    @Override
    public void refresh() {
        // Resetting page and clearing the no-more flag first means an earlier empty page cannot
        // block load-more after a refresh.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public void initViews() {
        super.initViews();
        CommunityInfoViewBinder binder = new CommunityInfoViewBinder(getContext());
        binder.setShowMore(false);
        binder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean item) {
                ExpertPageActivity.enter(getContext(), item.getUserId(), 1);
            }

            @Override
            public void onClickImage(View view, List<?> item, int position, String url) {
                ImageViewerActivity.enter(getContext(), (ArrayList) item, position);
            }

            @Override
            public void onClickCircle(String view, int position, PostListRes.DataBean.PostListBean item) {
                CircleMainActivity.startActivity(getActivity(), item.getCircleId());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean item) {
                CommentDetailActivity.enter(getContext(), item);
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean item) {
                // Without login the tap opens the login screen and no request is sent; hasLike 0
                // means not yet liked, any other value only shows a toast.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getContext());
                    return;
                }
                if (item.getHasLike() == 0) {
                    like(position, item);
                } else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean item) {
                doShare(item.getId(), item.getTitle(), item.getImageList());
            }

            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean item) {

            }
        });
        // Rows of class PostListBean in mItems are drawn with this binder and its click handlers.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, binder);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        // Adds 6dp of top padding, converted to pixels.
        mRecyclerView.setPadding(0, ResourceUtils.dp2px(6.0F), 0, 0);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        // First visible load shows the loading view before the request starts.
        mStateLayout.showLoading();
        requestData();
    }

    private void requestData() {
        Api.requestAuthorPostList(page, pageSize, userId, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean res) {
                // The response can arrive after the view is gone, so each callback returns early
                // then instead of touching mItems or layouts.
                if (isViewDestroyed) {
                    return;
                }

                boolean hasData = false;
                //只有第一页数据才删除所有数据
                if (page == 1) {
                    // Only a first-page result clears mItems, so load-more keeps earlier pages.
                    mItems.clear();
                }
                if (res != null && !Utils.isEmpty(res.getPostList())) {
                    mItems.addAll(res.getPostList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Start index is the old size; with 10 rows loaded and 10 new ones, size
                        // is 20, so rows 10 to 19 are announced as inserted.
                        mAdapter.notifyItemRangeInserted(mItems.size() - res.getPostList().size(), res.getPostList().size());
                    }
                    page++;
                    hasData = true;
                } else {
                    if (page == 1) {
                        // An empty first page still notifies, so rows cleared above disappear from
                        // screen.
                        mAdapter.notifyDataSetChanged();
                    }
                }

                refreshState(hasData);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }

                // refreshState(false) ends the gesture and, during load-more, sets no-more-data;
                // clearing it right after lets the user try load-more again.
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }

                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }


    /**
     * 刷新状态
     *
     * @param isSucceed true 成功获取到最新数据
     */
    private void refreshState(boolean isSucceed) {
        // Switches to content when items exist and to empty when none, skipping the call when
        // getCurrentState already reports the compared code.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, null);
        }

        // When neither gesture is active, as after onLazyLoad or the error retry, there is nothing
        // to finish and only the state view changes.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSucceed);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSucceed);
            // An empty load-more marks the list as ended until refresh() clears the flag; after a
            // failed one the caller clears it again.
            mRefreshLayout.setNoMoreData(!isSucceed);
        }
    }

    /**
     * With data already loaded it just shows content; with no data it starts a refresh gesture
     * when the network is up, otherwise shows the error view with its retry handler.
     */
    @Override
    public void onSecondResume() {
        //如果已加载过数据，但显示的是错误布局，显示内容视图
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            boolean isNetAvailable = NetworkUtils.isNetAvailable();
            if (isNetAvailable) {
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            } else {
                showError();
            }
        }
    }

    private void showError() {
        // The error view's click runs onErrorClickListener, which retries from page 1.
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * On code 200 the row is marked liked and its count raised by one locally instead of
     * reloading, and the "refresh_like_state" payload lets the binder redraw just that change;
     * other codes toast the server message, and a null body or failure shows a generic error
     * toast.
     */
    private void like(final int position, final PostListRes.DataBean.PostListBean item) {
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
            public void onFailed(int code, String msg) {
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
     * Returns early when detached from an activity. The shared text is the title, then
     * ShareUtil.getUrl(4), then the id, so title "Hi" with postId 37 becomes "Hi" + that url +
     * "37"; the title is also passed as the second argument.
     */
    private void doShare(int postId, String title, List<String> imgs) {
        if (getActivity() == null) {
            return;
        }
        String postContent = title;
        String showContent = postContent + ShareUtil.getUrl(4) + postId;
        ShareUtil.shareText(getActivity(), showContent, postContent);
    }


    /**
     * Shows loading, then restarts from page 1 if the network is up; without network it shows the
     * error view again after 500 ms, checking first that the view still exists.
     */
    public View.OnClickListener onErrorClickListener = (view -> {
        mStateLayout.showLoading();

        boolean isNetAvailable = NetworkUtils.isNetAvailable();
        if (isNetAvailable) {
            page = 1;
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    });
}
