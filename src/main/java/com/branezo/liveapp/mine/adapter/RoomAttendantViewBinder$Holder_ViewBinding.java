/*
 * Fills the five @BindView fields of RoomAttendantViewBinder.Holder from the row view, and clears
 * them again on unbind. ButterKnife.bind in the holder constructor creates it.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class RoomAttendantViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can find the holder. It is set to null once the bindings are cleared.
   */
  public RoomAttendantViewBinder.Holder target;

  @UiThread
  public RoomAttendantViewBinder$Holder_ViewBinding(RoomAttendantViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the view or the view is of the wrong
    // type. The quoted field name is used in that error message.
    target.iconRoomAttendant = Utils.findRequiredViewAsType(source, R.id.icon_room_attendant, "field 'iconRoomAttendant'", CircleImageView.class);
    target.tvRevocation = Utils.findRequiredViewAsType(source, R.id.tv_revocation, "field 'tvRevocation'", TextView.class);
    target.tvNameRoomAttendant = Utils.findRequiredViewAsType(source, R.id.tv_name_room_attendant, "field 'tvNameRoomAttendant'", TextView.class);
    target.tvDateAccredit = Utils.findRequiredViewAsType(source, R.id.tv_date_accredit_room_attendant, "field 'tvDateAccredit'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomAttendantViewBinder.Holder target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before its fields, so any later call fails at the check above.
    this.target = null;

    target.iconRoomAttendant = null;
    target.tvRevocation = null;
    target.tvNameRoomAttendant = null;
    target.tvDateAccredit = null;
    target.cutLine = null;
  }
}
