/*
 * Binds the channel view of a football data screen: the constructor looks it up and routes
 * debounced clicks to the fragment's onViewClicked, and unbind removes that listener and the
 * references again.
 */
package com.branezo.liveapp.data.subFragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;

public class FootballDataFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
    public FootballDataFragment target;

    public View channelView;

    @UiThread
    public FootballDataFragment_ViewBinding(FootballDataFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Fails here if the layout has no view with the channel id, naming the bound method in the
        // error message.
        view = Utils.findRequiredView(source, R.id.channel, "method 'onViewClicked'");
        channelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is set to null on the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        channelView.setOnClickListener(null);
        channelView = null;

        super.unbind();
    }
}
