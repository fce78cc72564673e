/*
 * Fills and clears the two LinearLayout fields of InformationRankingViewBinder.Holder. The
 * constructor looks up competition and ranking in the source view and casts them, failing if
 * either is absent. unbind nulls both fields and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class InformationRankingViewBinder$Holder_ViewBinding implements Unbinder {
  public InformationRankingViewBinder.Holder target;

  @UiThread
  public InformationRankingViewBinder$Holder_ViewBinding(InformationRankingViewBinder.Holder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the view is missing or
    // has the wrong type.
    target.competition = Utils.findRequiredViewAsType(source, R.id.competition, "field 'competition'", LinearLayout.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationRankingViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competition = null;
    target.ranking = null;
  }
}
