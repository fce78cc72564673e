/*
 * Binds the date TextView from the inflated layout into FBResultFragment, on top of the base
 * bindings, and unbind clears it again.
 */
package com.branezo.liveapp.score.football.results;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class FBResultFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public FBResultFragment target;

  @UiThread
  public FBResultFragment_ViewBinding(FBResultFragment target, View source) {
    super(target, source);

    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    FBResultFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;

    super.unbind();
  }
}
