/*
 * Binds SearchPhotoVideoActivity's forward and download buttons and its title view for
 * ButterKnife, after the base binding has bound the list views. The two buttons are stored in
 * activity fields and share one onClick(View) handler, while the title calls the no-argument
 * onClick(). unbind clears the fields and listeners once and then releases the base binding.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

/**
 * ButterKnife binding: looks the views up by id and attaches the click handlers; a missing or
 * wrongly typed view throws while binding.
 */
public class SearchPhotoVideoActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public SearchPhotoVideoActivity target;

  public View itemTitleView;

  public View ivForwardView;

  public View ivDownloadView;

  @UiThread
  public SearchPhotoVideoActivity_ViewBinding(SearchPhotoVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPhotoVideoActivity_ViewBinding(final SearchPhotoVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onClick'");
    target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    ivForwardView = view;
    // Forward and download both call onClick with the tapped view, so the activity tells them
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onClick'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no activity field and calls the no-argument onClick overload.
    view = Utils.findRequiredView(source, R.id.item_title, "method 'onClick'");
    itemTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchPhotoVideoActivity target = this.target;
    // Throws on a second unbind, when the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivForward = null;
    target.ivDownload = null;

    itemTitleView.setOnClickListener(null);
    itemTitleView = null;
    ivForwardView.setOnClickListener(null);
    ivForwardView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;

    super.unbind();
  }
}
