/*
 * Shows a single "more circles" entry whose tap asks the listener to add a circle. The bound
 * String is never read, so only the entry's place in the list matters. The click calls onAddCircle
 * on the listener set through setOnCircleClickListener, and does nothing while no listener is set.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class MoreCircleItemViewBinder extends ItemViewBinder<String, MoreCircleItemViewBinder.Holder> {
    public AttentionCommunityListViewBinder.OnCircleClickListener onCircleClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_more_circle_community, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // The field is read at click time, so a listener set after binding still takes effect.
        holder.itemView.setOnClickListener(view -> {
            if (onCircleClickListener != null) {
                onCircleClickListener.onAddCircle();
            }
        });
    }

    public void setOnCircleClickListener(AttentionCommunityListViewBinder.OnCircleClickListener onCircleClickListener) {
        this.onCircleClickListener = onCircleClickListener;
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
