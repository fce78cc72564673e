/*
 * Binds VideoSelectViewBinder.UIViewHolder's title, icon, spectrum and layoutSpectrum fields from
 * a row view for ButterKnife, and unbind clears them again. Each lookup throws
 * IllegalStateException if its id is missing or its view is of another class.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.SpectrumView;

public class VideoSelectViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind nulls it before clearing the fields,
   * so a second unbind throws.
   */
  public VideoSelectViewBinder.UIViewHolder target;

  @UiThread
  public VideoSelectViewBinder$UIViewHolder_ViewBinding(VideoSelectViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.spectrum = Utils.findRequiredViewAsType(source, R.id.spectrum, "field 'spectrum'", SpectrumView.class);
    target.layoutSpectrum = Utils.findRequiredViewAsType(source, R.id.layout_spectrum, "field 'layoutSpectrum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSelectViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
    target.spectrum = null;
    target.layoutSpectrum = null;
  }
}
