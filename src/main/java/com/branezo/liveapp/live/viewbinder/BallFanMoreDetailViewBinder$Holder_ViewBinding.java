/*
 * ButterKnife binding for BallFanMoreDetailViewBinder.Holder. It looks up the logo, name and
 * status views and clears them on unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BallFanMoreDetailViewBinder$Holder_ViewBinding implements Unbinder {
    public BallFanMoreDetailViewBinder.Holder target;

    @UiThread
    public BallFanMoreDetailViewBinder$Holder_ViewBinding(BallFanMoreDetailViewBinder.Holder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong view type. The quoted field
        // name is used in that error message.
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallFanMoreDetailViewBinder.Holder target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.tvName = null;
        target.tvStatus = null;
    }
}
