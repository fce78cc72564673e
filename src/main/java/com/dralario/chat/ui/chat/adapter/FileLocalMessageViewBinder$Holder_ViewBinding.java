/*
 * Connects each view field of FileLocalMessageViewBinder.Holder to its child view in the inflated
 * row, and clears those fields again on unbind. The constructor looks up all nine views by id, and
 * findRequiredViewAsType throws if a view is missing or has a different type. unbind() nulls the
 * same fields and the stored target, so a second call throws.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class FileLocalMessageViewBinder$Holder_ViewBinding implements Unbinder {
  public FileLocalMessageViewBinder.Holder target;

  @UiThread
  public FileLocalMessageViewBinder$Holder_ViewBinding(FileLocalMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    // The field tvState is bound to the id tv_message_state, so the layout must use that id.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileLocalMessageViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above catch any repeated unbind.
    this.target = null;

    target.tvMessageTime = null;
    target.ivIcon = null;
    target.tvMessage = null;
    target.tvMessageSize = null;
    target.ivFileType = null;
    target.progressBar = null;
    target.ivClose = null;
    target.layoutParent = null;
    target.tvState = null;
  }
}
