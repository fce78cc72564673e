/*
 * Fills the four @BindView text fields of CoinDetailViewBinder.Holder from a row view in the
 * constructor, and nulls them in unbind. ButterKnife.bind in the holder's constructor is what
 * creates it.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CoinDetailViewBinder$Holder_ViewBinding implements Unbinder {
    public CoinDetailViewBinder.Holder target;

    @UiThread
    public CoinDetailViewBinder$Holder_ViewBinding(CoinDetailViewBinder.Holder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or is not a TextView, naming the field in the
        // message.
        target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task_category, "field 'tvTask'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_task, "field 'tvDesc'", TextView.class);
        target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinDetailViewBinder.Holder target = this.target;
        // Unbinding twice throws; target is cleared before the fields so a later call detects it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTask = null;
        target.tvDesc = null;
        target.tvCoinCount = null;
        target.tvDate = null;
    }
}
