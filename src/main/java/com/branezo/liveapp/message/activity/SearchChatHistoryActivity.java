/*
 * Searches one conversation's locally stored chat history for a keyword and lists the matching
 * messages a page at a time; tapping a result opens that conversation at the chosen message. enter
 * passes the user id and chat type as extras, and initViewModel reads them and subscribes to
 * ChatViewModel's history results. toSearch and refresh reset the lastMsgId cursor to 0, while
 * loadMore sends the current cursor. The observer clears the list only on a first page, and it
 * keeps tempList in the same order as mItems so a clicked position maps back to its ChatMessage.
 * initView also builds a header line whose two clickable parts open the photo/video search and the
 * file search.
 */
package com.branezo.liveapp.message.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.contact.model.SearchBean;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.message.viewModel.ChatViewModel;
import com.branezo.liveapp.message.viewbinder.SearchChatHistoryItemViewBinder;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索聊天记录，可以进入具体聊天
 */
public class SearchChatHistoryActivity extends BaseSearchActivity {
    /**
     * Passed as the first argument of every requestChatHistoryFromLocal call in this class.
     */
    public final int pageType = 1;//类型为搜素聊天记录

    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_CHAT_TYPE = "extra_chat_type";

    public int userId;
    public int chatType;
    public ChatViewModel chatViewModel;
    /**
     * Paging cursor: 0 marks a first-page request, and after each non-empty page it holds the id
     * of that page's last message as delivered.
     */
    public long lastMsgId;

    public SearchChatHistoryItemViewBinder searchChatHistoryItemViewBinder;
    /**
     * Row for row the same as mItems, so the click handler in initView can use the adapter
     * position as an index here.
     */
    public final List<ChatMessage> tempList = new ArrayList<>();

    public static void enter(Context context, int userId, int chatType) {
        Intent intent = new Intent(context, SearchChatHistoryActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        context.startActivity(intent);
    }

    @Override
    public void toSearch() {
        mRefreshLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        lastMsgId = 0;
        chatViewModel.requestChatHistoryFromLocal(pageType, chatType, userId, lastMsgId, 0, mKeyword);
    }

    @Override
    public void initViewModel() {
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE, 0);
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        chatViewModel.observeChatHistoryResult().observe(this, listBaseResponseBean -> {
            if (listBaseResponseBean != null && listBaseResponseBean.isOk()) {
                if (!Utils.isEmpty(listBaseResponseBean.getData().getList())) {
                    // A zero cursor means this page answers toSearch or refresh, so earlier
                    // results are dropped; a non-zero cursor means load more, and the rows are
                    // appended.
                    if (lastMsgId == 0) {
                        mItems.clear();
                        tempList.clear();
                    }
                    // The cursor is read before the list is reversed. For a page delivered as ids
                    // 90, 80, 70, lastMsgId becomes 70 and the rows are then appended as 70, 80,
                    // 90.
                    lastMsgId = listBaseResponseBean.getData().getList().get(listBaseResponseBean.getData()
                            .getList().size() - 1)
                            .getMsgId();
                    Collections.reverse(listBaseResponseBean.getData().getList());
                    tempList.addAll(listBaseResponseBean.getData().getList());
                    for (int i = 0; i < listBaseResponseBean.getData().getList().size(); i++) {
                        ChatMessage chatMessage = listBaseResponseBean.getData().getList().get(i);
                        mItems.add(new SearchBean(chatMessage.getMsgId(),
                                chatMessage.getContent(), chatMessage.getTime(), chatMessage.getFromId(),
                                chatMessage.getMsgId(), 0, mKeyword, chatMessage
                                .getFromImg(), chatMessage.getFromName(), chatMessage.getRemark()));
                    }
                    // The binder gets the current keyword before the full notify, so every rebound
                    // row highlights the same word.
                    searchChatHistoryItemViewBinder.setHighLightWord(mKeyword);
                    mAdapter.notifyDataSetChanged();
                    showContent();
                } else {//为空
                    // An empty page after the first one only shows a toast and leaves the loaded
                    // rows in place; an empty first page shows the empty state.
                    if (lastMsgId != 0) {//特指加载更多无数据
                        ToastUtils.showCenter(R.string.toast_no_more_chat_history);
                    } else {
                        showEmpty();
                    }
                }
            } else {
                // A failed response shows the server's message if there is one; otherwise it is
                // treated the same way as an empty page.
                if (listBaseResponseBean != null && !TextUtils.isEmpty(listBaseResponseBean.getMsg())) {
                    ToastUtils.showCenter(listBaseResponseBean.getMsg());
                } else {
                    if (lastMsgId != 0) {//特指加载更多无数据
                        ToastUtils.showCenter(R.string.toast_no_more_chat_history);
                    } else {
                        showEmpty();
                    }
                }
            }
            // Runs after every outcome, so a pull-to-refresh or load-more indicator never stays
            // spinning.
            finishLoading();
        });
    }

    /**
     * Closes only the indicator that is active; after a plain toSearch, when neither state
     * applies, it does nothing.
     */
    private void finishLoading() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void initView() {
        super.initView();
        String strSearch = ResourceUtils.getString(R.string.tag_photo_video) + "    |    " +
                ResourceUtils.getString(R.string.file);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(strSearch);
        // The span offsets are fixed numbers that are not computed from the lengths of the two
        // strings, so changing either resource string or the separator changes which characters
        // respond to taps.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                SearchPhotoVideoActivity.enter(SearchChatHistoryActivity.this, userId, chatType);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                SearchFilesActivity.enter(SearchChatHistoryActivity.this, userId, chatType);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 10, strSearch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both ClickableSpans override updateDrawState without calling super, so they apply
        // neither underline nor link colour; this span gives the whole line, separator included,
        // its colour.
        stringBuilder.setSpan(new ForegroundColorSpan(
                        ResourceUtils.getColorById(R.color.color_photo_video)),
                0, strSearch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        tvSupportRange.setMovementMethod(LinkMovementMethod.getInstance());
        tvSupportRange.setText(stringBuilder);

        tvSupportRange.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvSupportRange.setGravity(Gravity.CENTER);
        // The cast needs tvSupportRange's parent to be a LinearLayout; any other parent causes a
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvSupportRange.getLayoutParams();
        layoutParams.setMargins(0, ResourceUtils.dp2px(20), 0, 0);
        tvSupportRange.setLayoutParams(layoutParams);

        searchChatHistoryItemViewBinder = new SearchChatHistoryItemViewBinder();
        // The message id comes from tempList at the clicked position. A chat type of 0 opens the
        // single-chat screen and any other value opens the group-chat screen, each with the
        // keyword.
        searchChatHistoryItemViewBinder.setOnItemClick((position, item) -> {
            if (chatType == 0) {
                ChatMessageActivity.enterChatBySearch(this, userId,
                        tempList.get(position).getMsgId(), mKeyword);
            } else {
                GroupChatActivity.enterGroupChatBySearch(this, userId,
                        tempList.get(position).getMsgId(), mKeyword);
            }
        });
        mAdapter.register(SearchBean.class, searchChatHistoryItemViewBinder);
    }

    @Override
    public void loadMore() {
        if (TextUtils.isEmpty(mKeyword)) {
            mRefreshLayout.finishLoadMore();
            return;
        }
        chatViewModel.requestChatHistoryFromLocal(pageType, chatType, userId, lastMsgId, 0, mKeyword);
    }

    @Override
    public void refresh() {
        if (TextUtils.isEmpty(mKeyword)) {
            mRefreshLayout.finishRefresh();
            return;
        }
        lastMsgId = 0;
        chatViewModel.requestChatHistoryFromLocal(pageType, chatType, userId, lastMsgId, 0, mKeyword);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public boolean isShowSearchButton() {
        return false;
    }
}
