/*
 * Binds the tv_support_range TextView into SearchFriendResultActivity on top of the base
 * recycler-view bindings. It clears that field again on unbind before the base class releases its
 * own views. The one-argument constructor searches the window's decor view, so the id may sit
 * anywhere in the activity layout. A second unbind throws.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class SearchFriendResultActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public SearchFriendResultActivity target;

  @UiThread
  public SearchFriendResultActivity_ViewBinding(SearchFriendResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendResultActivity_ViewBinding(SearchFriendResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvSupportRange = Utils.findRequiredViewAsType(source, R.id.tv_support_range, "field 'tvSupportRange'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFriendResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupportRange = null;

    super.unbind();
  }
}
