/*
 * Binds the three view fields of SelectOthersViewBinder.UIViewHolder by id from a row view and
 * clears them again on unbind. Utils.findRequiredViewAsType throws, naming the field, if the view
 * is missing or has another type.
 */
package com.branezo.liveapp.score.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SelectOthersViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  public SelectOthersViewBinder.UIViewHolder target;

  @UiThread
  public SelectOthersViewBinder$UIViewHolder_ViewBinding(SelectOthersViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOthersViewBinder.UIViewHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are nulled.
    this.target = null;

    target.imgStatus = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
