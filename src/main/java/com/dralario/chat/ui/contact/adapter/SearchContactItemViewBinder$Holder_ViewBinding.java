/*
 * Looks up each view of a search-contact row by its id and stores it in the matching Holder field,
 * then clears those fields again on unbind. The lookups all happen once, in the constructor.
 * Unbind works only once: the first call nulls the target, so a second call throws
 * IllegalStateException.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class SearchContactItemViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchContactItemViewBinder.Holder target;

  @UiThread
  public SearchContactItemViewBinder$Holder_ViewBinding(SearchContactItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // The typed lookups throw if the id is missing from the inflated row, so the layout must
    // contain every id used here.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNoteName = Utils.findRequiredViewAsType(source, R.id.tv_note_name, "field 'tvNoteName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    // cutLine is fetched as a plain View, so any view type under that id is accepted.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContactItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail at the null
    // check.
    this.target = null;

    target.ivIcon = null;
    target.tvNoteName = null;
    target.tvNickName = null;
    target.layoutName = null;
    target.cutLine = null;
  }
}
