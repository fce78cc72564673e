/*
 * ButterKnife binding for BallFanMoreMainViewBinder.Holder. The status view is fetched as a plain
 * View without a type check, and all three fields are cleared on unbind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BallFanMoreMainViewBinder$Holder_ViewBinding implements Unbinder {
    public BallFanMoreMainViewBinder.Holder target;

    @UiThread
    public BallFanMoreMainViewBinder$Holder_ViewBinding(BallFanMoreMainViewBinder.Holder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // findRequiredView only checks that the id exists, matching the View-typed status field.
        target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallFanMoreMainViewBinder.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail with the exception above.
        this.target = null;

        target.tvName = null;
        target.status = null;
        target.layoutParent = null;
    }
}
