/*
 * Binds the two extra views FavorAnchorActivity declares, on top of the views bound by the base
 * recycler-view binding, and clears them again on unbind.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;
import com.veldetor.statelayout.StateLinearLayout;

public class FavorAnchorActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    public FavorAnchorActivity target;

    @UiThread
    public FavorAnchorActivity_ViewBinding(FavorAnchorActivity target) {
        // With no explicit root, views are looked up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FavorAnchorActivity_ViewBinding(FavorAnchorActivity target, View source) {
        super(target, source);

        this.target = target;

        target.stateLinearLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_base_recycler_view_activity, "field 'stateLinearLayout'", StateLinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FavorAnchorActivity target = this.target;
        // A second unbind fails fast, and the target reference is cleared first so this binding no
        // longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateLinearLayout = null;
        target.llNoData = null;

        // The base-class views are released only after this subclass's own fields.
        super.unbind();
    }
}
