/*
 * Butter Knife binding for BBLiveDetailFragment: the constructor looks up the four title TextViews
 * in the given source view by id and stores them in the fragment's fields, and unbind sets those
 * fields back to null along with its own target reference.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBLiveDetailFragment_ViewBinding implements Unbinder {
    public BBLiveDetailFragment target;

    @UiThread
    public BBLiveDetailFragment_ViewBinding(BBLiveDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView, and the quoted
        // field name is used in that error message.
        target.titleScore = Utils.findRequiredViewAsType(source, R.id.title_score, "field 'titleScore'", TextView.class);
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BBLiveDetailFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so the binding holds no reference to the fragment
        // afterwards.
        this.target = null;

        target.titleScore = null;
        target.titleLeft = null;
        target.titleCenter = null;
        target.titleRight = null;
    }
}
