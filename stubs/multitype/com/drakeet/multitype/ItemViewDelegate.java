// Stand-in for the MultiType library (replaces the served 4.3.0, which lacks getPosition): only the members this app calls.
package com.drakeet.multitype;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Creates and binds the view holders of one item type inside a MultiTypeAdapter. */
public abstract class ItemViewDelegate<T, VH extends RecyclerView.ViewHolder> {

    MultiTypeAdapter adapter;

    public final MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            throw new IllegalStateException(getClass().getName() + " is not registered in a MultiTypeAdapter");
        }
        return adapter;
    }

    public final List<Object> getAdapterItems() {
        return getAdapter().getItems();
    }

    /** Position of the holder in the adapter, or RecyclerView.NO_POSITION. */
    protected final int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getBindingAdapterPosition();
    }

    public abstract VH onCreateViewHolder(Context context, ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, T item);

    public void onBindViewHolder(VH holder, T item, List<?> payloads) {
        onBindViewHolder(holder, item);
    }

    public void onViewAttachedToWindow(VH holder) {
    }

    public void onViewDetachedFromWindow(VH holder) {
    }

    public void onViewRecycled(VH holder) {
    }
}
