/*
 * Lists the file messages of one conversation, using the photo/video search layout with its
 * forward bar hidden. initView reads the user id and chat type extras, registers the file binder
 * and subscribes to ChatViewModel's medium-message results, and initData then sends a single
 * request for page 1. Refresh and load more are disabled and pageNum never changes here, so only
 * that first page is shown. Tapping a file opens its detail screen, and tapping its source opens
 * the related chat.
 */
package com.branezo.liveapp.message.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.message.listener.ChatClickListener;
import com.branezo.liveapp.message.viewModel.ChatViewModel;
import com.branezo.liveapp.message.viewbinder.SearchFileMessageViewBinder;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 文件
 */
public class SearchFilesActivity extends BaseRecyclerViewActivity {
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_CHAT_TYPE = "extra_chat_type";
    @BindView(R.id.layout_forward)
    public ConstraintLayout layoutForward;

    public int userId;
    public int chatType;

    public ChatViewModel chatViewModel;

    /**
     * Sent as the page number in the one request made in initData; nothing in this class changes
     * it.
     */
    public int pageNum = 1;

    public static void enter(Context context, int userId, int chatType) {
        Intent intent = new Intent(context, SearchFilesActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        context.startActivity(intent);
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return ResourceUtils.getColorById(R.color.white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_photo_video;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        // The extras are read first so the ids are set before anything later in initView or in
        // initData uses them.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE, 0);
        super.initView();
        tvTitle.setText(R.string.file);
        // The forward bar shared with the photo/video layout is hidden because this screen has no
        // selection or forwarding.
        layoutForward.setVisibility(View.GONE);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        SearchFileMessageViewBinder searchFileMessageViewBinder =
                new SearchFileMessageViewBinder();
        // Only clickFile and clickSource act; every other callback is left empty, so taps on
        // images, videos, icons or quotes, and long presses, do nothing here.
        searchFileMessageViewBinder.setClickListener(new ChatClickListener() {
            @Override
            public void clickImage(int position, String imageUrl) {
            }

            @Override
            public void onClickVideo(int position, String videoUrl) {
            }

            @Override
            public void clickIcon(int position, ChatMessage msg) {
            }

            @Override
            public void clickFile(int position, ChatMessage msg) {
                enterFileDetail(msg);
            }

            @Override
            public void clickSource(String belongCrowd) {
                // The source string is parsed into the chat id, and no name or avatar is passed to
                // the chat screen.
                ChatMessageActivity.enterChat(SearchFilesActivity.this,
                        Utils.parseSafeStringToInt(belongCrowd),
                        null, null);
            }

            @Override
            public void onClickQuote(String msgId) {

            }

            @Override
            public void longClickImage(View v, int position, ChatMessage chatMessage) {

            }

            @Override
            public void longClickVideo(View v, int position, ChatMessage chatMessage) {

            }

            @Override
            public void longClickMessage(View view, int position, ChatMessage msg) {

            }

            @Override
            public void clickSelected(int position, ChatMessage msg) {

            }
        });
        mAdapter.register(ChatMessage.class,
                searchFileMessageViewBinder);

        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        chatViewModel.observeMediumMsgResultResult().observe(this,
                chatMessagePageBaseResponseBean -> {
                    // Non-empty records are appended and shown. A null or empty page shows the
                    // empty state. A failure with a server message only shows a toast and leaves
                    // the list unchanged, and a failure without a message shows the empty state.
                    if (chatMessagePageBaseResponseBean != null && chatMessagePageBaseResponseBean.isOk()) {
                        if (chatMessagePageBaseResponseBean.getData() != null
                                && !Utils.isEmpty(chatMessagePageBaseResponseBean.getData().getRecords())){
                            mItems.addAll(chatMessagePageBaseResponseBean.getData().getRecords());
                            mAdapter.notifyDataSetChanged();
                            showContent(R.id.layout_forward);
                        }else{
                            showEmpty();
                        }
                    } else {
                        if (chatMessagePageBaseResponseBean != null && !TextUtils.isEmpty(chatMessagePageBaseResponseBean.getMsg())) {
                            ToastUtils.showCenter(chatMessagePageBaseResponseBean.getMsg());
                        } else {
                            showEmpty();
                        }
                    }
                    // Runs after every result, so whichever indicator is active is stopped.
                    finishLoading();
                });
    }

    private void enterFileDetail(ChatMessage msg) {
        // The message content is parsed as JSON into a FileBean; Gson throws JsonSyntaxException
        // if the content is not valid JSON for that shape.
        Gson gson = new Gson();
        FileBean fileBean = gson.fromJson(msg.getContent(), FileBean.class);

        FileDetailActivity.enter(this, fileBean);
    }

    private void finishLoading() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        chatViewModel.requestMediumMsg(userId, chatType, pageNum, 1);
    }
}
