/*
 * Assigns the viewer's pageIndex and previewViewPager fields from views found by id under a root
 * view, and sets them back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.branezo.liveapp.commom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.branezo.liveapp.R;

public class ImageViewerActivity_ViewBinding implements Unbinder {
  public ImageViewerActivity target;

  @UiThread
  public ImageViewerActivity_ViewBinding(ImageViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewerActivity_ViewBinding(ImageViewerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.pageIndex = Utils.findRequiredViewAsType(source, R.id.page_index, "field 'pageIndex'", TextView.class);
    target.previewViewPager = Utils.findRequiredViewAsType(source, R.id.preview_view_pager, "field 'previewViewPager'", PreviewViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewerActivity target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageIndex = null;
    target.previewViewPager = null;
  }
}
