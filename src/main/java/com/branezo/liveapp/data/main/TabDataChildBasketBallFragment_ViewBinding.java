/*
 * Connects TabDataChildBasketBallFragment to its layout by looking up dateSelector, storing it on
 * the fragment and routing its clicks to onViewClicked through a DebouncingOnClickListener. unbind
 * reverses this and can run once per binding.
 */
package com.branezo.liveapp.data.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class TabDataChildBasketBallFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  public TabDataChildBasketBallFragment target;

  public View view7f090220;

  @UiThread
  public TabDataChildBasketBallFragment_ViewBinding(TabDataChildBasketBallFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.dateSelector, "field 'dateSelector' and method 'onViewClicked'");
    target.dateSelector = Utils.castView(view, R.id.dateSelector, "field 'dateSelector'", TextView.class);
    // Kept so unbind can remove the click listener.
    view7f090220 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TabDataChildBasketBallFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSelector = null;

    // Clears the listener so the view no longer holds a path back to the fragment.
    view7f090220.setOnClickListener(null);
    view7f090220 = null;

    super.unbind();
  }
}
