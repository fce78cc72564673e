/*
 * Looks up each of the six child views of an offline recommendation row by id and stores them in
 * the matching public fields of the holder, then clears those fields again in unbind. The
 * constructor is meant for the UI thread and takes the inflated row as the source. Each instance
 * can be unbound only once.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.widget.LiveStateTag;

public class OfflineRecommendLiveViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls this field so that a second unbind call throws instead of
   * silently passing.
   */
  public OfflineRecommendLiveViewBinder.Holder target;

  @UiThread
  public OfflineRecommendLiveViewBinder$Holder_ViewBinding(
      OfflineRecommendLiveViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source or the view found
    // has a different type.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.stateTag = Utils.findRequiredViewAsType(source, R.id.tag_live_state, "field 'stateTag'", LiveStateTag.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.tvAudienceCount = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'tvAudienceCount'", TextView.class);
    target.ivAnchorHeader = Utils.findRequiredViewAsType(source, R.id.iv_anchor_header, "field 'ivAnchorHeader'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineRecommendLiveViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.stateTag = null;
    target.tvCategory = null;
    target.tvAnchor = null;
    target.tvAudienceCount = null;
    target.ivAnchorHeader = null;
  }
}
