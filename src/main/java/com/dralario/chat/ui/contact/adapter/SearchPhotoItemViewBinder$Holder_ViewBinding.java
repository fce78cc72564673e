/*
 * Looks up the image, overlay, select icon and parent layout of a photo grid cell by id and stores
 * them in the Holder. Unbind clears them and can run only once; a repeat call throws
 * IllegalStateException.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class SearchPhotoItemViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchPhotoItemViewBinder.Holder target;

  @UiThread
  public SearchPhotoItemViewBinder$Holder_ViewBinding(SearchPhotoItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // viewBg is fetched untyped, so any view kind under that id is accepted.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPhotoItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes the null check above catch a second unbind.
    this.target = null;

    target.ivImg = null;
    target.viewBg = null;
    target.ivSelect = null;
    target.layoutParent = null;
  }
}
