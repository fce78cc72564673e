/*
 * Shows a paged list of incoming friend and group-join requests and lets the user accept or refuse
 * each one. refresh and loadMore call ContactViewModel.inviteList with the shared page counter.
 * The inviteListResult observer replaces or appends mItems, records mNext, and steps page back
 * when a later page brings nothing. Accept and refuse go to ContactViewModel when addType is 1 and
 * to GroupViewModel otherwise. On success, each result observer finds the row with the matching
 * form id and updates its status in place. All observers are registered in initData before the
 * first inviteList call.
 */
package com.dralario.chat.ui.contact.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.contact.adapter.FriendRequestItemViewBinder;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.FriendRequest;
import com.dralario.chat.ui.contact.model.GroupFriendRes;
import com.dralario.chat.ui.contact.viewModel.ContactViewModel;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class NewFriendActivity extends BaseRecyclerViewActivity {
    /**
     * The 1-based number of the page last requested. It is raised before a load-more request and
     * lowered again if that page returns nothing, so it tracks the last page actually shown.
     */
    public int page = 1;
    public final int pageSize = 10;
    /**
     * The next-page flag from the last successful list response, where 0 means no further pages.
     * It starts at 0, so a pull-up before any successful load only shows no-more-data.
     */
    public int mNext;

    public ContactViewModel viewModel;
    public GroupViewModel groupViewModel;

    @Override
    public void loadMore() {
        // When the server reported no next page, the footer switches to its no-more-data state and
        // no request is sent.
        if (mNext == 0) {
            mRefreshLayout.setNoMoreData(true);
        } else {
            // Raised before the request so the observer sees page > 1 and appends rather than
            // clears. For example, with page 2 shown, a pull-up requests page 3; if page 3 comes
            // back empty, the observer resets page to 2.
            page++;
            viewModel.inviteList(page, pageSize);
        }
    }

    @Override
    public void refresh() {
        // Resetting to 1 makes the list observer clear mItems before adding the fresh results.
        page = 1;
        viewModel.inviteList(page, pageSize);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.new_friend);
        TextView tvRight = findViewById(R.id.tv_right);
        // tv_right may be absent from the inflated layout, hence the null check before wiring the
        // add-contact button.
        if (tvRight != null) {
            tvRight.setText(R.string.right_new_friend);
            tvRight.setOnClickListener(v -> {
                startActivity(new Intent(this, AddContactActivity.class));
            });
        }
        FriendRequestItemViewBinder itemViewBinder = new FriendRequestItemViewBinder();
        itemViewBinder.setClickListener(new FriendRequestItemViewBinder.ClickListener() {
            @Override
            public void onAccept(int position, FriendRequest FriendRequest) {
                // addType 1 goes through disposeFriendRequest with the form id. Any other value
                // goes to updateGroupApplyFor with state 2, which the group observer reads back as
                // accepted.
                if (FriendRequest.getAddType() == 1) {
                    viewModel.disposeFriendRequest(FriendRequest.getFormId(), ContactViewModel.DisposeFriendRequest.ACCEPT);
                } else {
                    groupViewModel.updateGroupApplyFor(FriendRequest.getFormId(),2,FriendRequest.getId());
                }
            }

            @Override
            public void onRefuse(int position, FriendRequest FriendRequest) {
                if (FriendRequest.getAddType() == 1) {
                    viewModel.disposeFriendRequest(FriendRequest.getFormId(), ContactViewModel.DisposeFriendRequest.REFUSE);
                } else {
                    // State 3 here is the value the group result observer treats as refused.
                    groupViewModel.updateGroupApplyFor(FriendRequest.getFormId(),3,FriendRequest.getId());
                }
            }

            @Override
            public void onItemClick(int position, FriendRequest FriendRequest) {
            }
        });
        // Every entry in mItems is cast to FriendRequest in the observers below, so only this item
        // type can be added to the list.
        mAdapter.register(FriendRequest.class, itemViewBinder);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        groupViewModel=new ViewModelProvider(this).get(GroupViewModel.class);


        // On success, state 2 or 3 shows the matching toast and updates the row; any other state
        // shows the server message. A failure shows its message if it has one, and otherwise a
        // generic failure toast.
        groupViewModel.updateGroupApplyForResult().observe(this,baseResponseBean -> {
            if (baseResponseBean!=null&&baseResponseBean.isOk()&&(baseResponseBean.getData()!=null)){
                if (baseResponseBean.getData().getState()==2){
                    ChatToastUtils.showCenter(R.string.state_friend_request_accepted);
                    notifyItemChange(baseResponseBean);
                }else if (baseResponseBean.getData().getState()==3){
                    ChatToastUtils.showCenter(R.string.state_friend_request_refused);
                    notifyItemChange(baseResponseBean);
                }else{
                    ChatToastUtils.showCenter(baseResponseBean.getMsg());
                }
            }else if (baseResponseBean!=null&& !TextUtils.isEmpty(baseResponseBean.getMsg())){
                ChatToastUtils.showCenter(baseResponseBean.getMsg());
            }else {
                ChatToastUtils.showCenter(R.string.toast_operation_fail);
            }
        });


        viewModel.inviteListResult().observe(this, baseResponseBean -> {
            // Stops whichever refresh or load-more animation is running before the result is
            // applied.
            finishRefresh();
            // On the first page a null response, null data or an empty list all show the empty
            // state; on a later page they step the page number back instead. A failure that
            // carries a message reaches the inner branch and also shows its text.
            if (baseResponseBean != null && (baseResponseBean.isOk() || !TextUtils.isEmpty(baseResponseBean.getMsg())) && baseResponseBean.getData() != null && !Utils.isEmpty(baseResponseBean.getData().getList())) {
                if (baseResponseBean.isOk()) {
                    // mNext is updated only from successful pages, so a failed load keeps the
                    // previous flag.
                    mNext = baseResponseBean.getData().getNext();
                    if (page == 1) {
                        // A first-page result replaces the list; later pages are appended below
                        // the existing rows.
                        mItems.clear();
                    }
                    mItems.addAll(baseResponseBean.getData().getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (page > 1) {
                        page--;
                    } else {
                        showEmpty();
                    }
                    ChatToastUtils.showCenter(baseResponseBean.getMsg());
                }
            } else {
                if (page > 1) {
                    page--;
                } else {
                    showEmpty();
                }
            }
        });

        // On success, the loop visits every row, with no early break, and updates each one whose
        // form id matches the response. For each match it also saves the sender as a local contact
        // for the current user, with its index letter taken from the pinyin of the display name.
        viewModel.disposeFriendRequestResult().observe(this, baseResponseBean -> {
            if (baseResponseBean != null && (baseResponseBean.isOk() || !TextUtils.isEmpty(baseResponseBean.getMsg()))) {
                if (baseResponseBean.isOk()) {
                    for (int i = 0; i < mItems.size(); i++) {
                        FriendRequest FriendRequest = (FriendRequest) mItems.get(i);
                        if (FriendRequest.getFormId() == baseResponseBean.getData().getFormId()) {
                            FriendRequest.setStatus(baseResponseBean.getData().getStatus());
                            mAdapter.notifyItemChanged(i);
                            Contact contact=new Contact(FriendRequest.getFormId(),FriendRequest.getNickName(),FriendRequest.getHeadImg());
                            contact.setLetter(Utils.ToPinyinAndGetFirstChar(contact.getDisplayName()));
                            contact.setUserId(MyApplication.getApplication().getMyId());
                            DbController.getInstance(MyApplication.getApplication()).insertOrUpdateContact(contact);
                        }
                    }
                } else {
                    ChatToastUtils.showCenter(baseResponseBean.getMsg());
                }
            } else {
                ChatToastUtils.showCenter(R.string.toast_operation_fail);
            }
        });
        viewModel.inviteList(page, pageSize);
    }

    /**
     * Checks the layout state so that only the action actually in progress is finished; in any
     * other state nothing is called.
     */
    private void finishRefresh() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Updates the first row whose form id equals the group response's form id, copying the
     * response state into the row status, then stops.
     */
    private void notifyItemChange(BaseResponseBean<GroupFriendRes> baseResponseBean){
        for (int i = 0; i < mItems.size(); i++) {
            FriendRequest FriendRequest = (FriendRequest) mItems.get(i);
            if (FriendRequest.getFormId() == baseResponseBean.getData().getFormId()) {
                FriendRequest.setStatus(baseResponseBean.getData().getState());
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void showEmpty() {
        mStateLayout.showEmpty(R.drawable.ic_friend_invite_empty, ResourceUtils.getString(R.string.friend_invite_is_empty), ignoreIds);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_friend;
    }
}
