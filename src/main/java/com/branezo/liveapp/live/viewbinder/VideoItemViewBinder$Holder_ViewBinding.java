/*
 * Connects a video-item holder to its six views and later releases them. The constructor looks up
 * each view by id inside the given item view and assigns it to the matching holder field, failing
 * at once if a view is absent or of another type. unbind clears the stored target first, so a
 * second call throws instead of running again, then sets every holder field back to null.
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

public class VideoItemViewBinder$Holder_ViewBinding implements Unbinder {
  public VideoItemViewBinder.Holder target;

  @UiThread
  public VideoItemViewBinder$Holder_ViewBinding(VideoItemViewBinder.Holder target, View source) {
    this.target = target;

    target.stateTag = Utils.findRequiredViewAsType(source, R.id.tag_live_state, "field 'stateTag'", LiveStateTag.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.tvAudienceCount = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'tvAudienceCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAnchorHeader = Utils.findRequiredViewAsType(source, R.id.iv_anchor_header, "field 'ivAnchorHeader'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoItemViewBinder.Holder target = this.target;
    // A null target means unbind already ran, and calling it again is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTag = null;
    target.ivThumb = null;
    target.tvAnchor = null;
    target.tvAudienceCount = null;
    target.tvTitle = null;
    target.ivAnchorHeader = null;
  }
}
