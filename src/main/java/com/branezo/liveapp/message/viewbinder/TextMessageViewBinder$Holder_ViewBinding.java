/*
 * Binds the held text view for `TextMessageViewBinder.Holder`. The constructor looks up
 * `tv_message` as a `GifEditText` and assigns it, failing if the view is absent. `unbind` clears
 * the field and the target reference.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifEditText;
import com.branezo.liveapp.R;

public class TextMessageViewBinder$Holder_ViewBinding implements Unbinder {
  public TextMessageViewBinder.Holder target;

  @UiThread
  public TextMessageViewBinder$Holder_ViewBinding(TextMessageViewBinder.Holder target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", GifEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextMessageViewBinder.Holder target = this.target;
    // A second `unbind` call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
  }
}
