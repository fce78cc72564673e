/*
 * Connects the view fields of IndexItemViewBinder.Holder to the views of an inflated row, and
 * releases them later. The constructor looks up each view by id, stores it on the holder and keeps
 * the holder in target. unbind clears target before it nulls every view field, so a second unbind
 * call fails instead of running twice.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class IndexItemViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run, and that is how a repeated unbind is
   * detected.
   */
  public IndexItemViewBinder.Holder target;

  @UiThread
  public IndexItemViewBinder$Holder_ViewBinding(IndexItemViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view has a different type. A layout that does not match these fields therefore fails as soon
    // as the holder is built.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvIndexBeginningLeft = Utils.findRequiredViewAsType(source, R.id.tv_index_beginning_left, "field 'tvIndexBeginningLeft'", TextView.class);
    target.tvIndexBeginningMiddle = Utils.findRequiredViewAsType(source, R.id.tv_index_beginning_middle, "field 'tvIndexBeginningMiddle'", TextView.class);
    target.tvIndexBeginningRight = Utils.findRequiredViewAsType(source, R.id.tv_index_beginning_right, "field 'tvIndexBeginningRight'", TextView.class);
    target.tvIndexImmediatelyLeft = Utils.findRequiredViewAsType(source, R.id.tv_index_immediately_left, "field 'tvIndexImmediatelyLeft'", TextView.class);
    target.tvIndexImmediatelyMiddle = Utils.findRequiredViewAsType(source, R.id.tv_index_immediately_middle, "field 'tvIndexImmediatelyMiddle'", TextView.class);
    target.tvIndexImmediatelyRight = Utils.findRequiredViewAsType(source, R.id.tv_index_immediately_right, "field 'tvIndexImmediatelyRight'", TextView.class);
    // cutLine is looked up without a type check because the holder keeps it as a plain View.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexItemViewBinder.Holder target = this.target;
    // Checking and clearing target before touching the fields makes a double unbind throw, rather
    // than quietly nulling an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvScore = null;
    target.tvIndexBeginningLeft = null;
    target.tvIndexBeginningMiddle = null;
    target.tvIndexBeginningRight = null;
    target.tvIndexImmediatelyLeft = null;
    target.tvIndexImmediatelyMiddle = null;
    target.tvIndexImmediatelyRight = null;
    target.cutLine = null;
  }
}
