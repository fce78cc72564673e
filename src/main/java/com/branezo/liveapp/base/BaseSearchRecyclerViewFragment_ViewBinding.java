/*
 * Binds the search fragment's search box, cancel text and clear icon from the given root onto the
 * target's fields, after the parent binding has bound the list views. unbind clears these fields
 * before the parent's. findRequiredViewAsType throws when an id is missing from the layout or the
 * view has another type.
 */
package com.branezo.liveapp.base;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BaseSearchRecyclerViewFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {

  public BaseSearchRecyclerViewFragment target;

  @UiThread
  public BaseSearchRecyclerViewFragment_ViewBinding(BaseSearchRecyclerViewFragment target,
      View view) {
    super(target, view);
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(view, R.id.edit_search, "field 'editText'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel_search, "field 'tvCancel'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseSearchRecyclerViewFragment target = this.target;
    // A second unbind throws because the first one clears target. The subclass fields are nulled
    // before super.unbind so that the parent still clears its own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tvCancel = null;
    target.ivClear = null;

    super.unbind();
  }
}
