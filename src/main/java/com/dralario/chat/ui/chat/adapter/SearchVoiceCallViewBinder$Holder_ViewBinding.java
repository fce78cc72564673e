/*
 * Fills the view fields of a SearchVoiceCallViewBinder.Holder from a row layout and clears them
 * again. Each lookup is by id, cast to the field's type, and fails with an error naming the field
 * when the view is missing. unbind nulls the target and its four views, and a second unbind throws
 * IllegalStateException because no target remains.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class SearchVoiceCallViewBinder$Holder_ViewBinding implements Unbinder {
    public SearchVoiceCallViewBinder.Holder target;

    @UiThread
    public SearchVoiceCallViewBinder$Holder_ViewBinding(SearchVoiceCallViewBinder.Holder target, View source) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchVoiceCallViewBinder.Holder target = this.target;
        if (target != null) {
            // Dropping the reference first is what lets a repeated unbind be detected.
            this.target = null;
            target.ivIcon = null;
            target.tvMessageTime = null;
            target.tvMessage = null;
            target.tvName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
