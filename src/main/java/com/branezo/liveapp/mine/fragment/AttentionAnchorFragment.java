/*
 * Shows the anchors the user follows as a paged list of eight per request, and lets the user
 * unfollow one. onLazyLoad, refresh, loadMore, onSecondResume and the error retry all end in
 * requestData, which fills mItems and advances page. refreshState then picks content or empty view
 * and closes the refresh or load-more animation. Unfollowing runs showDialog, then cancelFollow,
 * and on success removes the row by its position.
 */
package com.branezo.liveapp.mine.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.AttentionListBean;
import com.branezo.liveapp.live.entity.AttentionListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.mine.adapter.AttentionAnchorViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

/**
 * <p>描述：关注主播页面</p>
 */
public class AttentionAnchorFragment extends BaseRecyclerViewFragment {

  /**
   * Next page to request, counting from 1; set back to 1 by refresh, onSecondResume and the retry,
   * and advanced only after a page that returned a list.
   */
  public int page = 1;
  /**
   * Built once on first use and reused; showDialog rebinds the title and both buttons each time,
   * so confirm acts on the latest position and bean.
   */
  public CustomDialog customDialog;

  public static AttentionAnchorFragment getInstance(){
    return new AttentionAnchorFragment();
  }

  @Override
  public void loadMore() {
    // Keeps the current page, so it fetches the page after the last successful one.
    requestData();
  }

  @Override
  public void refresh() {
    page = 1;
    showLoading(getContext());
    // Re-enables load more after an earlier page without a list marked the list as ended.
    mRefreshLayout.setNoMoreData(false);
    requestData();
  }

  @Override
  public void initViews() {
    super.initViews();
    AttentionAnchorViewBinder binder = new AttentionAnchorViewBinder();
    binder.setVideoItemClickListener(new AttentionAnchorViewBinder.VideoItemClickListener() {
      @Override
      public void onItemClickListener(int position, AttentionListBean bean) {
        LiveRoomActivity.startActivity(getContext(), bean.getRoomId());
      }

      @Override
      public void cancelFollowListener(int position, AttentionListBean bean) {
        showDialog(position, bean);
      }
    });
    // Rows of type AttentionListBean are drawn by this binder.
    mAdapter.register(AttentionListBean.class, binder);
  }

  /**
   * 删除关注
   * @param bean
   */
  private void showDialog(final int position, final AttentionListBean bean) {
    if(customDialog == null){
      customDialog = new CustomDialog(getContext());
    }
    customDialog.setTitle("确定取消关注吗?");
    customDialog.setCancel(ResourceUtils.getString(R.string.cancel), dialog -> dialog.dismiss());
    customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> {
      dialog.dismiss();
      cancelFollow(position, bean);
    });
    customDialog.show();
  }
  private void cancelFollow(final int position, final AttentionListBean bean){
    showLoading(getContext());
    // The position captured here is used later to remove the row on success.
    Api.getCancelFollow(null, bean.getUserId(), 0, 2, 1,
      new RequestCallback<ResString>() {
      @Override
      public void onSucceed(ResString result) {

        if(isViewDestroyed){
          return;
        }
        dismissLoading();
        // Uses the position from when the dialog opened; removing position 2 of 5 leaves 4 rows
        // and shifts the later ones up.
        mItems.remove(position);
        mAdapter.notifyItemRemoved(position);
        ToastUtils.showCenter(R.string.author_remove_success);
        if(mItems.size() == 0){
          mStateLayout.showError(R.drawable.bg_no_data_style_2, "您还没有关注的主播哦~", "去关注", v -> {
            getActivity().finish();
          });
        }
      }

      @Override
      public void onFailed(int code, String message) {
        dismissLoading();
        // Prefers the server's message and falls back to the generic failure string.
        if (!TextUtils.isEmpty(message)) {
          ToastUtils.showCenter(message);
        }else{
          ToastUtils.showCenter(R.string.author_remove_fail);
        }
      }

      @Override
      public void onError() {
        dismissLoading();
        ToastUtils.showCenter(R.string.author_remove_fail);
      }
    });
  }

  private void requestData(){
    Api.requestMyAttentionRoomListByPage(2, page, 8, new RequestCallback<AttentionListResponse>() {
      @Override
      public void onSucceed(AttentionListResponse response) {

        if(isViewDestroyed){
          return;
        }

        // Page 1 replaces the list; it is cleared before the response is checked, so a first page
        // without a list leaves it empty.
        if(page == 1){
          mItems.clear();
        }

        boolean isSuccess = false;

        if(response != null && response.getList() != null){

          mItems.addAll(response.getList());

          if(page == 1){
            mAdapter.notifyDataSetChanged();
          }else{
            // Start index is the new size minus the added count: 8 rows plus 8 new gives size 16,
            // so 8 rows are inserted from index 8.
            mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(),
              response.getList().size());
          }

          // Not advanced when no list comes back, so the next load more asks for the same page
          // again.
          page ++;
          isSuccess = true;

        }else{

          // Only page 1 changed the list through the clear above, so only then does the adapter
          // need notifying.
          if(page == 1){
            mAdapter.notifyDataSetChanged();
          }
        }
        refreshState(isSuccess);
      }

      @Override
      public void onFailed(int code, String message) {

        if(isViewDestroyed){
          return;
        }
        if (!TextUtils.isEmpty(message)) {
          ToastUtils.showCenter(message);
        }
        // Both branches call refreshState(false) and clear the no-more-data mark; only without a
        // network connection is the retry error view shown as well.
        if(NetworkUtils.isNetAvailable()){
          refreshState(false);
          mRefreshLayout.setNoMoreData(false);
        }else{
          refreshState(false);
          mRefreshLayout.setNoMoreData(false);
          showError();
        }
      }

      @Override
      public void onError() {

        if(isViewDestroyed){
          return;
        }
        ToastUtils.showCenter("获取主播列表失败");
        refreshState(false);
        mRefreshLayout.setNoMoreData(false);
      }
    });
  }

  @Override
  public RecyclerView.LayoutManager initLayoutManager() {
    return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
  }

  /**
   * Picks the state view from the item count, then finishes whichever of refresh or load more is
   * running.
   */
  private void refreshState(boolean isSuccess){
    dismissLoading();
    // state 1: content shown, state 2: error shown
    if(mItems.size() > 0 && mStateLayout.getCurrentState() != 1){
      mStateLayout.showContent();
    }else if(mItems.size() == 0 && mStateLayout.getCurrentState() != 2){
      mStateLayout.showError(R.drawable.bg_no_data_style_2, "您还没有关注的主播哦~", "去关注", v -> {
        getActivity().finish();
      });
    }

    // Only the operation in progress is finished; a request started by onLazyLoad or
    // onSecondResume finishes neither.
    if(mRefreshLayout.getState() == RefreshState.Refreshing){
      mRefreshLayout.finishRefresh(isSuccess);
    }else if(mRefreshLayout.getState() == RefreshState.Loading){
      mRefreshLayout.finishLoadMore(isSuccess);
      // A load more without a list marks the list as having no more data. Only refresh() clears
      // that mark; after a failed one the caller clears it again.
      mRefreshLayout.setNoMoreData(!isSuccess);
    }
  }

  @Override
  public void onLazyLoad() {
    // Does not reset page, which starts at 1 on a new fragment.
    showLoading(getContext());
    requestData();
  }

  @Override
  public void onSecondResume() {
    // Reloads from page 1 without the loading dialog; the page 1 branch in onSucceed clears the
    // old list.
    if(NetworkUtils.isNetAvailable()){
      page = 1;
      requestData();
    }else{
      showError();
    }
  }

  private void showError(){
    // The null arguments leave the default error look; a tap runs onErrorClickListener.
    mStateLayout.showError(null, null, null, onErrorClickListener);
  }
  public View.OnClickListener onErrorClickListener = v -> {
    //无网状态重新请求数据
    mStateLayout.showLoading();
    if(NetworkUtils.isNetAvailable()){
      page = 1;
      requestData();
    }else{
      // Without a network connection the loading state stays up for 500 ms before the error
      // returns, so a tap gives visible feedback; the view may be gone by then, hence the check.
      mRefreshLayout.postDelayed(() -> {
        if(isViewDestroyed){
          return;
        }
        showError();
      }, 500);
    }
  };
}
