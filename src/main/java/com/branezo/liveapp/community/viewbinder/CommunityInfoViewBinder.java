/*
 * Binds one community post (PostListBean) into a card row of a multitype list: avatar, name, time,
 * title, circle badge, like and comment counts and an image area. The image area, picLayout, holds
 * either one ImageView or a three-column grid RecyclerView; the existing child is reused when it
 * already has the needed type and otherwise replaced. Taps are routed to the single
 * OnClickListener given through setOnClickListener, and the more and share buttons show only when
 * their flags were set true before the row is bound. A REFRESH_LIKE_STATE payload rebinds just the
 * like view.
 */
package com.branezo.liveapp.community.viewbinder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.util.CommentUtils;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CommunityInfoViewBinder extends ItemViewBinder<PostListRes.DataBean.PostListBean, CommunityInfoViewBinder.Holder> {

    /**
     * Used to create the image views and the grid, and to convert dp to pixels for their sizes.
     */
    public Context mContext;
    /**
     * Read on every bind, so a change reaches only rows bound afterwards; the same applies to
     * showShareBtn.
     */
    public boolean showMoreBtn = false;
    public boolean showShareBtn = false;
    /**
     * Single receiver of all card events; while it is null, taps are ignored. It is also handed to
     * the grid's image binder, but only when that grid's adapter is first created.
     */
    public OnClickListener onClickListener;
    /**
     * Holds this binder only weakly; its handleMessage does no more than drop queued messages once
     * the binder has been collected.
     */
    public MyHandler mHandler = new MyHandler(this);

    /**
     * Payload compared in the payload onBindViewHolder: notifying an item with this string updates
     * only the like count and like state.
     */
    public static final String REFRESH_LIKE_STATE = "refresh_like_state";

    public CommunityInfoViewBinder(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_info_community, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull PostListRes.DataBean.PostListBean item) {
        ImageUtils.loadImage(holder.iconUser, item.getUserImg(), R.drawable.ic_place_holder_user_header);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        String circleName = item.getCircleName();
        // A title failing the StringUtils.isNotNull check is set to empty so a recycled row never
        // keeps the previous post's title.
        if (StringUtils.isNotNull(item.getTitle())) {
            holder.tvTitle.setText(item.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        // No images hides the image area; its child is left in place, so a later post with images
        // can reuse it.
        if (Utils.isEmpty(item.getImageList())) {
            holder.picLayout.setVisibility(View.GONE);
        } else {
            //多图显示
            if (item.getImageList().size() > 1) {
                holder.picLayout.setVisibility(View.VISIBLE);
                // A recycled row that last showed a grid keeps its RecyclerView; on the first
                // bind, or when the row last showed a single ImageView, the child is replaced with
                // a new grid.
                if (holder.picLayout.getChildCount() > 0 && holder.picLayout.getChildAt(0) instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) holder.picLayout.getChildAt(0);
                    setPicRecyclerView(recyclerView, item.getImageList());
                } else {
                    holder.picLayout.removeAllViews();
                    RecyclerView recyclerView = new RecyclerView(mContext);
                    // Full width and wrap-content height, so the grid's height follows its number
                    // of rows.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    recyclerView.setLayoutParams(layoutParams);
                    holder.picLayout.addView(recyclerView);
                    setPicRecyclerView(recyclerView, item.getImageList());
                }
            } else {
                //单图显示
                holder.picLayout.setVisibility(View.VISIBLE);
                // A recycled row that last showed a single image reuses that ImageView along with
                // the size it was given when created.
                if (holder.picLayout.getChildCount() > 0 && holder.picLayout.getChildAt(0) instanceof ImageView) {
                    ImageView imageView = (ImageView) holder.picLayout.getChildAt(0);
                    String url = item.getImageList().get(0);
                    ImageUtils.loadImageByAppResourceWithCorner(imageView, url, "community009", AppUtil.dp2px(mContext, 4));
                    // The click listener is set again on each bind so a tap reports this post's
                    // image list, not that of the post the view was first made for.
                    holder.picLayout.getChildAt(0).setOnClickListener(v -> {
                        if (onClickListener != null) {
                            onClickListener.onClickImage(holder.picLayout.getChildAt(0), item.getImageList(), 0, item.getImageList().get(0));
                        }
                    });
                } else {
                    holder.picLayout.removeAllViews();
                    ImageView imageView = new ImageView(mContext);
                    // Sized from the screen width when the view is created: with a 1080 px screen
                    // and dp2px(20) returning 60, height is 540 - 120 = 420 px and width is 756 -
                    // 120 = 636 px.
                    int height = (int) (AppUtil.getScreenWidth(mContext) * 0.5f - (AppUtil.dp2px(mContext, 20) * 2));
                    int width = (int) (AppUtil.getScreenWidth(mContext) * 0.7f - (AppUtil.dp2px(mContext, 20) * 2));
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                    // A tap passes the whole list with index 0 and its first URL, matching the one
                    // image shown.
                    imageView.setOnClickListener(v -> {
                        if (onClickListener != null) {
                            onClickListener.onClickImage(imageView, item.getImageList(), 0, item.getImageList().get(0));
                        }
                    });
                    holder.picLayout.addView(imageView);
                    ImageUtils.loadImageByAppResourceWithCorner(imageView, item.getImageList().get(0), "community009", AppUtil.dp2px(mContext, 4));
                }
            }
        }
        // An empty circle name makes the badge INVISIBLE rather than GONE, so it still takes its
        // space in the layout.
        if (TextUtils.isEmpty(circleName)) {
            //圈子类型
            holder.llCircleType.setVisibility(View.INVISIBLE);
        } else {
            holder.tvCircle.setText(circleName);
            holder.llCircleType.setVisibility(View.VISIBLE);
            // The fallback drawable for the logo is picked from the circle name by CommentUtils.
            ImageUtils.loadImage(holder.ivCircleLogo, item.getCircleLogo(), CommentUtils.getCircleLogoDrawable(circleName));
        }
        // circleName is captured at bind time and may be null or empty when passed on.
        holder.llCircleType.setOnClickListener(v -> {
            if (onClickListener != null) {
                // getPosition is evaluated at tap time, so the position reflects where the row is
                // when tapped, not where it was bound.
                onClickListener.onClickCircle(circleName, getPosition(holder), item);
            }
        });
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        // Only hasLike == 1 counts as liked; any other value shows the unselected state.
        holder.tvLike.setSelected(item.getHasLike() == 1);
        holder.tvComment.setText(String.valueOf(item.getCommentNum()));
        //点击事件
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.iv_more:
                    if (this.onClickListener != null) {
                        this.onClickListener.onClickMore(v, getPosition(holder), item);
                    }
                    break;
                case R.id.tv_share:
                    if (this.onClickListener != null) {
                        this.onClickListener.onClickShare(getPosition(holder), item);
                    }
                    break;
                case R.id.tv_like:
                    if (this.onClickListener != null) {
                        this.onClickListener.onClickLike(getPosition(holder), item);
                    }
                    break;
                case R.id.icon_user:
                    if (this.onClickListener != null) {
                        this.onClickListener.onClickHeaderImg(item);
                    }
                    break;
                // Ids not listed, such as the row itself and the title, are handled by clickItem
                // instead.
                default:
                    break;
            }
        };
        // When hidden, the listener is also removed so a recycled row keeps no handler from an
        // earlier bind.
        if (showMoreBtn) {
            holder.ivMore.setVisibility(View.VISIBLE);
            holder.ivMore.setOnClickListener(onClickListener);
        } else {
            holder.ivMore.setVisibility(View.GONE);
            holder.ivMore.setOnClickListener(null);
        }
        if (showShareBtn) {
            holder.tvShare.setVisibility(View.VISIBLE);
            holder.tvShare.setOnClickListener(onClickListener);
        } else {
            holder.tvShare.setVisibility(View.GONE);
            holder.tvShare.setOnClickListener(null);
        }
        // The like button and avatar are clickable whatever the flags say.
        holder.tvLike.setOnClickListener(onClickListener);
        holder.iconUser.setOnClickListener(onClickListener);
        holder.itemView.setOnClickListener(v -> {
            clickItem(holder, item);
        });
        // A tap on the title reports the same item event as a tap on the rest of the row.
        holder.tvTitle.setOnClickListener(v -> {
            clickItem(holder, item);
        });
    }

    private void clickItem(Holder holder, PostListRes.DataBean.PostListBean item) {
        if (onClickListener != null) {
            onClickListener.onClickItem(getPosition(holder), item);
        }
    }

    /**
     * Builds or refreshes the three-column grid: the layout manager is set only once, and an
     * existing adapter just gets its items replaced and refreshed in full. A new adapter registers
     * CommunityInfoImageViewBinder for String items with the listener current at that moment; a
     * grid reused later keeps that binder and its listener.
     */
    private void setPicRecyclerView(RecyclerView recyclerView, List<String> data) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        if (recyclerView.getAdapter() != null) {
            // The cast holds because this method is the only shown code that sets an adapter on
            // the grid.
            MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        } else {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            CommunityInfoImageViewBinder viewBinder = new CommunityInfoImageViewBinder(mContext);
            viewBinder.setOnClickListener(onClickListener);
            adapter.register(String.class, viewBinder);
            adapter.setItems(data);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, PostListRes.DataBean.PostListBean item, @NotNull List<?> payloads) {
        // Only the first payload is examined; an empty payload list or any other payload falls
        // through to a full bind. For example, notifyItemChanged(pos, REFRESH_LIKE_STATE) updates
        // the like text and selected state and nothing else.
        if (!Utils.isEmpty(payloads)) {
            if (payloads.get(0).equals(REFRESH_LIKE_STATE)) {
                holder.tvLike.setSelected(item.getHasLike() == 1);
                holder.tvLike.setText(String.valueOf(item.getLikeNum()));
                return;
            }
        }
        onBindViewHolder(holder, item);
    }

    public void setShowMore(boolean showMoreBtn) {
        this.showMoreBtn = showMoreBtn;
    }

    public void setShowShareBtn(boolean showShareBtn) {
        this.showShareBtn = showShareBtn;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Extends the image click callback so one object also receives onClickImage for single images
     * and grid images.
     */
    public interface OnClickListener extends CommunityInfoImageViewBinder.OnImageClickListener {
        /**
         * 点击圈子
         */
        void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean item);

        /*
         * 点击更多
         */
        void onClickMore(View v, int position, PostListRes.DataBean.PostListBean item);

        /*
         * 点击分享
         */
        void onClickShare(int position, PostListRes.DataBean.PostListBean item);

        /*
         * 点赞按钮
         */
        void onClickLike(int position, PostListRes.DataBean.PostListBean item);

        /**
         * 点击item
         */
        void onClickItem(int position, PostListRes.DataBean.PostListBean item);

        /**
         * 点击用户头像
         */
        void onClickHeaderImg(PostListRes.DataBean.PostListBean item);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so every id below must exist
     * in item_info_community.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        public CircleImageView iconUser;
        @BindView(R.id.iv_more)
        public ImageView ivMore;
        @BindView(R.id.iv_circle_logo)
        public ImageView ivCircleLogo;
        @BindView(R.id.tv_nick_name)
        public TextView tvNickName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_title)
        public GifTextView tvTitle;
        @BindView(R.id.pic_layout)
        public FrameLayout picLayout;
        @BindView(R.id.tv_circle)
        public TextView tvCircle;
        @BindView(R.id.tv_share)
        public TextView tvShare;
        @BindView(R.id.tv_comment)
        public TextView tvComment;
        @BindView(R.id.tv_like)
        public TextView tvLike;
        @BindView(R.id.ll_circle_type)
        public LinearLayout llCircleType;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // The returned Unbinder is not kept, so the fields stay bound for the life of the
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class MyHandler extends Handler {
        /**
         * Weak so a pending message does not keep the binder, and through it the Context, alive.
         */
        public final WeakReference<CommunityInfoViewBinder> mTbAdapter;

        public MyHandler(CommunityInfoViewBinder adapter) {
            mTbAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the binder is gone, every pending callback and message is dropped; otherwise
            // the message is ignored.
            if (mTbAdapter.get() == null) {
                this.removeCallbacksAndMessages(null);
            }
        }
    }
}
