/*
 * Binds ForwardActivity's views by id into its fields and connects their click handlers, on top of
 * the base recycler activity's bindings. The recent and contact views both call target.onClick,
 * and the clear icon calls clearInput. Each of these uses a debouncing listener that filters out
 * rapid repeated clicks. unbind clears the fields and listeners, then hands off to the parent.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class ForwardActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Set back to null in unbind, which also marks the bindings as cleared.
   */
  public ForwardActivity target;

  /**
   * Clicked views are kept so that unbind can remove their listeners.
   */
  public View viewTvRecent;

  public View viewTvContact;

  public View viewIvClearInput;

  @UiThread
  public ForwardActivity_ViewBinding(ForwardActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and castView throws if the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_recent, "field 'tvRecent' and method 'onClick'");
    target.tvRecent = Utils.castView(view, R.id.tv_recent, "field 'tvRecent'", TextView.class);
    viewTvRecent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    viewTvContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvRight and etSearch are bound without listeners, so they need no matching view fields.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'clearInput'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
    viewIvClearInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearInput();
      }
    });
  }

  @Override
  public void unbind() {
    ForwardActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecent = null;
    target.tvContact = null;
    target.tvRight = null;
    target.etSearch = null;
    target.ivClearInput = null;

    viewTvRecent.setOnClickListener(null);
    viewTvRecent = null;
    viewTvContact.setOnClickListener(null);
    viewTvContact = null;
    viewIvClearInput.setOnClickListener(null);
    viewIvClearInput = null;

    // The parent is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
