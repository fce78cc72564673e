package com.branezo.liveapp.imformation.channel.helper;

/**
 * Implemented by an adapter whose rows can be dragged: moves the row at from to to.
 */
public interface OnItemMoveListener {
    void onItemMove(int from, int to);
}
