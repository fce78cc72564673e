/*
 * Binds SelectAtMemberActivity's views in the ButterKnife style. The constructor looks up the
 * search field and the clear icon in the given view tree and stores them in the activity's fields.
 * It also routes clicks on the icon to clearInput through a debouncing listener. unbind undoes
 * these steps and then lets the base binding release its own views.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity_ViewBinding;

public class SelectAtMemberActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public SelectAtMemberActivity target;

  public View clearInputView;

  @UiThread
  public SelectAtMemberActivity_ViewBinding(SelectAtMemberActivity activity) {
    // Uses the window's decor view as the tree to search, so the activity's content must already
    // be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SelectAtMemberActivity_ViewBinding(final SelectAtMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // A single lookup serves both the field and the click method; clearInputView keeps it so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClear' and method 'clearInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
    clearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearInput();
      }
    });
  }

  @Override
  public void unbind() {
    SelectAtMemberActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.ivClear = null;

    clearInputView.setOnClickListener(null);
    clearInputView = null;

    super.unbind();
  }
}
