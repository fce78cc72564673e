/*
 * Shows a conversation's image and video messages in a four-column grid and lets the user select
 * items to forward or download. initView reads the intent extras, registers two binders for
 * ChatMessage chosen by message type and observes the view model's media result. initData then
 * requests the first page. Selections are kept in selectList, keyed by message id, and the forward
 * and download buttons are enabled only while it is non-empty. reset clears both the item flags
 * and the map. Downloads start once the needed permissions are granted and run one file at a time.
 */
package com.branezo.liveapp.message.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.dralario.chat.utils.FileUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.message.viewModel.ChatViewModel;
import com.branezo.liveapp.message.viewbinder.SearchPhotoItemViewBinder;
import com.branezo.liveapp.message.viewbinder.SearchVideoItemView;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class SearchPhotoVideoActivity extends BaseRecyclerViewActivity {
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_CHAT_TYPE = "extra_chat_type";
    public ChatViewModel chatViewModel;
    public int userId;
    public int pageNum = 1;
    public int chatType;
    /**
     * Keyed by the message id narrowed to int. SparseArray keeps its keys sorted, so valueAt and
     * removeAt with index 0 always refer to the lowest id.
     */
    public final SparseArray<ChatMessage> selectList = new SparseArray<>();
    @BindView(R.id.iv_forward)
    public ImageView ivForward;
    @BindView(R.id.iv_download)
    public ImageView ivDownload;
    /**
     * Holds the downloader for the file currently being saved, so onDestroy can cancel it.
     */
    public FileUtils fileUtils;

    public static void enter(Context mContext, int userId, int chatType) {
        Intent intent = new Intent(mContext, SearchPhotoVideoActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        mContext.startActivity(intent);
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
        // Four equal columns of thumbnails.
        return new GridLayoutManager(this, 4);
    }

    @Override
    public void initView() {
        // Both extras fall back to 0 when absent, and they are read before the base setup runs.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE, 0);
        super.initView();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // With no item animator, toggling a selection does not play the default change animation
        // on the cell.
        mRecyclerView.setItemAnimator(null);
        SearchPhotoItemViewBinder.OnItemClick onItemClick = new SearchPhotoItemViewBinder.OnItemClick() {
            @Override
            public void onItemClick(int position, ChatMessage item) {
                String url = item.getUrl();
                // Taps on items whose URL is not a valid URL are ignored.
                if (!URLUtil.isValidUrl(url)) return;
                // Finds the tapped item's position in the preview list. With items image A, video
                // B, image C and a tap on C, the list has three entries and preIndex is 2. If a
                // URL appears twice, the last match wins.
                int preIndex = 0;
                ArrayList<PreViewMediaMessage> list = new ArrayList<>();
                for (Object a : mItems) {
                    // only video (10036) and image (10001) messages go into the preview
                    if (a instanceof ChatMessage && (((ChatMessage) a).getMsgType() == 10036 || ((ChatMessage) a).getMsgType() == 10001)) {
                        list.add((ChatMessage) a);
                        if (((ChatMessage) a).getUrl().equalsIgnoreCase(url)) {
                            preIndex = list.size() - 1;
                        }
                    }
                }
                MessageImageViewerActivity.enter(SearchPhotoVideoActivity.this, list, preIndex);
            }

            @Override
            public void onItemSelected(int position, ChatMessage item) {
                // Flips the flag first, then updates the map from the new value, so the map always
                // mirrors the item flags.
                item.setSelected(!item.isSelected());
                // Payload 1 turns the redraw into a partial bind of that cell instead of a full
                // rebind.
                mAdapter.notifyItemChanged(position, 1);
                if (item.isSelected()) {
                    selectList.put((int) item.getMsgId(), item);
                } else {
                    selectList.remove((int) item.getMsgId());
                }
                setBottomBtnEnable();
            }
        };
        SearchPhotoItemViewBinder viewBinder = new SearchPhotoItemViewBinder();
        viewBinder.setOnItemClick(onItemClick);
        SearchVideoItemView itemView = new SearchVideoItemView();
        itemView.setOnItemClick(onItemClick);
        // Message type 10001 is drawn by the photo binder and every other type by the video
        // binder.
        mAdapter.register(ChatMessage.class).to(viewBinder, itemView).withJavaClassLinker((index, t) -> {
            if (t.getMsgType() == 10001) {
                return SearchPhotoItemViewBinder.class;
            } else {
                return SearchVideoItemView.class;
            }
        });
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // A good response with records appends them and shows the grid. A good response with no
        // records shows the empty view. A failed response with a message only shows a toast and
        // leaves the view as it was. A null response or one with no message shows the empty view.
        // Every branch ends with finishLoading.
        chatViewModel.observeMediumMsgResultResult().observe(this, listBaseResponseBean -> {
            if (listBaseResponseBean != null && listBaseResponseBean.isOk()) {
                if (listBaseResponseBean.getData() != null
                        && !Utils.isEmpty(listBaseResponseBean.getData().getRecords())) {
                    // Records are appended, not swapped in, so any repeated request would add more
                    // items to the grid.
                    mItems.addAll(listBaseResponseBean.getData().getRecords());
                    mAdapter.notifyDataSetChanged();
                    showContent();
                } else {
                    showEmpty();
                }
            } else {
                if (listBaseResponseBean == null || TextUtils.isEmpty(listBaseResponseBean.getMsg())) {
                    showEmpty();
                } else {
                    ToastUtils.showCenter(listBaseResponseBean.getMsg());
                }
            }
            finishLoading();
        });
    }

    private void setBottomBtnEnable() {
        // Both buttons share one state: selected and enabled exactly while at least one item is
        // picked.
        boolean isEnable = selectList.size() != 0;
        ivForward.setSelected(isEnable);
        ivForward.setEnabled(isEnable);
        ivDownload.setSelected(isEnable);
        ivDownload.setEnabled(isEnable);
    }

    private void finishLoading() {
        // Closes whichever refresh state is active and does nothing when the layout is idle.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Asks for page pageNum, which starts at 1; the result arrives through the observer set up
        // in initView.
        chatViewModel.requestMediumMsg(userId, chatType, pageNum, 0);
    }

    @OnClick(R.id.item_title)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.iv_forward, R.id.iv_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_forward:
                toForward();
                break;
            case R.id.iv_download:
                toDownload();
                break;
        }
    }

    private void toDownload() {
        String[] strings;
        // From Android 13 on, media access uses the split image and video read permissions; older
        // versions use external storage read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            strings = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            strings = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // When the permissions are already held, the download starts right away without a prompt.
        if (AndPermission.hasPermissions(this, strings)) {
            saveVideo();
        } else {
            AndPermission.with(this).runtime().permission(strings).onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    saveVideo();
                }
            }).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    // A denial does nothing: no download and no message.
                    SearchPhotoVideoActivity.onAction(data);
                }
            }).start();
        }

    }

    public static void onAction(List<String> data) {
        //没有权限时不进行后续操作
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the current download. The selection is cleared only if a download was ever
        // started.
        if (fileUtils != null) {
            fileUtils.cancelDownload();
            selectList.clear();
        }
    }

    /**
     * Saves the selection one file at a time: it downloads the lowest-keyed item, drops it on
     * completion, and calls itself again until the selection is empty. The address comes from
     * getContent(). An error shows a toast, closes the loading dialog and clears the selection.
     */
    private void saveVideo() {
        // Guards the recursive step and an initial call with nothing selected.
        if (selectList.size() == 0) return;
        ChatMessage message = selectList.valueAt(0);
        String url = message.getContent();
        // A new FileUtils for each file keeps fileUtils pointing at the download in progress.
        fileUtils = new FileUtils();
        fileUtils.downloadFile(MyApp.getContext(), url, new FileUtils.OnDownloadListener() {
            @Override
            public void onError() {
                ToastUtils.show(getString(R.string.download_fail));
                dismissGlobalLoading();
                reset();
            }

            @Override
            public void onStart() {
                // onStart fires for every file, but the loading dialog is opened only once for the
                // whole batch.
                if (!isShowingLoadingDialog()) {
                    showGlobalLoading(R.string.title_downloading2);
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete(String filePath) {
                // With three selected items, each completion removes index 0 and calls saveVideo
                // again. The third completion empties the map, closes the dialog, shows the
                // success toast and resets.
                if (selectList.size() != 0) {
                    selectList.removeAt(0);
                }
                if (selectList.size() == 0) {
                    dismissGlobalLoading();
                    ToastUtils.show(getString(R.string.download_save_success));
                    reset();
                } else {
                    saveVideo();
                }

            }
        });
    }

    private void toForward() {
        ArrayList<ChatMessage> list = new ArrayList<>();
        // Copies the selection in key order before reset clears it; after the forward screen is
        // launched, the grid returns to no selection.
        for (int i = 0; i < selectList.size(); i++) {
            list.add(selectList.valueAt(i));
        }
        ForwardActivity.enter(this, list);
        reset();
    }

    private void reset() {
        // mItems is filled only from ChatMessage records here, so every cast holds.
        for (int i = 0; i < mItems.size(); i++) {
            ((ChatMessage) mItems.get(i)).setSelected(false);
        }
        mAdapter.notifyDataSetChanged();
        selectList.clear();
        setBottomBtnEnable();
    }


    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }
}
