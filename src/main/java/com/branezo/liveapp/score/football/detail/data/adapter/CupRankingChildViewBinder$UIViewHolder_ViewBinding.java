/*
 * Binds and releases the seven views of a CupRankingChildViewBinder row holder. The constructor
 * stores each view found by id in the holder's fields. unbind reads the target first and refuses a
 * second call, then nulls the target and every field so the holder no longer refers to the row's
 * views.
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

public class CupRankingChildViewBinder$UIViewHolder_ViewBinding implements Unbinder {
    /**
     * This is null once unbind has run, and unbind uses that to detect a repeated call.
     */
    public CupRankingChildViewBinder.UIViewHolder target;

    @UiThread
    public CupRankingChildViewBinder$UIViewHolder_ViewBinding(CupRankingChildViewBinder.UIViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when the layout lacks the id or the view
        // has another type.
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", TableRow.class);
        target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
        target.compLvP = Utils.findRequiredViewAsType(source, R.id.comp_lv_p, "field 'compLvP'", TextView.class);
        target.win = Utils.findRequiredViewAsType(source, R.id.win, "field 'win'", TextView.class);
        target.jinShi = Utils.findRequiredViewAsType(source, R.id.jin_shi, "field 'jinShi'", TextView.class);
        target.jingSheng = Utils.findRequiredViewAsType(source, R.id.jingSheng, "field 'jingSheng'", TextView.class);
        target.pointsLv2 = Utils.findRequiredViewAsType(source, R.id.points_lv2, "field 'pointsLv2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CupRankingChildViewBinder.UIViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutParent = null;
        target.homeName = null;
        target.compLvP = null;
        target.win = null;
        target.jinShi = null;
        target.jingSheng = null;
        target.pointsLv2 = null;
    }
}
