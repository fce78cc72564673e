/*
 * Shows a paged, pull-to-refresh list of anchors in a three-column grid, where the first three
 * items share one row in a podium style and every later item fills a full row. initData, refresh
 * and loadMore all go through requestData, which appends each page to mItems, advances page and
 * then calls refreshState to sync the state layout and end whichever refresh or load-more
 * animation is running. A follow or unfollow tap goes through attentionOpe, which checks login and
 * confirms removals, then requestAttentionAction, which flips the item's attentionType and rebinds
 * it with a payload. Pulling the header fades the toolbar and scales the parallax image, while
 * scrolling the list fades the toolbar background in.
 */
package com.branezo.liveapp.live.subactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.AfterThreeAnchorViewBinder;
import com.branezo.liveapp.live.viewbinder.TopThreeAnchorViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class AnchorListActivity extends BaseRecyclerViewActivity {
    /**
     * Request code for the login screen; onActivityResult reloads the list when the login returns
     * RESULT_OK.
     */
    public static final int RQ_LOGIN = 8990;
    /**
     * Sent as the notifyItemChanged payload, so the item is rebound with a payload and not fully
     * redrawn.
     */
    public static final String REFRESH_ATTENTION_STATE = "refresh_attention_state";

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,AnchorListActivity.class);
        if (context instanceof Activity){
            context.startActivity(intent);
        } else{
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
    @Override
    public void initImmersionBar() {
        Toolbar toolBar = findViewById(R.id.toolbar);
        // The status bar is transparent so the parallax image shows behind it, and titleBar keeps
        // the toolbar clear of the status bar.
        ImmersionBar.with(this)
                .titleBar(toolBar)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(false)
                .init();
    }

    @BindView(R.id.parallax)
    public ImageView parallax;

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Positions 0 to 2 take one of the three spans each, which fills the first row; every
        // later position takes all three. The binder linker below uses the same threshold, so both
        // must change together.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (i <= 2) {
                    return 1;
                }
                return 3;
            }
        });
        return layoutManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_list;
    }
    @Override
    public void initView() {
        super.initView();
        final Toolbar toolBar = findViewById(R.id.toolbar);
        toolBar.setBackgroundColor(Color.TRANSPARENT);
        tvTitle.setText(R.string.title_anchor_list);
        // Tapping the title ends any running refresh and toggles scaleStyle, which onHeaderMoving
        // reads to decide whether to scale the parallax image.
        tvTitle.setOnClickListener(view -> {
            mRefreshLayout.finishRefresh(true);
            scaleStyle = !scaleStyle;
            if (scaleStyle){
                Toast.makeText(this, "缩放效果", Toast.LENGTH_SHORT).show();
            } else{
                Toast.makeText(this, "向下移动效果", Toast.LENGTH_SHORT).show();
            }
        });
        tvTitle.setTextColor(Color.WHITE);
        ImageView back = findViewById(R.id.iv_back);
        if (back != null){
            back.setImageResource(R.drawable.login_back_white);
        }

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        // The toolbar overlays the list, so the list is pushed down by the status bar plus action
        // bar height. The cast requires the list's layout params to be margin params.
        lp.topMargin = ImmersionBar.getActionBarHeight(this) + ImmersionBar.getStatusBarHeight(this) ;

        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Alpha falls linearly as the header is pulled: with a 200 px bar height and a 100
                // px offset it is 1 - 0.5 = 0.5, and it reaches 0 at the full bar height.
                toolBar.setAlpha(1-(float)offset/(ImmersionBar.getStatusBarHeight(AnchorListActivity.this) + ImmersionBar.getActionBarHeight(AnchorListActivity.this)));
                if (scaleStyle){
                    // Scale grows with the pull fraction, for example offset 150 of maxDragHeight
                    // 300 gives 1.5 on both axes.
                    parallax.setScaleX(1+(float)offset/(float)maxDragHeight);
                    parallax.setScaleY(1+(float)offset/(float)maxDragHeight);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Scroll distance over which the toolbar background goes from fully transparent to
            // fully opaque.
            int scrollFadeDistance = ResourceUtils.dp2px(170);


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mScrollY accumulates every vertical delta and is never reset here, so it tracks
                // the list's total scroll offset.
                mScrollY += dy;
                if (mScrollY <= scrollFadeDistance){
                    // The alpha byte is 255 * mScrollY / scrollFadeDistance with integer division,
                    // shifted into the top byte and ORed with the RGB-only color. For example, 255
                    // px of a 510 px distance gives alpha 127, so the color becomes 0x7F7100FF.
                    toolBar.setBackgroundColor((255*mScrollY/scrollFadeDistance)<<24 |color);
                } else{
                    // Past the fade distance the background stays fully opaque.
                    toolBar.setBackgroundColor(0xff000000 | color);
                }
            }
        });

        TopThreeAnchorViewBinder topThreeAnchorViewBinder = new TopThreeAnchorViewBinder();
        topThreeAnchorViewBinder.setOnClickListener(new TopThreeAnchorViewBinder.OnClickListener() {
            @Override
            public void onClickItem(int position, Anchor anchor) {
                LiveRoomActivity.startActivity(AnchorListActivity.this,anchor.getRoomId());
            }

            @Override
            public void onClickAttention(int position, Anchor anchor) {
                attentionOpe(anchor.getUserId(), position,anchor.getAttentionType());
            }
        });
        AfterThreeAnchorViewBinder afterThreeAnchorViewBinder = new AfterThreeAnchorViewBinder();
        afterThreeAnchorViewBinder.setOnClickListener(new AfterThreeAnchorViewBinder.OnClickListener() {
            @Override
            public void onClickItem(int position, Anchor anchor) {
                LiveRoomActivity.startActivity(AnchorListActivity.this,anchor.getRoomId());
            }

            @Override
            public void onClickAttention(int position, Anchor anchor) {
                attentionOpe(anchor.getUserId(), position,anchor.getAttentionType());
            }
        });
        // Each Anchor is bound by the podium binder at positions 0 to 2 and by the list binder
        // after that. Both binders open the anchor's live room on an item tap and route follow
        // taps through attentionOpe.
        mAdapter.register(Anchor.class)
                .to(topThreeAnchorViewBinder, afterThreeAnchorViewBinder)
                .withJavaClassLinker((position, homeEntity) -> {
                    if (position <= 2) {//前3条使用前三名样式
                        return TopThreeAnchorViewBinder.class;
                    } else {//其余使用普通列表样式
                        return AfterThreeAnchorViewBinder.class;
                    }
                });
    }
    /**
     * A user who is not logged in is sent to login for a result, and nothing is requested.
     * attentionType 1 is treated as already followed, so removal needs confirmation first, while
     * any other value is requested at once.
     */
    private void attentionOpe(long anchorId,int position,int attentionType) {
        if (!LoginService.isAutoLogin()) {
            startActivityForResult(new Intent(this, LoginActivity.class), RQ_LOGIN);
            ToastUtils.showCenter(R.string.toast_login_first);
            return ;
        }
        if (attentionType == 1) {
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setTitle("");
            customDialog.setMessage(ResourceUtils.getString(R.string.tip_confirm_remove));
            customDialog.setBtn_color_cancel(R.color.colorPrimary);
            customDialog.setBtn_color_confirm(R.color.colorPrimaryTextDark);
            customDialog.setCancel("取消", dialog -> {
                dialog.dismiss();
            });
            customDialog.setConfirm("确认", dialog -> {
                dialog.dismiss();
                // The request runs only on confirm, after the dialog closes; cancel just dismisses
                // it.
                requestAttentionAction(anchorId, position, attentionType);
            });
            customDialog.show();
        } else {
            requestAttentionAction(anchorId, position, attentionType);
        }
    }
    private void requestAttentionAction(long anchorId,int position,int attentionType) {
        // The loading overlay stays up until one of the three callbacks calls showContent.
        mStateLayout.showLoading(R.id.parallax, R.id.refresh_layout, R.id.toolbar);
        // Type 1 maps to the remove action and any other type maps to the add action.
        Api.anchorAttentionOpe(anchorId,attentionType == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                ToastUtils.showCenter(attentionType == 1 ? "已取消关注" : "已关注");
                showContent();
                ((Anchor) mItems.get(position)).setAttentionType(attentionType == 1 ? 0 : 1);
                mAdapter.notifyItemChanged(position, REFRESH_ATTENTION_STATE);
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter(attentionType == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                showContent();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(attentionType == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                showContent();
            }
        });
    }

    @Override
    public void refresh() {
        // Only page and the no-more-data flag are reset; mItems is cleared later, and only if page
        // 1 comes back non-empty, so an empty refresh keeps the old items on screen.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public void loadMore() {
        // Requests the current page, which was already advanced after the last non-empty response.
        requestData();
    }

    @Override
    public void initData() {
        super.initData();
        // The first load shows the loading view with the parallax image kept visible.
        mStateLayout.showLoading(R.id.parallax);
        requestData();
    }




    /**
     * Next page to request, starting at 1 and increased only after a non-empty response, so a
     * failed or empty page is requested again next time.
     */
    public int page = 1;
    public int mScrollY = 0;
    //toolBar背景色
    public int color = Color.parseColor("#7100FF") & 0x00ffffff;
    /**
     * Toggled by tapping the title; true enables parallax scaling while the header is pulled.
     */
    public boolean scaleStyle = true;

    private void requestData() {
        Api.requestAnchorList(-1, -1, -1, null, page, pageSize, null,new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse data) {
                boolean success = false;
                // A null or empty list changes nothing: items are kept, page is not advanced and
                // success stays false.
                if (data != null && !Utils.isEmpty(data.getList())) {
                    if (page == 1) {
                        mItems.clear();
                    }
                    if (page == 1) {
                        // 第一页把第二名移到最前
                        if (data.getList().size() > 1) {
                            // The response list is changed in place before it is copied, so [A, B,
                            // C] becomes [B, A, C]; a one-item page is left as it is.
                            Anchor anchor = data.getList().remove(1);
                            data.getList().add(0,anchor);
                        }
                        mItems.addAll(data.getList());
                        mAdapter.notifyDataSetChanged();
                    } else{
                        mItems.addAll(data.getList());
                        // Inserted range starts at the old size; for example, 30 existing items
                        // plus 30 new ones notifies 30 insertions starting at index 30.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getList().size(),
                                data.getList().size());
                    }
                    page++;
                    success = true;
                }
                refreshState(success);
            }

            @Override
            public void onFailed(int code, String message) {
                // refreshState may set no-more-data after a failed load, so the flag is cleared
                // right after to let the user retry paging.
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    private void refreshState(boolean success) {
        // A non-empty list shows content and an empty list shows the empty view, each skipped when
        // getCurrentState already returns the code checked here.
        if (mItems.size() > 0) {
            if (mStateLayout.getCurrentState() != 1) {
                mStateLayout.showContent();
            }
        } else {
            if (mStateLayout.getCurrentState() != 2) {
                mStateLayout.showEmpty();
            }
        }
        // Only the animation actually in progress is finished, and it is passed the success
        // result.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            // An empty load-more stops further paging until refresh() clears the flag; after a
            // failed one the caller clears it again.
            mRefreshLayout.setNoMoreData(!success);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RQ_LOGIN && resultCode == RESULT_OK) {
            // autoRefresh runs the refresh path, so the list reloads from page 1 after login.
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Page size sent with every anchor list request.
     */
    public final int pageSize = 30;
}
