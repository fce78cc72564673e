package com.branezo.liveapp.imformation.channel.helper;

/**
 * Implemented by a view holder that changes its look while it is being dragged.
 */
public interface OnDragVHListener {
    /** The row was picked up. */
    void onItemSelected();

    /** The row was dropped. */
    void onItemFinish();
}
