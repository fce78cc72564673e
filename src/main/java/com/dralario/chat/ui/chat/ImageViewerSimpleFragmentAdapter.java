/*
 * Pager adapter that shows a list of PreViewMediaMessage items, inflating a video page for message
 * type 10036 and a zoomable photo page for the rest. Inflated pages are kept in a position-keyed
 * SparseArray for reuse when a page is rebuilt. The host calls bindData before paging and
 * setCurrentItem on each page change, which pauses neighbouring videos, starts the current one and
 * records mCurPosition. Image long presses and taps go to the two listener interfaces.
 */
package com.dralario.chat.ui.chat;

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

import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.Utils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

/**
 * <pre>
 * desc   : 图片预览 adapter 支持image 和video
 * </pre>
 */
public class ImageViewerSimpleFragmentAdapter extends PagerAdapter {
    /**
     * 最多缓存20个
     */
    public static final int MAX_CACHE_SIZE = 20;
    public Context mContext;
    public List<PreViewMediaMessage> data;
    public OnImageLongClickListener imageLongListener;
    public OnCallBackActivity onBackPressed;
    public SparseArray<View> mCacheView;
    /**
     * -1 means no page selected yet, so no newly built video page starts on its own until
     * setCurrentItem runs.
     */
    public int mCurPosition = -1;

    public ImageViewerSimpleFragmentAdapter(OnCallBackActivity onBackPressed, Context context) {
        this.mContext = context;
        this.onBackPressed = onBackPressed;
        mCacheView = new SparseArray<>();
    }

    /**
     * Drops the whole cache; removeCacheView tolerates the null it leaves behind.
     */
    public void clear() {
        if (mCacheView != null) {
            mCacheView.clear();
            mCacheView = null;
        }
    }

    /**
     * Position is the page key; a position with no cached view is ignored.
     */
    public void removeCacheView(int position) {
        if (mCacheView != null) {
            mCacheView.remove(position);
        }
    }

    public void bindData(List<PreViewMediaMessage> data) {
        this.data = data;
    }

    public int getSize() {
        return data == null ? 0 : data.size();
    }

    public PreViewMediaMessage getItem(int position) {
        // Indices at or past the end, or any index on an empty or unbound list, yield null rather
        // than throwing.
        return (getSize() > 0 && position < getSize()) ? data.get(position) : null;
    }

    /**
     * Returning POSITION_NONE for every object makes notifyDataSetChanged destroy and rebuild all
     * live pages instead of keeping them.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // 刷新数据
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PreViewMediaMessage item = getItem(position);
        View itemView = mCacheView.get(position);
        // 10036 为视频消息, 缓存的视图类型与消息类型不符时重新创建
        boolean isVideo = (item.getMsgType() == 10036 && itemView instanceof PhotoView)
                || (item.getMsgType() == 10001 && itemView instanceof FrameLayout);
        // isVideo is true when the cached view does not match the message: a PhotoView cached for
        // a 10036 item, or a FrameLayout cached for a 10001 item. Such a view, or no cached view
        // at all, is replaced by a fresh inflation that overwrites the cache entry.
        if (isVideo || itemView == null) {
            itemView = LayoutInflater.from(container.getContext()).inflate(item.getMsgType() == 10036 ? R.layout.picture_video_viewer : R.layout.picture_image_viewer, container, false);
            mCacheView.put(position, itemView);
        }
        if (item.getMsgType() == 10036) {
            //视频
            VideoView videoView = itemView.findViewById(R.id.video_view);
            ImageView playbutton = itemView.findViewById(R.id.iv_play);
            ImageView loadingView = itemView.findViewById(R.id.iv_loading);
            videoView.setOnCompletionListener(mediaPlayer -> Utils.showView(playbutton));

            videoView.setOnPreparedListener(mediaPlayer -> {
                //准备好了 就隐藏掉loading
                Utils.hideView(loadingView);
            });
            // Every info event is consumed; only the rendering-start event also hides the loading
            // indicator.
            videoView.setOnInfoListener(((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    Utils.hideView(loadingView);
                    return true;
                }
                return true;
            }));
            // Returning true marks the error handled, so VideoView shows no error dialog of its
            // own and the play button is shown instead.
            videoView.setOnErrorListener((mp, what, extra) -> {
                if (!videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
                Utils.hideView(loadingView);
                Utils.showView(playbutton);
                return true;
            });
            videoView.setMediaController(new MediaController(mContext));
            String path;
            //优先使用本地路径
            if (TextUtils.isEmpty(item.getPath())) {
                path = TextUtils.isEmpty(item.getUrl()) ? "" : item.getUrl();
            } else {
                path = item.getPath();
            }
            // The local path wins over the URL; when both are empty no source is set, yet the
            // loading indicator below is still shown.
            if (!TextUtils.isEmpty(path)) {
                if (SdkVersionUtils.checkedAndroid_Q()) {
                    if (PictureMimeType.isContent(path)) {
                        videoView.setVideoURI(Uri.parse(path));
                    } else {
                        videoView.setVideoPath(path);
                    }
                } else {
                    videoView.setVideoPath(path);
                }
            }
            //初始化 显示item_loading  隐藏item_play
            Utils.showView(loadingView);
            Utils.hideView(playbutton);
            playbutton.setOnClickListener(view -> {
                videoView.start();
                Utils.hideView(playbutton);
            });
            // Only the selected page starts at once; neighbours built in advance wait for
            // setCurrentItem or the play button.
            if (mCurPosition == position) {
                videoView.start();
            }
        } else {
            //图片
            PhotoView imageViewer = itemView.findViewById(R.id.image_viewer);
            // A URL that URLUtil accepts is loaded with the placeholder for both loading and
            // error; otherwise the local path is parsed as a URI.
            if (URLUtil.isValidUrl(item.getUrl())) {
                ImageUtils.loadImage(imageViewer, item.getUrl(), R.drawable.picture_image_placeholder, R.drawable.picture_image_placeholder);
            } else {
                imageViewer.setImageURI(Uri.parse(item.getPath()));
            }
            if (imageLongListener != null) {
                imageViewer.setOnLongClickListener(v -> {
                    imageLongListener.onImageLongClick(item.getPath(), item.getUrl());
                    return true;
                });
            }
            imageViewer.setOnViewTapListener((view, x, y) -> {
                if (onBackPressed != null) {
                    onBackPressed.onActivityBackPressed();
                }
            });
        }
        // The returned view is the key that isViewFromObject compares by identity.
        container.addView(itemView, 0);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Example: with 21 cached views, destroying page 5 evicts entry 5 and leaves 20; at 20 or
        // fewer the entry stays for reuse.
        if (mCacheView.size() > MAX_CACHE_SIZE) {
            mCacheView.remove(position);
        }
        // Only FrameLayout pages are treated as video pages to pause.
        if (object instanceof FrameLayout) {
            removeVideo(view);
        }
    }

    /**
     * Pauses rather than stops, and detaches the MediaController from the video.
     */
    private void removeVideo(View view) {
        if (view == null) {
            return;

        }
        VideoView video = view.findViewById(R.id.video_view);
        if (video != null) {
            video.pause();
            //解除绑定
            video.setMediaController(null);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setCurrentItem(int position) {
        // Expects bound data and a position inside it; a neighbour is paused only when its message
        // is a video and its view is still cached, since removeVideo ignores null.
        if (position >= 1) {
            //前一个是视频 就暂停它
            if (data.get(position - 1).getMsgType() == 10036) {
                removeVideo(mCacheView.get(position - 1));
            }
        }
        //后一个是视频 就暂停它
        if (position < data.size() - 1) {
            if (data.get(position + 1).getMsgType() == 10036) {
                removeVideo(mCacheView.get(position + 1));
            }
        }
        //播放当前视频
        playVideo(mCacheView.get(position));
        this.mCurPosition = position;
    }

    /**
     * 对当前进行播放
     */
    private void playVideo(View view) {
        // A page not yet instantiated has no cached view, so nothing plays; an image page has no
        // video_view and is skipped too.
        if (view == null) {
            return;
        }
        VideoView videoView = view.findViewById(R.id.video_view);
        if (videoView != null) {
            if (!videoView.isPlaying()) {
                videoView.start();
            }
        }
    }

    /**
     * The interface On image long click listener.
     */
    public interface OnImageLongClickListener {
        /**
         * On image long click.
         *
         * @param localPath  the local path
         * @param netAddress the net address
         */
        void onImageLongClick(String localPath, String netAddress);
    }

    public interface OnCallBackActivity {
        /**
         * Call back activity.
         */
        void onActivityBackPressed();
    }

    /**
     * Sets image long listener.
     *
     * @param imageLongListener the image long listener
     */
    public void setImageLongListener(OnImageLongClickListener imageLongListener) {
        this.imageLongListener = imageLongListener;
    }
}
