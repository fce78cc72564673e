package com.branezo.liveapp.score.football.detail.data.adapter;

/**
 * Rows of the common bottom list popup: the same row as the video source list.
 */
public class BottomCommomSelectViewBinder extends VideoSelectViewBinder {

    public BottomCommomSelectViewBinder(OnViewBinderInterface onViewBinderInterface) {
        super(onViewBinderInterface);
    }
}
