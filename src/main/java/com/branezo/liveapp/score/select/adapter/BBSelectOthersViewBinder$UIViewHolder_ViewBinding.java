/*
 * Wires a BBSelectOthersViewBinder.UIViewHolder to its views. The constructor looks up three views
 * in source by id and assigns them to the holder's fields. unbind clears those fields and the
 * stored target, so a second unbind throws.
 */
package com.branezo.liveapp.score.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBSelectOthersViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  public BBSelectOthersViewBinder.UIViewHolder target;

  @UiThread
  public BBSelectOthersViewBinder$UIViewHolder_ViewBinding(BBSelectOthersViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has the wrong type.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSelectOthersViewBinder.UIViewHolder target = this.target;
    // The target is nulled on the first unbind, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
