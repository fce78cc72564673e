/*
 * Connects an EditNickActivity to its layout with ButterKnife. The constructor looks up the
 * nickname field, the clear icon and the confirm text, and stores them on the activity. Clicks on
 * the clear icon call clearInput, and clicks on the confirm text call confirm. unbind undoes all
 * of this and may run only once per binding.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class EditNickActivity_ViewBinding implements Unbinder {
  public EditNickActivity target;

  public View clearInputClickView;

  public View confirmClickView;

  @UiThread
  public EditNickActivity_ViewBinding(EditNickActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickActivity_ViewBinding(EditNickActivity target, View source) {
    this.target = target;

    target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editNick'", EditText.class);
    View view;
    // The same View is kept in clearInputClickView so unbind can detach its listener later.
    // findRequiredView throws an exception naming this description if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearInputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNick = null;
    target.ivClear = null;
    target.tvConfirm = null;

    clearInputClickView.setOnClickListener(null);
    clearInputClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
