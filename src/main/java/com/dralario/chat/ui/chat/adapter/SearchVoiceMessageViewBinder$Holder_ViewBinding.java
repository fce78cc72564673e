/*
 * Fills the view fields of a SearchVoiceMessageViewBinder.Holder from a row layout and clears them
 * again. Each of the seven views is found by id, cast to its field type, and stored on the target,
 * and a missing or mistyped view raises an error naming the field. unbind nulls the target and all
 * seven fields, and a second unbind throws IllegalStateException.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class SearchVoiceMessageViewBinder$Holder_ViewBinding implements Unbinder {
    public SearchVoiceMessageViewBinder.Holder target;

    @UiThread
    public SearchVoiceMessageViewBinder$Holder_ViewBinding(SearchVoiceMessageViewBinder.Holder target, View source) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.ivBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'ivBtn'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tvState'", TextView.class);
        // The bubble container; the binder sets its width and click handlers on this view.
        target.llmessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llmessage'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchVoiceMessageViewBinder.Holder target = this.target;
        if (target != null) {
            // Clearing the reference first makes a repeated unbind fall through to the exception.
            this.target = null;
            target.ivIcon = null;
            target.ivBtn = null;
            target.tvTime = null;
            target.tvMessageTime = null;
            target.tvState = null;
            target.llmessage = null;
            target.tvName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
