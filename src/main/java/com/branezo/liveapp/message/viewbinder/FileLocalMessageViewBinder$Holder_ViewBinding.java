/*
 * Binds the nine views of FileLocalMessageViewBinder.Holder by resource id when the holder is
 * built, and nulls them all in unbind. The constructor stores the holder and assigns each field.
 * unbind clears its own target reference before the fields, so it can succeed only once, and a
 * second call throws IllegalStateException.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FileLocalMessageViewBinder$Holder_ViewBinding implements Unbinder {
  public FileLocalMessageViewBinder.Holder target;

  @UiThread
  public FileLocalMessageViewBinder$Holder_ViewBinding(FileLocalMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the row layout lacks the id or the
    // view has a different class.
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    // The field name and the id name differ here: tvState comes from R.id.tv_message_state.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileLocalMessageViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder keeps no references to
    // views after unbind.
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
