/*
 * Finds FileDetailActivity's annotated views by id under a root view and stores them in the
 * activity's fields. It wires the download, more, progress bar and pause views to the activity's
 * click handlers through debouncing listeners. The four clickable views are also kept here so
 * unbind can remove their listeners; unbind then nulls every field it set and may run only once.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FileDetailActivity_ViewBinding implements Unbinder {
  public FileDetailActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  public View viewMore;

  public View viewDownload;

  public View viewProgressBar;

  public View viewPause;

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    // Defaults the lookup root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailActivity_ViewBinding(final FileDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'ivFileIcon'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    // Each required lookup throws with the quoted description if the id is missing from the
    // layout, so a layout change points to the field or method that lost its view.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    // castView checks the found view against the field's declared class before assigning it.
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    viewDownload = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has
    // passed on, so a double tap does not start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar' and method 'onPauseClick'");
    target.progressBar = Utils.castView(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    viewProgressBar = view;
    // The progress bar and the pause icon both route to onPauseClick, which handles them the same
    // way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onPauseClick'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    viewPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseClick(p0);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    // iv_more has no field in the activity; only its click is bound, to the same onClick that
    // handles the download button.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDetailActivity target = this.target;
    // Calling unbind twice throws instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileIcon = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvDownload = null;
    target.progressBar = null;
    target.ivPause = null;
    target.tvProgress = null;
    target.layoutParent = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners no
    // longer keep the activity reachable from these views.
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewProgressBar.setOnClickListener(null);
    viewProgressBar = null;
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
