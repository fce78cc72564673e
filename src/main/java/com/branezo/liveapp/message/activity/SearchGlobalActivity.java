/*
 * Runs one keyword search of the local database for mutual contacts, groups and chat records, and
 * shows the hits as one sectioned list. initView registers a view binder per row type and wires
 * their clicks. toSearch rebuilds mItems from up to three hits per section, each section under a
 * header row and, when full, followed by a "more" footer row. Footers open SearchByContactActivity
 * with the section's type. Contact and group rows open their chat. Record rows open either the
 * matching message or a per-conversation list.
 */
package com.branezo.liveapp.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.adapter.GroupListViewBinder;
import com.branezo.liveapp.message.adapter.SearchGlobalContactViewBinder;
import com.branezo.liveapp.message.adapter.SearchGlobalFooterViewBinder;
import com.branezo.liveapp.message.adapter.SearchGlobalGroupViewBinder;
import com.branezo.liveapp.message.adapter.SearchGlobalHeaderViewBinder;
import com.branezo.liveapp.message.adapter.SearchGlobalMessageViewBinder;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.dao.GroupInfoDao;
import com.branezo.liveapp.message.entity.GroupInfoModel;
import com.branezo.liveapp.message.entity.MessageRecordModel;
import com.branezo.liveapp.message.entity.SearchGlobalFooterModel;
import com.branezo.liveapp.message.entity.SearchGlobalHeaderModel;

import java.util.ArrayList;
import java.util.List;

public class SearchGlobalActivity extends BaseSearchActivity {

    public static void enter(Context context) {
        Intent intent = new Intent(context, SearchGlobalActivity.class);
        context.startActivity(intent);
    }

    /**
     * These hold the latest per-section results and are replaced on each toSearch. recordList is
     * the same object as messageRecordModelList.
     */
    public List<Contact> contactList;
    public List<GroupInfoModel> groupList;
    public List<MessageRecordModel> recordList;

    /**
     * The binders are kept as fields because initListener and toSearch configure them after
     * registration.
     */
    public SearchGlobalHeaderViewBinder headerViewBinder;
    public SearchGlobalFooterViewBinder footerViewBinder;
    public SearchGlobalContactViewBinder contactViewBinder;
    public SearchGlobalGroupViewBinder groupViewBinder;
    public SearchGlobalMessageViewBinder messageViewBinder;

    @Override
    public void initView() {
        super.initView();
        etSearch.setHint("搜索 互关好友/群聊/聊天记录");
        tvSupportRange.setVisibility(View.GONE);

        headerViewBinder = new SearchGlobalHeaderViewBinder();
        footerViewBinder = new SearchGlobalFooterViewBinder();
        contactViewBinder = new SearchGlobalContactViewBinder();
        groupViewBinder = new SearchGlobalGroupViewBinder();
        messageViewBinder = new SearchGlobalMessageViewBinder();

        // Rows are routed by their class, so mItems can mix the five model types in any order.
        mAdapter.register(SearchGlobalHeaderModel.class, headerViewBinder);
        mAdapter.register(SearchGlobalFooterModel.class, footerViewBinder);
        mAdapter.register(Contact.class, contactViewBinder);
        mAdapter.register(GroupInfoModel.class, groupViewBinder);
        mAdapter.register(MessageRecordModel.class, messageViewBinder);

        initListener();
    }

    private void initListener() {

        footerViewBinder.setOnFooterClickListener(new SearchGlobalFooterViewBinder.OnFooterClickListener() {
            @Override
            public void onFooterClick(int type) {
                // type is the code given to the footer in toSearch: 1 for contacts, 2 for groups,
                // 3 for chat records.
                SearchByContactActivity.enter(SearchGlobalActivity.this, type, mKeyword);
            }
        });

        contactViewBinder.setOnItemClick(new SearchGlobalContactViewBinder.OnItemClick() {
            @Override
            public void onItemClick(int position, Contact contact) {
                ChatMessageActivity.enterChat(SearchGlobalActivity.this, contact.getId(), contact.getDisplayName(), contact.getHeadImg());
            }
        });


        groupViewBinder.setOnItemClickListener(new GroupListViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(GroupInfoModel model) {
                GroupChatActivity.enterGroupChat(SearchGlobalActivity.this, model.getId());
            }
        });

        // chatType 0 opens a one-to-one chat by chatId; anything else opens a group by toId. A
        // count above 1 opens the per-conversation list instead of jumping to the message.
        messageViewBinder.setOnItemClickListener(new SearchGlobalMessageViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int chatType, long count, MessageRecordModel model) {
                if (chatType == 0) {
                    if(count>1){
                        SearchGlobalDetailActivity.enter(SearchGlobalActivity.this,mKeyword,model);
                    }else{
                        ChatMessageActivity.enterChatBySearch(SearchGlobalActivity.this, (int) model.getChatId(), model.getMessageId(), mKeyword);
                    }

                } else {
                    if(count>1){
                        SearchGlobalDetailActivity.enter(SearchGlobalActivity.this,mKeyword,model);
                    }else{
                        GroupChatActivity.enterGroupChatBySearch(SearchGlobalActivity.this, model.getToId(), model.getMessageId(), mKeyword);
                    }
                }
            }
        });


    }

    @Override
    public boolean isShowSearchButton() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void toSearch() {
        // The list is emptied first so each search replaces the previous results.
        if (!mItems.isEmpty()) {
            mItems.clear();
        }
        // Each source is asked for at most 3 hits, and a full set of 3 is what earns a "more"
        // footer.
        contactList = DbController.getInstance(MyApp.getContext()).queryContactByWords(mKeyword, 3);
        groupList = GroupInfoDao.searchByLimit(mKeyword, 3);
        recordList = addMessage();
        // With 3 contacts: header, 3 rows and a type-1 footer, 5 rows in all. With 2: header and 2
        // rows. With none, nothing is added. The two checks never both match.
        if (contactList.size() == 3) {
            //互关好友
            mItems.add(new SearchGlobalHeaderModel("互关好友"));
            mItems.addAll(contactList);
            mItems.add(new SearchGlobalFooterModel("更多互关好友", 1));
        }
        if (contactList.size() > 0 && contactList.size() < 3) {
            mItems.add(new SearchGlobalHeaderModel("互关好友"));
            mItems.addAll(contactList);
        }

        if (groupList.size() == 3) {
            //群聊
            mItems.add(new SearchGlobalHeaderModel("群聊"));
            mItems.addAll(groupList);
            mItems.add(new SearchGlobalFooterModel("更多群聊", 2));
        }

        if (groupList.size() > 0 && groupList.size() < 3) {
            //群聊
            mItems.add(new SearchGlobalHeaderModel("群聊"));
            mItems.addAll(groupList);

        }

        // Three or more records get the type-3 footer; one or two get only the header and rows.
        if (recordList.size() >= 3) {
            //聊天记录
            mItems.add(new SearchGlobalHeaderModel("聊天记录"));
            mItems.addAll(recordList);
            mItems.add(new SearchGlobalFooterModel("更多聊天记录", 3));
        }
        if (recordList.size() > 0 && recordList.size() < 3) {
            //聊天记录
            mItems.add(new SearchGlobalHeaderModel("聊天记录"));
            mItems.addAll(recordList);

        }
        // Highlights are set before notifyDataSetChanged, so rebound rows mark the new keyword; an
        // empty result shows the empty state instead.
        if (mItems.isEmpty()) {
            showEmpty(mKeyword);
        } else {
            contactViewBinder.setHighLightColor(mKeyword);
            groupViewBinder.setHighLightColor(mKeyword);
            messageViewBinder.setHighLightColor(mKeyword);
            showContent();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns up to three matching chat messages into MessageRecordModel rows in the shared
     * messageRecordModelList. It clears that list first so results never pile up across searches.
     */
    private List<MessageRecordModel> addMessage() {
        if (!messageRecordModelList.isEmpty()) {
            messageRecordModelList.clear();
        }
        List<ChatMessage> list = DbController.getInstance(getApplicationContext()).queryChatHistoryByLimit(mKeyword, 3);
        if (!list.isEmpty()) {
            for (ChatMessage chatMessage : list) {
                MessageRecordModel recordModel = new MessageRecordModel();
                recordModel.setHeaderImg(chatMessage.getHeadImg());
                recordModel.setContent(chatMessage.getContent());
                recordModel.setNickname(chatMessage.getNickName());
                recordModel.setChatId(chatMessage.getChatId());
                // count is one more query per message: the value queryChatHistoryByChatId gives
                // for that chat and keyword. The click handler uses it to choose between jumping
                // to the message and opening SearchGlobalDetailActivity.
                recordModel.setCount(DbController.getInstance(getApplicationContext()).queryChatHistoryByChatId(chatMessage.getChatId(), mKeyword));
                recordModel.setChatType(chatMessage.getChatType());
                recordModel.setMessageId(chatMessage.getMessageId());
                recordModel.setFromId(chatMessage.getFromId());
                recordModel.setFromName(chatMessage.getFromName());
                recordModel.setRemark(chatMessage.getRemark());
                recordModel.setFromImg(chatMessage.getFromImg());
                recordModel.setSendTime(chatMessage.getSendTime());
                recordModel.setToId(chatMessage.getToId());
                messageRecordModelList.add(recordModel);
            }

        }
        return messageRecordModelList;
    }

    /**
     * It is set up when the activity is constructed, even though it sits below the methods, so
     * addMessage can always clear it.
     */
    public List<MessageRecordModel> messageRecordModelList = new ArrayList<>();

    @Override
    public void initViewModel() {

    }


}
