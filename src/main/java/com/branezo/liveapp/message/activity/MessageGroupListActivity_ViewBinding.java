/*
 * Extends the base recycler binding with MessageGroupListActivity's content, empty-view and
 * search-bar fields, and routes search-bar clicks to the activity's onClick.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class MessageGroupListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    public MessageGroupListActivity target;

    public View view7f0902e6;

    @UiThread
    public MessageGroupListActivity_ViewBinding(MessageGroupListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageGroupListActivity_ViewBinding(final MessageGroupListActivity target, View source) {
        // The base binding binds the shared recycler-screen views before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_group_no_data, "field 'llNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onClick'");
        target.flSearch = Utils.castView(view, R.id.fl_search, "field 'flSearch'", RelativeLayout.class);
        // The search-bar view is kept in view7f0902e6 so unbind can remove its listener.
        view7f0902e6 = view;
        // DebouncingOnClickListener ignores clicks that follow too closely after one it has just
        // handled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MessageGroupListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flContent = null;
        target.llNoData = null;
        target.flSearch = null;

        view7f0902e6.setOnClickListener(null);
        view7f0902e6 = null;

        // The base binding is released last, after this class has cleared its own fields and
        // listener.
        super.unbind();
    }
}
