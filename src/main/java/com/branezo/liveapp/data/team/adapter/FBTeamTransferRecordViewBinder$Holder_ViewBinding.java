/*
 * Fills the eight view fields of a transfer-record Holder from its row view, and nulls them again
 * on unbind. unbind throws if called a second time on the same binding.
 */
package com.branezo.liveapp.data.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class FBTeamTransferRecordViewBinder$Holder_ViewBinding implements Unbinder {
  public FBTeamTransferRecordViewBinder.Holder target;

  @UiThread
  public FBTeamTransferRecordViewBinder$Holder_ViewBinding(FBTeamTransferRecordViewBinder.Holder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the requested type,
    // and puts the quoted field description in the message.
    target.ivPlayerHeader = Utils.findRequiredViewAsType(source, R.id.iv_player_header, "field 'ivPlayerHeader'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
    target.tvPlayerInfo = Utils.findRequiredViewAsType(source, R.id.tv_player_info, "field 'tvPlayerInfo'", TextView.class);
    target.tvTransferReason = Utils.findRequiredViewAsType(source, R.id.tv_transfer_reason, "field 'tvTransferReason'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTransferDate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_date, "field 'tvTransferDate'", TextView.class);
    target.tvTransferMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfer_money, "field 'tvTransferMoney'", TextView.class);
    // findRequiredView does no cast, so the separator can be any View type in the layout.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Take a local copy before clearing this.target so the holder's fields can still be nulled
    // afterwards.
    FBTeamTransferRecordViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the holder from holding the row's views after unbinding.
    target.ivPlayerHeader = null;
    target.tvPlayerName = null;
    target.tvPlayerInfo = null;
    target.tvTransferReason = null;
    target.tvTeamName = null;
    target.tvTransferDate = null;
    target.tvTransferMoney = null;
    target.line = null;
  }
}
