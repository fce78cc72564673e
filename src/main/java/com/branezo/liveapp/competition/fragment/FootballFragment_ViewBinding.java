/*
 * Attaches the AI banner ImageView from the inflated layout to FootballFragment, on top of the
 * base tab bindings, and clears it again on unbind.
 */
package com.branezo.liveapp.competition.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class FootballFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  public FootballFragment target;

  @UiThread
  public FootballFragment_ViewBinding(FootballFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if iv_ai_banner is missing or not an ImageView; the quoted string names the field in
    // that error.
    target.ivAiBanner = Utils.findRequiredViewAsType(source, R.id.iv_ai_banner, "field 'ivAiBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    FootballFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAiBanner = null;

    // This class's own field is cleared before the base class releases its bindings.
    super.unbind();
  }
}
