/*
 * Shows a list of image strings as preview images and reports the tapped image's position and
 * string through onPreviewListener.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeImageView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;

public class ImagePreviewViewBinder extends ItemViewBinder<String, ImagePreviewViewBinder.PreviewHolder> {

    public onPreviewListener mListener;

    @NonNull
    @Override
    public PreviewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        PreviewHolder holder = new PreviewHolder(inflater.inflate(R.layout.item_image_preview_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewHolder holder, @NonNull String item) {
        // An item that fails StringUtils.isNotNull skips loading and leaves the image view as it
        // is; the click handler is still attached.
        if (StringUtils.isNotNull(item)) {
            ImageUtils.load(MyApp.getContext(), item, R.drawable.bg_default, holder.ivPreviewPic, 6);
        }
        holder.ivPreviewPic.setOnClickListener(v -> {
            if (mListener != null) {
                // The position comes from getPosition at tap time, so it reflects the holder's
                // current place in the list, not where it was when bound.
                mListener.onPreview(getPosition(holder), item);
            }
        });
    }

    /**
     * May be set before or after binding, since taps read mListener when they happen.
     */
    public void setOnPreviewListener(onPreviewListener listener) {
        this.mListener = listener;
    }

    public static class PreviewHolder extends RecyclerView.ViewHolder {

        public ShapeImageView ivPreviewPic;

        public PreviewHolder(@NonNull View itemView) {
            super(itemView);
            ivPreviewPic = itemView.findViewById(R.id.iv_preview_pic);
        }
    }

    public interface onPreviewListener {
        void onPreview(int position,String url);
    }
}
