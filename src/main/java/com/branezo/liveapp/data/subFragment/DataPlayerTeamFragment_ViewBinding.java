/*
 * Binds the category list and the value title by view id onto a DataPlayerTeamFragment and clears
 * them again on unbind. The base binding runs first in the constructor and last in unbind. A view
 * that is missing or of the wrong type fails at bind time inside findRequiredViewAsType.
 */
package com.branezo.liveapp.data.subFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class DataPlayerTeamFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public DataPlayerTeamFragment target;

  @UiThread
  public DataPlayerTeamFragment_ViewBinding(DataPlayerTeamFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'rvCategory'", RecyclerView.class);
    target.mDiffTitle = Utils.findRequiredViewAsType(source, R.id.valueTitle, "field 'mDiffTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DataPlayerTeamFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.mDiffTitle = null;

    super.unbind();
  }
}
