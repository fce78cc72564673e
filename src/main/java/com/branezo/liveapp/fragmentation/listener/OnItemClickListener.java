package com.branezo.liveapp.fragmentation.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a list row: its adapter position, the clicked view and the row's holder.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View view, RecyclerView.ViewHolder holder);
}
