/*
 * Fills the gift holder's four view fields by id when constructed and clears them on unbind;
 * ButterKnife.bind in the holder's constructor reaches this class through the holder's name.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class GiftViewBinder$Holder_ViewBinding implements Unbinder {
  public GiftViewBinder.Holder target;

  @UiThread
  public GiftViewBinder$Holder_ViewBinding(GiftViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup checks both presence and type, so a layout whose ll_gift is not a
    // ConstraintLayout fails here, naming the field.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftViewBinder.Holder target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvGiftName = null;
    target.tvGiftPrice = null;
    target.llGift = null;
  }
}
