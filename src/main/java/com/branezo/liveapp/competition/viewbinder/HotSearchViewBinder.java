/*
 * Binds each HotWord to a tappable text chip in a multitype RecyclerView list. onCreateViewHolder
 * inflates the chip layout, and onBindViewHolder sets the chip's text, text colour and solid
 * background from the word, using fixed fallbacks whenever a value fails isNotNull. A tap is
 * passed to the listener held in onClickListener, which is read at click time, so a listener set
 * after binding still receives clicks.
 */
package com.branezo.liveapp.competition.viewbinder;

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
import com.branezo.liveapp.utils.ResourceUtils;

public class HotSearchViewBinder extends ItemViewBinder<HotWord, HotSearchViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_hot_search, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull HotWord hotWord) {
        // Views are recycled, so when isNotNull rejects the word the chip text is cleared rather
        // than keeping the text of the item it showed before.
        if(StringUtils.isNotNull(hotWord.getSearchStr())) {
            holder.tvWord.setText(hotWord.getSearchStr());
        }else{
            holder.tvWord.setText("");
        }
        if(StringUtils.isNotNull(hotWord.getFontColor())) {
            // The colour string must be in a form Color.parseColor accepts, such as "#RRGGBB" or
            // "#AARRGGBB"; any other form throws, and nothing in this method catches it.
            holder.tvWord.setTextColor(Color.parseColor(hotWord.getFontColor()));
        }else{
            holder.tvWord.setTextColor(Color.parseColor("#555555"));
        }
        if(StringUtils.isNotNull(hotWord.getBackColor())) {
            // setSolidColor only changes the shape builder; intoBackground is the call that
            // applies the new colour to the chip.
            holder.tvWord.getShapeDrawableBuilder().setSolidColor(Color.parseColor(hotWord.getBackColor())).intoBackground();
        }else{
            holder.tvWord.getShapeDrawableBuilder().setSolidColor(ResourceUtils.getColorById(R.color.c_dce7fa)).intoBackground();
        }
        // A fresh listener is attached on every bind and captures this item's hotWord, so a
        // recycled chip reports the word it currently shows.
        holder.tvWord.setOnClickListener(view -> {
            if(onClickListener!=null) {
                onClickListener.onClick(hotWord);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ShapeTextView tvWord;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.tv_word);
        }
    }

    public interface OnHotWordClickListener {
        void onClick(HotWord hotWord);
    }
    /**
     * Null until setOnClickListener is called, and taps are silently dropped while it is null.
     */
    public OnHotWordClickListener onClickListener;
    public void setOnClickListener(OnHotWordClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
