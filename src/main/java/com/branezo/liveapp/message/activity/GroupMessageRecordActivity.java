/*
 * Shows the list of sent group messages, fetched in one request with no paging. Initial load,
 * pull-to-refresh and the return from the send screen all call getMessageRecord. All three of its
 * outcomes finish in setRecordState, which redraws the list and chooses the empty or content view.
 * Deleting a row goes through a small popup, then a confirm sheet, and then a server call. The row
 * is removed locally only after that call succeeds.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.dialog.BottomPopup;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.message.adapter.GroupMessageRecordViewBinder;
import com.branezo.liveapp.message.entity.GroupMessageListBean;
import com.branezo.liveapp.message.entity.GroupMessageListResp;
import com.branezo.liveapp.message.util.GroupMessageRemovePopup;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;

/**
 * 群发消息 - 消息记录
 */
public class GroupMessageRecordActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.ll_base_header)
    public LinearLayout llBaseHeader;

    @BindView(R.id.tv_create_message)
    public TextView tvCreateMessage;

    /**
     * Kept as a field so the sheet's own listener can dismiss it; each delete request builds a new
     * sheet and replaces this reference.
     */
    public BottomPopup mRemovePopup;

    public static void enterActivity(Context context) {

        Intent intent = new Intent(context, GroupMessageRecordActivity.class);

        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("群发消息");
        llBaseHeader.setBackgroundColor(Color.WHITE);
        // Load-more is off because the endpoint returns the whole list, which is also why loadMore
        // is empty.
        mRefreshLayout.setEnableLoadMore(false);

        GroupMessageRecordViewBinder binder = new GroupMessageRecordViewBinder();
        binder.setOnClickListener(new GroupMessageRecordViewBinder.OnClickListener() {
            @Override
            public void onImageClick(GroupMessageListBean messageListBean) {
                // The message content is handed to the image viewer as a one-item list opened at
                // index 0.
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(messageListBean.getContent());
                ImageViewerActivity.enter(GroupMessageRecordActivity.this, imgs, 0);
            }

            @Override
            public void onRemoveClick(View view, GroupMessageListBean listBean, int pos) {
                GroupMessageRemovePopup popup = new GroupMessageRemovePopup(GroupMessageRecordActivity.this);
                popup.setOnMenuClickListener(() -> {
                    showDeleteDialog(listBean, pos);
                    popup.dismiss();
                });
                // The popup is placed 80dp above the tapped view's top edge. For example, a view
                // at screen y 500px on a density-3 screen gives 500 - 240 = 260px.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                popup.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, location[0], location[1] - ResourceUtils.dp2px(80f));
            }
        });
        mAdapter.register(GroupMessageListBean.class, binder);

        tvCreateMessage.setOnClickListener((view) -> {
            Intent intent = new Intent(this, GroupMessageSelectActivity.class);
            // The result is handled in onActivityResult, which reloads the list only when a
            // message was actually sent.
            startActivityForResult(intent, Const.SEND_GROUP_MESSAGE_REQUEST_CODE);
        });
    }

    private void showDeleteDialog(final GroupMessageListBean listBean, int pos) {
        // Items go in as title, confirm, cancel. The selection switch below handles positions 1
        // and 2, so tapping the title at position 0 leaves the sheet open.
        ArrayList<BottomItem> bottomItems = new ArrayList<>();
        BottomItem tips = new BottomItem();
        tips.setTitle("是否删除该条信息?");
        tips.setColorId(R.color.c_666666);
        tips.setTextSize_sp(14);
        bottomItems.add(tips);

        BottomItem confirm = new BottomItem();
        confirm.setTitle("确定");
        confirm.setColorId(R.color.c_F26565);
        confirm.setTextSize_sp(16);
        bottomItems.add(confirm);

        BottomItem cancel = new BottomItem();
        cancel.setTitle("取消");
        cancel.setColorId(R.color.c_333333);
        cancel.setTextSize_sp(16);
        bottomItems.add(cancel);

        mRemovePopup = new BottomPopup(this, bottomItems, new BottomPopup.OnVideoSelectClickListener() {
            @Override
            public void onItemSelect(int id) {
                switch (id) {
                    case 1: // 确定
                        deleteItemRecord(listBean, pos);
                        mRemovePopup.dismiss();
                        break;
                    case 2: // 取消
                        mRemovePopup.dismiss();
                        break;
                }
            }

            @Override
            public void onDismiss() {
            }
        });
        mRemovePopup.show(llBaseHeader);
    }

    @Override
    public void initData() {
        super.initData();
        getMessageRecord();
    }

    @Override
    public void refresh() {
        // Pull-to-refresh reloads the full list; setRecordState later stops the spinner.
        getMessageRecord();
    }

    @Override
    public void loadMore() {

    }

    /**
     * 获取群发列表
     */
    private void getMessageRecord() {
        showGlobalLoading();
        Api.getGroupMessageRecord(new RequestCallback<GroupMessageListResp>() {
            @Override
            public void onSucceed(GroupMessageListResp resp) {
                // The list is cleared before the null and empty checks, so a successful but empty
                // response shows the empty state instead of old rows.
                mItems.clear();
                if (resp != null && !Utils.isEmpty(resp.getData())) {
                    mItems.addAll(resp.getData());
                }
                setRecordState();
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure mItems is left as it was, so rows already shown stay visible while
                // the toast shows the server message or a fallback.
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("获取群发列表数据失败");
                }
                setRecordState();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取群发列表数据失败");
                setRecordState();
            }
        });
    }

    /**
     * Shared last step of every fetch outcome. The refresh layout is finished only while it is in
     * the Refreshing state, because the initial load and the reload after sending never start its
     * spinner.
     */
    private void setRecordState() {
        dismissGlobalLoading();
        mAdapter.notifyDataSetChanged();
        if (Utils.isEmpty(mItems)) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
        } else {
            mStateLayout.showContent();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * pos is the adapter position captured when the row's remove control was tapped, and it is
     * used unchanged after the network call returns.
     */
    private void deleteItemRecord(GroupMessageListBean listBean, int pos) {
        showGlobalLoading();
        Api.deleteGroupMessageRecord(listBean.getId(), new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString resString) {
                dismissGlobalLoading();
                // The local row is removed only after the server confirms the delete, so on
                // failure the list still matches the server.
                mItems.remove(pos);
                mAdapter.notifyItemRemoved(pos);
                // Removing the last row switches to the same empty view that setRecordState uses.
                if (Utils.isEmpty(mItems)) {
                    mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "暂无数据");
                }
                ToastUtils.showCenter("删除成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissGlobalLoading();
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("删除失败");
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("删除失败");
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_message_record_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Backing out of the send screen with any other result code skips
        // the reload.
        if (requestCode == Const.SEND_GROUP_MESSAGE_REQUEST_CODE && resultCode == Const.SEND_GROUP_MESSAGE_RESULT_CODE) {
            getMessageRecord();
        }
    }
}
