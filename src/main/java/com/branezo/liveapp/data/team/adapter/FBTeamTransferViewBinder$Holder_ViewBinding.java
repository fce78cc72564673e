/*
 * Connects the view fields of the transfer row holder to views in an inflated row, and clears them
 * again. The constructor looks up each id under the given source view and stores the result in the
 * holder. It fails at once if a required view is missing. It also keeps the holder so that unbind
 * can null every field later. Unbind works once: a second call finds no target and throws.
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

public class FBTeamTransferViewBinder$Holder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null here marks the bindings as already cleared.
     */
    public FBTeamTransferViewBinder.Holder target;

    @UiThread
    public FBTeamTransferViewBinder$Holder_ViewBinding(FBTeamTransferViewBinder.Holder target,
                                                       View source) {
        this.target = target;

        target.ivPlayerHeader = Utils.findRequiredViewAsType(source, R.id.iv_player_header, "field 'ivPlayerHeader'", ImageView.class);
        target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
        target.tvPlayerInfo = Utils.findRequiredViewAsType(source, R.id.tv_player_info, "field 'tvPlayerInfo'", TextView.class);
        target.tvTransferReason = Utils.findRequiredViewAsType(source, R.id.tv_transfer_reason, "field 'tvTransferReason'", TextView.class);
        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        target.tvTransferDate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_date, "field 'tvTransferDate'", TextView.class);
        target.tvTransferMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfer_money, "field 'tvTransferMoney'", TextView.class);
        // This divider is looked up as a plain View with no type check, because the binder only
        // changes its visibility.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FBTeamTransferViewBinder.Holder target = this.target;
        // Guards against a double unbind. The target is read before the field is nulled, so the
        // clearing below still reaches the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
