package com.branezo.liveapp.score.football.detail.imdl.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The match detail's video controller: the replay controller, whose cast button shows whether
 * the video is being shown on a TV.
 */
public class MyVideoController extends ReplayVideoController {

    public MyVideoController(@NonNull Context context) {
        super(context);
    }

    public void setTvScreenState(boolean casting) {
        if (ivTv != null) {
            ivTv.setSelected(casting);
        }
    }
}
