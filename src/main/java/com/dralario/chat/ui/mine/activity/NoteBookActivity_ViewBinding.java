/*
 * Finds NoteBookActivity's five bound views by id, casts them into the activity's fields, and
 * routes taps on four of them to shoEditMenu, cancelEdit, clearInput and onDelete through
 * debouncing listeners. unbind reverses this: it nulls the activity fields and detaches the
 * listeners, then lets the base class unbind.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity_ViewBinding;

public class NoteBookActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; null once unbound.
   */
  public NoteBookActivity target;

  public View ivMoreView;

  public View tvRightView;

  public View ivClearInputView;

  public View flDeleteView;

  @UiThread
  public NoteBookActivity_ViewBinding(NoteBookActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteBookActivity_ViewBinding(final NoteBookActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'shoEditMenu'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoEditMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'cancelEdit'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelEdit();
      }
    });
    // The search box has no click method, so it is only found and cast.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'clearInput'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
    ivClearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_delete, "field 'flDelete' and method 'onDelete'");
    target.flDelete = Utils.castView(view, R.id.fl_delete, "field 'flDelete'", FrameLayout.class);
    flDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    NoteBookActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMore = null;
    target.tvRight = null;
    target.editSearch = null;
    target.ivClearInput = null;
    target.flDelete = null;

    // Detaching the listeners drops the views' references to the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivClearInputView.setOnClickListener(null);
    ivClearInputView = null;
    flDeleteView.setOnClickListener(null);
    flDeleteView = null;

    super.unbind();
  }
}
