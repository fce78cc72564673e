/*
 * Lists colored text chips, taking each chip's background color and label from a
 * ColorfulListResponse.ListBean. The tapped item is passed to a listener. Each chip is a
 * ShapeTextView whose shape drawable is rebuilt with the item's solid color. The holder finds the
 * chip by id once, and the listener is a mutable field read at tap time.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.ColorfulListResponse;
import com.branezo.liveapp.mine.util.StringUtils;

public class ColorfulTextViewBinder extends ItemViewBinder<ColorfulListResponse.ListBean, ColorfulTextViewBinder.ColorfulHolder> {

    public OnItemClickListener mItemListener;


    @NonNull
    @Override
    public ColorfulHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ColorfulHolder(inflater.inflate(R.layout.item_colorful_text_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorfulHolder holder, @NonNull ColorfulListResponse.ListBean item) {
        if (StringUtils.isNotNull(item.getColor())) {
            // Color.parseColor reads a string such as #RRGGBB. intoBackground then applies the
            // rebuilt shape as the view's background.
            holder.tvDesc.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor(item.getColor())).intoBackground();
        }

        if (StringUtils.isNotNull(item.getBarrageName())) {
            holder.tvDesc.setText(item.getBarrageName());
        }

        // The listener is attached to the chip's text view rather than the whole row, so only taps
        // on the chip are reported.
        holder.tvDesc.setOnClickListener(v -> {
            if (null != mItemListener) {
                mItemListener.onItemClick(item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemListener = listener;
    }


    public static class ColorfulHolder extends RecyclerView.ViewHolder {


        public ShapeTextView tvDesc;

        public ColorfulHolder(@NonNull View itemView) {
            super(itemView);
            tvDesc = itemView.findViewById(R.id.tv_text_desc);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ColorfulListResponse.ListBean item);
    }
}
