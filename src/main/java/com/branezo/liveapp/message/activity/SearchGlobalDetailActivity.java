/*
 * Lists every chat record that matches a keyword inside one conversation, opened from a
 * global-search record row. enter passes the keyword and the chosen MessageRecordModel as extras.
 * initViewModel reads them back, registers the row binder, locks the search box to the keyword and
 * fills the heading with the model's nickname and match count. toSearch queries that conversation
 * and rebuilds mItems. A tapped row opens the one-to-one or group chat at that message.
 */
package com.branezo.liveapp.message.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.branezo.liveapp.message.adapter.SearchGlobalDetailViewBinder;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.entity.MessageRecordModel;

import java.util.List;

public class SearchGlobalDetailActivity extends BaseSearchActivity {

    public SearchGlobalDetailViewBinder viewBinder;
    public MessageRecordModel model;

    /**
     * The extra keys "keyWords" and "recordModel" must match the reads in initViewModel; the model
     * comes back through getSerializableExtra.
     */
    public static void enter(Context context, String keyWord, MessageRecordModel model) {
        Intent intent = new Intent(context, SearchGlobalDetailActivity.class);
        intent.putExtra("keyWords", keyWord);
        intent.putExtra("recordModel", model);
        context.startActivity(intent);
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
        List<ChatMessage> list;
        // One-to-one chats are looked up by chatId and groups by toId, matching how
        // SearchGlobalActivity opens them.
        if(model.getChatType()==0){
            list = DbController.getInstance(getApplicationContext()).queryChatHistoryListByChatId(model.getChatId(),mKeyword);
        }else{
            list = DbController.getInstance(getApplicationContext()).queryChatHistoryListByChatId(model.getToId(),mKeyword);
        }
        // Each search replaces the results: the keyword set in initViewModel already runs one.
        mItems.clear();
        for(ChatMessage chatMessage : list){
            // Rows copy the message fields but leave count unset; the heading's count comes from
            // the incoming model instead.
            MessageRecordModel recordModel = new MessageRecordModel();
            recordModel.setHeaderImg(chatMessage.getHeadImg());
            recordModel.setContent(chatMessage.getContent());
            recordModel.setNickname(chatMessage.getNickName());
            recordModel.setChatId(chatMessage.getChatId());
            recordModel.setChatType(chatMessage.getChatType());
            recordModel.setMessageId(chatMessage.getMessageId());
            recordModel.setFromId(chatMessage.getFromId());
            recordModel.setFromName(chatMessage.getFromName());
            recordModel.setRemark(chatMessage.getRemark());
            recordModel.setFromImg(chatMessage.getFromImg());
            recordModel.setSendTime(chatMessage.getSendTime());
            recordModel.setToId(chatMessage.getToId());
            mItems.add(recordModel);
        }
        if (mItems.isEmpty()) {
            showEmpty(mKeyword);
        }else{
            // The highlight is set before notifyDataSetChanged, so the bound rows mark the current
            // keyword.
            viewBinder.setHighLightColor(mKeyword);
            showContent();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViewModel() {
        mKeyword = getIntent().getStringExtra("keyWords");
        model = (MessageRecordModel) getIntent().getSerializableExtra("recordModel");
        // The binder is registered first: setting the keyword below already runs toSearch.
        viewBinder = new SearchGlobalDetailViewBinder();
        mAdapter.register(MessageRecordModel.class,viewBinder);
        etSearch.setText(mKeyword);
        // With focus and cursor off, the box only shows the keyword, so the search stays scoped to
        // what was passed in.
        etSearch.setFocusable(false);
        etSearch.setCursorVisible(false);
        // Load-more is off because one query returns the whole list, and loadMore does nothing.
        mRefreshLayout.setEnableLoadMore(false);
        // The count shown here is the one SearchGlobalActivity computed for this chat, not the
        // number of rows loaded.
        tvSupportRange.setText("从”"+model.getNickname()+"“找到"+model.getCount()+"条相关记录");
        viewBinder.setOnItemClickListener(new SearchGlobalDetailViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(MessageRecordModel recordModel) {
                // chatType 0 opens a one-to-one chat by chatId; any other value opens a group by
                // toId.
                if(recordModel.getChatType()==0){
                    ChatMessageActivity.enterChatBySearch(SearchGlobalDetailActivity.this,(int) recordModel.getChatId(),recordModel.getMessageId(),mKeyword);
                }else{
                    GroupChatActivity.enterGroupChatBySearch(SearchGlobalDetailActivity.this, recordModel.getToId(),recordModel.getMessageId(),mKeyword);
                }

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The search runs only when the model extra was read and the keyword is non-empty;
        // otherwise no query runs here.
        if(model!=null && !TextUtils.isEmpty(mKeyword)){
            toSearch();
        }
    }
}
