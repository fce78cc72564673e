/*
 * Binds the four file-specific views of FileMessageViewBinder.Holder in addition to the fields
 * bound by BaseMessageViewHolder_ViewBinding, whose constructor runs first. unbind() nulls the
 * fields of this level and then hands over to the base binding. A second call throws, because
 * target is null after the first.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dralario.chat.R;

public class FileMessageViewBinder$Holder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  public FileMessageViewBinder.Holder target;

  @UiThread
  public FileMessageViewBinder$Holder_ViewBinding(FileMessageViewBinder.Holder target, View source) {
    super(target, source);

    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FileMessageViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvMessageSize = null;
    target.ivFileType = null;
    target.layoutParent = null;

    // This call comes last, so the base binding clears its own fields after this level's fields
    // are cleared.
    super.unbind();
  }
}
