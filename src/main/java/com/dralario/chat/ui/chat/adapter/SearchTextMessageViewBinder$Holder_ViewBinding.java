/*
 * Fills the view fields of a SearchTextMessageViewBinder.Holder from a row layout and clears them
 * again. The constructor looks up each view in source by id, cast to the field's type, and stores
 * it on the target. unbind nulls the target reference and every view field it set, so a second
 * call finds no target and throws IllegalStateException.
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
import com.branezo.keyborad.GifEditText;

public class SearchTextMessageViewBinder$Holder_ViewBinding implements Unbinder {
    public SearchTextMessageViewBinder.Holder target;

    @UiThread
    public SearchTextMessageViewBinder$Holder_ViewBinding(SearchTextMessageViewBinder.Holder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", GifEditText.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tvState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTextMessageViewBinder.Holder target = this.target;
        if (target != null) {
            // Clearing the reference before the fields makes any later unbind take the throwing
            // path.
            this.target = null;
            target.ivIcon = null;
            target.tvMessage = null;
            target.tvMessageTime = null;
            target.tvName = null;
            target.tvState = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
