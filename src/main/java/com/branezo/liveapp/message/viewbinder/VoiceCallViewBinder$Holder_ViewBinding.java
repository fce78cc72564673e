package com.branezo.liveapp.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

/**
 * Binds three views; unbind clears the same three.
 */
public class VoiceCallViewBinder$Holder_ViewBinding implements Unbinder {
    public VoiceCallViewBinder.Holder target;

    @UiThread
    public VoiceCallViewBinder$Holder_ViewBinding(VoiceCallViewBinder.Holder target, 
                                                   View source) {

        this.target = target;
        // Each lookup throws if its id is missing or the view has another type, so the view must
        // contain all three.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        VoiceCallViewBinder.Holder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvMessageTime = null;
        target.tvMessage = null;

    }
}
