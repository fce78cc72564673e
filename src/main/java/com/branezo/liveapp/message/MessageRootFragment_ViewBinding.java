/*
 * Binds MessageRootFragment's title, add icon, no-login panel, login button and network-error
 * text, and attaches debounced click handlers: the add icon calls onClickAdd and the top search
 * icon calls onClick. The super constructor binds the base recycler fragment's views first. unbind
 * clears this class's fields, detaches both listeners, then calls the parent unbind.
 */
package com.branezo.liveapp.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class MessageRootFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public MessageRootFragment target;

  public View ivAddView;

  public View ivTopSearchView;

  @UiThread
  public MessageRootFragment_ViewBinding(MessageRootFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description names both the field and the method, and is used in the error when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClickAdd'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // Kept so that unbind can detach the click listener, which holds the fragment.
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    target.llNoLoginState = Utils.findRequiredViewAsType(source, R.id.ll_no_login_state, "field 'llNoLoginState'", LinearLayout.class);
    target.tvLoginBtn = Utils.findRequiredViewAsType(source, R.id.tv_login_btn, "field 'tvLoginBtn'", ShapeTextView.class);
    target.tvNetworkError = Utils.findRequiredViewAsType(source, R.id.tv_network_error, "field 'tvNetworkError'", TextView.class);
    // The search icon only gets a click handler; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.iv_top_search, "method 'onClick'");
    ivTopSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAdd = null;
    target.llNoLoginState = null;
    target.tvLoginBtn = null;
    target.tvNetworkError = null;

    // Removing the listeners drops the views' references to the fragment captured in the handlers.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivTopSearchView.setOnClickListener(null);
    ivTopSearchView = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
