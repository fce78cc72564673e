/*
 * Attaches the root fragment's header views. The mine button is stored in ivIcon and also wired to
 * onIconClicked, while the search and notice buttons both forward to onViewClicked. unbind undoes
 * each of these links.
 */
package com.branezo.liveapp.imformation.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class InformationRootFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  public InformationRootFragment target;

  public View btnMineView;

  public View btnSearchView;

  public View btnNoticeView;

  @UiThread
  public InformationRootFragment_ViewBinding(final InformationRootFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_mine, "field 'ivIcon' and method 'onIconClicked'");
    // castView throws unless the btn_mine view is an ImageView, so the layout must keep that view
    // type for the ivIcon field.
    target.ivIcon = Utils.castView(view, R.id.btn_mine, "field 'ivIcon'", ImageView.class);
    btnMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    // The clicked view p0 is passed on so onViewClicked can tell search from notice by its id. The
    // debouncing listener drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notice, "method 'onViewClicked'");
    btnNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationRootFragment target = this.target;
    // Calling unbind twice throws. The ivIcon field is nulled and all three listeners are removed
    // before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;

    btnMineView.setOnClickListener(null);
    btnMineView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnNoticeView.setOnClickListener(null);
    btnNoticeView = null;

    super.unbind();
  }
}
