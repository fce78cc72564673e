/*
 * ButterKnife view binding for TabDataChildDetailTeamFragment. The constructor lets the base class
 * bind its views first, then looks up the title list and title layout in source and assigns them,
 * and unbind clears them again.
 */
package com.branezo.liveapp.data.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class TabDataChildDetailTeamFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public TabDataChildDetailTeamFragment target;

    @UiThread
    public TabDataChildDetailTeamFragment_ViewBinding(TabDataChildDetailTeamFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has another type.
        target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", RecyclerView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TabDataChildDetailTeamFragment target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewTitle = null;
        target.layoutTitle = null;

        // This class clears its own fields before the base class clears its own.
        super.unbind();
    }
}
