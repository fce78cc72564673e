/*
 * Fills the four view fields of CustomDataViewBinder.Holder from an inflated row by id, and clears
 * them in unbind. Each lookup fails with a message naming the field if the view is missing or has
 * the wrong class.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;

public class CustomDataViewBinder$Holder_ViewBinding implements Unbinder {
  public CustomDataViewBinder.Holder target;

  @UiThread
  public CustomDataViewBinder$Holder_ViewBinding(CustomDataViewBinder.Holder target, View source) {
    this.target = target;

    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_team_ranking, "field 'tvRanking'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_tag, "field 'tvTeamName'", TextView.class);
    target.rvCustomRightData = Utils.findRequiredViewAsType(source, R.id.rv_data_right, "field 'rvCustomRightData'", RecyclerView.class);
    target.horScrollview = Utils.findRequiredViewAsType(source, R.id.hor_scrollview, "field 'horScrollview'", CustomHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDataViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRanking = null;
    target.tvTeamName = null;
    target.rvCustomRightData = null;
    target.horScrollview = null;
  }
}
