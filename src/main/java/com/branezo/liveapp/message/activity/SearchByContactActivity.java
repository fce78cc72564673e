/*
 * Runs a local database search in one of three modes chosen by the flag extra: 1 searches
 * contacts, 2 searches group chats, and any other value searches chat history. initView registers
 * the one item binder that mode needs, along with its click handler. toSearch fills mItems from
 * the matching query and sets the range label and highlight keyword. It then shows either the
 * empty state or the list. toSearch relies on the binder that initView created for the same flag,
 * so the flag must not change between them. A keyword passed in the intent is searched at once.
 */
package com.branezo.liveapp.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactDao;
import com.branezo.liveapp.message.adapter.GroupListViewBinder;
import com.branezo.liveapp.message.adapter.MessageContactItemViewBinder;
import com.branezo.liveapp.message.adapter.SearchGlobalMessageViewBinder;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.dao.GroupInfoDao;
import com.branezo.liveapp.message.entity.GroupInfoModel;
import com.branezo.liveapp.message.entity.MessageRecordModel;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchByContactActivity extends BaseSearchActivity {
    /**
     * Mode selector: 1 for contacts, 2 for groups, anything else for chat history. initView reads
     * it from the intent with 1 as the default.
     */
    public int flags = 1;
    public MessageContactItemViewBinder contactItemViewBinder;
    public GroupListViewBinder groupViewBinder;
    public SearchGlobalMessageViewBinder messageViewBinder;

    public static void enter(Context context, int flag, String keyWords) {
        Intent intent = new Intent(context, SearchByContactActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("keyWords", keyWords);
        context.startActivity(intent);
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    /**
     * Paging and refresh do nothing here; toSearch replaces the whole list on each search.
     */
    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void initViewModel() {

    }

    @Override
    public boolean isShowSearchButton() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        // The flag must be read before the binder choice below and before toSearch, which branches
        // on the same value.
        flags = getIntent().getIntExtra("flag", 1);
        mKeyword = getIntent().getStringExtra("keyWords");
        // The range label stays hidden until a search returns at least one item.
        tvSupportRange.setVisibility(View.GONE);
        if (flags == 1) {
            etSearch.setHint("搜索用户昵称或ID");
            contactItemViewBinder = new MessageContactItemViewBinder();
            // Only the binder for the current mode is registered, so mItems may hold only that
            // mode's item type.
            mAdapter.register(Contact.class, contactItemViewBinder);
            contactItemViewBinder.setOnItemClick(new MessageContactItemViewBinder.OnItemClick() {

                @Override
                public void onItemClick(int position, Contact contact) {
                    ChatMessageActivity.enterChat(SearchByContactActivity.this, contact.getId(),
                            contact.getDisplayName(),contact.getHeadImg());
                }
            });
        } else if (flags == 2) {
            etSearch.setHint("搜索群聊");
            groupViewBinder = new GroupListViewBinder();
            mAdapter.register(GroupInfoModel.class, groupViewBinder);
            groupViewBinder.setOnItemClickListener(new GroupListViewBinder.OnItemClickListener() {
                @Override
                public void onItemClick(GroupInfoModel item) {
                    GroupChatActivity.enterGroupChat(SearchByContactActivity.this, item.getId());
                }
            });

        } else {
            messageViewBinder = new SearchGlobalMessageViewBinder();
            mAdapter.register(MessageRecordModel.class, messageViewBinder);
            messageViewBinder.setOnItemClickListener(new SearchGlobalMessageViewBinder.OnItemClickListener() {
                @Override
                public void onItemClick(int chatType, long chatCount, MessageRecordModel item) {
                    // chatType 0 opens a one-to-one chat by chatId, and any other type a group
                    // chat by toId. With more than one match, either type opens the per-chat
                    // detail list instead.
                    if (chatType == 0) {
                        if (chatCount > 1) {
                            SearchGlobalDetailActivity.enter(SearchByContactActivity.this,mKeyword,item);
                        } else {
                            // The chat id is narrowed to int for the one-to-one chat screen, and
                            // the message id and keyword are passed so that screen can jump to the
                            // hit.
                            ChatMessageActivity.enterChatBySearch(SearchByContactActivity.this, (int) item.getChatId(), item.getMessageId(), mKeyword);
                        }
                    } else {
                        if (chatCount > 1) {
                            SearchGlobalDetailActivity.enter(SearchByContactActivity.this,mKeyword,item);
                        } else {
                            GroupChatActivity.enterGroupChatBySearch(SearchByContactActivity.this, item.getToId(), item.getMessageId(), mKeyword);
                        }
                    }
                }
            });

        }

        // A keyword from the intent is searched right away. With focus and cursor turned off, the
        // field only displays that keyword.
        if (!TextUtils.isEmpty(mKeyword)) {
            etSearch.setText(mKeyword);
            etSearch.setFocusable(false);//使EditText失去焦点
            etSearch.setCursorVisible(false);//关闭光标闪烁
            toSearch();
        }
    }


    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void toSearch() {
        // Old results are cleared so each search replaces the list rather than adding to it.
        if (!mItems.isEmpty()) {
            mItems.clear();
        }
        if (flags == 1) {
            QueryBuilder<Contact> queryBuilder = DbController.getInstance(getApplicationContext()).getDaoSession().getContactDao().queryBuilder();
            // Matches when the keyword appears anywhere in the nickname, remark or user id. For
            // keyword "12" the pattern is "%12%", so a user id of 5123 matches.
            queryBuilder.whereOr(ContactDao.Properties.NickName.like("%" + mKeyword + "%")
                    , ContactDao.Properties.Remark.like("%" + mKeyword + "%")
                    , ContactDao.Properties.UserId.like("%" + mKeyword + "%"));
            mItems.addAll(queryBuilder.list());
            tvSupportRange.setText("好友");
            contactItemViewBinder.setHighLightColor(mKeyword);
        } else if (flags == 2) {
            List<GroupInfoModel> groupInfoModels = GroupInfoDao.search(mKeyword);
            mItems.addAll(groupInfoModels);
            tvSupportRange.setText("群聊");
            groupViewBinder.setHighLightColor(mKeyword);
        } else {
            // Each chat-history hit becomes a MessageRecordModel. Its count holds how many
            // messages in that chat match the keyword, and the click handler uses that count to
            // choose between the detail list and opening the chat directly.
            List<ChatMessage> list = DbController.getInstance(getApplicationContext()).queryChatHistoryByLimit(mKeyword, 0);
            if (!list.isEmpty()) {
                for (ChatMessage chatMessage : list) {
                    MessageRecordModel model = new MessageRecordModel();
                    model.setHeaderImg(chatMessage.getHeadImg());
                    model.setContent((chatMessage.getContent()));
                    model.setNickname((chatMessage.getNickName()));
                    model.setChatId(chatMessage.getChatId());
                    model.setCount(DbController.getInstance(getApplicationContext()).queryChatHistoryByChatId(chatMessage.getChatId(), mKeyword));
                    model.setChatType(chatMessage.getChatType());
                    model.setMessageId(chatMessage.getMessageId());
                    model.setFromId(chatMessage.getFromId());
                    model.setFromName(chatMessage.getFromName());
                    model.setRemark(chatMessage.getRemark());
                    model.setFromImg(chatMessage.getFromImg());
                    model.setSendTime(chatMessage.getSendTime());
                    model.setToId(chatMessage.getToId());
                    mItems.add(model);
                }

            }
            tvSupportRange.setText("聊天记录");
            messageViewBinder.setHighLightColor(mKeyword);
        }

        // With no hits, the empty state names the keyword. Otherwise the list and the range label
        // become visible.
        if (mItems.isEmpty()) {
            showEmpty(mKeyword);
        } else {
            showContent();
            tvSupportRange.setVisibility(View.VISIBLE);
        }
        // The adapter is refreshed in both cases, so a search that returns nothing also removes
        // the old rows.
        mAdapter.notifyDataSetChanged();
    }
}
