package com.branezo.liveapp.live.subactivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

/**
 * Binds only the pager, from the decor view by default. unbind works once, then clears the field.
 */
public class ImagePreviewViewActivity_ViewBinding implements Unbinder {

  public ImagePreviewViewActivity target;

  @UiThread
  public ImagePreviewViewActivity_ViewBinding(ImagePreviewViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewViewActivity_ViewBinding(ImagePreviewViewActivity target, View source) {
    this.target = target;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.photo_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
  }
}
