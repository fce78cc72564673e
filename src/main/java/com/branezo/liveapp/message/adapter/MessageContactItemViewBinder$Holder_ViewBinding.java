/*
 * Binds the four child views of a contact row holder by looking each one up by id in the row's
 * view tree, and nulls them again on unbind. Unbind clears target on its first call, so a second
 * call throws IllegalStateException instead of touching the holder again.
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

public class MessageContactItemViewBinder$Holder_ViewBinding implements Unbinder {
  public MessageContactItemViewBinder.Holder target;

  @UiThread
  public MessageContactItemViewBinder$Holder_ViewBinding(MessageContactItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class, and the quoted field name appears in that error message.
    target.civContactHeadImg = Utils.findRequiredViewAsType(source, R.id.civ_contact_head_img, "field 'civContactHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    // The divider is looked up as a plain View because the binder only changes its visibility.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageContactItemViewBinder.Holder target = this.target;
    // The target is read into a local and the field cleared first, so a repeated unbind fails fast
    // instead of nulling fields on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civContactHeadImg = null;
    target.tvName = null;
    target.tv_online = null;
    target.cutLine = null;
  }
}
