/*
 * Fills the read and like TextViews of a no-image information row holder from its inflated view,
 * and nulls them again on unbind. The constructor must run before those fields are read, and
 * unbind can run only once.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class NoImageInformationItemViewBinder$Holder_ViewBinding implements Unbinder {
  public NoImageInformationItemViewBinder.Holder target;

  @UiThread
  public NoImageInformationItemViewBinder$Holder_ViewBinding(
      NoImageInformationItemViewBinder.Holder target, View source) {
    this.target = target;

     // A missing id or a view of another type throws here, naming the field in the message.
     target.reads = Utils.findRequiredViewAsType(source, R.id.reads, "field 'reads'", TextView.class);
    target.likes = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoImageInformationItemViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reads = null;
    target.likes = null;
  }
}
