/*
 * Assigns the four view fields of ChatGPTRootActivity by looking up their ids under a root view,
 * and sets them back to null on unbind.
 */
package com.branezo.liveapp.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;

public class ChatGPTRootActivity_ViewBinding implements Unbinder {
    public ChatGPTRootActivity target;

    @UiThread
    public ChatGPTRootActivity_ViewBinding(ChatGPTRootActivity target) {
        // Uses the window decor view as the root, so the lookup covers the activity's whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatGPTRootActivity_ViewBinding(ChatGPTRootActivity target, View source) {
        this.target = target;

        // If a view is missing or has the wrong type, findRequiredViewAsType fails with a message
        // naming the field.
        target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send_message, "field 'mBtnSend'", ShapeTextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", ShapeEditText.class);
        target.mContentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'mContentRecycler'", RecyclerView.class);
        target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_status_bar_layout, "field 'llStatusBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatGPTRootActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets a repeated call be detected.
        this.target = null;

        target.mBtnSend = null;
        target.mEditText = null;
        target.mContentRecycler = null;
        target.llStatusBar = null;
    }
}
