/*
 * Connects GroupMessageSelectActivity's annotated fields and click methods to views in its layout,
 * on top of the base class bindings. The two clickable views are kept in fields so unbind can
 * detach their listeners, and their clicks go through DebouncingOnClickListener to setTvRight and
 * sendMessage. unbind clears the target's view fields and these references, then the base
 * bindings, and may run only once.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class GroupMessageSelectActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public GroupMessageSelectActivity target;

  public View tvRightView;

  public View tvNextStepView;

  @UiThread
  public GroupMessageSelectActivity_ViewBinding(GroupMessageSelectActivity target) {
    // The window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageSelectActivity_ViewBinding(final GroupMessageSelectActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRight' and method 'setTvRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right_text, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvRight();
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edtSearch'", EditText.class);
    target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'llSearchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'sendMessage'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  public void unbind() {
    GroupMessageSelectActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.edtSearch = null;
    target.llSearchLayout = null;
    target.tvNextStep = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;

    // Base bindings are released last, after this class's own references.
    super.unbind();
  }
}
