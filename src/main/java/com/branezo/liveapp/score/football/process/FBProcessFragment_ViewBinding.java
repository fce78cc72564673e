/*
 * Binds FBProcessFragment's GIF refresh button and date TextView from the inflated layout, on top
 * of the base bindings, and routes the button's clicks to onViewClicked. unbind reverses this by
 * clearing the fields and the listener, then the base bindings.
 */
package com.branezo.liveapp.score.football.process;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class FBProcessFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public FBProcessFragment target;

  public View btnGifRefreshView;

  @UiThread
  public FBProcessFragment_ViewBinding(FBProcessFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is also kept in btnGifRefreshView so that unbind can still remove its listener
    // after the target field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_gif_refresh, "field 'btnGifRefresh' and method 'onViewClicked'");
    target.btnGifRefresh = Utils.castView(view, R.id.btn_gif_refresh, "field 'btnGifRefresh'", GifImageView.class);
    btnGifRefreshView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    FBProcessFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGifRefresh = null;
    target.date = null;

    btnGifRefreshView.setOnClickListener(null);
    btnGifRefreshView = null;

    super.unbind();
  }
}
