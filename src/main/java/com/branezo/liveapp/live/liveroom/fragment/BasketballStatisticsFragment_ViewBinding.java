/*
 * Binds the basketball fragment's extra tv_concede view on top of the shared statistics bindings
 * and clears it again on unbind. The constructor calls the parent first so the shared fields are
 * bound before this one. unbind nulls this class's field before handing off to the parent, and a
 * second unbind throws.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BasketballStatisticsFragment_ViewBinding extends StatisticsFragment_ViewBinding {
    public BasketballStatisticsFragment target;

    @UiThread
    public BasketballStatisticsFragment_ViewBinding(BasketballStatisticsFragment target, View source) {
        super(target, source);
        this.target = target;
        target.tvConcede = Utils.findRequiredViewAsType(source, R.id.tv_concede, "field 'tvConcede'", TextView.class);
    }

    @Override
    public void unbind() {
        BasketballStatisticsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvConcede = null;
        super.unbind();
    }
}
