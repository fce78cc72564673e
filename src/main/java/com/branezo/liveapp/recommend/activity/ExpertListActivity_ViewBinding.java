/*
 * Binds ExpertListActivity's badge view and sends the search and follow icons to clickSearch and
 * clickAttention, on top of the bindings made by BaseTabActivity_ViewBinding. The base constructor
 * runs first, and unbind clears this class's bindings before calling the base unbind, so the two
 * layers are torn down in reverse order.
 */
package com.branezo.liveapp.recommend.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class ExpertListActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  public ExpertListActivity target;

  public View ivSearchView;

  public View ivAttentionView;

  @UiThread
  public ExpertListActivity_ViewBinding(ExpertListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertListActivity_ViewBinding(final ExpertListActivity target, View source) {
    // The base-class fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.attentionCount = Utils.findRequiredViewAsType(source, R.id.view_attention_count, "field 'attentionCount'", MsgView.class);
    // Only a method is bound to this icon, with no field, so the view is kept just so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'clickSearch'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attention, "method 'clickAttention'");
    ivAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAttention();
      }
    });
  }

  @Override
  public void unbind() {
    ExpertListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionCount = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivAttentionView.setOnClickListener(null);
    ivAttentionView = null;

    // The base bindings are released last, after this class's own bindings.
    super.unbind();
  }
}
