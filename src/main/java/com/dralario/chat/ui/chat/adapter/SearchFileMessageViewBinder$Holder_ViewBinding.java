/*
 * Connects the file search result holder to its layout. The constructor looks up eight views by id
 * in the inflated item and stores each in the matching holder field, and unbind sets all eight
 * back to null. Unlike the quote binding, it implements Unbinder directly and has no base binding
 * to run first or hand off to.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class SearchFileMessageViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchFileMessageViewBinder.Holder target;

  @UiThread
  public SearchFileMessageViewBinder$Holder_ViewBinding(SearchFileMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // that no longer matches the holder fails as soon as the holder is created.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'ivFileIcon'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.layoutFile = Utils.findRequiredViewAsType(source, R.id.layout_file, "field 'layoutFile'", RelativeLayout.class);
    target.tvMessageState = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tvMessageState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFileMessageViewBinder.Holder target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvMessageTime = null;
    target.ivFileIcon = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.layoutFile = null;
    target.tvMessageState = null;
  }
}
