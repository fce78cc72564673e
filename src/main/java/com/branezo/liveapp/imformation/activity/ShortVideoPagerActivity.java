/*
 * Plays a paged list of short videos handed over in the launch intent, moving one shared VideoView
 * into whichever page is selected. initView reads the list and builds the pager, adapter and
 * player, in that order. initData then opens the starting page, and every page selection after
 * that reaches startPlay. startPlay attaches the player to that page's holder and requests fresh
 * details for the item. Adapter callbacks run the follow, like, collect, report, download and
 * comment actions through Api calls; these change the item, refresh its page with a payload and
 * post the item on EventBus. Preloading pauses while the pager moves and resumes once it settles.
 */
package com.branezo.liveapp.imformation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.dialog.CommonBottomDialog;
import com.branezo.liveapp.commom.dialog.ReportCommunityInfoDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.adapter.ShortVideoPagerAdapter;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.imformation.entity.ShortVideoDetailsRes;
import com.branezo.liveapp.imformation.entity.ShortVideoLikeResponse;
import com.branezo.liveapp.imformation.fragment.CommentBottomSheetFragment;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.utils.cache.PreloadManager;
import com.branezo.liveapp.utils.cache.ProxyVideoCacheManager;
import com.branezo.liveapp.utils.download.AndroidDownloadManager;
import com.branezo.liveapp.utils.download.AndroidDownloadManagerListener;
import com.branezo.liveapp.utils.download.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class ShortVideoPagerActivity extends BaseActivity {

    /**
     * Intent keys used by enter() to send the list and start index, and read back in initView and
     * initData.
     */
    public static final String EXTRA_VIDEO_LIST = "extra_video_list";
    public static final String EXTRA_POSITION = "extra_position";

    @BindView(R.id.view_pager)
    public ViewPager2 mViewPager;

    /**
     * The RecyclerView that ViewPager2 keeps as its first child, captured at the end of
     * initViewPager. startPlay walks its attached children to find the selected page.
     */
    public RecyclerView mViewPagerImpl;
    public PreloadManager mPreloadManager;
    /**
     * One player shared by all pages: startPlay detaches it from the previous page and adds it to
     * the selected one.
     */
    public VideoView mVideoView;
    public ShortVideoPagerAdapter mAdapter;
    public StandardVideoController mController;
    /**
     * Index of the page that is playing. It starts at 0 and is set only when startPlay finds an
     * attached holder for the requested position.
     */
    public int mCurPos;

    public List<ShortVideo> mVideoList = new ArrayList<>();

    /**
     * Starts the pager at the given index with the given list.
     */
    public static void enter(Context context, int position, ArrayList<ShortVideo> videoList) {
        Intent intent = new Intent(context, ShortVideoPagerActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putParcelableArrayListExtra(EXTRA_VIDEO_LIST, videoList);

        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initData() {
        int prePos = mVideoList.size();
        mAdapter.notifyItemRangeChanged(prePos, mVideoList.size());

        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Posting waits until the pager has laid out its pages, so startPlay can find their
        // holders.
        mViewPager.post(() -> {
            // mCurPos is already 0, so onPageSelected(0) would return early and nothing would
            // play; page 0 is therefore started directly. Any other index goes through
            // setCurrentItem, which fires onPageSelected, and that starts playback.
            if (position == 0) {
                startPlay(0);
            } else {
                mViewPager.setCurrentItem(position, false);
            }
        });
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_short_video_pager;
    }

    @Override
    public int setNavigationBarColorInt() {
        return Color.BLACK;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The list must be read before initViewPager, because the adapter is built around this
        // same list object.
        mVideoList = getIntent().getParcelableArrayListExtra(EXTRA_VIDEO_LIST);
        initViewPager();
        initVideoView();
        // The PreloadManager is created last. It is first used from the page callbacks and
        // startPlay, which run after the pager has laid out.
        mPreloadManager = PreloadManager.getInstance(this);
    }

    private void initVideoView() {
        mVideoView = new VideoView(this);
        // Looping keeps the current clip replaying until the user pages away.
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        mController = new StandardVideoController(this);
        mController.setCanChangePosition(true);
        mVideoView.setVideoController(mController);
    }

    /**
     * Fetches the server's current state for the item at pos and refreshes that page with a
     * "refresh_details" payload.
     */
    private void requestVideoDetails(final int pos) {

        // Out-of-range positions are ignored rather than sent to the server.
        if (mVideoList.size() > pos) {
            /**
             * 请求详情
             */
            Api.getShortVideoDetails(mVideoList.get(pos).getId(), new RequestCallback<ShortVideoDetailsRes>() {
                @Override
                public void onSucceed(ShortVideoDetailsRes t) {
                    if (t != null) {
                        if (t.getCur() != null) {
                            ShortVideo res = t.getCur();
                            // The counts, follow and like flags, and author fields are copied onto
                            // the old entry, and then the slot is replaced with the response
                            // object.
                            ShortVideo old = mVideoList.get(pos);
                            old.setCollect(res.getCollect());
                            old.setStarsNum(res.getStarsNum());
                            old.setHasStars(res.getHasStars());
                            old.setHasFollow(res.getHasFollow());
                            old.setCommentNum(res.getCommentNum());
                            old.setNickName(res.getNickName());
                            old.setHeadImage(res.getHeadImage());
                            mVideoList.set(pos, res);
                            // A payload lets the adapter rebind just part of the item rather than
                            // the whole page.
                            mAdapter.notifyItemChanged(pos, "refresh_details");
                        }
                    }
                }

                // A failed or errored details request leaves the item as it was, with no message
                // to the user.
                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onError() {

                }
            });
        }
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.view_pager);
        // Keeps up to four pages on each side alive. Because startPlay only finds pages whose
        // views are attached, this keeps the pages next to the current one available to it.
        mViewPager.setOffscreenPageLimit(4);
        mAdapter = new ShortVideoPagerAdapter(mVideoList);
        mAdapter.setOnClickListener(new ShortVideoPagerAdapter.OnClickListener() {
            @Override
            public void onClickShare(int position, ShortVideo shortVideo) {
                // The "more" sheet: cancel, report, save the video, and collect.
                CommonBottomDialog dialog = new CommonBottomDialog(ShortVideoPagerActivity.this,
                        R.layout.dialog_short_video_more_layout, new int[]{
                        R.id.tv_cancel, R.id.tv_report_dialog, R.id.tv_save_dialog, R.id.tv_attention_dialog,}, R.style.input_dialog, true);
                dialog.show();

                TextView textView = dialog.findViewById(R.id.tv_attention_dialog);
                // The collect entry is shown selected when the item's collect flag is 1.
                textView.setSelected(shortVideo.getCollect() == 1);
                dialog.setOnCenterItemClickListener((mdialog, view) -> {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            mdialog.dismiss();
                            break;
                        case R.id.tv_report_dialog:
                            //举报
                            if (!LoginService.isAutoLogin()) {
                                LoginActivity.enterLogin(ShortVideoPagerActivity.this);
                                return;
                            }
                            showReportDialog(shortVideo.getId(), 2);
                            mdialog.dismiss();
                            break;
                        case R.id.tv_save_dialog:
                            //保存视频
                            downloadFile(shortVideo.getMovieUrl());
                            mdialog.dismiss();
                            break;

                        case R.id.tv_attention_dialog:
                            //收藏
                            if (!LoginService.isAutoLogin()) {
                                LoginActivity.enterLogin(ShortVideoPagerActivity.this);
                                return;
                            }
                            requestAttention(shortVideo);
                            mdialog.dismiss();

                            break;
                    }
                });
            }

            @Override
            public void onClickAttention(final int position, final ShortVideo shortVideo) {

                // Without a login this shows a toast and opens the login screen instead of calling
                // the API.
                if (LoginService.isAutoLogin()) {
                    // 关注和取消关注
                    Api.anchorAttentionOpe(shortVideo.getUserId(), shortVideo.getHasFollow() == 1 ? 2 : 1,
                            new RequestCallback<Boolean>() {
                                @Override
                                public void onSucceed(Boolean t) {
                                    // The toast text is chosen from the flag before it is flipped.
                                    // For example, hasFollow 1 gives "unfollowed" and then the
                                    // flag becomes 0.
                                    ToastUtils.showCenter(shortVideo.getHasFollow() == 1 ? "已取消关注" : "已关注");
                                    shortVideo.setHasFollow(shortVideo.getHasFollow() == 1 ? 0 : 1);
                                    // The changed item is posted for other EventBus subscribers.
                                    // This activity's own subscriber only takes String events, so
                                    // it does not receive it.
                                    EventBus.getDefault().post(shortVideo);
                                    mAdapter.notifyItemChanged(position, "refresh_state");
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    // isDestroyed stops a late response from showing a toast after
                                    // the activity has gone.
                                    if (isDestroyed) {
                                        return;
                                    }
                                    if (TextUtils.isEmpty(msg)) {
                                        ToastUtils.showCenter("关注失败，请稍后重试");
                                    } else {
                                        ToastUtils.showCenter(msg);
                                    }
                                }

                                @Override
                                public void onError() {
                                    if (isDestroyed) {
                                        return;
                                    }
                                    ToastUtils.showCenter("关注失败，请稍后重试");
                                }
                            });
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoPagerActivity.this);
                }
            }

            @Override
            public void onClickComment(int position, ShortVideo shortVideo) {
                showCommentDialog(position, shortVideo);
            }

            @Override
            public void onClickLike(final int position, ShortVideo shortVideo) {
                if (LoginService.isAutoLogin()) {
                    //请求给点赞
                    Api.likeVideo(shortVideo.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                        @Override
                        public void onSucceed(ShortVideoLikeResponse t) {
                            if (isDestroyed) {
                                return;
                            }
                            if (t != null) {
                                // The server's like flag and count replace the local values rather
                                // than being toggled on the client.
                                mVideoList.get(position).setHasStars(t.getHasStars());
                                mVideoList.get(position).setStarsNum(t.getCount());
                                mAdapter.notifyItemChanged(position, "refresh_like");
                                EventBus.getDefault().post(mVideoList.get(position));
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            if (isDestroyed) {
                                return;
                            }
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils.showCenter("点赞失败，请稍后重试");
                            } else {
                                ToastUtils.showCenter(msg);
                            }
                        }

                        @Override
                        public void onError() {
                            if (isDestroyed) {
                                return;
                            }
                            ToastUtils.showCenter("点赞失败，请稍后重试");
                        }
                    });
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoPagerActivity.this);
                }
            }

            @Override
            public void onClickIcon(int position, ShortVideo shortVideo) {
                ShortVideoAuthorActivity.enter(ShortVideoPagerActivity.this, shortVideo.getUserId(), shortVideo.getNickName(), shortVideo.getHeadImage());
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Tracks the scroll direction so the PreloadManager knows which neighbours to favour.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // mCurItem is the page where the current drag began. Offsets reported for that
                // same page say nothing about direction.
                if (position == mCurItem) {
                    return;
                }
                // A reported position below the starting page means the user is scrolling back
                // toward earlier items.
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // Reselecting the page that is already playing does nothing. Otherwise the page
                // gets a "refresh_net_work_state" payload and startPlay is called about 100 ms
                // later, not from inside this callback.
                if (position == mCurPos) {
                    return;
                }

                //延迟100ms播放
                mViewPager.postDelayed(() -> {
                    mAdapter.notifyItemChanged(position, "refresh_net_work_state");
                    startPlay(position);
                }, 100);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // The starting page is recorded when a drag begins, for onPageScrolled to
                    // compare against.
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading around the playing page resumes only when the pager is idle; dragging
                // and settling both pause it.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
        // This relies on ViewPager2 keeping its RecyclerView at child index 0.
        mViewPagerImpl = (RecyclerView) mViewPager.getChildAt(0);
    }

    private void requestAttention(final ShortVideo shortVideo) {
        showGlobalLoading();
        // The current collect flag is sent along with the item id. On success the local flag is
        // flipped.
        Api.postInformationCollect(shortVideo.getId(), shortVideo.getCollect(), 5, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString t) {
                dismissGlobalLoading();
                // The pre-flip value picks the toast, so 1 shows "uncollected" and 0 shows
                // "collected".
                int collect = shortVideo.getCollect();
                shortVideo.setCollect(collect == 1 ? 0 : 1);
                ToastUtils.showCenter(collect == 1 ? "取消收藏" : "收藏成功");
                EventBus.getDefault().post(shortVideo);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissGlobalLoading();
                // A server message is shown when it has one; otherwise a generic retry message is
                // shown.
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("操作失败，请稍后再试");
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("操作失败，请稍后再试");
            }
        });
    }

    private void showReportDialog(final int postId, final int reportType) {
        final ReportCommunityInfoDialog dialog = new ReportCommunityInfoDialog(this);
        dialog.setOnReportClickListener(new ReportCommunityInfoDialog.OnReportClickListener() {
            @Override
            public void onConfirm(int reasonCode) {
                // The dialog closes before the report request is sent, with the chosen reason
                // code.
                dialog.dismiss();
                report(reasonCode, postId, reportType);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    private void downloadFile(String videoUrl) {
        // The global loading indicator stays up until the download listener reports success or
        // failure. The download itself is started from a new thread, not the UI thread.
        showGlobalLoading();
        new Thread(() -> new AndroidDownloadManager(ShortVideoPagerActivity.this, videoUrl)
                .setListener(new AndroidDownloadManagerListener() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onSuccess(String filePath) {
                        // The downloaded file is handed to FileUtil.saveVideo before the success
                        // toast is shown.
                        FileUtil.saveVideo(ShortVideoPagerActivity.this, new File(filePath));
                        dismissGlobalLoading();
                        ToastUtils.showCenter("视频已保存至本地");
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        dismissGlobalLoading();
                        ToastUtils.showCenter("视频下载失败，请稍后重试！");

                    }
                })
                .download()).start();
    }

    private void startPlay(int position) {


        // Only attached item views are searched. If the target page is not among them, nothing
        // plays and mCurPos is left as it was.
        int childCount = mViewPagerImpl.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            // The adapter must store its ViewHolder as each item view's tag; the cast depends on
            // that.
            ShortVideoPagerAdapter.ViewHolder holder = (ShortVideoPagerAdapter.ViewHolder) itemView.getTag();
            if (holder.mPosition != position) {
                continue;
            }
            // The player is released and taken off its old page before it is loaded with the new
            // URL.
            mVideoView.release();
            Utils.removeViewFormParent(mVideoView);

            ShortVideo videoBean = mVideoList.get(position);
            // PreloadManager maps the source URL to the URL to play, which may point at preloaded
            // data.
            String playUrl = mPreloadManager.getPlayUrl(videoBean.getMovieUrl());
            mVideoView.setUrl(playUrl);
            // The page's own overlay view becomes a control component of the shared controller.
            mController.addControlComponent(holder.mTikTokView, true);
            // Index 0 puts the video beneath the other views already in the page's container.
            holder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            mCurPos = position;
            break;
        }

        // Details are requested even when no attached holder matched the position.
        requestVideoDetails(position);

    }

    @Override
    public void onResume() {
        super.onResume();
        // mVideoView is null-checked before use in the lifecycle methods.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    private void report(int code, final int postId, final int postType) {
        Api.requestCommunityReport(code, postType, postId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue t) {
                if (isDestroyed) {
                    return;
                }
                if (t != null) {
                    // Only code 200 counts as success. For any other code the server's message is
                    // shown instead.
                    if (t.getCode() == 200) {
                        toast("举报成功");
                    } else {
                        toast(t.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                toast(msg);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The player gets first chance at the back press; the activity closes only if the player
        // did not consume it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_live, R.id.input_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_live:
                Intent intent = new Intent(this, MainActivity.class);
                // MainActivity is opened with "live" as the page name extra.
                intent.putExtra("extra_page_name", "live");
                startActivity(intent);
                break;

            case R.id.input_layout:
                if (LoginService.isAutoLogin()) {
                    // The comment sheet opens for the playing item, mCurPos. showCommentDialog
                    // uses only the item and its id, not the position argument.
                    showCommentDialog(0, mVideoList.get(mCurPos));
                } else {
                    //去登录
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(this);
                }
                break;
        }
    }


    private void doShare(ShortVideo shortVideo) {
        // Shares link 1 from ShareUtil, using the video title as the text.
        ShareUtil.shareText(this, ShareUtil.getUrl(1), shortVideo.getTitle());
    }

    private void showCommentDialog(int position, ShortVideo shortVideo) {
        // showNow adds the sheet at once, under the tag "comment".
        CommentBottomSheetFragment.getInstance(shortVideo.getId(), shortVideo).showNow(getSupportFragmentManager(), "comment");
    }

    /**
     * Any String posted on EventBus is treated as a comment change. It refreshes the playing
     * page's comment view on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(String data) {
        mAdapter.notifyItemChanged(mCurPos, "refresh_comment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The EventBus registration made in initView is undone here.
        EventBus.getDefault().unregister(this);
        if (mVideoView != null) {
            mVideoView.release();
        }
        // Pending preload tasks are removed and the proxy video cache is cleared when the pager
        // closes.
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }


}
