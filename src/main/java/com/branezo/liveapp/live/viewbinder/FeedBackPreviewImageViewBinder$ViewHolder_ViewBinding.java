/*
 * Connects the feedback preview holder to its two image views: the constructor finds the preview
 * and remove icons by id and assigns them, and unbind drops both references.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FeedBackPreviewImageViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public FeedBackPreviewImageViewBinder.ViewHolder target;

  @UiThread
  public FeedBackPreviewImageViewBinder$ViewHolder_ViewBinding(
      FeedBackPreviewImageViewBinder.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails here with the field name in the error message.
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackPreviewImageViewBinder.ViewHolder target = this.target;
    // unbind works once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;
    target.ivRemove = null;
  }
}
