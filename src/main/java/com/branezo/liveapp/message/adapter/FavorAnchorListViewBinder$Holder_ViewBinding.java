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

/**
 * Fills FavorAnchorListViewBinder.Holder's fields from its item view. unbind() nulls them again
 * and may run only once.
 */
public class FavorAnchorListViewBinder$Holder_ViewBinding implements Unbinder {
  public FavorAnchorListViewBinder.Holder target;

  @UiThread
  public FavorAnchorListViewBinder$Holder_ViewBinding(FavorAnchorListViewBinder.Holder target,
      View source) {
    this.target = target;

    // Every lookup is required. An item layout missing one of these ids, or using a different view
    // type, throws as soon as the holder is built.
    target.tvAnchorNumber = Utils.findRequiredViewAsType(source, R.id.tv_anchor_number, "field 'tvAnchorNumber'", TextView.class);
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.civHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_user_header, "field 'civHeaderImg'", CircleImageView.class);
    // civLiving must be a CircleImageView, like the avatar, or the cast fails.
    target.civLiving = Utils.findRequiredViewAsType(source, R.id.civ_living, "field 'civLiving'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLivingContent = Utils.findRequiredViewAsType(source, R.id.tv_living_content, "field 'tvLivingContent'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    // line is bound as a plain View, so its type in the layout does not matter.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavorAnchorListViewBinder.Holder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnchorNumber = null;
    target.ivMedal = null;
    target.civHeaderImg = null;
    target.civLiving = null;
    target.tvUserName = null;
    target.tvLivingContent = null;
    target.tvFansCount = null;
    target.line = null;
  }
}
