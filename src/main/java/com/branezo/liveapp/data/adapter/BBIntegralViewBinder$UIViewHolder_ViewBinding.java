/*
 * Connects the fields of a BBIntegralViewBinder.UIViewHolder to the views of its row layout, and
 * later disconnects them. The constructor resolves every field from the source view by ID, so it
 * must run on a view inflated from a layout that contains all twelve IDs. unbind reverses the work
 * and may be called only once per instance.
 */
package com.branezo.liveapp.data.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBIntegralViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that call knows which holder to clear; null means the bindings were
   * already cleared.
   */
  public BBIntegralViewBinder.UIViewHolder target;

  @UiThread
  public BBIntegralViewBinder$UIViewHolder_ViewBinding(BBIntegralViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of the wrong type fails at once with an
    // exception naming the quoted field, rather than leaving a null field behind.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.titleType = Utils.findRequiredViewAsType(source, R.id.titleType, "field 'titleType'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.winOrLose = Utils.findRequiredViewAsType(source, R.id.winOrLose, "field 'winOrLose'", TextView.class);
    target.winRate = Utils.findRequiredViewAsType(source, R.id.winRate, "field 'winRate'", TextView.class);
    target.winDifference = Utils.findRequiredViewAsType(source, R.id.winDifference, "field 'winDifference'", TextView.class);
    target.winOrLoseNumbers = Utils.findRequiredViewAsType(source, R.id.winOrLoseNumbers, "field 'winOrLoseNumbers'", TextView.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", LinearLayout.class);
    // underLine is bound as a plain View, so no type cast is checked for it.
    target.underLine = Utils.findRequiredView(source, R.id.underLine, "field 'underLine'");
    target.titleSc = Utils.findRequiredViewAsType(source, R.id.title_sc, "field 'titleSc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBIntegralViewBinder.UIViewHolder target = this.target;
    // A second unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this instance cannot clear the holder again; each holder field
    // is then nulled so the holder no longer keeps the row's views reachable.
    this.target = null;

    target.layoutTitle = null;
    target.titleType = null;
    target.ranking = null;
    target.icon = null;
    target.teamName = null;
    target.winOrLose = null;
    target.winRate = null;
    target.winDifference = null;
    target.winOrLoseNumbers = null;
    target.layoutDetail = null;
    target.underLine = null;
    target.titleSc = null;
  }
}
