/*
 * A ViewPager adapter for full-screen previews of chat media. Items of type 10036 get a video page
 * with play and loading indicators, and every other item gets a zoomable PhotoView. Page views are
 * cached by position in a SparseArray and reused by instantiateItem. destroyItem evicts a page
 * only once more than MAX_CACHE_SIZE views are cached. The host calls bindData and then
 * setCurrentItem on each page change, which pauses neighbouring videos and starts the current one.
 * mCurPosition also lets a video page that is instantiated later start by itself. After clear the
 * cache is null, so no page method may be called again.
 */
package com.branezo.liveapp.message.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

/**
 * @describe 大图预览Adapter
 */

public class MessageImageViewerAdapter extends PagerAdapter {
    /**
     * Called when an image page is tapped. It is not used by video pages.
     */
    public OnCallBackActivity onBackPressed;
    /**
     * A destroyed page stays cached for reuse until the cache holds more than this many views.
     * With 21 cached views, destroying page 4 removes entry 4.
     */
    public static final int MAX_CACHE_SIZE = 20;
    public SparseArray<View> mCacheView;
    public List<PreViewMediaMessage> data;
    /**
     * -1 means setCurrentItem has not run yet, so no newly instantiated video starts by itself.
     */
    public int mCurPosition = -1;
    public Context mContext;

    public MessageImageViewerAdapter(OnCallBackActivity backPressed, Context context) {
        mContext = context;
        this.onBackPressed = backPressed;
        mCacheView = new SparseArray<>();
    }

    /**
     * 清除缓存
     */
    public void clear() {
        // The cache is set to null, not just emptied, so this is a final teardown step.
        if (null != mCacheView) {
            mCacheView.clear();
            mCacheView = null;
        }
    }

    /**
     * position is the pager position used as the cache key.
     * Positions with no cached view are ignored.
     */
    public void removeCacheView(int position) {
        if (null != mCacheView) {
            mCacheView.remove(position);
        }
    }

    public void bindData(List<PreViewMediaMessage> mediaBeanList) {
        this.data = mediaBeanList;
    }

    public int getSize() {
        return null == data ? 0 : data.size();
    }

    /**
     * Returns null for positions at or beyond the size. Negative positions are not guarded and
     * reach List.get.
     */
    public PreViewMediaMessage getItem(int position) {
        return getSize() > 0 && position < getSize() ? data.get(position) : null;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page, and the
        // cache decides whether the views are reused.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page object is its root view itself, as returned by instantiateItem.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The item is used without a null check. The pager only asks for positions below getCount,
        // which matches getItem's bound.
        PreViewMediaMessage item = getItem(position);
        boolean isVideoRefresh = false;
        // A cached view for this position is reused unless its kind no longer matches the item's
        // type.
        View contentView = mCacheView.get(position);

        // 缓存的布局与消息类型（10036 视频，10001 图片）不符时重新创建
        if ((item.getMsgType() == 10036 && contentView instanceof PhotoView) ||
                (item.getMsgType() == 10001 && contentView instanceof FrameLayout)) {
            isVideoRefresh = true;
        }
        // A fresh layout replaces the cache entry. The video layout is used for 10036, and the
        // image layout for every other type.
        if (isVideoRefresh || null == contentView) {
            contentView = LayoutInflater.from(container.getContext()).inflate(item.getMsgType() == 10036 ? R.layout.picture_video_viewer : R.layout.picture_image_viewer, container, false);
            mCacheView.put(position, contentView);
        }
        if (item.getMsgType() == 10036) {
            VideoView videoView = contentView.findViewById(R.id.video_view);
            ImageView ivPlay = contentView.findViewById(R.id.iv_play);
            ImageView ivLoading = contentView.findViewById(R.id.iv_loading);
            // The play button returns when playback finishes, so the user can restart the video.
            videoView.setOnCompletionListener(mediaPlayer -> Utils.showView(ivPlay));
            videoView.setOnPreparedListener(mediaPlayer -> {
                Utils.hideView(ivLoading);
            });
            // The loading indicator hides on the first rendered video frame. Returning true marks
            // every info event as handled.
            videoView.setOnInfoListener((mediaPlayer, what, extra) -> {
                if (what != MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    return true;
                }
                Utils.hideView(ivLoading);
                return true;
            });
            // Returning true marks the error as handled, which stops VideoView from showing its
            // own error dialog. The play button is shown again so the user can retry.
            videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
                if (!videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
                Utils.hideView(ivLoading);
                Utils.showView(ivPlay);
                return true;
            });
            videoView.setMediaController(new MediaController(mContext));
            // The local path wins over the URL. When both are empty no source is set, and the
            // loading indicator still appears.
            String videoUrl = TextUtils.isEmpty(item.getPath()) ?
                    (TextUtils.isEmpty(item.getUrl()) ? "" : item.getUrl()) : item.getPath();
            if (!TextUtils.isEmpty(videoUrl)) {
                // Content URIs pass through setVideoURI when SdkVersionUtils.checkedAndroid_Q
                // passes. Other strings go to setVideoPath.
                if (SdkVersionUtils.checkedAndroid_Q() && PictureMimeType.isContent(videoUrl)) {
                    videoView.setVideoURI(Uri.parse(videoUrl));
                } else {
                    videoView.setVideoPath(videoUrl);
                }
            }
            // The loading indicator stays until the player reports it is prepared, the first frame
            // renders or an error occurs.
            Utils.showView(ivLoading);
            Utils.hideView(ivPlay);
            ivPlay.setOnClickListener(view -> {
                videoView.start();
                Utils.hideView(ivPlay);
            });
            // Covers a page that is created after it was selected, when setCurrentItem found no
            // cached view to start.
            if(mCurPosition==position){
                videoView.start();
            }
        } else {
            PhotoView photoView = contentView.findViewById(R.id.image_viewer);
            // A valid URL loads remotely with a placeholder. Anything else is parsed as a local
            // URI from the path.
            if (URLUtil.isValidUrl(item.getUrl())) {
                ImageUtils.loadImage(photoView, item.getUrl(), R.drawable.picture_image_placeholder, R.drawable.picture_image_placeholder);
            } else {
                photoView.setImageURI(Uri.parse(item.getPath()));
            }
            // The long-click listener is only attached when one was registered before this page
            // was instantiated.
            if (imageLongListener != null) {
                photoView.setOnLongClickListener(v -> {
                    imageLongListener.onImageLongClick(item.getPath(), item.getUrl());
                    return true;
                });
            }
            photoView.setOnViewTapListener((view, x, y) -> {
                if (onBackPressed != null) {
                    onBackPressed.onActivityBackPressed();
                }
            });
        }
        // Inserting at index 0 adds the page without an explicit layout order, and the pager
        // positions it.
        container.addView(contentView, 0);
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View contentView = (View) object;
        container.removeView(contentView);
        // The view is removed from the container in every case. Its cache entry is dropped only
        // when the cache is over the limit.
        if (mCacheView.size() > MAX_CACHE_SIZE) {
            mCacheView.remove(position);
        }
        // Video pages are recognised by a FrameLayout root, the same test instantiateItem uses for
        // its type mismatch check.
        if (object instanceof FrameLayout) {
            removeVideo(contentView);
        }
    }

    /**
     * Pausing keeps the playback position. Removing the media controller detaches it from the page
     * being hidden.
     */
    private void removeVideo(View contentView) {
        if (null == contentView) {
            return;
        }
        VideoView videoView = contentView.findViewById(R.id.video_view);
        if (null != videoView) {
            videoView.pause();
            videoView.setMediaController(null);
        }
    }

    /**
     * Example: selecting page 3 pauses pages 2 and 4 if they are type 10036 and cached, starts
     * page 3 if it has a video, then records 3. data must be non-null. Page 0 skips the
     * previous-page check, and the last page skips the next-page check.
     */
    public void setCurrentItem(int position) {
        if (position >= 1 && data.get(position - 1).getMsgType() == 10036) {
            removeVideo(mCacheView.get(position - 1));
        }
        if (position < data.size() - 1 && data.get(position + 1).getMsgType() == 10036) {
            removeVideo(mCacheView.get(position + 1));
        }
        // On an image page, or a page that is not cached yet, no video view is found and nothing
        // starts.
        playVideo(mCacheView.get(position));
        mCurPosition = position;
    }

    private void playVideo(View mVideoView) {
        if (null == mVideoView) {
            return;
        }
        VideoView videoView = mVideoView.findViewById(R.id.video_view);
        // Start is skipped when playback is already running.
        if (null != videoView && !videoView.isPlaying())
            videoView.start();
    }

    /**
     * Receives both the local path and the URL of the long-pressed image, and either may be empty.
     */
    public interface OnImageLongClickListener {
        void onImageLongClick(String path, String url);
    }

    public OnImageLongClickListener imageLongListener;

    public void setImageLongListener(OnImageLongClickListener listener) {
        imageLongListener = listener;
    }

    /**
     * The host implements this to leave the preview when an image is tapped.
     */
    public interface OnCallBackActivity {
        void onActivityBackPressed();
    }
}
