/*
 * Binds VideoPlayerActivity's video view, loading image and three buttons to its fields. Clicks on
 * play, share and download go to play, clickShareVideo and clickSaveVideo. The three clickable
 * views are also kept here so that unbind, which may run only once, can remove their listeners
 * after clearing the activity's fields.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    public VideoPlayerActivity target;
    public View playView;
    public View shareView;
    public View downloadView;

    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        View view;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'play'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.play();
            }
        });
        // The iv_save view is stored in ivShare and runs clickShareVideo, while iv_download runs
        // clickSaveVideo. The handler follows the id, not the field name.
        view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivShare' and method 'clickShareVideo'");
        target.ivShare = Utils.castView(view, R.id.iv_save, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShareVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'clickSaveVideo'");
        target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSaveVideo();
            }
        });
        // ivLoading is bound last and gets no listener, so unbind only nulls it.
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.ivPlay = null;
        target.ivShare = null;
        target.ivDownload = null;
        target.ivLoading = null;

        playView.setOnClickListener(null);
        playView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
