/*
 * ButterKnife binding for BagViewBinder.BagHolder. It fills the holder's four view fields from the
 * inflated row and nulls them on unbind.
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

public class BagViewBinder$BagHolder_ViewBinding implements Unbinder {
    public BagViewBinder.BagHolder target;

    @UiThread
    public BagViewBinder$BagHolder_ViewBinding(BagViewBinder.BagHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error.
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
        target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BagViewBinder.BagHolder target = this.target;
        // A second unbind fails here, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGift = null;
        target.tvGiftName = null;
        target.tvGiftPrice = null;
        target.llGift = null;
    }
}
