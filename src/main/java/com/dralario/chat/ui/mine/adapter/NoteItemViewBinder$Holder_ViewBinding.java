/*
 * Binds the four views of a NoteItemViewBinder.Holder row by resource id, and unbind later
 * releases them; unbind may run only once.
 */
package com.dralario.chat.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class NoteItemViewBinder$Holder_ViewBinding implements Unbinder {
  public NoteItemViewBinder.Holder target;

  @UiThread
  public NoteItemViewBinder$Holder_ViewBinding(NoteItemViewBinder.Holder target, View source) {
    // Kept so unbind knows which holder to clear; null after unbinding marks the bindings as
    // released.
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // the view has another type.
    target.tvNoteName = Utils.findRequiredViewAsType(source, R.id.tv_note_name, "field 'tvNoteName'", TextView.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
    target.tvNoteTime = Utils.findRequiredViewAsType(source, R.id.tv_note_time, "field 'tvNoteTime'", TextView.class);
    target.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoteName = null;
    target.tvNoteContent = null;
    target.tvNoteTime = null;
    target.ivCheckBox = null;
  }
}
