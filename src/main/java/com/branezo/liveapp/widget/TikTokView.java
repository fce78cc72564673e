/*
 * Short-video overlay that sits on top of a player as an IControlComponent. It shows the cover
 * image, the pause icon, the author and title, the like, comment, follow and share buttons, and a
 * seek bar. The player pushes play states and progress into it after attach has handed it a
 * ControlWrapper. Taps, seek drags and the mobile-network confirm button send commands back
 * through that wrapper. The screen that owns it fills the texts with setVideo and the refresh
 * methods, and supplies one shared click listener through setClickListener.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.L;

/**
 * 抖音控制器
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    /**
     * Set only by attach. Every playback command from taps, seek drags and the mobile-network
     * button goes through this wrapper.
     */
    public ControlWrapper mControlWrapper;
    public String TAG = TikTokView.class.getSimpleName();
    public SeekBar mSeekBar;
    public ImageView mPlayBtn;
    public ImageView thumb;
    public CircleImageView icon;
    public TextView tvComment;
    public TextView tvShare;
    public TextView tvLike;
    public TextView tvAttention;

    /**
     * Touch-down coordinates in view pixels, kept until ACTION_UP so onTouchEvent can measure how
     * far the finger moved.
     */
    public int mStartX;
    public int mStartY;
    /**
     * System touch slop in pixels. A down/up pair that moves less than this on both axes is
     * treated as a tap rather than a swipe.
     */
    public int mScaledTouchSlop;

    public View startPlayForMobile;
    public LinearLayout net_warning_layout;
    public View.OnClickListener onClickListener;
    /**
     * True between the start and end of a seek-bar drag. While it is true, setProgress leaves the
     * bar alone so the player's progress ticks do not pull the thumb away from the finger.
     */
    public boolean mIsDragging;
    public TextView tvUserName;
    public TextView tvDesc;
    

    /**
     * Inflates the controller layout into this view, looks up the child views and wires the tap,
     * seek and mobile-network listeners. The other two constructors run the same steps after their
     * own super call.
     */
    public TikTokView(@NonNull Context context) {
        super(context);
        // Passing true attaches the inflated layout as children of this FrameLayout. That is why
        // the findViewById calls below can find the child views.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        net_warning_layout = findViewById(R.id.net_warning_layout);
        startPlayForMobile = findViewById(R.id.status_btn);
        mPlayBtn = findViewById(R.id.play_btn);
        icon = findViewById(R.id.icon_user);
        tvAttention = findViewById(R.id.tv_add_attention);
        tvLike = findViewById(R.id.tv_like_count);
        tvComment = findViewById(R.id.tv_comment);
        tvShare = findViewById(R.id.tv_share);
        mSeekBar = findViewById(R.id.progress_bar_short_video);
        tvUserName = findViewById(R.id.tv_user_name);
        tvDesc = findViewById(R.id.tv_title);
        // A tap on any empty part of the overlay toggles play and pause. Until attach has run
        // there is no wrapper, so the tap does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();
            }
        });
        if (null != onClickListener) {
            tvShare.setOnClickListener(onClickListener);
            tvAttention.setOnClickListener(onClickListener);
            tvLike.setOnClickListener(onClickListener);
            tvComment.setOnClickListener(onClickListener);
        }
        // Read once from the system configuration for this context and used in onTouchEvent.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Progress updates and the controller's auto-hide are stopped for the drag, so
                // neither fights the user's thumb. These calls expect attach to have already set
                // the wrapper.
                mIsDragging = true;
                mControlWrapper.stopProgress();
                mControlWrapper.stopFadeOut();
                // The thumb drawable is only visible while dragging; onStopTrackingTouch sets it
                // back to null.
                mSeekBar.setThumb(ResourceUtils.getDrawableById(R.drawable.thumb_short_video));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsDragging = false;
                mSeekBar.setThumb(null);
                if (mControlWrapper != null) {
                    // The bar's maximum was set to the player's duration when it reached
                    // STATE_PREPARED, so the progress value maps straight to a seek position in
                    // the player's own units.
                    mControlWrapper.seekTo(seekBar.getProgress());
                    mControlWrapper.startProgress();
                    mControlWrapper.startFadeOut();
                }
            }
        });
        startPlayForMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mobile playback is turned on in the shared VideoViewManager, so later videos
                // will not show the warning again. Then this video starts and the warning layout
                // is hidden.
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
                net_warning_layout.setVisibility(GONE);
            }
        });
    }

    /**
     * Layout-inflation constructor. It does the same setup as the single-argument one.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        net_warning_layout = findViewById(R.id.net_warning_layout);
        startPlayForMobile = findViewById(R.id.status_btn);
        mPlayBtn = findViewById(R.id.play_btn);
        icon = findViewById(R.id.icon_user);
        tvAttention = findViewById(R.id.tv_add_attention);
        tvLike = findViewById(R.id.tv_like_count);
        tvComment = findViewById(R.id.tv_comment);
        tvShare = findViewById(R.id.tv_share);
        mSeekBar = findViewById(R.id.progress_bar_short_video);
        tvUserName = findViewById(R.id.tv_user_name);
        tvDesc = findViewById(R.id.tv_title);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();
            }
        });
        if (null != onClickListener) {
            tvShare.setOnClickListener(onClickListener);
            tvAttention.setOnClickListener(onClickListener);
            tvLike.setOnClickListener(onClickListener);
            tvComment.setOnClickListener(onClickListener);
        }
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsDragging = true;
                mControlWrapper.stopProgress();
                mControlWrapper.stopFadeOut();
                mSeekBar.setThumb(ResourceUtils.getDrawableById(R.drawable.thumb_short_video));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsDragging = false;
                mSeekBar.setThumb(null);
                if (mControlWrapper != null) {
                    mControlWrapper.seekTo(seekBar.getProgress());
                    mControlWrapper.startProgress();
                    mControlWrapper.startFadeOut();
                }
            }
        });
        startPlayForMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
                net_warning_layout.setVisibility(GONE);
            }
        });
    }

    /**
     * Constructor with a default style attribute. It does the same setup as the single-argument
     * one.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        net_warning_layout = findViewById(R.id.net_warning_layout);
        startPlayForMobile = findViewById(R.id.status_btn);
        mPlayBtn = findViewById(R.id.play_btn);
        icon = findViewById(R.id.icon_user);
        tvAttention = findViewById(R.id.tv_add_attention);
        tvLike = findViewById(R.id.tv_like_count);
        tvComment = findViewById(R.id.tv_comment);
        tvShare = findViewById(R.id.tv_share);
        mSeekBar = findViewById(R.id.progress_bar_short_video);
        tvUserName = findViewById(R.id.tv_user_name);
        tvDesc = findViewById(R.id.tv_title);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();
            }
        });
        if (null != onClickListener) {
            tvShare.setOnClickListener(onClickListener);
            tvAttention.setOnClickListener(onClickListener);
            tvLike.setOnClickListener(onClickListener);
            tvComment.setOnClickListener(onClickListener);
        }
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsDragging = true;
                mControlWrapper.stopProgress();
                mControlWrapper.stopFadeOut();
                mSeekBar.setThumb(ResourceUtils.getDrawableById(R.drawable.thumb_short_video));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsDragging = false;
                mSeekBar.setThumb(null);
                if (mControlWrapper != null) {
                    mControlWrapper.seekTo(seekBar.getProgress());
                    mControlWrapper.startProgress();
                    mControlWrapper.startFadeOut();
                }
            }
        });
        startPlayForMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
                net_warning_layout.setVisibility(GONE);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Turns a short down/up pair into performClick, which runs the toggle-play listener.
        // Larger movements are left for the parents to handle as swipes.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                // Returning true claims the gesture. Without it, ACTION_UP would never reach this
                // view.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                // With a slop of 24 px, a release 10 px right and 5 px down counts as a tap. A
                // release 30 px away on either axis does not.
                if (Math.abs(endX - mStartX) < mScaledTouchSlop
                        && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
            }
            break;
        }
        // UP and any other action return false; only ACTION_DOWN reports the event as handled.
        return false;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Keeps the wrapper so the listeners and the play-state handling can drive the player.
        this.mControlWrapper = controlWrapper;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Changes what is visible for each player state and logs the state with this instance's
        // hash code. Other states change nothing.
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + this.hashCode());
                thumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + this.hashCode());
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(GONE);
                // Playback has begun, so the cover and pause icon are hidden and the wrapper is
                // asked to begin the periodic progress updates that reach setProgress.
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + this.hashCode());
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + this.hashCode());
                thumb.setVisibility(GONE);
                // The bar's maximum is set to the duration once it is known, so positions from
                // setProgress fill it in proportion. The long duration is cast down to int.
                mSeekBar.setMax((int) mControlWrapper.getDuration());
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + this.hashCode());
                // Shows the player library's generic error message as a short toast.
                Toast.makeText(getContext(), R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {
        // While the user is dragging, incoming positions are dropped. The duration argument is not
        // used, because the maximum was already set at prepare time.
        if (mIsDragging) {
            return;
        }
        if (mSeekBar != null) {
            mSeekBar.setProgress(position);
        }
    }

    /**
     * 设置点击事件回调
     */
    public void setClickListener(View.OnClickListener clickListener) {
        // The same listener is set on share, follow, like, comment and the avatar, so it has to
        // tell them apart by the clicked view it receives.
        this.onClickListener = clickListener;
        tvShare.setOnClickListener(onClickListener);
        tvAttention.setOnClickListener(onClickListener);
        tvLike.setOnClickListener(onClickListener);
        tvComment.setOnClickListener(onClickListener);
        // The avatar gets the listener only here, not in the constructors.
        icon.setOnClickListener(onClickListener);
    }

    /**
     * 设置视频资源
     */
    public void setVideo(ShortVideo video) {
        // Fills the author, title, avatar and counters from one video entry. Each view is
        // null-checked before use.
        if (tvUserName != null) {
            tvUserName.setText(video.getNickName());
        }
        if (tvComment != null) {
            // A count of 0 shows the localized comment label instead of a number. For example, 0
            // shows the label and 12 shows "12".
            tvComment.setText(video.getCommentNum() == 0 ? ResourceUtils.getString(R.string.comment) : String.valueOf(video.getCommentNum()));
        }
        if (tvDesc != null) {
            tvDesc.setText(video.getTitle());
        }
        if (icon != null) {
            ImageUtils.loadImage(icon, video.getHeadImage(), R.mipmap.icon_user_header);
        }
        if (tvAttention != null) {
            // Only a value of 1 marks the follow button as selected; any other value leaves it
            // unselected.
            tvAttention.setSelected(video.getHasFollow() == 1);
        }
        if (tvLike != null) {
            tvLike.setSelected(video.getHasStars() == 1);
            // Uses the same rule as comments: 0 likes shows the like label, and 37 shows "37". The
            // selected state comes from getHasStars being 1.
            tvLike.setText(video.getStarsNum() == 0 ? ResourceUtils.getString(R.string.title_like) : String.valueOf(video.getStarsNum()));
        }
    }

    /**
     * 刷新关注按钮的状态
     */
    public void refreshAttention(int hasFollow) {
        if (tvAttention != null) {
            // Updates only the follow button's selected state, for example after a follow request,
            // without rebinding the whole video.
            tvAttention.setSelected(hasFollow == 1);//1:关注
        }
    }

    /**
     * 刷新点赞按钮的状态
     */
    public void refreshLike(ShortVideo video) {
        if (tvLike != null) {
            // Refreshes the like selection and count from the updated video, using the same rules
            // as setVideo.
            tvLike.setSelected(video.getHasStars() == 1);
            tvLike.setText(video.getStarsNum() == 0 ? ResourceUtils.getString(R.string.title_like) : String.valueOf(video.getStarsNum()));
        }
    }

    /**
     * 刷新评论按钮
     */
    public void refreshComment(ShortVideo video) {
        if (tvComment != null) {
            // Refreshes the comment count text from the updated video, using the same
            // zero-to-label rule as setVideo.
            tvComment.setText(video.getCommentNum() == 0 ? ResourceUtils.getString(R.string.comment) : String.valueOf(video.getCommentNum()));
        }
    }
}
