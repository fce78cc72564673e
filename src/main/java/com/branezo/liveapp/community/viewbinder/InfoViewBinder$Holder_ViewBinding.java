/*
 * Wires the eight views of the info-detail item layout into the public fields of
 * InfoViewBinder.Holder, and later clears them. The constructor looks up each view by id under the
 * given root and casts it to the field's type. Butterknife's required lookup throws if an id is
 * missing or the view has another type, so the layout must contain all eight. unbind then drops
 * the references so the holder no longer keeps the view tree alive.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.widget.RichGifTextView;

public class InfoViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * cleared.
   */
  public InfoViewBinder.Holder target;

  @UiThread
  public InfoViewBinder$Holder_ViewBinding(InfoViewBinder.Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvBtnAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", RichGifTextView.class);
    target.tvBottomNotice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_notice, "field 'tvBottomNotice'", TextView.class);
    target.mLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.label_recycler, "field 'mLabelRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoViewBinder.Holder target = this.target;
    // A second unbind call fails here instead of quietly nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iconUser = null;
    target.tvBtnAddAttention = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvBottomNotice = null;
    target.mLabelRecyclerView = null;
  }
}
