/*
 * Binds one anchor post into a list row, showing its push time, title, comment count and like
 * label, plus a nested grid of its images. Each row holder owns its own MultiTypeAdapter and image
 * list. Binding refills that list and refreshes the grid. Tapping an image opens the full-screen
 * preview with every image of that post. Share, like and whole-row taps are passed to the single
 * OnEventListener set on the binder.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.live.subactivity.ImagePreviewViewActivity;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.widget.ExpandTextView;

import java.util.ArrayList;

/**
 * 主播动态
 */
public class AnchorTrendsViewBinder extends ItemViewBinder<PostListRes.DataBean.PostListBean, AnchorTrendsViewBinder.TrendsViewHolder> {
    /**
     * Shared by all rows. While it is null, share, like and row taps do nothing.
     */
    public OnEventListener mListener;

    @NonNull
    @Override
    public TrendsViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the layout params from the XML are kept.
        return new TrendsViewHolder(layoutInflater.inflate(R.layout.item_anchor_trends_layout, viewGroup, false));
    }

    /**
     * Push time and title are cleared when empty. The like label falls back to "点赞" when
     * the count is zero or below.
     */
    @Override
    public void onBindViewHolder(@NonNull TrendsViewHolder holder,
                                    @NonNull PostListRes.DataBean.PostListBean bean) {
        // Holders are reused across posts, so both branches must set the text. Otherwise a
        // recycled row would keep the previous post's time or title.
        if (StringUtils.isNotNull(bean.getPushTimeStr())) {
            holder.tvPushTime.setText(bean.getPushTimeStr());
        } else {
            holder.tvPushTime.setText("");
        }
        if (StringUtils.isNotNull(bean.getTitle())) {
            holder.trendContent.setText(bean.getTitle());
        } else {
            holder.trendContent.setText("");
        }
        holder.tvCommentCount.setText(String.valueOf(bean.getCommentNum()));
        if (bean.getLikeNum() > 0) {
            holder.tvLikeCount.setText(String.valueOf(bean.getLikeNum()));
        } else {
            holder.tvLikeCount.setText("点赞");
        }
        // Only a hasLike of exactly 1 selects the label. Any other value shows it unselected.
        holder.tvLikeCount.setSelected(bean.getHasLike() == 1);

        // The same list object was handed to the adapter in the holder constructor, so it is
        // changed in place and then announced with notifyDataSetChanged. Clearing first stops a
        // recycled row from keeping the previous post's images.
        holder.items.clear();
        if (bean.getImageList() != null && bean.getImageList().size() > 0) {
            holder.items.addAll(bean.getImageList());
        }
        holder.adapter.notifyDataSetChanged();

        // 事件处理
        holder.tvShareCount.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onShareClick(bean);
            }
        });
        holder.tvLikeCount.setOnClickListener(v -> {
            if (mListener != null) {
                // getPosition is read when the tap happens, not at bind time, so the listener gets
                // the row's current adapter position even if rows moved after binding.
                mListener.onLikeClick(getPosition(holder), bean);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(getPosition(holder), bean);
            }
        });
    }

    /**
     * Built once per inflated row. It wires the nested image grid to its own adapter and list.
     */
    public static class TrendsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPushTime;
        public ExpandTextView trendContent;
        public RecyclerView mRecyclerView;
        public TextView tvCommentCount;
        public TextView tvLikeCount;
        public TextView tvShareCount;
        public MultiTypeAdapter adapter;
        public ImagePreviewViewBinder mPreviewViewBinder;
        public ArrayList<String> items;

        public TrendsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPushTime = itemView.findViewById(R.id.tv_push_time);
            trendContent = itemView.findViewById(R.id.expanded_content);
            mRecyclerView = itemView.findViewById(R.id.recycler_trend_pic);
            tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
            tvShareCount = itemView.findViewById(R.id.tv_share_count);

            // 宫格图片展示
            adapter = new MultiTypeAdapter();
            // This one list is shared by the grid adapter, the span lookup and the preview launch.
            // That is why binding mutates it rather than replacing it.
            items = new ArrayList<>();
            mRecyclerView.setAdapter(adapter);
            mPreviewViewBinder = new ImagePreviewViewBinder();
            // The preview receives the whole image list and the tapped index, so it can open on
            // that image.
            mPreviewViewBinder.setOnPreviewListener((pos, obj) -> {
                ImagePreviewViewActivity.enterActivity(mRecyclerView.getContext(), items, pos);
            });
            // A 6-column grid, so the span sizes below can give 1, 2 or 3 images per row.
            GridLayoutManager layoutManager = new GridLayoutManager(mRecyclerView.getContext(), 6);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Sizes depend on the image count. One image spans 6, so it is full width. Two
                    // images span 6/2 = 3 each, so they sit side by side. Three or more span 2
                    // each, so three fit per row. With no images the 6 is never used.
                    int spanCount = 6;
                    if (items.size() < 3) {
                        if (items.size() > 0) {
                            spanCount = 6 / items.size();
                        }
                    } else {
                        spanCount = 2;
                    }
                    return spanCount;
                }
            });
            mRecyclerView.setLayoutManager(layoutManager);
            adapter.register(String.class, mPreviewViewBinder);
            adapter.setItems(items);
        }
    }

    public void setOnEventListener(OnEventListener l) {
        mListener = l;
    }

    public interface OnEventListener {
        void onItemClick(int pos, PostListRes.DataBean.PostListBean item);

        void onShareClick(PostListRes.DataBean.PostListBean item);

        void onLikeClick(int pos, PostListRes.DataBean.PostListBean item);
    }
}
