/*
 * Binds sticker items into square cells sized from the screen width. The column count given at
 * construction divides the screen width into the cell side, and the image is requested at 60
 * percent of that side. A tap forwards the sticker to whatever click listener EmotionKit holds at
 * that moment.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.keyborad.EmotionKit;
import com.branezo.keyborad.StickerItem;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class StickerViewBinder extends ItemViewBinder<StickerItem, StickerViewBinder.Holder> {

    /**
     * Number of cells per row; it must be non-zero, because binding divides the screen width by
     * it.
     */
    public int sticker_cloumns;

    public StickerViewBinder(int sticker_cloumns) {
        this.sticker_cloumns = sticker_cloumns;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull StickerItem item) {
        // For a 1080 px screen and 4 columns, the cell is 270 px square and the image is loaded at
        // 162 px.
        int mItemWidth = ResourceUtils.getScreenWidth() / sticker_cloumns;
        ViewGroup.LayoutParams params = holder.ivSticker.getLayoutParams();
        // params is the same object, so both lines edit the view's current layout params in place.
        holder.ivSticker.getLayoutParams().width = mItemWidth;
        params.height = mItemWidth;
        int mImageSize = (int) (mItemWidth * 0.6f);

        ImageUtils.loadImageForSize(
                item.getUrl(),
                holder.ivSticker,
                R.drawable.sticker_loading_anim,
                R.drawable.sticker_loading_anim,
                mImageSize,
                mImageSize);

        holder.ivSticker.setOnClickListener(v -> {
            // The listener is looked up on each tap, so a null one simply ignores the tap.
            if (EmotionKit.getStickerClickListener() != null) {
                EmotionKit.getStickerClickListener().onStickerClick(item);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivSticker;

        public Holder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ivSticker = itemView.findViewById(R.id.iv_sticker);
        }
    }
}
