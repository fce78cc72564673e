/*
 * Connects ChannelActivity's tv_btn_edit view to its tvBtnEdit field and onViewClicked handler, on
 * top of the base bindings, and undoes this in unbind.
 */
package com.branezo.liveapp.imformation.channel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class ChannelActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public ChannelActivity target;

  public View tvBtnEditView;

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target) {
    // Without an explicit source view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_edit, "field 'tvBtnEdit' and method 'onViewClicked'");
    target.tvBtnEdit = Utils.castView(view, R.id.tv_btn_edit, "field 'tvBtnEdit'", TextView.class);
    tvBtnEditView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelActivity target = this.target;
    // A second unbind throws, because target is cleared by the first. The click listener is
    // removed before the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnEdit = null;

    tvBtnEditView.setOnClickListener(null);
    tvBtnEditView = null;

    super.unbind();
  }
}
