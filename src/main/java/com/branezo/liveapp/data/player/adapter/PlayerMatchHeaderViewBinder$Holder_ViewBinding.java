/*
 * Binds the single league button of a match-header row to
 * PlayerMatchHeaderViewBinder.Holder.btnHeader, and nulls it again on unbind().
 */
package com.branezo.liveapp.data.player.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class PlayerMatchHeaderViewBinder$Holder_ViewBinding implements Unbinder {
  public PlayerMatchHeaderViewBinder.Holder target;

  @UiThread
  public PlayerMatchHeaderViewBinder$Holder_ViewBinding(PlayerMatchHeaderViewBinder.Holder target,
      View source) {
    this.target = target;

    // Throws if btn_header is missing or is not a Button; the field name is used only in that
    // message.
    target.btnHeader = Utils.findRequiredViewAsType(source, R.id.btn_header, "field 'btnHeader'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerMatchHeaderViewBinder.Holder target = this.target;
    // Guards against calling unbind() twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHeader = null;
  }
}
