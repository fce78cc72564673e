/*
 * Assigns the three required views of a BaseMessageViewHolder from its item view and clears them
 * again on unbind. Each lookup fails if the id is missing or the view has a different type.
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

public class BaseMessageViewHolder_ViewBinding implements Unbinder {
    public BaseMessageViewHolder target;

    @UiThread
    public BaseMessageViewHolder_ViewBinding(BaseMessageViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseMessageViewHolder target = this.target;
        // A second unbind throws, since the first call nulls the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the three bound fields are cleared; the directly looked-up views keep their
        // references.
        target.ivIcon = null;
        target.tvMessageTime = null;
        target.ivSelect = null;
    }
}
