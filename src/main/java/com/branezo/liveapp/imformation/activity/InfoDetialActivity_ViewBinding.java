/*
 * Binds views from the activity's layout to its fields and sends attention-button clicks to its
 * onViewClicked handler, then releases them on unbind. Each lookup throws if its view is absent,
 * so the layout must be set first; unbind works once, and a second call throws.
 */
package com.branezo.liveapp.imformation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateFrameLayout;

public class InfoDetialActivity_ViewBinding implements Unbinder {
  public InfoDetialActivity target;

  public View attentionBtnView;

  @UiThread
  public InfoDetialActivity_ViewBinding(InfoDetialActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoDetialActivity_ViewBinding(final InfoDetialActivity target, View source) {
    this.target = target;

    View view;
    target.authorIcon = Utils.findRequiredViewAsType(source, R.id.authorIcon, "field 'authorIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.attentionBtn, "field 'attentionBtn' and method 'onViewClicked'");
    target.attentionBtn = Utils.castView(view, R.id.attentionBtn, "field 'attentionBtn'", TextView.class);
    // Kept so unbind can detach the listener after the activity's field is cleared.
    attentionBtnView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.stateLinearLayout = Utils.findRequiredViewAsType(source, R.id.stateLinearLayout, "field 'stateLinearLayout'", StateFrameLayout.class);
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tagName, "field 'tagName'", TextView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.authorIcon = null;
    target.attentionBtn = null;
    target.stateLinearLayout = null;
    target.tagName = null;
    target.recyclerViewRecommend = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    attentionBtnView.setOnClickListener(null);
    attentionBtnView = null;
  }
}
