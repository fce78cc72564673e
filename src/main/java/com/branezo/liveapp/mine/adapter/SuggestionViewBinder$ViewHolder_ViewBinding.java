/*
 * Fills the two image fields of a SuggestionViewBinder.ViewHolder from its item view, and clears
 * them again on unbind.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SuggestionViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public SuggestionViewBinder.ViewHolder target;

  @UiThread
  public SuggestionViewBinder$ViewHolder_ViewBinding(SuggestionViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name appears in that error.
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionViewBinder.ViewHolder target = this.target;
    // A second unbind fails here, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;
    target.ivRemove = null;
  }
}
