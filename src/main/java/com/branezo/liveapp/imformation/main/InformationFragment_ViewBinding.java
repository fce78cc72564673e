/*
 * Links the fragment's channel button to onViewClicked and removes that link again in unbind.
 */
package com.branezo.liveapp.imformation.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class InformationFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  public InformationFragment target;

  public View channelView;

  @UiThread
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no R.id.channel view. The debouncing listener
    // drops taps that arrive in quick succession, so one tap opens ChannelActivity once.
    view = Utils.findRequiredView(source, R.id.channel, "method 'onViewClicked'");
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // A second call throws because target is already null. The listener is cleared before the base
    // bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    channelView.setOnClickListener(null);
    channelView = null;

    super.unbind();
  }
}
