package com.branezo.liveapp.score.football.detail.imdl.view;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * The replay player's bottom bar: play/pause, position, seek bar and full screen.
 */
public class ReplayBottomVideoController extends VodControlView {

    public ReplayBottomVideoController(@NonNull Context context) {
        super(context);
    }
}
