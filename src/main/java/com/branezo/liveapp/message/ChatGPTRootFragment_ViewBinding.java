/*
 * Fills three ChatGPTRootFragment fields (send button, edit text, status bar) from the inflated
 * view by id and clears them on unbind. findRequiredViewAsType fails when the id is absent or of
 * another type. The input layout and recycler are not bound here; initViews looks them up.
 */
package com.branezo.liveapp.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;

public class ChatGPTRootFragment_ViewBinding implements Unbinder {
  public ChatGPTRootFragment target;

  @UiThread
  public ChatGPTRootFragment_ViewBinding(ChatGPTRootFragment target, View source) {
    this.target = target;

    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send_message, "field 'mBtnSend'", ShapeTextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", ShapeEditText.class);
    target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_status_bar_layout, "field 'llStatusBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGPTRootFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSend = null;
    target.mEditText = null;
    target.llStatusBar = null;
  }
}
