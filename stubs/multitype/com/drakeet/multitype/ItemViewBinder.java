// Stand-in for the MultiType library (replaces the served 4.3.0, which lacks getPosition): only the members this app calls.
package com.drakeet.multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** An ItemViewDelegate that creates its holder from a LayoutInflater. */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewDelegate<T, VH> {

    @Override
    public final VH onCreateViewHolder(Context context, ViewGroup parent) {
        return onCreateViewHolder(LayoutInflater.from(context), parent);
    }

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);
}
