/*
 * Connects the input_layout view in the activity's view tree to showInput through a debounced
 * click listener, on top of the base class bindings. unbind removes that listener, drops the
 * references and then unbinds the base class.
 */
package com.branezo.liveapp.imformation.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class ShortVideoCommentDetailActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public ShortVideoCommentDetailActivity target;

  public View view7f090411;

  @UiThread
  public ShortVideoCommentDetailActivity_ViewBinding(ShortVideoCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoCommentDetailActivity_ViewBinding(final ShortVideoCommentDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails, using the given description, if the layout has no input_layout.
    view = Utils.findRequiredView(source, R.id.input_layout, "method 'showInput'");
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showInput(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090411.setOnClickListener(null);
    view7f090411 = null;

    super.unbind();
  }
}
