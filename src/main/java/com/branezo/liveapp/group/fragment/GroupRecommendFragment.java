/*
 * Lists recommended groups page by page and lets the user open a group or apply to join it. PAGE
 * holds the page last requested: refresh and second resume reset it to 1, loadMore advances it,
 * and initData sends it with PAGE_SIZE. Replies whose captured page differs from PAGE, or that
 * arrive after the view is destroyed, are ignored. Page 1 replaces mItems and later pages append.
 * Joining goes through a verification dialog and then an HTTP post, whose reply is parsed on the
 * UI thread and, on code 200, switches the host to its tab at index 1.
 */
package com.branezo.liveapp.group.fragment;

import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.CustomVerifyDialog;
import com.branezo.liveapp.data.adapter.GroupRecommendViewBinder;
import com.branezo.liveapp.group.activity.GroupImfoActivity;
import com.branezo.liveapp.group.create.entity.ApplyJoinReq;
import com.branezo.liveapp.group.create.entity.GroupRecommendRes;
import com.branezo.liveapp.group.main.TabGroupActivity;
import com.branezo.liveapp.group.main.TabGroupFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;

public class GroupRecommendFragment extends BaseRecyclerViewFragment implements GroupRecommendViewBinder.OnViewBinderInterface{

    public static Fragment getInstance(){return new GroupRecommendFragment();

    }
    /**
     * 分页加载当前页
     */
    public int PAGE = 1;
    /**
     * 每页请求条数
     */
    public int PAGE_SIZE = 10;


//加载更多，请求下一页数据
    @Override
    public void loadMore() {
        // PAGE is incremented before the request, and a failure steps it back: if page 3 fails
        // PAGE returns to 2, so the next loadMore asks for page 3 again.
        PAGE ++;
       initData();


    }
//刷新操作，回到第一页重新请求数据
    @Override
    public void refresh() {
        PAGE=1;
        initData();
    }
//初始化并设置RecyclerView的布局管理器
    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }
//第一次加载数据
    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading();

        initData();


    }
//重新加载数据
    @Override
    public void onSecondResume() {
        // Returning to the screen reloads from page 1, discarding any appended pages.
        refresh();
    }
//加载数据
    private void initData(){

        // PAGE is read when the request is sent and again in setAdapter when the reply arrives. A
        // reply whose page no longer matches PAGE is dropped.
        final int page = PAGE;
        Api.requestGroupRecommend(PAGE,PAGE_SIZE, new RequestCallback<GroupRecommendRes>() {


            @Override
            public void onSucceed(final GroupRecommendRes result) {
                // For example, loadMore sends page 2 and then a refresh sets PAGE to 1; the page-2
                // reply has page 2 != 1 and is skipped, so it cannot append onto the fresh first
                // page.
                if(isViewDestroyed || page != PAGE){
                    return;
                }

                setAdapter(result);




            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if(isViewDestroyed || page != PAGE){
                    return;
                }
                // PAGE never drops below 1, so a failed first page stays at 1.
                if(PAGE > 1){
                    PAGE--;
                }
                // The retry button resets to the first page before reloading, so retry starts over
                // instead of repeating the failed page.
                mStateLayout.showError(0,errorReason,null,v -> { PAGE = 1; onLazyLoad(); });
            }

            @Override
            public void onError() {
                if(isViewDestroyed || page != PAGE){
                    return;
                }
                if(PAGE > 1){
                    PAGE--;
                }
                mStateLayout.showError();
            }
        });

    }
//设置适配器，请求第一页时需要清除已有数据，加载更多时直接追加
    private void setAdapter(GroupRecommendRes result) {

        // The guard in onSucceed ensures page equals PAGE, so this reads the page of the reply
        // being handled.
        if(PAGE==1){
            mItems.clear();
        }
        // With PAGE_SIZE 10, page 1 yields up to 10 items and page 2 brings the total up to 20.
        mItems.addAll(result.getData().getList());
        mAdapter.notifyDataSetChanged();
        setNoData();
    }
//结束刷新和加载状态，并根据数据显示空布局或内容
    private void setNoData() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if(mItems.size() == 0){
            mStateLayout.showEmpty(0,"暂无任何推荐群组哦~");
        }else{
            mStateLayout.showContent();
        }
    }
//初始化控件，注册ViewBinder
    @Override
    public void initViews() {
        super.initViews();
        mAdapter.register(GroupRecommendRes.DataBean.ListBean.class, new GroupRecommendViewBinder(this));
        mRecyclerView.setBackgroundColor(0);
    }
//点击每个item跳到相应页面
    @Override
    public void onItemClick(GroupRecommendRes.DataBean.ListBean bean) {
    itemClickListener(bean);
    }
//点击加入进行网络请求，加入群聊
    @Override
    public void onJoin(GroupRecommendRes.DataBean.ListBean bean) {
        applyJoin(bean);

    }
//申请加入群聊进行网络请求
    private void applyJoin(final GroupRecommendRes.DataBean.ListBean bean) {
        // Returns when the fragment has no activity, since both the login intent and the dialog
        // need one.
        if (getActivity() == null) {
            return;
        }
        if (!LoginService.isAutoLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        CustomVerifyDialog dialog = new CustomVerifyDialog(getActivity());
        // The join request is sent only once the dialog reports progress 100, and then only after
        // a 1000 ms delay during which the dialog stays open.
        dialog.setOnProgress((progress, max) -> {
            if (progress == 100) {
                new Handler().postDelayed(() -> {
                    dialog.dismiss();

                    // The request body is the JSON form of an ApplyJoinReq holding only the group
                    // id.
                    ApplyJoinReq req = new ApplyJoinReq();

                    req.setGroupId(bean.getId());

                    HttpUtils.post(HttpConst.ADDRESS_GROUP_APPLY_JOIN, JSON.toJSONString(req), response -> applyResult(response));
                }, 1000);
            }
        });
        dialog.show();
    }
//解析网络请求返回的数据并进行后续处理
    private void applyResult(final String response) {
        if (getActivity() == null) {
            return;
        }
        // Toasts and tab changes run on the UI thread through runOnUiThread, whichever thread
        // delivered the response.
        getActivity().runOnUiThread(() -> {
            try {
                ResTrue obj = JSON.parseObject(response, ResTrue.class);
                // Only code 200 counts as success; any other code shows the server message, and
                // any exception while parsing or reading the result ends in toastError.
                if (obj.getCode() == 200) {
                    toast("加入成功");
                    jump2HasJoinPage();
                } else {
                    toast(obj.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }
//跳转到我已加入的群组页面
    private void jump2HasJoinPage() {
        // Tab index 1 is selected on the parent TabGroupFragment when nested, otherwise on the
        // TabGroupActivity host.
        if (getParentFragment() != null) {
            ((TabGroupFragment) getParentFragment()).setCurrentItem(1);
        } else if (getActivity() != null) {
            ((TabGroupActivity) getActivity()).setCurrentItem(1);
        }
    }
    /**
     * Logged-out users go to login first; a positive isJoin routes to toGroupChat, and 0 or below
     * opens the group info screen.
     */
    private void itemClickListener(final GroupRecommendRes.DataBean.ListBean bean) {
        if(!LoginService.isAutoLogin()){
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        if (bean.getIsJoin() > 0) {
            toGroupChat(bean);
        } else {
            toGroupImfo(bean);
        }
    }
//跳转到group详情页面
    private void toGroupImfo(final GroupRecommendRes.DataBean.ListBean bean) {
        Intent intent = new Intent(getActivity(), GroupImfoActivity.class);
        // The group id travels under the extra key groupId, and REQUEST_CODE_INTO_IMFO (16) tags
        // the result that comes back.
        intent.putExtra("groupId", bean.getId());
        startActivityForResult(intent, REQUEST_CODE_INTO_IMFO);
    }
//进入每个群聊，保留，暂时无用
    private void toGroupChat(final GroupRecommendRes.DataBean.ListBean bean) {

    }
    public static int REQUEST_CODE_INTO_IMFO = 16;
}
