/*
 * Connects the player fragment's three extra views to its fields, after the base binding has set
 * up the shared list views, and clears them on unbind. Each lookup uses Butter Knife's
 * required-view helper, which fails if the layout lacks the id or the view has another type.
 * unbind may run only once: a second call throws, and the three fields are nulled before the base
 * class unbinds.
 */
package com.branezo.liveapp.data.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class TabDataChildDetailPlayerFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public TabDataChildDetailPlayerFragment target;

  @UiThread
  public TabDataChildDetailPlayerFragment_ViewBinding(TabDataChildDetailPlayerFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", RecyclerView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.valueTitle = Utils.findRequiredViewAsType(source, R.id.valueTitle, "field 'valueTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TabDataChildDetailPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTitle = null;
    target.layoutTitle = null;
    target.valueTitle = null;

    super.unbind();
  }
}
