/*
 * Connects AnchorRankActivity's three view fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. Each lookup throws if the id is
 * missing or the view is of another class. unbind nulls the fields and may run once only.
 */
package com.branezo.liveapp.live.subactivity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AnchorRankActivity_ViewBinding implements Unbinder {
    public AnchorRankActivity target;

    @UiThread
    public AnchorRankActivity_ViewBinding(AnchorRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnchorRankActivity_ViewBinding(AnchorRankActivity target, View source) {
        this.target = target;

        target.indicator = Utils.findRequiredViewAsType(source, R.id.rank_indicators, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.rank_viewPager, "field 'viewPager'", ViewPager.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_rank, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorRankActivity target = this.target;
        // A second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any repeat call trips the check above.
        this.target = null;

        target.indicator = null;
        target.viewPager = null;
        target.ivBack = null;
    }
}
