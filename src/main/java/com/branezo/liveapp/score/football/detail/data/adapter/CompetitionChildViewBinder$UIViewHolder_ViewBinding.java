/*
 * Binds and releases the six views of a CompetitionChildViewBinder row holder. The constructor
 * looks up each view by id in the inflated row and stores it in the holder's public fields. unbind
 * clears those fields again and may run only once per instance.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class CompetitionChildViewBinder$UIViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. unbind sets this to null, which marks the binding as
     * cleared.
     */
    public CompetitionChildViewBinder.UIViewHolder target;

    @UiThread
    public CompetitionChildViewBinder$UIViewHolder_ViewBinding(CompetitionChildViewBinder.UIViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the row layout lacks the id or the view
        // found has a different type.
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
        target.compLv = Utils.findRequiredViewAsType(source, R.id.comp_lv, "field 'compLv'", TextView.class);
        target.awayName = Utils.findRequiredViewAsType(source, R.id.awayName, "field 'awayName'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", TableRow.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompetitionChildViewBinder.UIViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.date = null;
        target.homeName = null;
        target.compLv = null;
        target.awayName = null;
        target.time = null;
        target.layoutParent = null;
    }
}
