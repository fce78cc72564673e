/*
 * Wires CommunityReplyActivity's input box through ButterKnife. The constructor searches the
 * window's decor view by default, finds the required view and forwards its clicks to
 * onViewClicked. unbind detaches that listener and clears the references before the base binding
 * unbinds.
 */
package com.branezo.liveapp.community.subFragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

public class CommunityReplyActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    public CommunityReplyActivity target;

    public View editChatCommunityInfoView;

    @UiThread
    public CommunityReplyActivity_ViewBinding(CommunityReplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityReplyActivity_ViewBinding(CommunityReplyActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.edit_chat_community_info, "method 'onViewClicked'");
        editChatCommunityInfoView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been dispatched, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        editChatCommunityInfoView.setOnClickListener(null);
        editChatCommunityInfoView = null;

        super.unbind();
    }
}
