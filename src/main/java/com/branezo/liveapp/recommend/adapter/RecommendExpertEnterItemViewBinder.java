/*
 * Shows a fixed entry row for a String item whose text is never read, and forwards taps on the row
 * to a listener supplied by the owner.
 */
package com.branezo.liveapp.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

import org.jetbrains.annotations.NotNull;

public class RecommendExpertEnterItemViewBinder extends ItemViewBinder<String, RecommendExpertEnterItemViewBinder.Holder> {
    public View.OnClickListener clickListener;

    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item__enter_recommend_expert, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, @NotNull String item) {
        // The listener is read only at bind time, so setClickListener must run before the row is
        // bound. A null listener leaves any listener from an earlier bind on the recycled view in
        // place.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(clickListener);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
