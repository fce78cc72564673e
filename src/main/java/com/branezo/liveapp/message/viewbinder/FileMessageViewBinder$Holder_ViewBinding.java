/*
 * Binds the four views of a file-message holder from its item view into the holder's fields, and
 * clears them again on unbind. The constructor looks up each view by id and expected type. unbind
 * may run only once: a second call throws, because the target reference is already null by then.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FileMessageViewBinder$Holder_ViewBinding implements Unbinder {
  public FileMessageViewBinder.Holder target;

  @UiThread
  public FileMessageViewBinder$Holder_ViewBinding(FileMessageViewBinder.Holder target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileMessageViewBinder.Holder target = this.target;
    // A null target means unbind already ran, so a repeated release fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvMessageSize = null;
    target.ivFileType = null;
    target.layoutParent = null;
  }
}
