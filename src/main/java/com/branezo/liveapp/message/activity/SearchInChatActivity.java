package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.chat.activity.ChatActivity;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.adapter.SearchChatHistoryItemViewBinder;
import com.dralario.chat.ui.contact.model.SearchBean;
import com.dralario.chat.utils.DateUtils;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the chat messages that match a keyword within one conversation. initData first fills the
 * list from messages handed in through the intent. toSearch later refills it from the local
 * database. Both paths turn each ChatMessage into a SearchBean. For chat type 0 the other party is
 * whichever side is not the current user; other types always use the message's to-side fields.
 * initView must run before initData, because initData calls the itemViewBinder that initView
 * creates. Tapping a result opens the matching chat at that message, with the keyword passed
 * along.
 */
public class SearchInChatActivity extends BaseSearchActivity {
    public static final String EXTRA_CHAT_LIST = "extra_chat_list";
    public static final String EXTRA_KEY_WORD = "extra_key_word";
    public static final String EXTRA_CHAT_TYPE = "extra_chat_type";
    public static final String EXTRA_CHAT_ID = "EXTRA_CHAT_ID";
    /**
     * Read from EXTRA_CHAT_TYPE and set to -1 when the extra is absent. A value of 0 selects the
     * one-to-one mapping in toSearch and initData.
     */
    public int chatType;
    /**
     * Set to -1 when the extra is absent; passed to the database query to limit it to one
     * conversation.
     */
    public long chatId;
    public SearchChatHistoryItemViewBinder itemViewBinder;

    /**
     * From an Activity, CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task instead
     * of stacking another one; a non-Activity context needs NEW_TASK to start an activity at all.
     */
    public static void enter(Context mContext, int chatType, long chatId, ArrayList<ChatMessage> messageList, String searchWord) {
        Intent intent = new Intent(mContext, SearchInChatActivity.class);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        intent.putExtra(EXTRA_CHAT_ID, chatId);
        intent.putParcelableArrayListExtra(EXTRA_CHAT_LIST, messageList);
        intent.putExtra(EXTRA_KEY_WORD, searchWord);
        if (mContext instanceof Activity) {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Left empty because the binder is set up in initView and the intent is read in initData.
     */
    @Override
    public void initViewModel() {
    }

    @Override
    public boolean isShowSearchButton() {
        return false;
    }

    @Override
    public void toSearch() {
        // Searches the local message store with mKeyword, not the network, and passes 0L as the
        // third argument.
        List<ChatMessage> messages = DbController.getInstance(MyApp.getContext()).queryMessageByCondition(chatType, chatId, 0L, mKeyword);
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        // The highlight word is set before the rows are built, so every row highlights the same
        // keyword.
        if (!Utils.isEmpty(messages)) {
            itemViewBinder.setHighLightWord(mKeyword);
            for (ChatMessage message : messages) {
                if (chatType == 0) {
                    // Shows the other party: when the current user's id is 7, a message from 7 to
                    // 9 and a message from 9 to 7 both give user id 9 with 9's image and name. The
                    // time is the stored time string, or sendTime formatted as yyyy-MM-dd HH:mm:ss
                    // when that string is empty.
                    mItems.add(new SearchBean(message.getMsgId(),
                            message.getContent(),
                            TextUtils.isEmpty(message.getTime()) ? DateUtils.getFormatDate(message.getSendTime(), "yyyy-MM-dd HH:mm:ss") : message.getTime(),
                            MyApp.getContext().getMyId() == message.getFromId() ? message.getToId() : message.getFromId(),
                            message.getMsgId(),
                            message.getChatType(),
                            mKeyword,
                            MyApp.getContext().getMyId() == message.getFromId() ? message.getToImg() : message.getFromImg(),
                            MyApp.getContext().getMyId() == message.getFromId() ? message.getToName() : message.getFromName(),
                            message.getRemark()
                    ));
                } else {
                    // Outside chat type 0, the to-side id, image and name are used whatever the
                    // sender is.
                    mItems.add(new SearchBean(message.getMsgId(),
                            message.getContent(),
                            TextUtils.isEmpty(message.getTime()) ? DateUtils.getFormatDate(message.getSendTime(), "yyyy-MM-dd HH:mm:ss") : message.getTime(),
                            message.getToId(),
                            message.getMsgId(),
                            message.getChatType(),
                            mKeyword,
                            message.getToImg(),
                            message.getToName(),
                            message.getRemark()
                    ));
                }
            }
            // A single full refresh after the bulk add, followed by the switch to the content
            // view.
            mAdapter.notifyDataSetChanged();
            //查找到内容 显示列表
            showContent();
        } else {
            mAdapter.notifyDataSetChanged();
            // An empty query result leaves the list cleared and shows the empty view.
            showEmpty();
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        // The support-range view is removed from its parent, not just hidden, so it takes no space
        // in this screen.
        Utils.removeViewFormParent(tvSupportRange);
        itemViewBinder = new SearchChatHistoryItemViewBinder();
        itemViewBinder.setOnItemClick(new SearchChatHistoryItemViewBinder.OnItemClick() {
            @Override
            public void onItemClick(int position, SearchBean item) {
                // The bean type decides the target: type 0 opens the one-to-one chat and any other
                // type opens the group chat. Both open at the tapped msgId and pass the keyword.
                if (item.getType() == 0) {
                    ChatActivity.enterChatBySearch(SearchInChatActivity.this, item.getUserId(), item.getMsgId(),mKeyword);
                } else {
                    // The full package name is needed because this package has its own
                    // GroupChatActivity, the one SearchGroupActivity calls.
                    com.dralario.chat.ui.chat.activity.GroupChatActivity.enterGroupChatBySearch(SearchInChatActivity.this, item.getUserId(), item.getMsgId(),mKeyword);
                }
            }
        });
        mAdapter.register(SearchBean.class, itemViewBinder);
    }

    @Override
    public void initData() {
        super.initData();
        mKeyword = getIntent().getStringExtra(EXTRA_KEY_WORD);
        chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE, -1);
        chatId = getIntent().getLongExtra(EXTRA_CHAT_ID, -1L);
        // The input box is prefilled so the keyword that produced the passed-in results stays
        // visible and editable.
        etSearch.setText(mKeyword);
        // Messages passed in the intent are shown as they are, without a database query, until the
        // user searches again.
        ArrayList<ChatMessage> messageList = getIntent().getParcelableArrayListExtra(EXTRA_CHAT_LIST);
        if (!Utils.isEmpty(messageList)) {
            itemViewBinder.setHighLightWord(mKeyword);
            for (ChatMessage message : messageList) {
                if (chatType == 0) {
                    mItems.add(new SearchBean(message.getMsgId(),
                            message.getContent(),
                            TextUtils.isEmpty(message.getTime()) ? DateUtils.getFormatDate(message.getSendTime(), "yyyy-MM-dd HH:mm:ss") : message.getTime(),
                            MyApp.getContext().getMyId() == message.getFromId() ? message.getToId() : message.getFromId(),
                            message.getMsgId(),
                            message.getChatType(),
                            mKeyword,
                            MyApp.getContext().getMyId() == message.getFromId() ? message.getToImg() : message.getFromImg(),
                            MyApp.getContext().getMyId() == message.getFromId() ? message.getToName() : message.getFromName(),
                            message.getRemark()
                    ));
                } else {
                    mItems.add(new SearchBean(message.getMsgId(),
                            message.getContent(),
                            TextUtils.isEmpty(message.getTime()) ? DateUtils.getFormatDate(message.getSendTime(), "yyyy-MM-dd HH:mm:ss") : message.getTime(),
                            message.getToId(),
                            message.getMsgId(),
                            message.getChatType(),
                            mKeyword,
                            message.getToImg(),
                            message.getToName(),
                            message.getRemark()
                    ));
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both no-ops; this screen loads everything in one pass.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }
}
