/*
 * Connects a GroupTextMessageViewBinder.Holder to its views. After the base binding, it finds the
 * GifEditText message view, the name TextView and the message LinearLayout by ID. unbind nulls
 * these three and then calls the base unbind; a repeated unbind throws.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.branezo.keyborad.GifEditText;

public class GroupTextMessageViewBinder$Holder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  public GroupTextMessageViewBinder.Holder target;

  @UiThread
  public GroupTextMessageViewBinder$Holder_ViewBinding(GroupTextMessageViewBinder.Holder target,
      View source) {
    // The base binding runs first, so inherited holder fields are set before this class's own
    // fields.
    super(target, source);
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", GifEditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupTextMessageViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvName = null;
    target.layoutMessage = null;

    super.unbind();
  }
}
