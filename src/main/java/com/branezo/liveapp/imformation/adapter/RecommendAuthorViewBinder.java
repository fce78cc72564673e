/*
 * Binds a recommended-author card: a circular avatar, the name, a follow button shown only while
 * the author is not followed, and up to two short-video cover tiles built in code inside llVideo.
 * A full bind rebuilds the tiles from scratch each time. A bind whose first payload is
 * REFRESH_STATE touches only the follow button, so the tiles and covers stay as they are. Taps go
 * to the OnClickListener set on the binder, which is read at tap time and may be null.
 */
package com.branezo.liveapp.imformation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.RecommendAuthor;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;
import java.util.Random;

/**
 * 推荐作者
 */
public class RecommendAuthorViewBinder extends ItemViewBinder<RecommendAuthor, RecommendAuthorViewBinder.Holder> {
    /**
     * Creates the tile, image and title views at bind time.
     */
    public Context mContext;
    /**
     * Ten fixed placeholder colours; one is picked at random for each tile and shown until its
     * cover image arrives.
     */
    public int[] mockColor = {Color.parseColor("#F1E3FB"), Color.parseColor("#7C7385"), Color.parseColor("#BFCBD9"), Color.parseColor("#8995A3"), Color.parseColor("#FEDD6A"), Color.parseColor("#EBAB64"), Color.parseColor("#C9D8D3"), Color.parseColor("#97A48D"), Color.parseColor("#E9E5DD"), Color.parseColor("#D6C8AE")};
  
    public RecommendAuthorViewBinder(Context context) {
        this.mContext = context;
    }

    /**
     * Payload tag for a partial rebind; it must be the first payload for only the follow button to
     * be refreshed.
     */
    public static final String REFRESH_STATE = "refresh_state";
  
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_recommend_author, parent, false));
    }
  
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecommendAuthor item) {
        ImageUtils.loadCircle(item.getHeadImg(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvName.setText(item.getUserName());
        // An attention state of 1 hides the button; any other value shows it and attaches the
        // click handler again.
        if (item.getAttentionState() == 1) {
            holder.flAttention.setVisibility(View.GONE);
        } else {
            holder.flAttention.setVisibility(View.VISIBLE);
            holder.flAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onClickListener) {
                        onClickListener.onAddAttention(getPosition(holder), item);
                    }
                }
            });
        }
    
    
        // Holders are recycled, so tiles left from a previous author are removed before new ones
        // are added.
        holder.llVideo.removeAllViews();
        // Caps the tile count at two; one video gives one tile and an empty list gives none.
        int size = Math.min(item.getMovie().size(), 2);
    
        for (int index = 0; index < size; index++) {
            ShortVideo video = item.getMovie().get(index);
            FrameLayout frameLayout = new FrameLayout(mContext);
            // 45 dp covers the two 12 dp side gaps plus 21 dp. For example, a 1080 px screen where
            // 45 dp is 135 px gives (1080 - 135) / 2 = 472 px.
            int w = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(12 * 2 + 21)) / 2;
            // Height follows a 163:216 ratio, so 472 px gives 625 px. The width set below is 0
            // with weight 1, so w only feeds this height.
            int h = (int) (w * 216f / 163f);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(0, h);
            ll.weight = 1;
            // Only the second tile gets the 9 dp start margin, which forms the gap between the two
            // tiles.
            if (index != 0)
                ll.setMarginStart(ResourceUtils.dp2px(9));
        
            frameLayout.setLayoutParams(ll);
            
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        
            FrameLayout.LayoutParams tvLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            tvLp.gravity = Gravity.BOTTOM;
            TextView tvTitle = new TextView(mContext);
            tvTitle.setLayoutParams(tvLp);
            tvTitle.setPadding(ResourceUtils.dp2px(8), ResourceUtils.dp2px(6), ResourceUtils.dp2px(8), ResourceUtils.dp2px(6));
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setTextSize(12);
            tvTitle.setSingleLine(true);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvTitle.setBackgroundResource(R.drawable.shape_mask_short_video_cover);
        
        
            frameLayout.addView(imageView);
            frameLayout.addView(tvTitle);
            holder.llVideo.addView(frameLayout);
            // A new random colour is drawn on each bind, so the placeholder for the same video can
            // differ between binds; corners are rounded by 6 dp.
            ImageUtils.loadImageWithCorner(imageView, video.getTitlePage(), new ColorDrawable(mockColor[new Random().nextInt(mockColor.length)]), ResourceUtils.dp2px(6));
            tvTitle.setText(video.getTitle());
            // Reports the tile's index inside llVideo at tap time, 0 or 1, together with the
            // author.
            frameLayout.setOnClickListener(v -> {
                if (onClickListener != null)
                    onClickListener.onClickVideo(item, holder.llVideo.indexOfChild(frameLayout));
            });
        }
        
    
    }
    
    
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecommendAuthor item, @NonNull List<?> payloads) {
        // Only the first payload is checked. An empty list or any other first payload falls
        // through to the full bind, which rebuilds the tiles.
        if (!Utils.isEmpty(payloads) && payloads.get(0) instanceof String
                && REFRESH_STATE.equalsIgnoreCase(((String) payloads.get(0)))) {
            // 刷新部分字段
            if (item.getAttentionState() == 1) {
                holder.flAttention.setVisibility(View.GONE);
            } else {
                holder.flAttention.setVisibility(View.VISIBLE);
                holder.flAttention.setOnClickListener(v -> {
                    if (null != onClickListener) {
                        onClickListener.onAddAttention(getPosition(holder), item);
                    }
                });
            }
            
        } else {
            onBindViewHolder(holder, item);
        }
    }

    public OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvName;
        public FrameLayout flAttention;
        public TextView tvAttention;

        public LinearLayout llVideo;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            flAttention = itemView.findViewById(R.id.fl_attention_btn);
            tvAttention = itemView.findViewById(R.id.tv_attention);
            llVideo = itemView.findViewById(R.id.ll_video);
        }
    }
  
  
    /**
     * Card callbacks: onAddAttention takes the adapter position first, while onClickVideo takes
     * the author first and the tile index second.
     */
    public interface OnClickListener {
        void onAddAttention(int position, RecommendAuthor recommendAuthor);
        void onClickVideo(RecommendAuthor recommendAuthor, int position);
    }
}
