/*
 * Connects the anchor row holder's avatar, living tag and name views to their layout ids, and
 * clears them on unbind. Unbinding works only once.
 */
package com.branezo.liveapp.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class UserDetailAnchorListViewBinder$Holder_ViewBinding implements Unbinder {
  public UserDetailAnchorListViewBinder.Holder target;

  @UiThread
  public UserDetailAnchorListViewBinder$Holder_ViewBinding(
      UserDetailAnchorListViewBinder.Holder target, View source) {
    this.target = target;

    // The avatar and the living tag are both looked up as CircleImageView, and a view of another
    // class under either id makes this throw.
    target.civAnchorHeader = Utils.findRequiredViewAsType(source, R.id.civ_anchor_header, "field 'civAnchorHeader'", CircleImageView.class);
    target.civLivingTag = Utils.findRequiredViewAsType(source, R.id.civ_living_tag, "field 'civLivingTag'", CircleImageView.class);
    // Also throws if tv_anchor_name is missing from item_user_detail_anchor.
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailAnchorListViewBinder.Holder target = this.target;
    // With target already cleared, a second call throws before nulling anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAnchorHeader = null;
    target.civLivingTag = null;
    target.tvAnchorName = null;
  }
}
