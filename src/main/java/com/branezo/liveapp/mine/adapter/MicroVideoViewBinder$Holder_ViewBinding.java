/*
 * Fills the four view fields of a MicroVideoViewBinder.Holder by looking up each required view in
 * the row by id, and sets them back to null in unbind. A missing id or a view of the wrong type
 * makes the lookup throw with the field named in the message. The holder stays referenced until
 * unbind, which can succeed only once.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.shapeImageView.ShapeImageView;

public class MicroVideoViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value means the bindings have already
   * been cleared.
   */
  public MicroVideoViewBinder.Holder target;

  @UiThread
  public MicroVideoViewBinder$Holder_ViewBinding(MicroVideoViewBinder.Holder target,
      View source) {
    this.target = target;

    // The cover must be a ShapeImageView; any other view type at this id fails the lookup.
    target.sivCover = Utils.findRequiredViewAsType(source, R.id.siv_cover, "field 'sivCover'", ShapeImageView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_video_play_count, "field 'tvPlayCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_video_desc, "field 'tvVideoDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroVideoViewBinder.Holder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivCover = null;
    target.tvPlayCount = null;
    target.tvLikeCount = null;
    target.tvVideoDesc = null;
  }
}
