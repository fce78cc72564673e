/*
 * Connects the search activity to its layout. It finds the forward and download icons, stores them
 * in the activity's fields, and attaches debounced click listeners: the two icons call
 * onClick(View), and tv_right calls the no-argument onClick, which closes the screen. The binding
 * keeps each view so unbind can detach its listener, null the activity fields, and then run the
 * parent's unbind.
 */
package com.dralario.chat.ui.contact.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity_ViewBinding;

public class SearchPhotoVideoActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public SearchPhotoVideoActivity target;

  public View viewForward;

  public View viewDownload;

  public View viewRight;

  @UiThread
  public SearchPhotoVideoActivity_ViewBinding(SearchPhotoVideoActivity target) {
    // Without an explicit root, the ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPhotoVideoActivity_ViewBinding(final SearchPhotoVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onClick'");
    target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    viewForward = view;
    // The debouncing listener drops a rapid repeat click before it reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onClick'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchPhotoVideoActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivForward = null;
    target.ivDownload = null;

    viewForward.setOnClickListener(null);
    viewForward = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewRight.setOnClickListener(null);
    viewRight = null;

    super.unbind();
  }
}
