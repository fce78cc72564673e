/*
 * Lists the file messages of one chat as a single page with no paging. initView reads the user id
 * and chat type from the intent, turns off refresh and load-more, and registers only a file
 * binder. initData then asks ChatViewModel for page pageNum. The observer appends the records and
 * shows the content, or falls back to the empty state or a toast. Tapping a file opens its detail
 * screen, and tv_right closes the activity.
 */
package com.dralario.chat.ui.contact.activity;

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
import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.ui.chat.activity.ChatActivity;
import com.dralario.chat.ui.chat.activity.FileDetailActivity;
import com.dralario.chat.ui.chat.adapter.ChatClickListener;
import com.dralario.chat.ui.chat.adapter.SearchFileMessageViewBinder;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.viewModel.ChatViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 *搜索文件列表界面
 */
public class SearchFilesActivity extends BaseRecyclerViewActivity {
    public int userId;
    public int chatType;
    public static final String EXTRA_CHAT_TYPE = "extra_chat_type";
    public static final String EXTRA_USER_ID = "extra_user_id";
    public ChatViewModel chatViewModel;
    /**
     * Never changes here, so only the first page is ever requested.
     */
    public int pageNum = 1;
    /**
     * Injected by SearchFilesActivity_ViewBinding and hidden in initView.
     */
    @BindView(R.id.layout_forward)
    public ConstraintLayout layoutForward;

    public static void enter(Context context, int userId, int chatType) {
        Intent intent = new Intent(context, SearchFilesActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_photo_video_chat;
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public int setStatusBarColorInt() {
        return ResourceUtils.getColorById(R.color.header_search_photo);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(SearchFilesActivity.this);
    }

    @Override
    public void initView() {
        // Read before the base setup; initData later passes both values to requestMediumMsg.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE, 0);
        super.initView();
        tvTitle.setText(R.string.file);
        layoutForward.setVisibility(View.GONE);
        // With both gestures disabled, the empty refresh and loadMore overrides are never reached
        // from the list.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        SearchFileMessageViewBinder fileMessageViewBinder = new SearchFileMessageViewBinder();
        fileMessageViewBinder.setClickListener(new ChatClickListener() {
            @Override
            public void clickImage(int position, String url) {

            }

            @Override
            public void onClickVideo(int position, String url) {

            }

            @Override
            public void onClickQuote(String quoteText) {

            }

            @Override
            public void clickFile(int position, ChatMessage forward) {
                enterFileDetail(forward);
            }

            @Override
            public void clickSource(String source) {
                ChatActivity.enterChat(SearchFilesActivity.this, Utils.parseSafeStringToInt(source), null, null);
            }

            @Override
            public void clickIcon(int position, ChatMessage chatMessage) {

            }

            @Override
            public void longClickImage(View view, int position, ChatMessage chatMessage) {

            }

            @Override
            public void longClickMessage(View view, int position, ChatMessage chatMessage) {

            }

            @Override
            public void longClickVideo(View view, int position, ChatMessage chatMessage) {

            }

            @Override
            public void clickSelected(int position, ChatMessage chatMessage) {

            }
        });
        // Only the file binder is registered, so every record is drawn as a file row whatever its
        // message type.
        mAdapter.register(ChatMessage.class, fileMessageViewBinder);
        chatViewModel = new ViewModelProvider(SearchFilesActivity.this).get(ChatViewModel.class);
        // A non-empty page is appended and the content shown. An empty page, or a failure without
        // a message, shows the empty state. A failure with a message only shows a toast.
        chatViewModel.observeMediumMsgResultResult().observe(this, pageInfoBaseResponseBean -> {
                if (pageInfoBaseResponseBean!=null &&pageInfoBaseResponseBean.isOk()){
                    if (pageInfoBaseResponseBean.getData() != null
                            && !Utils.isEmpty(pageInfoBaseResponseBean.getData().getRecords())) {
                        mItems.addAll(pageInfoBaseResponseBean.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                        showContent(R.id.layout_forward);
                    }else {
                        showEmpty();
                    }
                }else {
                    if (pageInfoBaseResponseBean != null && !TextUtils.isEmpty(pageInfoBaseResponseBean.getMsg()))
                        ChatToastUtils.showCenter(pageInfoBaseResponseBean.getMsg());
                    else
                        showEmpty();
                }
                finishLoading();
        });
    }
    /**
     * The content is parsed from JSON into a FileBean that the detail screen receives.
     */
    private void enterFileDetail(ChatMessage forward) {
        forward.getContent();
        FileDetailActivity.enter(SearchFilesActivity.this, new Gson().fromJson(forward.getContent(), FileBean.class));
    }
    /**
     * Left empty because paging is disabled in initView.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    private void finishLoading() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing)
            mRefreshLayout.finishRefresh();
        else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the userId and chatType read in initView, so it depends on initView having run
        // first.
        chatViewModel.requestMediumMsg(userId, chatType,pageNum, 1);
    }

    /**
     * Wired to tv_right by the generated binding class.
     */
    @OnClick(R.id.tv_right)
    public void onClick() {
        finish();
    }
}
