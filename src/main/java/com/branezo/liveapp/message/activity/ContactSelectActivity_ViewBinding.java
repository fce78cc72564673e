/*
 * Binds ContactSelectActivity's views by id through the ButterKnife utilities; each lookup throws
 * if the view is missing or of the wrong type. It also wires the two clear icons to clearInput and
 * clearInputAdd through debouncing click listeners. unbind reverses this: it nulls every bound
 * field, detaches both listeners, then lets the base binding unbind its own views.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class ContactSelectActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public ContactSelectActivity target;

  /**
   * Kept so unbind can detach the click listener set on this view.
   */
  public View viewc33;

  public View viewc34;

  @UiThread
  public ContactSelectActivity_ViewBinding(ContactSelectActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactSelectActivity_ViewBinding(final ContactSelectActivity target, View source) {
    // The base binding binds the shared views first.
    super(target, source);

    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvJoinGroup = Utils.findRequiredViewAsType(source, R.id.tv_join_group, "field 'tvJoinGroup'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'clearInput'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
    viewc33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    target.llSearchEditNull = Utils.findRequiredViewAsType(source, R.id.ll_search_edit_null, "field 'llSearchEditNull'", LinearLayout.class);
    target.tvFollowFriend = Utils.findRequiredViewAsType(source, R.id.tv_follow_friend, "field 'tvFollowFriend'", TextView.class);
    target.llAddSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_remove_member_layout, "field 'llAddSearchLayout'", LinearLayout.class);
    target.etSearchAdd = Utils.findRequiredViewAsType(source, R.id.edit_search_add, "field 'etSearchAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input_add, "field 'ivClearInputAdd' and method 'clearInputAdd'");
    target.ivClearInputAdd = Utils.castView(view, R.id.iv_clear_input_add, "field 'ivClearInputAdd'", ImageView.class);
    viewc34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInputAdd();
      }
    });
    target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'llSearchLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactSelectActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvJoinGroup = null;
    target.etSearch = null;
    target.ivClearInput = null;
    target.llSearchEditNull = null;
    target.tvFollowFriend = null;
    target.llAddSearchLayout = null;
    target.etSearchAdd = null;
    target.ivClearInputAdd = null;
    target.llSearchLayout = null;

    viewc33.setOnClickListener(null);
    viewc33 = null;
    viewc34.setOnClickListener(null);
    viewc34 = null;

    // Runs last, so the base fields are cleared after this class's own fields.
    super.unbind();
  }
}
