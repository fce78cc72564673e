/*
 * Binds one of the user's own posts into a list row: avatar, nickname, time, a title led by a
 * clickable highlighted circle tag, the pictures, the review status and the parent circle name.
 * onBindViewHolder fills the Holder views for each item, and setPicRecyclerView fills a
 * three-column grid when a post has more than one image. Every click goes to the one listener set
 * through setOnClickListener, which may stay null, and each click path checks for that first. Rows
 * are recycled, so the picture container keeps its single child between binds and rebuilds it only
 * when that child's type no longer fits.
 */
package com.branezo.liveapp.community.viewbinder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

public class MyPostItemViewBinder extends ItemViewBinder<PostListRes.DataBean.PostListBean, MyPostItemViewBinder.Holder> {
    public Context mContext;
    /**
     * Receives circle, image and row clicks; while it is null those clicks do nothing.
     */
    public CommunityInfoViewBinder.OnClickListener onClickListener;

    public MyPostItemViewBinder(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_my_post, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull PostListRes.DataBean.PostListBean item) {
        //加载头像
        ImageUtils.loadImage(holder.iconUser, item.getUserImg(), R.drawable.ic_place_holder_user_header);
        //用戶昵称
        holder.tvNickName.setText(item.getUserName());
        //发帖时间
        holder.tvTime.setText(item.getPushTimeStr());

        // The title is built as one spannable: an optional "#circle#" tag first, then the post
        // title; when both are empty the title view is set to empty text.
        SpannableStringBuilder spanTitle = new SpannableStringBuilder();
        String circleName = item.getCircleName();
        String circleParentName = item.getParentCircle();
        if (!TextUtils.isEmpty(circleName)) {
            spanTitle.append("#").append(circleName).append("#");
            // 设置高亮
            spanTitle.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_color_topic_info_community)),
                    0, circleName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // All three spans cover the tag and its two '#' marks, so the end index is
            // circleName.length() + 2; for circleName "abc" the tag "#abc#" spans indices 0 to 5
            // and the appended title stays plain.
            spanTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, circleName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The click passes the parent circle name rather than circleName, and it reads the
            // holder's position when tapped, not when bound.
            spanTitle.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (onClickListener != null) {
                        onClickListener.onClickCircle(circleParentName, getPosition(holder), item);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 0, circleName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            /*
             * 此处很关键, 否则点击事件无效
             * */
            holder.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());

        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            spanTitle.append(item.getTitle());
        }
        //标题
        holder.tvTitle.setText(spanTitle);
        // A list that Utils.isEmpty reports as empty hides the container, more than one image
        // shows a grid, and exactly one image shows a single picture.
        if (Utils.isEmpty(item.getImageList())) {
            holder.picLayout.setVisibility(View.GONE);
        } else if (item.getImageList().size() > 1) {
            holder.picLayout.setVisibility(View.VISIBLE);
            // Reuses the grid left in this recycled row when there is one; otherwise the container
            // is emptied and a new full-width grid is added.
            if (holder.picLayout.getChildCount() > 0 && holder.picLayout.getChildAt(0) instanceof RecyclerView) {
                setPicRecyclerView((RecyclerView) holder.picLayout.getChildAt(0), item.getImageList());
            } else {
                holder.picLayout.removeAllViews();
                RecyclerView picRecycler = new RecyclerView(mContext);
                picRecycler.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.picLayout.addView(picRecycler);
                setPicRecyclerView(picRecycler, item.getImageList());
            }
        } else {
            holder.picLayout.setVisibility(View.VISIBLE);
            if (holder.picLayout.getChildCount() > 0 && holder.picLayout.getChildAt(0) instanceof ImageView) {
                // A reused ImageView keeps the size it was given when created; the click listener
                // and the picture are set again here.
                ImageView reusedImage = (ImageView) holder.picLayout.getChildAt(0);
                reusedImage.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onClickImage(reusedImage, item.getImageList(), 0, item.getImageList().get(0));
                    }
                });
                ImageUtils.loadImageWithCorner(reusedImage, item.getImageList().get(0), R.drawable.home_column_unloaded_picture, AppUtil.dp2px(mContext, 2));
            } else {
                // Any grid or other child from an earlier bind is removed first, so the container
                // holds one child at most and the getChildAt(0) checks stay valid.
                holder.picLayout.removeAllViews();
                ImageView imageView = new ImageView(mContext);
                // The single image is square, 60% of the screen width less 12dp on each side; for
                // a 1080px screen at 3x density that gives 648 - 72 = 576px.
                int imageWidth = (int) (AppUtil.getScreenWidth(mContext) * 0.60f - AppUtil.dp2px(mContext, 12) * 2);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, imageWidth));
                // The click opens index 0 of the image list, the only image shown in this branch.
                imageView.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onClickImage(imageView, item.getImageList(), 0, item.getImageList().get(0));
                    }
                });
                holder.picLayout.addView(imageView);
                ImageUtils.loadImageWithCorner(imageView, item.getImageList().get(0), R.drawable.home_column_unloaded_picture, AppUtil.dp2px(mContext, 2));
            }
        }

        // 0: 待审核, 1: 已上线, 其他: 审核不通过
        if (0 == item.getAuditStatus()) {
            // Pending and rejected use the same text colour, so only the label tells them apart;
            // online uses a different colour.
            holder.tvState.setText("待审核");
            holder.tvState.setTextColor(Color.parseColor("#429BFC"));
        } else if (1 == item.getAuditStatus()) {
            holder.tvState.setText("已上线");
            holder.tvState.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.tvState.setText("审核不通过");
            holder.tvState.setTextColor(Color.parseColor("#429BFC"));
        }
        holder.tvCircle.setText(circleParentName);

        // Set again on every bind so that a recycled row reports its current item; the position is
        // read at tap time.
        holder.itemView.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });
    }

    /**
     * Prepares a picture grid. The three-column layout manager and the adapter are created only
     * the first time, and later binds just swap the URL list and refresh it.
     */
    private void setPicRecyclerView(RecyclerView picRecyclerView, List<String> imageUrls) {
        if (picRecyclerView.getLayoutManager() == null) {
            picRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        if (picRecyclerView.getAdapter() != null) {
            // The cast relies on the adapter having been created by the else branch below.
            MultiTypeAdapter adapter = (MultiTypeAdapter) picRecyclerView.getAdapter();
            adapter.setItems(imageUrls);
            adapter.notifyDataSetChanged();
        } else {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            CommunityInfoImageViewBinder imageViewBinder = new CommunityInfoImageViewBinder(mContext);
            // The listener is copied into the image binder only here, so a listener set after a
            // grid's adapter exists does not reach that grid.
            imageViewBinder.setOnClickListener(this.onClickListener);
            multiTypeAdapter.register(String.class, imageViewBinder);
            multiTypeAdapter.setItems(imageUrls);
            picRecyclerView.setAdapter(multiTypeAdapter);
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields by id through
     * MyPostItemViewBinder$Holder_ViewBinding.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        public CircleImageView iconUser;
        @BindView(R.id.tv_state)
        public TextView tvState;
        @BindView(R.id.tv_nick_name)
        public TextView tvNickName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.pic_layout)
        public FrameLayout picLayout;
        @BindView(R.id.tv_circle)
        public TextView tvCircle;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the listener for later taps on the title tag, the single image and the row; grids
     * that already exist keep the listener they were given.
     */
    public void setOnClickListener(CommunityInfoViewBinder.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
