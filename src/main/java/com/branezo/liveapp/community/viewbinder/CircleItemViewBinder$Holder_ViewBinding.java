/*
 * Assigns the six views of a CircleItemViewBinder.Holder (logo, name, follow button, follower
 * count, check mark, parent layout) by id and type from the item view, and sets them back to null
 * on unbind.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CircleItemViewBinder$Holder_ViewBinding implements Unbinder {
  public CircleItemViewBinder.Holder target;

  @UiThread
  public CircleItemViewBinder$Holder_ViewBinding(CircleItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different class, so any layout
    // change must keep these ids and types.
    target.iconCircle = Utils.findRequiredViewAsType(source, R.id.icon_circle, "field 'iconCircle'", ImageView.class);
    target.tvNameCircle = Utils.findRequiredViewAsType(source, R.id.tv_name_circle, "field 'tvNameCircle'", TextView.class);
    target.tvBtnAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.ivCheckCircle = Utils.findRequiredViewAsType(source, R.id.iv_check_circle, "field 'ivCheckCircle'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleItemViewBinder.Holder target = this.target;
    // Clearing target first makes unbind single-use, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconCircle = null;
    target.tvNameCircle = null;
    target.tvBtnAddAttention = null;
    target.tvAttentionNum = null;
    target.ivCheckCircle = null;
    target.layoutParent = null;
  }
}
