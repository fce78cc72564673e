/*
 * Connects a HotAnchorItemViewBinder.Holder to its avatar view and name text view, and clears both
 * on unbind, which may run only once.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class HotAnchorItemViewBinder$Holder_ViewBinding implements Unbinder {
  public HotAnchorItemViewBinder.Holder target;

  @UiThread
  public HotAnchorItemViewBinder$Holder_ViewBinding(HotAnchorItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view found is not a CircleImageView.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_hot_anchor, "field 'icon'", CircleImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAnchorItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind fails the check above.
    this.target = null;

    target.icon = null;
    target.tvAnchorName = null;
  }
}
