/*
 * Binds the parallax ImageView on top of the bindings the base class sets up, looking it up by id
 * and failing if it is missing or of the wrong type. unbind clears this class's field first and
 * then lets the base class clear its own.
 */
package com.branezo.liveapp.live.subactivity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class AnchorListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public AnchorListActivity target;

  @UiThread
  public AnchorListActivity_ViewBinding(AnchorListActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorListActivity_ViewBinding(AnchorListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnchorListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parallax = null;

    super.unbind();
  }
}
