/*
 * Binds image-path strings to tiles in a MultiType list of expert credential images. An empty
 * string becomes the add tile; any other string becomes a preview with a remove button. Clicks go
 * to the ItemListener set by the owner, with the holder's position looked up at click time.
 * ViewHolder sizes every tile so that three fit across the screen.
 */
package com.branezo.liveapp.recommend.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * @Description: 专家资料图片预览
 */
public class ExpertAuthPreviewImageViewBinder extends
        ItemViewBinder<String, ExpertAuthPreviewImageViewBinder.ViewHolder> {
    /**
     * May be null; every click handler checks it before calling.
     */
    public ItemListener itemListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_image_preview_expert_auth, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final String item) {
        // An empty or null path marks the add slot.
        if (TextUtils.isEmpty(item)) {
            holder.ivPreview.setImageResource(R.drawable.icon_add_pic);
            // INVISIBLE rather than GONE keeps the remove button's space, so add and image tiles
            // lay out alike.
            holder.ivRemove.setVisibility(View.INVISIBLE);
            holder.ivPreview.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onAdd();
                }
            });
            // A recycled holder may still carry a delete listener from an image tile; clearing it
            // stops the hidden button from deleting.
            holder.ivRemove.setOnClickListener(null);
        } else {
            // Loads the local file at the path with 6 dp rounded corners.
            ImageUtils.loadFileImageWithCorner(holder.ivPreview, item, ResourceUtils.dp2px(6));
            holder.ivRemove.setVisibility(View.VISIBLE);
            holder.ivPreview.setOnClickListener(v -> {
                if (itemListener != null) {
                    // getPosition runs on click, not at bind, so the index stays right after
                    // earlier items are added or removed.
                    itemListener.onClick(getPosition(holder), item);
                }
            });
            holder.ivRemove.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onDelete(getPosition(holder), item);
                }
            });
        }
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_preview)
        public ImageView ivPreview;
        @BindView(R.id.iv_remove)
        public ImageView ivRemove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Three tiles share the screen width minus 48 dp; on a 1080 px screen with 3 px per dp
            // this is (1080 - 144) / 3 = 312.
            int appWidth128 = (int) ((ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(32 + 16)) / 3.0f);
            // Inflating with a parent gives itemView layout params, edited in place. Width is the
            // base plus 1 dp (315 px in the example); height is base * 84 / 109 plus 7 dp, 240.4 +
            // 21 = 261 px after truncation.
            itemView.getLayoutParams().width = appWidth128 + ResourceUtils.dp2px(1);
            itemView.getLayoutParams().height = (int) (appWidth128 * 84.0f / 109.0f + ResourceUtils.dp2px(7));
        }
    }

    public interface ItemListener {
        void onAdd();

        void onClick(int position, String path);

        void onDelete(int position, String path);
    }
}
