/*
 * Binds the file-search row holder's eight views to their layout ids and releases them again in
 * unbind. Construction throws if any view is missing or has the wrong type. Each binding may be
 * unbound only once.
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

public class SearchFileMessageViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchFileMessageViewBinder.Holder target;

  /**
   * Lookups use the required variants, so a layout lacking any of these ids fails here with a
   * message naming the field, rather than later with a null view.
   */
  @UiThread
  public SearchFileMessageViewBinder$Holder_ViewBinding(SearchFileMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'ivFileIcon'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.layoutFile = Utils.findRequiredViewAsType(source, R.id.layout_file, "field 'layoutFile'", RelativeLayout.class);
    target.tvMessageState = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tvMessageState'", TextView.class);
  }

  /**
   * Clears target before nulling the fields, so a repeated call hits the IllegalStateException
   * instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchFileMessageViewBinder.Holder target = this.target;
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
