/*
 * Binds NoteListActivity's views for Butter Knife. It looks up each view by id, stores it in the
 * activity's field, and attaches click listeners that call showEditMenu, cancelEdit, clearInput,
 * onDelete and onCreateNewNote. unbind undoes all of this. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity_ViewBinding;

public class NoteListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields. It is null after unbinding.
   */
  public NoteListActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  public View ivMoreView;
  public View tvRightView;
  public View ivClearInputView;
  public View flDeleteView;
  public View ivAddView;

  @UiThread
  public NoteListActivity_ViewBinding(NoteListActivity target) {
    // Uses the whole window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteListActivity_ViewBinding(final NoteListActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'showEditMenu'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's reset runs,
    // collapsing rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showEditMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'cancelEdit'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelEdit();
      }
    });
    // editSearch and rlHead are bound without click handlers.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'clearInput'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
    ivClearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_delete, "field 'flDelete' and method 'onDelete'");
    target.flDelete = Utils.castView(view, R.id.fl_delete, "field 'flDelete'", FrameLayout.class);
    flDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onCreateNewNote'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateNewNote();
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoteListActivity target = this.target;
    // A second unbind throws rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMore = null;
    target.tvRight = null;
    target.editSearch = null;
    target.ivClearInput = null;
    target.flDelete = null;
    target.ivAdd = null;
    target.rlHead = null;

    // Detaching the listeners stops the views from holding references back to the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivClearInputView.setOnClickListener(null);
    ivClearInputView = null;
    flDeleteView.setOnClickListener(null);
    flDeleteView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;

    // The base class fields are cleared last.
    super.unbind();
  }
}
