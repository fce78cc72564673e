/*
 * Wires InviteEventDialog's view fields and its close handler to views found in the dialog's
 * layout, and undoes that wiring in unbind(). The one-argument constructor searches the dialog
 * window's decor view.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class InviteEventDialog_ViewBinding implements Unbinder {
  public InviteEventDialog target;

  public View ivCloseView;

  @UiThread
  public InviteEventDialog_ViewBinding(InviteEventDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteEventDialog_ViewBinding(final InviteEventDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.ivTurn = Utils.findRequiredViewAsType(source, R.id.iv_turn, "field 'ivTurn'", ImageView.class);
    target.tvLotto = Utils.findRequiredViewAsType(source, R.id.tv_lotto, "field 'tvLotto'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    ivCloseView = view;
    // DebouncingOnClickListener drops extra taps that arrive in quick succession, so rapid taps do
    // not call onClose repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteEventDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTurn = null;
    target.tvLotto = null;
    target.tvInvite = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
