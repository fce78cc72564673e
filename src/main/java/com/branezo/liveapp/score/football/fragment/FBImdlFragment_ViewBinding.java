/*
 * Binds the refresh gif button for FBImdlFragment: the constructor finds the view, casts it into
 * the fragment's field, and installs a debounced click listener that calls onViewClicked. unbind
 * reverses this for this class and then for the base class.
 */
package com.branezo.liveapp.score.football.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class FBImdlFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public FBImdlFragment target;

  public View btnGifRefreshView;

  @UiThread
  public FBImdlFragment_ViewBinding(FBImdlFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_gif_refresh, "field 'btnGifRefresh' and method 'onViewClicked'");
    target.btnGifRefresh = Utils.castView(view, R.id.btn_gif_refresh, "field 'btnGifRefresh'", GifImageView.class);
    btnGifRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FBImdlFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGifRefresh = null;

    // The listener is detached so the view no longer calls back into the fragment.
    btnGifRefreshView.setOnClickListener(null);
    btnGifRefreshView = null;

    super.unbind();
  }
}
