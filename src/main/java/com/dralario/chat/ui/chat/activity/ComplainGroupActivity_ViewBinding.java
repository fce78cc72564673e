/*
 * Attaches selectReason to the five reason rows found under the given root view, which is the
 * decor view for the one-argument constructor, and detaches them in unbind. Each row is kept in
 * its own field only so unbind can clear its listener. No activity fields are assigned. Every
 * click passes the clicked view, cast to SettingItem, to the same method. A second unbind throws
 * IllegalStateException.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.SettingItem;

public class ComplainGroupActivity_ViewBinding implements Unbinder {
  public ComplainGroupActivity target;

  public View eroticismView;

  public View fraudMoneyView;

  public View rumorView;

  public View adsView;

  public View otherView;

  @UiThread
  public ComplainGroupActivity_ViewBinding(ComplainGroupActivity target) {
    // The layout must already be set, since views are looked up under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainGroupActivity_ViewBinding(final ComplainGroupActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.complain_group_eroticism, "method 'selectReason'");
    eroticismView = view;
    // Debounced, so rapid repeat taps do not open several complaint screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam throws if the clicked view is not a SettingItem, naming the method and
        // parameter in the message.
        target.selectReason(Utils.castParam(p0, "doClick", 0, "selectReason", 0, SettingItem.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.complain_group_fraud_money, "method 'selectReason'");
    fraudMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReason(Utils.castParam(p0, "doClick", 0, "selectReason", 0, SettingItem.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.complain_group_rumor, "method 'selectReason'");
    rumorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReason(Utils.castParam(p0, "doClick", 0, "selectReason", 0, SettingItem.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.complain_group_ads, "method 'selectReason'");
    adsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReason(Utils.castParam(p0, "doClick", 0, "selectReason", 0, SettingItem.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.complain_group_other, "method 'selectReason'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReason(Utils.castParam(p0, "doClick", 0, "selectReason", 0, SettingItem.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field directly rather than through a local copy. The effect is the same: one
    // unbind works, and a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed so the rows stop referencing the activity.
    eroticismView.setOnClickListener(null);
    eroticismView = null;
    fraudMoneyView.setOnClickListener(null);
    fraudMoneyView = null;
    rumorView.setOnClickListener(null);
    rumorView = null;
    adsView.setOnClickListener(null);
    adsView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
