/*
 * Connects the posting floating button to CommunityAttentionFragment.onViewClicked through a
 * debouncing click listener, on top of the base list bindings, and removes that connection on
 * unbind. The constructor must run first, and unbind may only be called once.
 */
package com.branezo.liveapp.community.subFragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class CommunityAttentionFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public CommunityAttentionFragment target;

    public View view2131297009;

    @UiThread
    public CommunityAttentionFragment_ViewBinding(CommunityAttentionFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.floating_button_posting, "method 'onViewClicked'");
        view2131297009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null. The click listener is cleared
        // before the base bindings are released.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.view2131297009.setOnClickListener(null);
        this.view2131297009 = null;

        super.unbind();
    }
}
