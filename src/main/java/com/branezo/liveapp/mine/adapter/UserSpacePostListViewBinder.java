/*
 * Fills one row of a MultiTypeAdapter list with a post: avatar, name, time, title, its images, the
 * circle tag, like and comment counts, and optionally a more button, a share button and an
 * audit-status icon. The three show flags are read on every bind, so their setters only affect
 * rows bound after the call. Taps go to the single OnClickListener, with the row position read
 * through getPosition(holder) at tap time. The same listener is handed to the image grid binder
 * for taps inside the grid. A bind whose first payload is REFRESH_LIKE_STATE redraws only the like
 * view; every other bind redraws the whole row.
 */
package com.branezo.liveapp.mine.adapter;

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
import com.branezo.liveapp.community.viewbinder.CommunityInfoImageViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UserSpacePostListViewBinder extends ItemViewBinder<PostListRes.DataBean.PostListBean, UserSpacePostListViewBinder.Holder> {
    public boolean showMoreBtn = false;
    public boolean showShareBtn = false;
    public boolean showChecked = false;
    public Context mContext;
    /**
     * Holds only a weak reference to this binder, so the handler does not keep it alive.
     */
    public MyHandler mHandler = new MyHandler(this);
    public OnClickListener onClickListener;
    /**
     * Payload key: notifyItemChanged(position, REFRESH_LIKE_STATE) makes the payload bind refresh
     * only the like count and selected state instead of the whole row.
     */
    public static final String REFRESH_LIKE_STATE = "refresh_like_state";

    public UserSpacePostListViewBinder(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new UserSpacePostListViewBinder.Holder(inflater.inflate(R.layout.item_user_space_post, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull PostListRes.DataBean.PostListBean item) {
        ImageUtils.loadImage(holder.iconUser, item.getUserImg(), R.drawable.ic_place_holder_user_header);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        // Captured here so the circle click listener reports the name of the item bound now.
        String mCircleName = item.getCircleName();
        // Rows are recycled, so the title is set to an empty string rather than left holding the
        // previous post's title.
        if (StringUtils.isNotNull(item.getTitle())){
            holder.tvTitle.setText(item.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        // No images hides the whole frame. One image gets a single ImageView, and two or more get
        // a three-column grid.
        if(Utils.isEmpty(item.getImageList())){
            holder.picLayout.setVisibility(View.GONE);
        }else{
            if(item.getImageList().size() > 1){
                holder.picLayout.setVisibility(View.VISIBLE);
                // The frame's first child is reused when it already is a RecyclerView, so a
                // recycled row that showed a grid keeps its layout manager and adapter.
                if(holder.picLayout.getChildCount()>0 && holder.picLayout.getChildAt(0) instanceof RecyclerView){
                    RecyclerView picRecyclerView = (RecyclerView) holder.picLayout.getChildAt(0);
                    setPicRecyclerView(picRecyclerView, item.getImageList());
                }else{
                    // Drops a single ImageView left over from an earlier one-image post before
                    // adding the grid.
                    holder.picLayout.removeAllViews();
                    RecyclerView picRecyclerView = new RecyclerView(mContext);
                    picRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    holder.picLayout.addView(picRecyclerView);
                    setPicRecyclerView(picRecyclerView, item.getImageList());
                }
            }else{
                holder.picLayout.setVisibility(View.VISIBLE);
                // Reuse path for a frame that already holds a single ImageView: only the picture
                // and its click handler are replaced.
                if(holder.picLayout.getChildCount()>0 && holder.picLayout.getChildAt(0) instanceof ImageView){
                    ImageUtils.loadImageWithCorner((ImageView)holder.picLayout.getChildAt(0), item.getImageList().get(0),
                            R.drawable.picture_image_placeholder, AppUtil.dp2px(mContext, 4));
                    // Set again on each bind so the tap reports the image list and first image of
                    // the current item, at index 0.
                    holder.picLayout.getChildAt(0).setOnClickListener(v ->{
                        onClickListener.onClickImage(holder.picLayout.getChildAt(0), item.getImageList(), 0, item.getImageList().get(0));
                    });
                }else{
                    holder.picLayout.removeAllViews();
                    ImageView picImageView = new ImageView(mContext);
                    // Sizes come from the screen width and are set only when the ImageView is
                    // created; a reused view keeps them. With a screen width of 1080 and
                    // dp2px(mContext, 20) returning 60, width is (int)(756 - 120) = 636 and height
                    // is (int)(540 - 120) = 420.
                    int singleImgHeight = (int) (AppUtil.getScreenWidth(mContext)*0.5F-AppUtil.dp2px(mContext, 20)*2);
                    int singleImgWidth = (int) (AppUtil.getScreenWidth(mContext)*0.7F-AppUtil.dp2px(mContext, 20)*2);
                    picImageView.setLayoutParams(new FrameLayout.LayoutParams(singleImgWidth, singleImgHeight));
                    picImageView.setOnClickListener(v ->{
                        onClickListener.onClickImage(picImageView, item.getImageList(), 0, item.getImageList().get(0));
                    });
                    holder.picLayout.addView(picImageView);
                    ImageUtils.loadImageWithCorner(picImageView, item.getImageList().get(0),
                            R.drawable.picture_image_placeholder, AppUtil.dp2px(mContext, 4));
                }
            }
        }
        // INVISIBLE rather than GONE keeps the tag's space in the row.
        if(TextUtils.isEmpty(mCircleName)){
            holder.llCircleType.setVisibility(View.INVISIBLE);
        }else{
            holder.tvCircle.setText(mCircleName);
            holder.llCircleType.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(holder.ivCircleLogo, item.getCircleLogo(), CommentUtils.getCircleLogoDrawable(mCircleName));
        }
        // Registered on every bind, whether or not the tag is shown; the callback receives the
        // name captured above.
        holder.llCircleType.setOnClickListener(v -> {
            if(onClickListener!=null )
                onClickListener.onClickCircle(mCircleName, getPosition(holder), item);
        });
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        // Only a hasLike value of 1 marks the like view as selected.
        holder.tvLike.setSelected(item.getHasLike() == 1);
        holder.tvComment.setText(String.valueOf(item.getCommentNum()));
        // One listener serves share, more, avatar and like, dispatched on the tapped view's id;
        // any other id does nothing.
        View.OnClickListener viewListener = (v -> {
            switch (v.getId()) {
                case R.id.tv_share:
                    if (onClickListener != null) {
                        onClickListener.onClickShare(getPosition(holder), item);
                    }
                    break;
                case R.id.iv_more:
                    if (onClickListener != null) {
                        onClickListener.onClickMore(v, getPosition(holder), item);
                    }
                    break;
                case R.id.icon_user:
                    if (onClickListener != null) {
                        onClickListener.onClickHeaderImg(item);
                    }
                    break;
                case R.id.tv_like:
                    if(onClickListener!=null)
                        onClickListener.onClickLike(getPosition(holder), item);
                    break;
            }
        });
        // The click handler is removed when the button is hidden, so a recycled row does not carry
        // a handler bound to an older item.
        if (showMoreBtn) {
            holder.ivMore.setVisibility(View.VISIBLE);
            holder.ivMore.setOnClickListener(viewListener);
        } else {
            holder.ivMore.setVisibility(View.GONE);
            holder.ivMore.setOnClickListener(null);
        }
        if (showShareBtn) {
            holder.tvShare.setVisibility(View.VISIBLE);
            holder.tvShare.setOnClickListener(viewListener);
        } else {
            holder.tvShare.setVisibility(View.GONE);
            holder.tvShare.setOnClickListener(null);
        }
        if (showChecked) {
            holder.ivChecked.setVisibility(View.VISIBLE);
            // Audit status 0 and 1 each pick their own icon; every other value, including
            // negatives, shows icon_checked_failed.
            if (item.getAuditStatus() == 0) {
                holder.ivChecked.setImageResource(R.mipmap.icon_checking);
            } else if (item.getAuditStatus() == 1) {
                holder.ivChecked.setImageResource(R.mipmap.icon_checked_success);
            } else {
                holder.ivChecked.setImageResource(R.mipmap.icon_checked_failed);
            }
        } else {
            holder.ivChecked.setVisibility(View.GONE);
        }
        // Like and avatar are wired on every bind, whatever the show flags are.
        holder.tvLike.setOnClickListener(viewListener);
        holder.iconUser.setOnClickListener(viewListener);
        holder.itemView.setOnClickListener((v) -> clickItem(holder, item));
        // The title gets the same handler as the row, so a tap on the title also reports the item.
        holder.tvTitle.setOnClickListener((v) -> clickItem(holder, item));
    }
    /**
     * Reports the position the holder has at tap time, not at bind time.
     */
    private void clickItem(Holder holder, PostListRes.DataBean.PostListBean item) {
        if (onClickListener != null) {
            onClickListener.onClickItem(getPosition(holder), item);
        }
    }

    /**
     * Reuses whatever the RecyclerView already has. The three-column GridLayoutManager is created
     * once, and an existing adapter only gets the new list and a full refresh. A new
     * CommunityInfoImageViewBinder receives onClickListener when it is created, so a listener set
     * later does not reach grids built earlier.
     */
    private void setPicRecyclerView(RecyclerView picRecyclerView, List<String> imageList){
        if(picRecyclerView.getLayoutManager()==null){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            picRecyclerView.setLayoutManager(gridLayoutManager);
        }
        if(picRecyclerView.getAdapter() != null){
            // The cast relies on this method having created the adapter.
            MultiTypeAdapter picListAdapter = ((MultiTypeAdapter)picRecyclerView.getAdapter());
            picListAdapter.setItems(imageList);
            picListAdapter.notifyDataSetChanged();
        }else{
            MultiTypeAdapter picListAdapter = new MultiTypeAdapter();
            CommunityInfoImageViewBinder imageViewBinder = new CommunityInfoImageViewBinder(mContext);
            imageViewBinder.setOnClickListener(onClickListener);
            // Each image is a String, so this binder renders every item of the grid.
            picListAdapter.register(String.class, imageViewBinder);
            picListAdapter.setItems(imageList);
            picRecyclerView.setAdapter(picListAdapter);
        }
    }

    /**
     * Only the first payload is checked. For example, notifyItemChanged(3, REFRESH_LIKE_STATE)
     * updates the like view of row 3 and returns. Empty payloads or any other first payload fall
     * through to the full bind.
     */
    @Override
    public void onBindViewHolder(@NotNull Holder holder, PostListRes.DataBean.PostListBean item, @NotNull List<?> payloads) {
        if (!Utils.isEmpty(payloads) && payloads.get(0).equals(REFRESH_LIKE_STATE)) {
            holder.tvLike.setSelected(item.getHasLike() == 1);
            holder.tvLike.setText(String.valueOf(item.getLikeNum()));
            return;
        }
        onBindViewHolder(holder, item);
    }

    /**
     * Takes effect on the next bind of each row, not on rows already on screen.
     */
    public void setShowMore(boolean showMoreBtn) {
        this.showMoreBtn = showMoreBtn;
    }

    public void setShowChecked(boolean showChecked) {
        this.showChecked = showChecked;
    }

    public void setShowShareBtn(boolean showShareBtn) {
        this.showShareBtn = showShareBtn;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which throws if a bound id is
     * missing from item_user_space_post.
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
        @BindView(R.id.iv_checked)
        public ImageView ivChecked;


        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * On any message it does nothing while the binder is still reachable; once the binder has been
     * collected, it removes every pending callback and message.
     */
    public static class MyHandler extends Handler {
        public final WeakReference<UserSpacePostListViewBinder> mTbAdapter;

        public MyHandler(UserSpacePostListViewBinder adapter) {
            this.mTbAdapter = new WeakReference<>(adapter);

        }

        @Override
        public void handleMessage(Message msg) {
            if (mTbAdapter.get() == null) {
                removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Replaces the listener used for row taps; image grids already built keep the listener they
     * were given when created.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Extends the image click interface, so the same object also receives onClickImage for the
     * single image and for grid images.
     */
    public interface OnClickListener extends CommunityInfoImageViewBinder.OnImageClickListener{

        void onClickShare(int pos, PostListRes.DataBean.PostListBean item);

        void onClickMore(View v, int pos, PostListRes.DataBean.PostListBean item);

        void onClickHeaderImg(PostListRes.DataBean.PostListBean item);

        void onClickLike(int position, PostListRes.DataBean.PostListBean item);

        void onClickCircle(String circle, int position, PostListRes.DataBean.PostListBean item);

        void onClickItem(int position, PostListRes.DataBean.PostListBean item);
    }
}
