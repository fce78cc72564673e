/*
 * Attaches the text message holder's tvMessage field to the R.id.tv_message view as a GifEditText,
 * on top of the base holder fields set by the superclass. It clears the field again on unbind, and
 * a second unbind throws.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.branezo.keyborad.GifEditText;

public class TextMessageViewBinder$Holder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
    public TextMessageViewBinder.Holder target;

    @UiThread
    public TextMessageViewBinder$Holder_ViewBinding(TextMessageViewBinder.Holder target, View source) {
        super(target, source);

        this.target = target;

        // Fails if the layout lacks tv_message or the view is not a GifEditText. The error message
        // names the field.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", GifEditText.class);
    }

    @Override
    public void unbind() {
        TextMessageViewBinder.Holder target = this.target;
        // Nulling target below marks this binding as used, so a repeated unbind throws here
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;

        // The superclass clears its own fields last, after this class's field.
        super.unbind();
    }
}
