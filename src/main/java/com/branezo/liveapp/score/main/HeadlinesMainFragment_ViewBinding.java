/*
 * Fills HeadlinesMainFragment's two ImageView fields from the source view after the base tab
 * bindings run. On unbind it clears them and then hands on to the base class.
 */
package com.branezo.liveapp.score.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class HeadlinesMainFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  public HeadlinesMainFragment target;

  @UiThread
  public HeadlinesMainFragment_ViewBinding(HeadlinesMainFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not an ImageView, naming the field in the
    // message.
    target.ivTopCollect = Utils.findRequiredViewAsType(source, R.id.iv_top_collect, "field 'ivTopCollect'", ImageView.class);
    target.ivDatabaseSearch = Utils.findRequiredViewAsType(source, R.id.iv_database_search, "field 'ivDatabaseSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeadlinesMainFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopCollect = null;
    target.ivDatabaseSearch = null;

    super.unbind();
  }
}
