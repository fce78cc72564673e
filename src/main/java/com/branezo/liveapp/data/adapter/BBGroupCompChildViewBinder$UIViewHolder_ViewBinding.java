/*
 * Connects each field of BBGroupCompChildViewBinder.UIViewHolder to its view in an inflated row,
 * and releases them later. The constructor finds every view by id in source with ButterKnife's
 * required-view helpers. These throw, quoting the field description, if an id is absent or a typed
 * lookup finds a view of another class. unbind clears the target and every field so the holder no
 * longer references the views, and a second call throws IllegalStateException.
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

public class BBGroupCompChildViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  public BBGroupCompChildViewBinder.UIViewHolder target;

  @UiThread
  public BBGroupCompChildViewBinder$UIViewHolder_ViewBinding(BBGroupCompChildViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // underLineTop and underLine are declared as plain View in the holder, so they are fetched
    // without a type check.
    target.underLineTop = Utils.findRequiredView(source, R.id.underLine_top, "field 'underLineTop'");
    target.groupName = Utils.findRequiredViewAsType(source, R.id.groupName, "field 'groupName'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
    target.winOrLose = Utils.findRequiredViewAsType(source, R.id.winOrLose, "field 'winOrLose'", TextView.class);
    target.getScore = Utils.findRequiredViewAsType(source, R.id.getScore, "field 'getScore'", TextView.class);
    target.loseScore = Utils.findRequiredViewAsType(source, R.id.loseScore, "field 'loseScore'", TextView.class);
    target.marginPoints = Utils.findRequiredViewAsType(source, R.id.marginPoints, "field 'marginPoints'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", LinearLayout.class);
    target.underLine = Utils.findRequiredView(source, R.id.underLine, "field 'underLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BBGroupCompChildViewBinder.UIViewHolder target = this.target;
    // Copying to a local first lets this.target be cleared while the holder's fields are still
    // reachable for nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.underLineTop = null;
    target.groupName = null;
    target.layoutTitle = null;
    target.ranking = null;
    target.icon = null;
    target.teamName = null;
    target.round = null;
    target.winOrLose = null;
    target.getScore = null;
    target.loseScore = null;
    target.marginPoints = null;
    target.points = null;
    target.layoutDetail = null;
    target.underLine = null;
  }
}
