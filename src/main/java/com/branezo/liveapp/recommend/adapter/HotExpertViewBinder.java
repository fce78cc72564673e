/*
 * Shows each hot-expert word as a pill-shaped ShapeTextView, with the first three positions
 * highlighted in blue and the rest in gray. Taps report the position and the word to cLickListener
 * when one is set.
 */
package com.branezo.liveapp.recommend.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;

public class HotExpertViewBinder extends ItemViewBinder<String, HotExpertViewBinder.Holder> {

    public CLickListener cLickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_hot_expert, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, String s) {
        // The cast requires the root view of item_hot_expert to be a ShapeTextView; any other root
        // throws ClassCastException.
        ShapeTextView shapeTextView = (ShapeTextView) holder.itemView;
        shapeTextView.setText(s);
        // Positions 0 to 2 get the blue text and background, and position 3 onward gets gray. Both
        // are set on every bind because holders are reused across positions.
        shapeTextView.setTextColor(Color.parseColor(getPosition(holder) <= 2 ? "#4486fe" : "#555555"));
        shapeTextView.getShapeDrawableBuilder().setSolidColor(Color.parseColor(getPosition(holder) <= 2 ? "#DCE7FA" : "#F8F8F7")).intoBackground();
        holder.itemView.setOnClickListener(v -> {
            if (cLickListener != null) {
                // The position is read again at tap time rather than captured at bind time.
                cLickListener.selectExpert(getPosition(holder), s);
            }
        });
    }

    public void setCLickListener(CLickListener cLickListener) {
        this.cLickListener = cLickListener;
    }

    public interface CLickListener {
        void selectExpert(int position, String words);
    }

    /**
     * Holds no view fields; the binder styles itemView directly.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
