/*
 * Shows one HotWord as a tappable shaped text chip whose text, text color and background color
 * come from the word, and reports taps through OnHotWordClickListener.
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
import com.branezo.liveapp.live.entity.HotWord;
import com.branezo.liveapp.mine.util.StringUtils;

public class HotSearchViewBinder extends ItemViewBinder<HotWord, HotSearchViewBinder.Holder> {

    public OnHotWordClickListener onClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(layoutInflater.inflate(R.layout.item_hot_search, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull HotWord item) {
        // Each of the three fields is applied only when StringUtils.isNotNull passes; otherwise
        // the chip keeps whatever that property already holds.
        if (StringUtils.isNotNull(item.getSearchStr())) {
            holder.tvWord.setText(item.getSearchStr());
        }
        // The color strings must be in a form Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB", or it throws IllegalArgumentException.
        if (StringUtils.isNotNull(item.getFontColor())) {
            holder.tvWord.setTextColor(Color.parseColor(item.getFontColor()));
        }
        if (StringUtils.isNotNull(item.getBackColor())) {
            // The solid color is set on the view's shape drawable builder, and intoBackground
            // applies the result as the view's background.
            holder.tvWord.getShapeDrawableBuilder().setSolidColor(Color.parseColor(item.getBackColor())).intoBackground();
        }

        // The lambda captures this item, and the listener field is read at tap time.
        holder.tvWord.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(item);
            }
        });
    }

    public void setOnClickListener(OnHotWordClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public ShapeTextView tvWord;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.tv_word);
        }
    }

    public interface OnHotWordClickListener {
        void onClick(HotWord word);
    }
}
