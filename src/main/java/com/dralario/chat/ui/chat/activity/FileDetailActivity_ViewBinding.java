/*
 * Connects FileDetailActivity's annotated view fields and click methods to the inflated layout.
 * Each view is found by id in the source view and the lookup fails if a required view is missing
 * or has the wrong type. The download button and the more icon send clicks to onClick, while the
 * progress bar and the pause icon send them to onPauseClick. The clicked views are kept so that
 * unbind can remove their listeners and clear the activity's references.
 */
package com.dralario.chat.ui.chat.activity;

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

import com.dralario.chat.R;

public class FileDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  public FileDetailActivity target;

  /**
   * The four clickable views are held only so unbind can detach their listeners.
   */
  public View viewDownload;

  public View viewProgressBar;

  public View viewPause;

  public View viewMore;

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailActivity_ViewBinding(final FileDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'ivFileIcon'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    // tv_download is both a field and a click source, so it is found as a plain View first and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar' and method 'onPauseClick'");
    target.progressBar = Utils.castView(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    viewProgressBar = view;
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
    // iv_more has no field in the activity and is bound only for its click.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing tvProgress lets the null check in progressHandler skip progress updates that arrive
    // after unbinding.
    target.ivFileIcon = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvDownload = null;
    target.progressBar = null;
    target.ivPause = null;
    target.tvProgress = null;
    target.layoutParent = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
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
