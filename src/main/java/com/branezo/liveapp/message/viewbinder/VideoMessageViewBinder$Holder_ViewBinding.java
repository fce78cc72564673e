/*
 * Puts the video row's image view into its holder when constructed, and clears it again in
 * unbind().
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class VideoMessageViewBinder$Holder_ViewBinding implements Unbinder {
    public VideoMessageViewBinder.Holder target;

    @UiThread
    public VideoMessageViewBinder$Holder_ViewBinding(VideoMessageViewBinder.Holder target, 
                                                          View source) {

        this.target = target;
        // Throws if source has no iv_img view, or if that view is not an ImageView.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);

    }

    @Override
    public void unbind() {
        VideoMessageViewBinder.Holder target = this.target;
        // A second unbind throws instead of passing quietly, because target is nulled on the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;

    }
}
