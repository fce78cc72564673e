/*
 * Shows a four-column grid of picture and video messages from one conversation and lets the user
 * open, multi-select, forward or save them. initView links both cell binders to one click handler
 * and observes the ChatViewModel result. initData asks for a page, and the records that come back
 * are appended to mItems. Selection is kept in two places that must agree: each ChatMessage's
 * selected flag and selectList, keyed by message id. reset clears both and turns the forward and
 * download buttons off. Saving downloads one selected entry at a time until selectList is empty.
 */
package com.dralario.chat.ui.contact.activity;

import android.content.Context;
import android.content.Intent;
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

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.ui.chat.ImageViewerActivity;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.dralario.chat.ui.chat.viewModel.ChatViewModel;
import com.dralario.chat.ui.contact.adapter.SearchPhotoItemViewBinder;
import com.dralario.chat.ui.contact.adapter.SearchVideoItemView;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.FileUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class SearchPhotoVideoActivity extends BaseRecyclerViewActivity {

    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_CHAT_TYPE = "extra_chat_type";

    /**
     * The two ids travel as int extras and are read back in initView.
     */
    public static void enter(Context context,int userId,int chatType){

        Intent intent = new Intent(context, SearchPhotoVideoActivity.class);

        intent.putExtra(EXTRA_USER_ID,userId);

        intent.putExtra(EXTRA_CHAT_TYPE,chatType);
        context.startActivity(intent);
    }

    public int userId,chatType;

    /**
     * Nothing in this class changes the page index, so only page 1 is ever requested.
     */
    public int pageNum = 1;

    public ChatViewModel chatViewModel;

    /**
     * Keyed by the message id cast to int, so selecting the same id again keeps one entry, and
     * iteration runs in ascending key order.
     */
    public final SparseArray<ChatMessage> selectList = new SparseArray<>();

    @BindView(R.id.iv_forward)
    public ImageView ivForward;

    @BindView(R.id.iv_download)
    public ImageView ivDownload;

    /**
     * Holds the downloader of the latest save round so onDestroy can cancel it; it stays null
     * until a save starts.
     */
    public FileUtils fileUtils;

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
        return new GridLayoutManager(this, 4);
    }

    @Override
    public void initView() {

        // A missing extra falls back to 0, and that value is passed unchanged to the media
        // request.
        userId = getIntent().getIntExtra(EXTRA_USER_ID,0);

        chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE,0);

        super.initView();

        // With pull-to-refresh and load-more both off, the list holds only what the initial
        // request returns.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // With no item animator, a selection toggle through notifyItemChanged redraws the cell in
        // place without a change animation.
        mRecyclerView.setItemAnimator(null);

        SearchPhotoItemViewBinder.OnItemClick onItemClick = new SearchPhotoItemViewBinder.OnItemClick() {
            @Override
            public void onItemClick(int position, ChatMessage bean) {

                String url = bean.getUrl();
                // An item whose URL fails URLUtil's check opens nothing.
                if(!URLUtil.isValidUrl(url))return;

                // The viewer receives every picture and video message in list order, and
                // newPosition is the tapped URL's index in that filtered list. For example, items
                // [photo A, video B, photo C] and a tap on C give a list of three and position 2.
                // If several messages share the URL, compared ignoring case, the last one wins.
                ArrayList<PreViewMediaMessage> preViewMediaMessages = new ArrayList<>();
                int newPosition = 0;
                for(Object obj:mItems){
                    if(obj instanceof ChatMessage){
                        ChatMessage msg = (ChatMessage) obj;
                        // only picture (10001) and video (10036) messages are previewed
                        if(msg.getMsgType() == 10001 || msg.getMsgType() == 10036){

                            preViewMediaMessages.add(msg);
                            if(msg.getUrl().equalsIgnoreCase(url)){
                                newPosition = preViewMediaMessages.size()-1;
                            }
                        }
                    }
                }
                ImageViewerActivity.enter(SearchPhotoVideoActivity.this,preViewMediaMessages,newPosition);
            }

            @Override
            public void onItemSelected(int position, ChatMessage bean) {

                // The flag flips on the model itself and only this cell is redrawn, with payload
                // 1; selectList then gains or loses the entry so it matches the flags.
                bean.setSelected(!bean.isSelected());
                mAdapter.notifyItemChanged(position, 1);
                if(bean.isSelected()){
                    selectList.put((int) bean.getMsgId(),bean);
                }else {
                    selectList.remove((int)bean.getMsgId());
                }
                setBottomBtnEnable();

            }

        };
        SearchPhotoItemViewBinder searchPhotoItemViewBinder = new SearchPhotoItemViewBinder();
        searchPhotoItemViewBinder.setOnItemClick(onItemClick);

        SearchVideoItemView searchVideoItemView = new SearchVideoItemView();
        searchVideoItemView.setOnItemClick(onItemClick);
        // Both binders share the click handler. The linker sends message type 10001 to the photo
        // cell and every other type to the video cell.
        mAdapter.register(ChatMessage.class)
                .to(searchPhotoItemViewBinder,searchVideoItemView)
                .withJavaClassLinker((index, bean) -> {
                    if(bean.getMsgType() == 10001)
                        return SearchPhotoItemViewBinder.class;
                    return SearchVideoItemView.class;
                });

        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // A successful result with records is added after the current items, not in place of them,
        // while a successful empty result shows the empty state. A failure that carries a message
        // only shows a toast and leaves the screen as it was; any other failure shows the empty
        // state. finishLoading runs in every case.
        chatViewModel.observeMediumMsgResultResult().observe(this,result->{

            if(result != null && result.isOk()){

                if(result.getData() != null && !Utils.isEmpty(result.getData().getRecords())){

                    mItems.addAll(result.getData().getRecords());
                    mAdapter.notifyDataSetChanged();

                    showContent();

                }else
                    showEmpty();

            }else if(result != null && !TextUtils.isEmpty(result.getMsg())){

                ChatToastUtils.showCenter(result.getMsg());

            }else{
                showEmpty();

            }

            finishLoading();

        });
    }

    private void setBottomBtnEnable(){

        // Both buttons switch on together once one item is selected and switch off when selectList
        // empties.
        boolean enable = selectList.size() != 0;

        ivForward.setSelected(enable);
        ivForward.setEnabled(enable);
        ivDownload.setSelected(enable);
        ivDownload.setEnabled(enable);
    }

    /**
     * Closes whichever refresh state is active; with refresh and load-more disabled it usually
     * finds neither and does nothing.
     */
    private void finishLoading() {
        if(mRefreshLayout.getState() == RefreshState.Refreshing){
            mRefreshLayout.finishRefresh();
        }else if(mRefreshLayout.getState() == RefreshState.Loading){
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void initData() {
        super.initData();

        // The reply arrives through the observer registered in initView.
        chatViewModel.requestMediumMsg(userId,chatType,pageNum,0);
    }

    @OnClick({R.id.tv_right})
    public void onClick() {
        finish();
    }

    @OnClick({R.id.iv_forward,R.id.iv_download})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_forward:
                toForward();
                break;
            case R.id.iv_download:
                toDownload();
                break;
        }
    }

    public static void onAction(List<String> permissions) {

    }

    private void toDownload(){

        // Storage permissions are checked first. If they are missing they are requested, and
        // saving starts only when they are granted; a denial is passed to onAction, which ignores
        // the list.
        if(AndPermission.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")){

            saveVideo();

        }else{

            AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted(permissions -> saveVideo())
                    .onDenied(SearchPhotoVideoActivity::onAction)
                    .start();
        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Cancels the running download only if a save was ever started, and drops the selection in
        // the same step.
        if(fileUtils != null){
            fileUtils.cancelDownload();
            selectList.clear();
        }

    }

    /**
     * Each call downloads only the first entry of selectList, using its message content as the
     * address. onComplete removes that entry and calls saveVideo again, so three selected items
     * give three downloads in sequence and one success toast after the last.
     */
    private void saveVideo(){

        if(selectList.size() == 0)return;

        ChatMessage chatMessage = selectList.valueAt(0);

        String url = chatMessage.getContent();

        // A fresh FileUtils replaces the previous one each round, so onDestroy cancels only the
        // latest download.
        fileUtils = new FileUtils();
        fileUtils.downloadFile(MyApplication.getApplication(), url, new FileUtils.OnDownloadListener() {
            @Override
            public void onError() {
                // After an error a toast is shown, the loading dialog closes and the selection is
                // cleared; no further download starts.
                ChatToastUtils.show(getString(R.string.download_fail));
                dismissLoadingDialog();
                reset();
            }

            @Override
            public void onStart() {
                // onStart fires for every item of a run, so the dialog opens only once.
                if(!isShowingLoadingDialog()){
                    showLoadingDialog(R.string.title_downloading2);
                }
            }

            @Override
            public void onComplete(String path) {

                // The guard avoids removeAt on an empty array if the selection was cleared while
                // the download ran.
                if(selectList.size() != 0){
                    selectList.removeAt(0);
                }
                if(selectList.size() == 0){
                    dismissLoadingDialog();
                    ChatToastUtils.show(getString(R.string.download_save_success));
                    reset();
                }else {
                    saveVideo();
                }

            }

            @Override
            public void onProgress(int progress) {

            }
        });

    }

    private void toForward(){

        // Copies the selection in ascending message-id order, opens the forward screen with it,
        // and clears the selection straight away.
        ArrayList<ChatMessage> sendMessages = new ArrayList<>();
        for(int i=0;i<selectList.size();i++){
            sendMessages.add(selectList.valueAt(i));
        }
        ForwardActivity.enter(this,sendMessages);

        reset();

    }

    private void reset(){

        // Every entry of mItems is cast to ChatMessage here, so the list must hold only messages.
        for (int i=0;i<mItems.size();i++){
            ((ChatMessage)mItems.get(i)).setSelected(false);
        }
        mAdapter.notifyDataSetChanged();

        selectList.clear();

        setBottomBtnEnable();

    }
}
