/*
 * Connects a GroupPageActivity to the views in its layout, sends clicks on those views to the
 * activity's methods, and later undoes both. The two-argument constructor finds each view by id
 * under the given root and stores it in a field of the activity. For each clickable view, it also
 * keeps the view in one of this binder's view fields and sets a DebouncingOnClickListener that
 * calls an activity method. The one-argument constructor uses the window's decor view as the root,
 * so it must run after the activity's content view is set. unbind() clears the activity's fields
 * and every listener set here, and it can succeed only once for each binder.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.SettingItem;

/**
 * @Page:GroupPageActivity
 */
public class GroupPageActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it, and unbind() sets it back to null; unbind()
     * also checks it to tell whether bindings were already cleared.
     */
    public GroupPageActivity target;
    /**
     * Clickable views, kept so that unbind() can remove the listener set on each one. Each field
     * is non-null from construction until unbind().
     */
    public View view7f090c40;
    public View view7f090317;
    public View view7f090318;
    public View view7f0901b4;
    public View view7f090b33;
    public View view7f0901c8;
    public View view7f0908eb;
    public View view7f090530;
    public View view7f0908e3;
    public View view7f09043f;
    public View view7f090998;
    public View view7f0909cd;
    public View view7f090523;

    @UiThread
    public GroupPageActivity_ViewBinding(GroupPageActivity groupPageActivity) {
        // Looks up every id in the whole window, so the activity's layout must already be inflated
        // or the required lookups fail.
        this(groupPageActivity, groupPageActivity.getWindow().getDecorView());
    }

    @UiThread
    public GroupPageActivity_ViewBinding(final GroupPageActivity groupPageActivity, View view) {
        this.target = groupPageActivity;
        // findRequiredViewAsType throws an exception naming the field description when the id is
        // missing or the view has a different type. A layout change that drops one of these ids
        // therefore breaks construction rather than leaving a null field.
        groupPageActivity.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        groupPageActivity.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        groupPageActivity.rvMembers = Utils.findRequiredViewAsType(view, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
        groupPageActivity.tvGroupNotice = Utils.findRequiredViewAsType(view, R.id.tv_group_notice, "field 'tvGroupNotice'", TextView.class);
        groupPageActivity.mSettingNick = Utils.findRequiredViewAsType(view, R.id.setting_item_nick_in_group, "field 'mSettingNick'", SettingItem.class);
        groupPageActivity.noDisturbing = Utils.findRequiredViewAsType(view, R.id.no_disturbing, "field 'noDisturbing'", SettingItem.class);
        groupPageActivity.disableSendMsg = Utils.findRequiredViewAsType(view, R.id.disable_send_msg, "field 'disableSendMsg'", SettingItem.class);
        groupPageActivity.showCountInfo = Utils.findRequiredViewAsType(view, R.id.show_group_online_count, "field 'showCountInfo'", SettingItem.class);
        // The view is looked up once as a plain View so that the same instance serves as both the
        // typed field and the click target. The description names both uses for the error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_delete_group, "field 'tvDeleteGroup' and method 'deleteGroup'");
        groupPageActivity.tvDeleteGroup = Utils.castView(findRequiredView, R.id.tv_delete_group, "field 'tvDeleteGroup'", TextView.class);
        this.view7f090c40 = findRequiredView;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
        // handling the current one, so a quick double tap calls deleteGroup() once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupPageActivity.deleteGroup();
            }
        });
        groupPageActivity.headerFilter = Utils.findRequiredViewAsType(view, R.id.ll_float_button, "field 'headerFilter'", LinearLayout.class);
        groupPageActivity.ivEditGroupIcon = Utils.findRequiredViewAsType(view, R.id.iv_edit_group_icon, "field 'ivEditGroupIcon'", ImageView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.group_manager, "field 'groupManager' and method 'groupManager'");
        groupPageActivity.groupManager = Utils.castView(findRequiredView2, R.id.group_manager, "field 'groupManager'", SettingItem.class);
        this.view7f090317 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupPageActivity.groupManager();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.group_name, "field 'groupName' and method 'changeGroupName'");
        groupPageActivity.groupName = Utils.castView(findRequiredView3, R.id.group_name, "field 'groupName'", SettingItem.class);
        this.view7f090318 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupPageActivity.changeGroupName();
            }
        });
        groupPageActivity.tvTop = Utils.findRequiredViewAsType(view, R.id.tv_top, "field 'tvTop'", SettingItem.class);
        // Views bound only for a click have no field in the activity, so this binder field is the
        // only reference to them.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.clear_chat_records, "method 'clearChatRecords'");
        this.view7f0901b4 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupPageActivity.clearChatRecords();
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_all_member, "method 'toGroupMember'");
        this.view7f090b33 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupPageActivity.toGroupMember();
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.complain, "method 'complain'");
        this.view7f0901c8 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupPageActivity.complain();
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.rl_group_notice, "method 'clickNotice'");
        this.view7f0908eb = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupPageActivity.clickNotice();
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.iv_remove, "method 'removeMember'");
        this.view7f090530 = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupPageActivity.removeMember();
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.rl_edit_group_icon, "method 'editGroupIcon'");
        this.view7f0908e3 = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupPageActivity.editGroupIcon();
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, R.id.iv_add, "method 'addMember'");
        this.view7f09043f = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupPageActivity.addMember();
            }
        });
        View findRequiredView11 = Utils.findRequiredView(view, R.id.search_history, "method 'searchHistory'");
        this.view7f090998 = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupPageActivity.searchHistory();
            }
        });
        // Two different views, this settings row and the QR image below, both call onQrCodeClick
        // and pass the tapped view. That method can therefore tell the two sources apart by the
        // view it receives.
        View findRequiredView12 = Utils.findRequiredView(view, R.id.setting_item_qr, "method 'onQrCodeClick'");
        this.view7f0909cd = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Only the two QR handlers pass the clicked view; every other handler here calls a
                // method with no arguments.
                groupPageActivity.onQrCodeClick(view2);
            }
        });
        View findRequiredView13 = Utils.findRequiredView(view, R.id.iv_qr_code, "method 'onQrCodeClick'");
        this.view7f090523 = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupPageActivity.onQrCodeClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local before nulling it lets the rest of the method still reach
        // the activity's fields.
        GroupPageActivity groupPageActivity = this.target;
        if (groupPageActivity != null) {
            // Clearing target first makes a second call skip this branch and reach the exception
            // below.
            this.target = null;
            // Dropping the activity's references to its views lets those views be collected if the
            // activity outlives its layout.
            groupPageActivity.ivIcon = null;
            groupPageActivity.tvCount = null;
            groupPageActivity.rvMembers = null;
            groupPageActivity.tvGroupNotice = null;
            groupPageActivity.mSettingNick = null;
            groupPageActivity.noDisturbing = null;
            groupPageActivity.disableSendMsg = null;
            groupPageActivity.showCountInfo = null;
            groupPageActivity.tvDeleteGroup = null;
            groupPageActivity.headerFilter = null;
            groupPageActivity.ivEditGroupIcon = null;
            groupPageActivity.groupManager = null;
            groupPageActivity.groupName = null;
            groupPageActivity.tvTop = null;
            // The listener must be removed as well, because each anonymous listener holds the
            // activity. Nulling only the field would leave the view still pointing at the
            // activity.
            this.view7f090c40.setOnClickListener(null);
            this.view7f090c40 = null;
            this.view7f090317.setOnClickListener(null);
            this.view7f090317 = null;
            this.view7f090318.setOnClickListener(null);
            this.view7f090318 = null;
            this.view7f0901b4.setOnClickListener(null);
            this.view7f0901b4 = null;
            this.view7f090b33.setOnClickListener(null);
            this.view7f090b33 = null;
            this.view7f0901c8.setOnClickListener(null);
            this.view7f0901c8 = null;
            this.view7f0908eb.setOnClickListener(null);
            this.view7f0908eb = null;
            this.view7f090530.setOnClickListener(null);
            this.view7f090530 = null;
            this.view7f0908e3.setOnClickListener(null);
            this.view7f0908e3 = null;
            this.view7f09043f.setOnClickListener(null);
            this.view7f09043f = null;
            this.view7f090998.setOnClickListener(null);
            this.view7f090998 = null;
            this.view7f0909cd.setOnClickListener(null);
            this.view7f0909cd = null;
            this.view7f090523.setOnClickListener(null);
            this.view7f090523 = null;
            return;
        }
        // Reached when unbind() runs a second time on the same binder.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
