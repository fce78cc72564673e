/*
 * Looks up each view of MessageGroupInfoActivity by id inside a root view, casts it to the field's
 * type, and stores it in the activity's public field. Those fields can therefore be used only
 * between construction of this binding and unbind.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class MessageGroupInfoActivity_ViewBinding implements Unbinder {
    public MessageGroupInfoActivity target;

    @UiThread
    public MessageGroupInfoActivity_ViewBinding(MessageGroupInfoActivity target) {
        // With no explicit root, the activity window's decor view is searched, which covers the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageGroupInfoActivity_ViewBinding(MessageGroupInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from the layout
        // or the view has another type. The layout and the field types must therefore stay in
        // step.
        target.tvJoinGroup = Utils.findRequiredViewAsType(source, R.id.tv_join_group, "field 'tvJoinGroup'", ShapeTextView.class);
        target.managerRecycler = Utils.findRequiredViewAsType(source, R.id.manager_recyclerview, "field 'managerRecycler'", RecyclerView.class);
        target.memberRecycler = Utils.findRequiredViewAsType(source, R.id.member_recyclerview, "field 'memberRecycler'", RecyclerView.class);
        target.tvManagerCount = Utils.findRequiredViewAsType(source, R.id.tv_manager_count, "field 'tvManagerCount'", TextView.class);
        target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tvGroupCount'", TextView.class);
        target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.ivGroupHeader = Utils.findRequiredViewAsType(source, R.id.iv_group_header, "field 'ivGroupHeader'", CircleImageView.class);
        target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
        target.llManagerLayout = Utils.findRequiredViewAsType(source, R.id.ll_manager_layout, "field 'llManagerLayout'", LinearLayout.class);
        target.llMemberLayout = Utils.findRequiredViewAsType(source, R.id.ll_member_layout, "field 'llMemberLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageGroupInfoActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first. Each view field is then set to null so the
        // activity no longer holds these views after unbind.
        this.target = null;

        target.tvJoinGroup = null;
        target.managerRecycler = null;
        target.memberRecycler = null;
        target.tvManagerCount = null;
        target.tvGroupCount = null;
        target.tvGroupDesc = null;
        target.tvGroupName = null;
        target.ivGroupHeader = null;
        target.llContentLayout = null;
        target.llManagerLayout = null;
        target.llMemberLayout = null;
    }
}
