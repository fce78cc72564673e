/*
 * Looks up each view of a FocusListViewBinder.Holder row by resource id and stores it in the
 * holder's public fields, then clears those fields again on unbind. The constructor fills the
 * fields and unbind empties them. unbind can run only once per instance, because it sets target to
 * null and a second call then throws.
 */
package com.branezo.liveapp.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class FocusListViewBinder$Holder_ViewBinding implements Unbinder {
  public FocusListViewBinder.Holder target;

  @UiThread
  public FocusListViewBinder$Holder_ViewBinding(FocusListViewBinder.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the id exists under source and that the view has the
    // given class, and throws with the quoted field name otherwise.
    target.civHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_user_header, "field 'civHeaderImg'", CircleImageView.class);
    target.civLiving = Utils.findRequiredViewAsType(source, R.id.civ_living, "field 'civLiving'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivZB = Utils.findRequiredViewAsType(source, R.id.iv_zb, "field 'ivZB'", ImageView.class);
    target.tvLivingContent = Utils.findRequiredViewAsType(source, R.id.tv_living_content, "field 'tvLivingContent'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    // line is bound as a plain View, so only its presence is checked, not its class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusListViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.civHeaderImg = null;
    target.civLiving = null;
    target.tvUserName = null;
    target.ivZB = null;
    target.tvLivingContent = null;
    target.tvFansCount = null;
    target.line = null;
  }
}
