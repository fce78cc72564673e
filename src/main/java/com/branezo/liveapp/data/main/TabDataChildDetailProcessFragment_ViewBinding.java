/*
 * Binds the abstract schedule fragment's titleBtn on top of the base list bindings and clears it
 * on unbind. The required-view lookup fails if the layout lacks titleBtn or it is not a TextView.
 * Calling unbind twice throws IllegalStateException.
 */
package com.branezo.liveapp.data.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class TabDataChildDetailProcessFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public TabDataChildDetailProcessFragment target;

  @UiThread
  public TabDataChildDetailProcessFragment_ViewBinding(TabDataChildDetailProcessFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.titleBtn = Utils.findRequiredViewAsType(source, R.id.titleBtn, "field 'titleBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TabDataChildDetailProcessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtn = null;

    super.unbind();
  }
}
