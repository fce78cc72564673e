/*
 * Links a CategoryViewBinder.Holder to its title, see-more text, parent layout and underline
 * views, and clears them on unbind. Three views are found and cast to their declared types.
 * underLine is kept as a plain View, so any view type with that id works. Unbinding twice throws
 * because the holder reference is already null.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CategoryViewBinder$Holder_ViewBinding implements Unbinder {
  public CategoryViewBinder.Holder target;

  @UiThread
  public CategoryViewBinder$Holder_ViewBinding(CategoryViewBinder.Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", RelativeLayout.class);
    target.underLine = Utils.findRequiredView(source, R.id.underLine, "field 'underLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSeeMore = null;
    target.layout_parent = null;
    target.underLine = null;
  }
}
