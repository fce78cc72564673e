/*
 * Binds the five views of a player-transfer row to the fields of
 * FBPlayerTransferViewBinder.Holder, and clears them on unbind(). The constructor finds each view
 * by id in the row layout. unbind() nulls the same fields and rejects a second call.
 */
package com.branezo.liveapp.data.player.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FBPlayerTransferViewBinder$Holder_ViewBinding implements Unbinder {
  public FBPlayerTransferViewBinder.Holder target;

  @UiThread
  public FBPlayerTransferViewBinder$Holder_ViewBinding(FBPlayerTransferViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the field
    // name only labels that error.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.ivFromTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_from_team_logo, "field 'ivFromTeamLogo'", ImageView.class);
    target.tvTransferDate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_date, "field 'tvTransferDate'", TextView.class);
    target.ivToTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_to_team_logo, "field 'ivToTeamLogo'", ImageView.class);
    target.tvTransferMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfer_money, "field 'tvTransferMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBPlayerTransferViewBinder.Holder target = this.target;
    // A repeated unbind() throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.ivFromTeamLogo = null;
    target.tvTransferDate = null;
    target.ivToTeamLogo = null;
    target.tvTransferMoney = null;
  }
}
