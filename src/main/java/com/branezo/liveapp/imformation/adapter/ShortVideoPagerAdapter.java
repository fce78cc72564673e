/*
 * Feeds a full-screen short-video pager: each page shows one ShortVideo's cover, title and a
 * TikTokView overlay, plus a network warning. Binding a page queues a preload of its movie URL,
 * and detaching the page removes that task again. Taps on the overlay's follow, avatar, comment,
 * like and share controls go to an optional OnClickListener. String payloads let callers refresh
 * only the follow state, likes, comment count, network warning or all details, without a full
 * rebind.
 */
package com.branezo.liveapp.imformation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.utils.cache.PreloadManager;
import com.branezo.liveapp.widget.TikTokView;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoViewManager;

public class ShortVideoPagerAdapter extends RecyclerView.Adapter<ShortVideoPagerAdapter.ViewHolder> {
    /**
     * This list is shared with the caller by reference. Every lookup reads it at the moment of
     * use, so index positions must stay in step with the adapter's notifications.
     */
    public List<ShortVideo> mVideoBeans;
    public OnClickListener onClickListener;

    //刷新关注
    public static final String REFRESH_STATE = "refresh_state";
    //刷新喜欢
    public static final String REFRESH_LIKE = "refresh_like";
    //刷新评论数
    public static final String REFRESH_COMMENT = "refresh_comment";
    //刷新网络
    public static final String REFRESH_NET_WORK_STATE = "refresh_net_work_state";
    //刷新详情
    public static final String REFRESH_DETAILS = "refresh_details";

    public ShortVideoPagerAdapter(List<ShortVideo> shortVideos) {
        mVideoBeans = shortVideos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_pager, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        ShortVideo videoBean = mVideoBeans.get(position);
        // 预加载当前视频，封面加载完成前以白色占位
        PreloadManager.getInstance(context).addPreloadTask(videoBean.getMovieUrl(), position);
        Glide.with(context)
                .load(videoBean.getTitlePage())
                .placeholder(android.R.color.white)
                .into(holder.mThumb);

        holder.mTitle.setText(videoBean.getTitle());

        // The position and URL are stored on the holder so detach can cancel the preload that this
        // bind started, even after the holder is reused.
        holder.mPosition = position;
        holder.mMovieUrl = videoBean.getMovieUrl();
        holder.mTikTokView.setVideo(videoBean);
        // The switch is keyed on the tapped view's id, and ids not listed are ignored. Each case
        // reads mVideoBeans at tap time using the position captured at bind time.
        holder.mTikTokView.setClickListener(v -> {
            switch (v.getId()) {
                case R.id.tv_add_attention: //点击关注
                    if (null != onClickListener) {
                        onClickListener.onClickAttention(position, mVideoBeans.get(position));
                    }
                    break;
                case R.id.icon_user: // 点击头像
                    if (null != onClickListener) {
                        onClickListener.onClickIcon(position, mVideoBeans.get(position));
                    }
                    break;
                case R.id.tv_comment: // 点击评论
                    if (null != onClickListener) {
                        onClickListener.onClickComment(position, mVideoBeans.get(position));
                    }
                    break;
                case R.id.tv_like_count: // 点击喜欢
                    if (null != onClickListener) {
                        onClickListener.onClickLike(position, mVideoBeans.get(position));
                    }
                    break;
                case R.id.tv_share: // 点击分享
                    if (null != onClickListener) {
                        onClickListener.onClickShare(position, mVideoBeans.get(position));
                    }
                    break;
            }
        });

        // The warning is hidden when the player is allowed to play on mobile data or the device is
        // on Wi-Fi, and shown otherwise.
        holder.net_warning_layout.setVisibility(VideoViewManager.instance().playOnMobileNetwork() || NetworkUtils.isWifi() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is checked. Each refresh kind is tested on its own, and a payload
        // that is not a String matches none of them, so nothing is redrawn.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, position);
        } else {
            if (payloads.get(0) instanceof String && REFRESH_STATE.equalsIgnoreCase((String) payloads.get(0))) {
                holder.mTikTokView.refreshAttention(mVideoBeans.get(position).getHasFollow());
            }
            if (payloads.get(0) instanceof String && REFRESH_LIKE.equalsIgnoreCase((String) payloads.get(0))) {
                holder.mTikTokView.refreshLike(mVideoBeans.get(position));
            }
            if (payloads.get(0) instanceof String && REFRESH_COMMENT.equalsIgnoreCase((String) payloads.get(0))) {
                holder.mTikTokView.refreshComment(mVideoBeans.get(position));
            }
            if (payloads.get(0) instanceof String && REFRESH_NET_WORK_STATE.equalsIgnoreCase((String) payloads.get(0))) {
                holder.net_warning_layout.setVisibility(VideoViewManager.instance().playOnMobileNetwork() || NetworkUtils.isWifi() ? View.GONE : View.VISIBLE);
            }
            // REFRESH_DETAILS covers follow, like and comment refreshes and also calls setVideo
            // again with the current item.
            if (payloads.get(0) instanceof String && REFRESH_DETAILS.equalsIgnoreCase((String) payloads.get(0))) {
                holder.mTikTokView.refreshAttention(mVideoBeans.get(position).getHasFollow());
                holder.mTikTokView.refreshLike(mVideoBeans.get(position));
                holder.mTikTokView.refreshComment(mVideoBeans.get(position));
                holder.mTikTokView.setVideo(mVideoBeans.get(position));
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Uses the video url saved at the last full bind, so later list changes do not matter.
        PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(holder.mMovieUrl);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return null != mVideoBeans ? mVideoBeans.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public ImageView mThumb;
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public LinearLayout net_warning_layout;
        public int mPosition;
        public String mMovieUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            // The title, thumbnail and warning views are found inside the TikTokView, so they
            // belong to the overlay's layout, not the outer item layout.
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            net_warning_layout = mTikTokView.findViewById(R.id.net_warning_layout);
            mPlayerContainer = itemView.findViewById(R.id.container);
            // Tagging the item view with its holder lets code that has only the view get the
            // holder back through getTag().
            itemView.setTag(this);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Each callback receives the page position and the ShortVideo read from the list when the tap
     * happens.
     */
    public interface OnClickListener {
        //点击评论
        void onClickComment(int position, ShortVideo item);

        //点击关注
        void onClickAttention(int position, ShortVideo item);

        //点击点赞
        void onClickLike(int position, ShortVideo item);

        //点击分享
        void onClickShare(int position, ShortVideo item);

        //点击头像
        void onClickIcon(int position, ShortVideo item);
    }
}
