/*
 * Fills the @BindView fields of FansViewBinder.Holder from a row view and clears them in unbind.
 * The object is created by ButterKnife.bind in the holder's constructor.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class FansViewBinder$Holder_ViewBinding implements Unbinder {
    public FansViewBinder.Holder target;

    @UiThread
    public FansViewBinder$Holder_ViewBinding(FansViewBinder.Holder target, View source) {
        this.target = target;

        // A missing id or a view that is not a CircleImageView throws at bind time, naming the
        // field.
        target.iconFans = Utils.findRequiredViewAsType(source, R.id.icon_fans, "field 'iconFans'", CircleImageView.class);
        target.tvNameFans = Utils.findRequiredViewAsType(source, R.id.tv_name_fans, "field 'tvNameFans'", TextView.class);
        target.tvDateAttention = Utils.findRequiredViewAsType(source, R.id.tv_date_attention_fans, "field 'tvDateAttention'", TextView.class);
        // cutLine is an untyped View, so no cast check is applied.
        target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FansViewBinder.Holder target = this.target;
        // Guards against a second unbind; the target is nulled first so a repeat call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconFans = null;
        target.tvNameFans = null;
        target.tvDateAttention = null;
        target.cutLine = null;
    }
}
