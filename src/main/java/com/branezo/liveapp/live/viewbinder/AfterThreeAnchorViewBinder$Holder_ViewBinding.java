/*
 * Fills the seven view fields of an AfterThreeAnchorViewBinder.Holder through ButterKnife and
 * clears them again. The constructor looks up each view by id in the given source view and stores
 * it in the holder. unbind() sets those same fields to null and drops its holder reference, so a
 * binding can be cleared only once.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.widget.SpectrumView;

public class AfterThreeAnchorViewBinder$Holder_ViewBinding implements Unbinder {

    /**
     * A null value here marks this binding as already cleared.
     */
    public AfterThreeAnchorViewBinder.Holder target;

    @UiThread
    public AfterThreeAnchorViewBinder$Holder_ViewBinding(AfterThreeAnchorViewBinder.Holder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type, and the quoted field name appears in that error.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
        target.layoutAddAttention = Utils.findRequiredViewAsType(source, R.id.layout_add_attention, "field 'layoutAddAttention'", FrameLayout.class);
        target.tvBtnAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
        target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
        target.spectrum = Utils.findRequiredViewAsType(source, R.id.spectrum, "field 'spectrum'", SpectrumView.class);
        target.ivStateReserved = Utils.findRequiredViewAsType(source, R.id.iv_state_reserved, "field 'ivStateReserved'", ImageView.class);
        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AfterThreeAnchorViewBinder.Holder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind call fails
        // at the check above.
        this.target = null;

        target.icon = null;
        target.layoutAddAttention = null;
        target.tvBtnAddAttention = null;
        target.tvAnchorName = null;
        target.spectrum = null;
        target.ivStateReserved = null;
        target.tvAttentionNum = null;
    }
}
