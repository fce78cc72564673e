/*
 * Extends the gesture-aware player controller with a replay layout that has a lock button, a
 * loading spinner, a back icon and an icon that opens LeLinkActivity with the stored url. Player
 * callbacks drive the UI. onPlayStateChanged records each play state, forwards it to an optional
 * listener and shows or hides the spinner and lock button. onPlayerStateChanged resizes the
 * controller and moves the lock button away from display cutouts. The back icon, onBackPressed and
 * doStartStopFullScreen all leave full screen with stopFullScreen and then ask the activity for
 * portrait. While the view is attached and playing, a Handler reposts a runnable every half
 * second.
 */
package com.branezo.liveapp.score.football.detail.imdl.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branezo.liveapp.LeLinkActivity;
import com.branezo.liveapp.R;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Listens for clicks on the lock button only; the cast and back icons get their own lambdas in
 * initView.
 */
public class ReplayVideoController extends GestureVideoController implements View.OnClickListener {

    public ImageView mLockButton;
    public ProgressBar mLoadingProgress;
    public ImageView ivTv;
    public FrameLayout layout_parent;
    /**
     * Address passed to LeLinkActivity; while it is null or empty, the cast icon ignores clicks.
     */
    public String url;

    public ImageView ivBack;
    /**
     * Called by the back icon only outside full screen, and only when a hosting activity is found.
     */
    public OnBackPressedListener onBackPressedListener;

    /**
     * Holds the last state received in onPlayStateChanged; it keeps the value 10 until the first
     * callback arrives.
     */
    public int mPlayerState = 10;

    /**
     * Chains to the three-argument constructor with null attributes and a default style of 0.
     */
    public ReplayVideoController(@NonNull Context context) {
        this(context, null);
    }

    public ReplayVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplayVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // initView looks up the ids lock, iv_lelink and iv_back and sets listeners on them, so
        // they must exist in this layout.
        return R.layout.layout_controller_replay;
    }

    @Override
    public void initView() {
        super.initView();
        layout_parent = findViewById(R.id.layout_parent);
        mLockButton = findViewById(R.id.lock);
        mLockButton.setOnClickListener(this);
        mLoadingProgress = findViewById(R.id.loading);
        ivTv = findViewById(R.id.iv_lelink);
        ivBack = findViewById(R.id.iv_back);
        ivTv.setOnClickListener(v -> {
            // With no url there is nothing to send, so the click is dropped.
            if (TextUtils.isEmpty(url)) return;
            // Starts LeLinkActivity with the current url, using the activity found from this
            // view's context.
            LeLinkActivity.startActivity(PlayerUtils.scanForActivity(getContext()), url);
        });
        ivBack.setOnClickListener(v -> onClickBack());
        setBtnVisibility(false);
    }

    private void setBtnVisibility(boolean isVisibility) {
    }

    private void togglePlayBtn() {
        mControlWrapper.togglePlay();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void onClickBack() {
        // Looked up before the branch because both paths use it; a null result skips the
        // orientation change and the listener.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // In full screen the back icon only leaves full screen; the listener is reached only from
        // the normal layout.
        if (mControlWrapper.isFullScreen()) {
            // Any exception from stopFullScreen is dropped, so the portrait request below still
            // runs.
            try {
                mControlWrapper.stopFullScreen();
            }catch (Exception e){}
            if (activity != null)
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (activity != null && onBackPressedListener != null) {
                onBackPressedListener.onBackPressed();
            }
        }
    }

    /**
     * 快速添加默认的ControlComponent，isLive为true时添加直播控制条，否则添加点播控制条，
     * 直播时不允许拖动进度。
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        CompleteView completeView = new CompleteView(getContext());
        ErrorView errorView = new ErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        TitleView titleView = new TitleView(getContext());
        titleView.setTitle(title);
        addControlComponent(completeView, errorView, prepareView, titleView);
        if (isLive) {
            addControlComponent(new LiveControlView(getContext()));
        } else {
            addControlComponent(new VodControlView(getContext()));
        }
        addControlComponent(new GestureView(getContext()));
        setCanChangePosition(!isLive);
    }

    /**
     * Only the lock id is handled here, because the other clickable views use their own listeners.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Mirrors the lock state in the button's selected flag and shows a short toast with the
        // matching message.
        if (isLocked) {
            mLockButton.setSelected(true);
            Toast.makeText(getContext(), R.string.dkplayer_locked, Toast.LENGTH_SHORT).show();
        } else {
            mLockButton.setSelected(false);
            Toast.makeText(getContext(), R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The lock button is shown or hidden here only in full screen; outside it,
        // onPlayerStateChanged keeps the button gone.
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                // The GONE check avoids replaying the show animation on a button that is already
                // visible.
                if (mLockButton.getVisibility() == GONE) {
                    mLockButton.setVisibility(VISIBLE);
                    if (anim != null) {
                        mLockButton.startAnimation(anim);
                    }
                }
            } else {
                mLockButton.setVisibility(GONE);
                if (anim != null) {
                    mLockButton.startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // The base class handles the state first; this class then adjusts the lock button and the
        // layout.
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                // Back at normal size, the controller fills its parent and the lock button is
                // hidden, because locking is offered only in full screen.
                setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                mLockButton.setVisibility(GONE);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                // On entering full screen, the lock button follows the current visibility of the
                // controls, the same rule onVisibilityChanged applies.
                if (isShowing()) {
                    mLockButton.setVisibility(VISIBLE);
                } else {
                    mLockButton.setVisibility(GONE);
                }
                break;
        }
        // With a display cutout, the lock button's side margins are 24dp in portrait and reverse
        // landscape and 24dp plus the cutout height in landscape; other orientations leave the
        // margins as they are. For example, at density 3, 24dp is 72px, so an 80px cutout gives
        // 152px on each side in landscape.
        if (mActivity != null && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            int dp24 = PlayerUtils.dp2px(getContext(), 24);
            int cutoutHeight = getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // The cast requires the lock button's layout params to be FrameLayout params.
                FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
                lblp.setMargins(dp24, 0, dp24, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
                lblp.setMargins(dp24 + cutoutHeight, 0, dp24 + cutoutHeight, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
                lblp.setMargins(dp24, 0, dp24, 0);
            }
        }
    }

    /**
     * Optional; receives each play state from onPlayStateChanged after mPlayerState is updated.
     */
    public OnPlayerStateListener onPlayerStateListener;

    public void setOnPlayerStateListener(OnPlayerStateListener onPlayerStateListener) {
        this.onPlayerStateListener = onPlayerStateListener;
    }

    public interface OnPlayerStateListener {
        /**
         * @param playerState
         * -1:播放出错
         * 0:播放未开始
         * 1:播放准备中
         * 2:播放准备就绪
         * 3:正在播放
         * 4:暂停播放
         * 5:播放完成
         * 6:正在缓冲(播放器正在播放时，缓冲区数据不足，进行缓冲，缓冲区数据足够后恢复播放)
         * 7:缓冲完成
         */
        void onPlayerState(int playerState);
    }

    /**
     * Bound to the looper of the thread that constructs this view.
     */
    public Handler handler = new Handler();
    /**
     * Reposts itself every 500 ms until it is removed; it reads the current position only while
     * playing but keeps rescheduling while paused.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper.isPlaying()) {
                mControlWrapper.getCurrentPosition();
            }
            // Rescheduling is unconditional, so only removeCallbacks stops the loop.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the poll on reattach only if playback is running; removing it first leaves a
        // single pending copy of the runnable.
        if (mControlWrapper != null && mControlWrapper.isPlaying()) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the poll so that no callback for this view stays pending after it leaves the
        // window.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        mPlayerState = playState;
        if (onPlayerStateListener != null) onPlayerStateListener.onPlayerState(playState);
        switch (playState) {
            // Idle clears the lock selection and hides the spinner.
            case VideoView.STATE_IDLE:
                mLockButton.setSelected(false);
                mLoadingProgress.setVisibility(GONE);
                setBtnVisibility(true);
                break;
            // Playing restarts the poll without a delay and then falls through, so it also hides
            // the spinner like the states below.
            case VideoView.STATE_PLAYING:
                setBtnVisibility(true);
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable,0);
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_BUFFERED:
                mLoadingProgress.setVisibility(GONE);
                setBtnVisibility(true);
                break;
            // Buffering and preparing show the spinner.
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_PREPARING:
                mLoadingProgress.setVisibility(VISIBLE);
                break;
            // Completion hides the spinner, and hides and deselects the lock button.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mLoadingProgress.setVisibility(GONE);
                mLockButton.setVisibility(GONE);
                mLockButton.setSelected(false);
                setBtnVisibility(true);
                break;
        }

    }


    /**
     * Toggles full screen and does nothing without a hosting activity. Entering asks for landscape
     * before startFullScreen; leaving calls stopFullScreen before asking for portrait. Exceptions
     * from either call are dropped, so the orientation request still happens.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void doStartStopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        if (mControlWrapper.isFullScreen()) {
            try {
                mControlWrapper.stopFullScreen();
            }catch (Exception e){}
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            try {
                mControlWrapper.startFullScreen();
            }catch (Exception e){}
        }
    }

    /**
     * Returns true when it consumes the back press. While locked, it reveals the controls and
     * shows a hint instead of leaving. In full screen, it exits full screen to portrait. Only in
     * the normal layout does the base class decide.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public boolean onBackPressed() {
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            try {
                mControlWrapper.stopFullScreen();
            }catch (Exception e){}
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null)
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Must be called before the cast icon can do anything.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    /**
     * Implemented by the host to handle the back icon outside full screen.
     */
    public interface OnBackPressedListener {
        public void onBackPressed();
    }
}
