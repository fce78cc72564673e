/*
 * Connects the four view fields of a search photo item holder to views found by id in the inflated
 * row, and clears them again on unbind. Each lookup fails, naming the field, when a required view
 * is missing or has the wrong type.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SearchPhotoItemViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchPhotoItemViewBinder.Holder target;

  @UiThread
  public SearchPhotoItemViewBinder$Holder_ViewBinding(SearchPhotoItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPhotoItemViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.viewBg = null;
    target.ivSelect = null;
    target.layoutParent = null;
  }
}
