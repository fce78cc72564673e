/*
 * Binds the eight view fields of TopThreeAnchorViewBinder.Holder to their views by id, then clears
 * them again. The constructor fills each field from the given root view. findRequiredViewAsType
 * throws if an id is absent or the view has the wrong type. unbind nulls every field and may be
 * called only once.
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
import com.branezo.liveapp.widget.SpectrumView;

public class TopThreeAnchorViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  public TopThreeAnchorViewBinder.Holder target;

  @UiThread
  public TopThreeAnchorViewBinder$Holder_ViewBinding(TopThreeAnchorViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivPodium = Utils.findRequiredViewAsType(source, R.id.iv_podium, "field 'ivPodium'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.spectrum = Utils.findRequiredViewAsType(source, R.id.spectrum, "field 'spectrum'", SpectrumView.class);
    target.ivStateReserved = Utils.findRequiredViewAsType(source, R.id.iv_state_reserved, "field 'ivStateReserved'", ImageView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.ivAddAttention = Utils.findRequiredViewAsType(source, R.id.iv_add_attention, "field 'ivAddAttention'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopThreeAnchorViewBinder.Holder target = this.target;
    // A second unbind fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPodium = null;
    target.icon = null;
    target.ivCrown = null;
    target.tvAnchorName = null;
    target.spectrum = null;
    target.ivStateReserved = null;
    target.tvAttentionNum = null;
    target.ivAddAttention = null;
  }
}
