/*
 * Binds the avatar, name, nickname and divider views of a search-result holder by id lookup in the
 * row, and nulls them on unbind. Unbind clears target on its first call, so calling it twice
 * throws IllegalStateException.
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

public class SearchGlobalContactViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchGlobalContactViewBinder.Holder target;

  @UiThread
  public SearchGlobalContactViewBinder$Holder_ViewBinding(SearchGlobalContactViewBinder.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from item_search_contact or the view has
    // another class. The quoted field name is used in that message.
    target.civContactHeadImg = Utils.findRequiredViewAsType(source, R.id.civ_contact_head_img, "field 'civContactHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // The holder field is named line, but the view it binds has the layout id split_line.
    target.line = Utils.findRequiredView(source, R.id.split_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalContactViewBinder.Holder target = this.target;
    // The target is read into a local and the field cleared first, so a repeated unbind fails fast
    // instead of nulling fields on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civContactHeadImg = null;
    target.tvName = null;
    target.tvNickName = null;
    target.line = null;
  }
}
