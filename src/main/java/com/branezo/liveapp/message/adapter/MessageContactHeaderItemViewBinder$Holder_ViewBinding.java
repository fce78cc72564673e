/*
 * Binds the four views of a MessageContactHeaderItemViewBinder.Holder by id in the constructor and
 * clears them in unbind. Each lookup needs the view to exist with the stated type. unbind nulls
 * target before the fields, so a second call throws IllegalStateException instead of running
 * again.
 */
package com.branezo.liveapp.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class MessageContactHeaderItemViewBinder$Holder_ViewBinding implements Unbinder {
  public MessageContactHeaderItemViewBinder.Holder target;

  @UiThread
  public MessageContactHeaderItemViewBinder$Holder_ViewBinding(MessageContactHeaderItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType checks both presence and class, so if the layout changes one of these
    // views to another type, binding fails here instead of later.
    target.ivHeaderPic = Utils.findRequiredViewAsType(source, R.id.iv_header_pic, "field 'ivHeaderPic'", ImageView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tvHeaderName'", TextView.class);
    target.llGroupLayout = Utils.findRequiredViewAsType(source, R.id.ll_group_layout, "field 'llGroupLayout'", LinearLayout.class);
    target.llGroupMessage = Utils.findRequiredViewAsType(source, R.id.ll_group_message, "field 'llGroupMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageContactHeaderItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.ivHeaderPic = null;
    target.tvHeaderName = null;
    target.llGroupLayout = null;
    target.llGroupMessage = null;
  }
}
