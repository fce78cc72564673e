/*
 * Connects the four view fields of the group text holder to views found by id, and clears them on
 * unbind. Each lookup checks the view's type and fails with the field name in its message if the
 * view is absent or of another type.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifEditText;
import com.branezo.liveapp.R;

public class GroupTextMessageViewBinder$Holder_ViewBinding implements Unbinder {
  public GroupTextMessageViewBinder.Holder target;

  @UiThread
  public GroupTextMessageViewBinder$Holder_ViewBinding(GroupTextMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", GifEditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGroupRole = Utils.findRequiredViewAsType(source, R.id.iv_group_role, "field 'ivGroupRole'", ImageView.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTextMessageViewBinder.Holder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently;
    // the fields are then nulled so the holder keeps no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvName = null;
    target.ivGroupRole = null;
    target.layoutMessage = null;
  }
}
