/*
 * Takes the seven views of a player row (shirt number, avatar, name, info, height, weight and
 * career age) from the root view and writes them into the public fields of
 * BBTeamPlayerLineUpViewBinder.Holder. unbind nulls those fields once and refuses a second call.
 * BBTeamPlayerLineUpViewBinder's bind step writes into all of these fields, so the row layout must
 * define each id with a matching view class.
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

public class BBTeamPlayerLineUpViewBinder$Holder_ViewBinding implements Unbinder {
  public BBTeamPlayerLineUpViewBinder.Holder target;

  @UiThread
  public BBTeamPlayerLineUpViewBinder$Holder_ViewBinding(
      BBTeamPlayerLineUpViewBinder.Holder target, View source) {
    this.target = target;

    // The description string only names the field in the exception thrown when the view is missing
    // or of the wrong type.
    target.tvPlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'tvPlayerNum'", TextView.class);
    target.ivPlayerHeader = Utils.findRequiredViewAsType(source, R.id.iv_player_header, "field 'ivPlayerHeader'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
    target.tvPlayerInfo = Utils.findRequiredViewAsType(source, R.id.tv_player_info, "field 'tvPlayerInfo'", TextView.class);
    target.tvPlayerHeight = Utils.findRequiredViewAsType(source, R.id.tv_player_height, "field 'tvPlayerHeight'", TextView.class);
    target.tvPlayerWeight = Utils.findRequiredViewAsType(source, R.id.tv_player_weight, "field 'tvPlayerWeight'", TextView.class);
    target.tvBallAge = Utils.findRequiredViewAsType(source, R.id.tv_ball_age, "field 'tvBallAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBTeamPlayerLineUpViewBinder.Holder target = this.target;
    // Calling unbind again after the bindings are cleared throws IllegalStateException instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayerNum = null;
    target.ivPlayerHeader = null;
    target.tvPlayerName = null;
    target.tvPlayerInfo = null;
    target.tvPlayerHeight = null;
    target.tvPlayerWeight = null;
    target.tvBallAge = null;
  }
}
