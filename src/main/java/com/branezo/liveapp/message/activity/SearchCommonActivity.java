/*
 * Searches contacts, groups and stored single-chat and group-chat messages for one keyword and
 * shows them as a single sectioned list. toSearch reads the matching messages from DbController,
 * then requests the contact list. The contact observer filters contacts and then requests groups,
 * and on failure or an empty list it requests groups directly. The group observer then builds the
 * list, so parseGroupResult depends on tempContactList, singleMsg and groupMsg already being
 * filled. The list mixes String headers, Integer spacers, SearchBean rows and SearchChat rows, and
 * each type has its own binder registered in initView.
 */
package com.branezo.liveapp.message.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.chat.activity.ChatActivity;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.adapter.SearchCatalogItemViewBinder;
import com.dralario.chat.ui.contact.adapter.SearchChatItemViewBinder;
import com.dralario.chat.ui.contact.adapter.SearchContactItemViewBinder;
import com.dralario.chat.ui.contact.adapter.SearchDivideItemViewBinder;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.ui.contact.model.SearchBean;
import com.dralario.chat.ui.contact.model.SearchChat;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.viewModel.ContactViewModel;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索常用，可以进入具体聊天
 */
public class SearchCommonActivity extends BaseSearchActivity {

    public ContactViewModel contactViewModel;
    public GroupViewModel groupViewModel;
    public SearchChatItemViewBinder searchChatItemViewBinder;

    /**
     * Contact matches built by parseContactResult and read by parseGroupResult when the list is
     * assembled.
     */
    public final List<Object> tempContactList = new ArrayList<>();
    public final List<Object> tempGroupList = new ArrayList<>();
    /**
     * Matching single-chat and group-chat messages, stored by toSearch before the network chain
     * starts so they are ready when parseGroupResult runs.
     */
    public List<ChatMessage> singleMsg;
    public List<ChatMessage> groupMsg;

    public static void enter(Context context) {
        Intent intent = new Intent(context, SearchCommonActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void toSearch() {
        tempContactList.clear();
        tempGroupList.clear();
        singleMsg = DbController.getInstance(MyApp.getContext()).querySingleChatHistory(mKeyword);
        groupMsg = DbController.getInstance(MyApp.getContext()).queryGroupChatHistory(mKeyword);
        contactViewModel.requestContactAllList();
    }

    @Override
    public void initView() {
        super.initView();
        SearchContactItemViewBinder searchContactItemViewBinder = new SearchContactItemViewBinder();
        // Type 0 rows come from parseContactResult and open a single chat titled with the remark,
        // or the nickname if there is no remark. Type 1 rows come from parseGroupResult and open
        // the group chat.
        searchContactItemViewBinder.setOnItemClick((position, item) -> {
            if (item.getType() == 0) {
                ChatActivity.enterChat(this, (int) item.getChatId(),
                        item.getRemark() == null ? item.getNickName() : item.getRemark(),
                        item.getHeadImg());
            } else {
                com.dralario.chat.ui.chat.activity.GroupChatActivity.enterGroupChat(this, (int) item.getChatId());
            }
        });
        mAdapter.register(SearchBean.class, searchContactItemViewBinder);
        // Section titles are plain Strings and the gaps between sections are Integers, so the
        // element's class alone picks the binder.
        mAdapter.register(String.class, new SearchCatalogItemViewBinder());
        mAdapter.register(Integer.class, new SearchDivideItemViewBinder());

        searchChatItemViewBinder = new SearchChatItemViewBinder();
        // Opens a per-conversation search screen, passing along the messages already matched in
        // that conversation.
        searchChatItemViewBinder.setOnItemClick((position, item) -> {
            SearchInChatActivity.enter(this, item.getChatType(), item.getChatId(),
                    item.getChatHistoryList(), mKeyword);
        });
        mAdapter.register(SearchChat.class, searchChatItemViewBinder);
    }

    @Override
    public void initViewModel() {
        // Both gestures are turned off, which matches the empty refresh and loadMore overrides.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // On failure or an empty contact list the group request is still made, so the chain always
        // reaches parseGroupResult.
        contactViewModel.contactAllListResult().observe(this, contactAllListResponseBaseResponseBean -> {
            if (contactAllListResponseBaseResponseBean != null && contactAllListResponseBaseResponseBean.isOk() &&
                    contactAllListResponseBaseResponseBean.getData() != null &&
                    !Utils.isEmpty(contactAllListResponseBaseResponseBean.getData().getContactList())) {
                parseContactResult(contactAllListResponseBaseResponseBean.getData().getContactList());
            } else {
                groupViewModel.requestMyGroup();
            }
        });

        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        groupViewModel.myGroupResult().observe(this, groupArrayBaseResponseBean -> {
            if (groupArrayBaseResponseBean != null && groupArrayBaseResponseBean.isOk() &&
                    !Utils.isEmpty(groupArrayBaseResponseBean.getData())) {
                parseGroupResult(groupArrayBaseResponseBean.getData());
            } else {
                // Passing null still lets parseGroupResult show either the empty state or the
                // contact and message results.
                parseGroupResult(null);
            }
        });

    }

    /**
     * Keeps each contact whose non-empty remark or whose nickname contains the keyword, ignoring
     * case; the keyword "Al" matches the nickname "alice". Ends by requesting groups, which
     * continues the chain.
     */
    private void parseContactResult(List<ContactAllListResponse.ContactListBean> stickyContactList) {
        tempContactList.clear();
        for (ContactAllListResponse.ContactListBean sticky : stickyContactList) {
            for (Contact contact : sticky.getRelationList()) {
                if ((!TextUtils.isEmpty(contact.getRemark()) && contact.getRemark().toLowerCase().contains(mKeyword.toLowerCase()))
                        || contact.getNickName().toLowerCase().contains(mKeyword.toLowerCase())
                ) {
                    tempContactList.add(new SearchBean(contact.getId(), 0, mKeyword, contact.getHeadImg(), contact.getNickName(), contact.getRemark()));
                }
            }
        }
        groupViewModel.requestMyGroup();
    }

    private void parseGroupResult(Group[] groups) {
        tempGroupList.clear();
        // Quick exit when nothing was found before group filtering; the check at the next return
        // covers groups that exist but none of which match.
        if (Utils.isEmpty(groups) && Utils.isEmpty(tempContactList)
                && Utils.isEmpty(singleMsg) && Utils.isEmpty(groupMsg)) {
            mStateLayout.showEmpty(null,
                    ResourceUtils.getString(R.string.search_no_result),
                    R.id.status_bar_view, R.id.rl_search);
            return;
        }
        if (!Utils.isEmpty(groups)) {
            for (Group group : groups) {
                if (!TextUtils.isEmpty(group.getGroupName()) &&
                        group.getGroupName().toLowerCase().contains(mKeyword.toLowerCase())) {
                    // Groups get type 1 and no remark, and the contact click handler uses these
                    // values to choose group chat.
                    tempGroupList.add(new SearchBean(group.getId(), 1,
                            mKeyword, group.getGroupImg(), group.getGroupName(), null));
                }
            }
        }

        if (Utils.isEmpty(tempGroupList) && Utils.isEmpty(tempContactList
        ) && Utils.isEmpty(singleMsg) && Utils.isEmpty(groupMsg)) {
            mStateLayout.showEmpty(null,
                    ResourceUtils.getString(R.string.search_no_result),
                    R.id.status_bar_view, R.id.rl_search);
            return;
        }
        // The list is emptied and fully refreshed first, so the incremental inserts below start
        // from position 0.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        if (tempContactList.size() != 0) {//插入联系人
            mItems.add(ResourceUtils.getString(R.string.tab_contact));
            mItems.addAll(tempContactList);
            // A header plus the contacts: three contacts insert four items at positions 0 to 3.
            mAdapter.notifyItemRangeInserted(0, tempContactList.size() + 1);
        }
        if (tempGroupList.size() != 0) {//插入群聊
            // A spacer goes in only when an earlier section exists. For example, after four
            // contact items the spacer lands at index 4, the group header and two groups bring the
            // size to 8, and the insert starts at 8 − 2 − 1 = 5 with a count of 3.
            if (tempContactList.size() != 0) {
                mItems.add(ResourceUtils.dp2px(10));
                mAdapter.notifyItemRangeInserted(mItems.size() - 1, 1);
            }
            mItems.add(ResourceUtils.getString(R.string.group_chat));
            mItems.addAll(tempGroupList);
            mAdapter.notifyItemRangeInserted(mItems.size() - tempGroupList.size() - 1, tempGroupList.size() + 1);
        }

        if (singleMsg.size() != 0) {//插入单聊天记录
            if (!mItems.isEmpty()) {
                mItems.add(ResourceUtils.dp2px(10));
                mAdapter.notifyItemRangeInserted(mItems.size() - 1, 1);
            }
            mItems.add(ResourceUtils.getString(R.string.single_chat));
            mAdapter.notifyItemRangeInserted(mItems.size() - 1, 1);
            List<SearchChat> singleChatList = new ArrayList<>();
            for (int i = 0; i < singleMsg.size(); i++) {
                ChatMessage chatMessage = singleMsg.get(i);
                // Consecutive messages that share a chatId are folded into one SearchChat row,
                // which takes its icon and name from the first of them. Only adjacent runs merge,
                // so chat ids 5, 5, 7, 5 produce three rows.
                if (i == 0 || chatMessage.getChatId() != singleMsg.get(i - 1).getChatId()) {
                    singleChatList.add(new SearchChat());
                    singleChatList.get(singleChatList.size() - 1)
                            .setChatType(0);
                    singleChatList.get(singleChatList.size() - 1)
                            .setChatId(chatMessage.getChatId());
                    singleChatList.get(singleChatList.size() - 1)
                            .setChatIcon(chatMessage
                                    .getHeadImg());
                    singleChatList.get(singleChatList.size() - 1)
                            .setChatName(chatMessage
                                    .getNickName());
                }
                singleChatList.get(singleChatList.size() - 1).addMessage(chatMessage);
            }
            mItems.addAll(singleChatList);
            mAdapter.notifyItemRangeInserted(mItems.size() - singleChatList.size(),
                    singleChatList.size());
        }

        // Built the same way as the single-chat section, except the rows carry chat type 1 and the
        // header reuses the group_chat string of the group section.
        if (groupMsg.size() != 0) {//插入群聊天记录
            if (!mItems.isEmpty()) {
                mItems.add(ResourceUtils.dp2px(10));
                mAdapter.notifyItemRangeInserted(mItems.size() - 1, 1);
            }
            mItems.add(ResourceUtils.getString(R.string.group_chat));
            mAdapter.notifyItemRangeInserted(mItems.size() - 1, 1);
            List<SearchChat> groupChatList = new ArrayList<>();
            for (int i = 0; i < groupMsg.size(); i++) {
                ChatMessage chatMessage = groupMsg.get(i);
                if (i == 0 || chatMessage.getChatId() != groupMsg.get(i - 1).getChatId()) {
                    groupChatList.add(new SearchChat());
                    groupChatList.get(groupChatList.size() - 1)
                            .setChatType(1);
                    groupChatList.get(groupChatList.size() - 1)
                            .setChatId(chatMessage.getChatId());
                    groupChatList.get(groupChatList.size() - 1)
                            .setChatIcon(chatMessage
                                    .getHeadImg());
                    groupChatList.get(groupChatList.size() - 1)
                            .setChatName(chatMessage
                                    .getNickName());
                }
                groupChatList.get(groupChatList.size() - 1).addMessage(chatMessage);
            }
            mItems.addAll(groupChatList);
            mAdapter.notifyItemRangeInserted(mItems.size() - groupChatList.size(),
                    groupChatList.size());
        }
        showContent();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public boolean isShowSearchButton() {
        return false;
    }

    /**
     * Empty because refresh and load more are disabled in initViewModel; one search yields one
     * full list.
     */
    @Override
    public void loadMore() {
    }

    @Override
    public void refresh() {
    }
}
