package com.branezo.liveapp.imformation.view;

/**
 * Receives taps and long presses on a RecyclerView row, given by its adapter position.
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(int position);

    void onItemLongClick(int position);
}
