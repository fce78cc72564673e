/*
 * Lists suggested groups in the same header, rows, footer and placeholder layout as the friend
 * suggestions. A tap on a group the user already follows (followState 1) opens its chat. Otherwise
 * it opens the group info screen through an activity-result launcher. When that screen returns
 * result code 1000 with a group_id, the matching row is marked as followed and redrawn. Each
 * footer tap loads one page, which replaces the rows already shown.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.message.entity.FindGroupListBean;
import com.branezo.liveapp.message.entity.FindGroupResponse;
import com.branezo.liveapp.message.viewbinder.FindFriendFootViewBinder;
import com.branezo.liveapp.message.viewbinder.FindFriendHeaderViewBinder;
import com.branezo.liveapp.message.viewbinder.FindFriendNoDataViewBinder;
import com.branezo.liveapp.message.viewbinder.FindGroupViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class FindGroupActivity extends BaseRecyclerViewActivity {
    /**
     * page starts at 1 and nextPage holds the server's next value from the last successful
     * response. The footer reads a nextPage of 0 as meaning no further page.
     */
    public int page = 1;
    public int nextPage = 0;
    /**
     * Created in enterGroupInfo during initView; any row click calls launch on it, so it must be
     * registered before the list can be tapped.
     */
    public ActivityResultLauncher<Intent> mResultLauncher;

    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, FindGroupActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        }else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initView() {
        super.initView();
        TextView tvTitle = findViewById(R.id.tv_title);
        LinearLayout baseHeader = findViewById(R.id.ll_base_header);
        baseHeader.setBackgroundColor(Color.WHITE);
        tvTitle.setText("发现群");

        FindGroupViewBinder findGroupViewBinder = new FindGroupViewBinder(1,"");
        // The row tap and the follow button take the same branch. Neither one calls a follow API
        // here; following happens in the info screen and comes back through mResultLauncher.
        findGroupViewBinder.setOnClickListener(new FindGroupViewBinder.OnClickListener() {
            @Override
            public void onItemClick(FindGroupListBean bean) {
                if (bean.getFollowState() == 1){
                    GroupChatActivity.enterGroupChat(FindGroupActivity.this,bean.getId());
                }else {
                    Intent intent = new Intent(FindGroupActivity.this,MessageGroupInfoActivity.class);
                    intent.putExtra("group_id",bean.getId());
                    mResultLauncher.launch(intent);
                }
            }

            @Override
            public void addFollow(FindGroupListBean data, int position) {
                if (data.getFollowState() == 1){
                    GroupChatActivity.enterGroupChat(FindGroupActivity.this,data.getId());
                }else {
                    Intent intent = new Intent(FindGroupActivity.this,MessageGroupInfoActivity.class);
                    intent.putExtra("group_id",data.getId());
                    mResultLauncher.launch(intent);
                }
            }
        });

        // The same header binder as the friend screen, built with 1 instead of 0. Here search
        // opens group search and the second entry opens the user's group list.
        FindFriendHeaderViewBinder headerViewBinder = new FindFriendHeaderViewBinder(1);
        headerViewBinder.setOnItemClickListener(new FindFriendHeaderViewBinder.OnItemClickListener() {
            @Override
            public void onSearchClick() {
                SearchGroupActivity.enterActivity(FindGroupActivity.this);
            }

            @Override
            public void onMineFollow() {
                MessageGroupListActivity.enter(FindGroupActivity.this);
            }
        });

        FindFriendFootViewBinder footViewBinder = new FindFriendFootViewBinder();
        // The same paging rule as the friend screen: move forward while nextPage is nonzero,
        // return to page 1 when it is 0, and only show a toast if that happens on page 1.
        footViewBinder.setOnItemClickListener(() -> {
            if (nextPage == 0){
                if (page == 1){
                    ToastUtils.show("暂无更多数据");
                }else {
                    page=1;
                    getInterestGroupList();
                }
            }else {
                page++;
                getInterestGroupList();
            }
        });

        FindFriendNoDataViewBinder noDataViewBinder = new FindFriendNoDataViewBinder();

        mAdapter.register(String.class, headerViewBinder);
        mAdapter.register(Integer.class, footViewBinder);
        mAdapter.register(Boolean.class, noDataViewBinder);
        mAdapter.register(FindGroupListBean.class,findGroupViewBinder);

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        // registerForActivityResult must be called before the activity reaches STARTED, so it runs
        // here in setup and not inside a click handler.
        enterGroupInfo();

        clearList();
        getInterestGroupList();
    }

    private void enterGroupInfo(){
        mResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                int resultCode = result.getResultCode();
                // Only result code 1000 with a data intent counts. Any other result, cancellation
                // included, leaves the rows unchanged.
                if (data != null && resultCode == 1000){
                    // A missing group_id reads as 0 and can only match a row whose id is 0.
                    int groupId = data.getIntExtra("group_id",0);
                    // The scan skips the header, footer and placeholder with instanceof. It stops
                    // at the first matching id and redraws just that row.
                    for (int i = 0; i < mItems.size(); i++) {
                        if (mItems.get(i) instanceof FindGroupListBean){
                            if (((FindGroupListBean)mItems.get(i)).getId() == groupId){
                                ((FindGroupListBean)mItems.get(i)).setFollowState(1);
                                mAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    private void getInterestGroupList() {
        // Asks for a page of 10 groups for the current page number, with an empty first argument.
        Api.getInterestGroupList("",page,10,new RequestCallback<FindGroupResponse>(){
            @Override
            public void onSucceed(FindGroupResponse data) {
                if (data != null){
                    nextPage = data.getNext();
                    // As in the friend screen, a successful response replaces the previous rows,
                    // and the footer is added only when the page has groups.
                    clearList();
                    if (!Utils.isEmpty(data.getGroupList())){
                        mItems.addAll(data.getGroupList());
                        mItems.add(1);
                    }else {
                        mItems.add(false);
                    }
                }
                setListState(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)){
                    ToastUtils.show(message);
                }else {
                    ToastUtils.show("获取感兴趣群聊失败");
                }
                // Failure and error both reset the list to the header plus the empty placeholder.
                clearList();
                mItems.add(false);
                setListState(false);
            }

            @Override
            public void onError() {
                ToastUtils.show("获取感兴趣群聊失败");
                clearList();
                mItems.add(false);
                setListState(false);
            }
        });
    }

    /**
     * Rebuilds the list with the header String as its first item.
     */
    private void clearList() {
        mItems.clear();
        mItems.add("头部布局");
    }

    /**
     * Redraws every row after the list has been rebuilt.
     */
    private void setListState(boolean isMore) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
    }

    @Override
    public int getLayoutId() {
        // Uses the friend screen's layout, so both screens rely on the same view ids, such as
        // tv_title and ll_base_header.
        return R.layout.activity_find_friend_layout;
    }
}
