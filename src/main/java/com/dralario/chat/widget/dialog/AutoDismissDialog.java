/*
 * Loading dialog that closes itself a set number of milliseconds after being shown. show posts a
 * delayed dismiss on the icon view, and a non-positive duration dismisses at once. The icon
 * resource can be set before or after creation: onCreate applies a stored non-zero id, and
 * setLoadingIcon applies it immediately once the view is bound.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.dralario.chat.R;

public class AutoDismissDialog extends LoadingDialog {

    @BindView(R.id.loading)
    public ImageView ivLoadingIcon;
    public long duration;//时长毫秒
    public int loadingIcon;
    /**
     * A single Runnable instance, so removeCallbacks in show matches the one posted earlier.
     */
    private final Runnable dismissTask = this::dismiss;

    public AutoDismissDialog(Context context,long duration) {
        super(context);
        this.duration=duration;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 means no custom icon was set, so the layout's own image is kept.
        if(0!=this.loadingIcon){
            ivLoadingIcon.setImageResource(this.loadingIcon);
        }
    }

    @Override
    public void show() {
        super.show();
        // A duration of 0 or less closes the dialog right after showing it.
        if(duration<=0){
            dismiss();
        }else {
            // Posting on the icon view runs the dismiss on the UI thread. Each show() cancels an
            // earlier timer and posts a fresh one.
            ivLoadingIcon.removeCallbacks(dismissTask);
            ivLoadingIcon.postDelayed(dismissTask,duration);
        }
    }

    public void setLoadingIcon(int source){
        this.loadingIcon=source;
        if(null!=ivLoadingIcon){
            ivLoadingIcon.setImageResource(source);
        }
    }
}
