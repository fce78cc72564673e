/*
 * Butter Knife binding for DataChildFragment: the constructor looks up the required dateSelector
 * view, stores it in the fragment's field and routes debounced clicks to onViewClicked. unbind
 * clears the field and the click listener, then lets the base binding unbind.
 */
package com.branezo.liveapp.data.subFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class DataChildFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  public DataChildFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  public View view7f090220;

  @UiThread
  public DataChildFragment_ViewBinding(DataChildFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this message if the layout has no dateSelector view.
    view = Utils.findRequiredView(source, R.id.dateSelector, "field 'dateSelector' and method 'onViewClicked'");
    target.dateSelector = Utils.castView(view, R.id.dateSelector, "field 'dateSelector'", TextView.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DataChildFragment target = this.target;
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSelector = null;

    view7f090220.setOnClickListener(null);
    view7f090220 = null;

    super.unbind();
  }
}
