/*
 * Shows the overlay over the live video player: a start button, a loading bar, a mobile-network
 * warning and a cover image. The player framework passes a ControlWrapper through attach. Clicks
 * on the view or on the warning's button call start on that wrapper, so attach must run before any
 * click. onPlayStateChanged picks which child is visible and starts or cancels the LiveLoadingView
 * animation, while init inflates the layout and wires the back and retry buttons.
 */
package com.branezo.liveapp.widget.playercontroller;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;

import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class CustomPrepareView extends PrepareView {

    public ImageView mStartPlay;
    public LinearLayout mLoading;
    public ViewGroup mNetWarning;
    public ImageView mLivingCover;
    public LiveLoadingView loadingView;
    public ControlWrapper mControlWrapper;

    public CustomPrepareView(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setClickStart() {
        // A click anywhere on the overlay first sets the shared VideoViewManager flag allowing
        // playback on mobile networks, then starts through the wrapper saved by attach.
        setOnClickListener(v -> {
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            mControlWrapper.start();
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1 and 3 through 7 hide the whole overlay, 0 shows the start button, 1 shows the
        // loading bar and 8 shows the network warning; any other value leaves visibility as it
        // was.
        switch (playState) {
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                mStartPlay.setVisibility(VISIBLE);
                mNetWarning.setVisibility(GONE);
                mLoading.setVisibility(View.GONE);
                if (loadingView!=null){
                    loadingView.cancel();
                }
                break;

            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(View.GONE);
                mNetWarning.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                if (loadingView!=null){
                    // The sweep repeats every 1500 ms, and start cancels any earlier animator
                    // first, so repeated state 1 calls do not stack animators.
                    loadingView.start(1500);
                }
                break;

            // Only the warning is changed here, so mStartPlay and mLoading keep whatever
            // visibility the previous state left them with.
            case 8:
                setVisibility(VISIBLE);
                mNetWarning.setVisibility(VISIBLE);
                mNetWarning.bringToFront();
                break;
        }
    }


    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    private void init() {
        // Inflating with attach set to true makes the layout's views children of this view, which
        // is why the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_prepare_view, this, true);
        mStartPlay = findViewById(R.id.start_play);
        mLoading = (LinearLayout) findViewById(R.id.ll_loading);
        loadingView = findViewById(R.id.loading_view);
        mNetWarning = findViewById(R.id.net_warning_layout);
        mLivingCover = findViewById(R.id.iv_living_cover);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            // When the Context does not lead to an Activity, scanForActivity gives null and the
            // back button does nothing.
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning is hidden before starting because state 8 leaves it visible and
                // nothing else in this view hides it until another state arrives.
                mNetWarning.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
            }
        });
        ImageUtils.loadImageByAppResource(mLivingCover,"","liveFengmian002");
    }
}
