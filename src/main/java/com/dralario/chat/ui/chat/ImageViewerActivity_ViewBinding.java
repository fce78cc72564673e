/*
 * Wires an ImageViewerActivity to its layout: each required view is looked up by id in the source
 * view and stored on the target's fields, and four image views get debounced click listeners that
 * call the activity's handlers. The clickable views are also kept in this object's own fields so
 * unbind can detach their listeners and clear every reference in one pass.
 */
package com.dralario.chat.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public class ImageViewerActivity_ViewBinding implements Unbinder {
  public ImageViewerActivity target;

  public View ivEditView;

  public View ivSaveView;

  public View ivDownloadView;

  public View ivMoreView;

  @UiThread
  public ImageViewerActivity_ViewBinding(ImageViewerActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewerActivity_ViewBinding(final ImageViewerActivity target, View source) {
    this.target = target;

    target.pageIndex = Utils.findRequiredViewAsType(source, R.id.page_index, "field 'pageIndex'", TextView.class);
    target.previewViewPager = Utils.findRequiredViewAsType(source, R.id.preview_view_pager, "field 'previewViewPager'", PreviewViewPager.class);
    View view;
    // The iv_edit view is both stored on the target and given a listener, so its lookup and its
    // cast are done as separate steps.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'clickEdit'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    // iv_save triggers clickSharePic and iv_download triggers clickSavePic; neither view is stored
    // on the activity, only in this object.
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'clickSharePic'");
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSharePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'clickSavePic'");
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSavePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'clickMore'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewerActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageIndex = null;
    target.previewViewPager = null;
    target.ivEdit = null;
    target.space = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // activity through their click handlers.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
