/*
 * Looks up the group page's views in a layout tree, stores them in the fields of
 * GroupPageActivity, and hooks click listeners that call the activity's handler methods. The
 * constructor finds each view by id and fails at once if a required view is missing. Views that
 * carry a listener are also kept in this object's own fields so that unbind can later detach them.
 * The one-argument constructor searches the window's decor view, so the activity's content must
 * already be set. unbind reverses the binding and may run only once.
 */
package com.dralario.chat.ui.chat.activity;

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

import com.dralario.chat.R;
import com.dralario.chat.widget.SettingItem;

public class GroupPageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  public GroupPageActivity target;

  /**
   * Each of these View fields holds a view that got a click listener, kept so unbind can clear it
   * even when the activity has no field for that view.
   */
  public View tvCountView;

  public View deleteGroupView;

  public View groupManagerView;

  public View groupNameView;

  public View clearChatRecordsView;

  public View complainView;

  public View noticeView;

  public View removeMemberView;

  public View addMemberView;

  public View searchHistoryView;

  public View qrCodeSettingView;

  public View qrCodeView;

  @UiThread
  public GroupPageActivity_ViewBinding(GroupPageActivity target) {
    // Binds against the whole window, so every id below must exist somewhere in the layout the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPageActivity_ViewBinding(final GroupPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_count is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and the same View is kept in tvCountView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'toGroupMember'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    tvCountView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap calls toGroupMember only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGroupMember();
      }
    });
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
    target.tvGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_group_notice, "field 'tvGroupNotice'", TextView.class);
    target.mSettingNick = Utils.findRequiredViewAsType(source, R.id.setting_item_nick_in_group, "field 'mSettingNick'", SettingItem.class);
    target.noDisturbing = Utils.findRequiredViewAsType(source, R.id.no_disturbing, "field 'noDisturbing'", SettingItem.class);
    target.disableSendMsg = Utils.findRequiredViewAsType(source, R.id.disable_send_msg, "field 'disableSendMsg'", SettingItem.class);
    target.showCountInfo = Utils.findRequiredViewAsType(source, R.id.show_group_online_count, "field 'showCountInfo'", SettingItem.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_group, "field 'tvDeleteGroup' and method 'deleteGroup'");
    target.tvDeleteGroup = Utils.castView(view, R.id.tv_delete_group, "field 'tvDeleteGroup'", TextView.class);
    deleteGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteGroup();
      }
    });
    target.headerFilter = Utils.findRequiredViewAsType(source, R.id.ll_float_button, "field 'headerFilter'", LinearLayout.class);
    target.ivEditGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_edit_group_icon, "field 'ivEditGroupIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.group_manager, "field 'groupManager' and method 'groupManager'");
    target.groupManager = Utils.castView(view, R.id.group_manager, "field 'groupManager'", SettingItem.class);
    groupManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_name, "field 'groupName' and method 'changeGroupName'");
    target.groupName = Utils.castView(view, R.id.group_name, "field 'groupName'", SettingItem.class);
    groupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeGroupName();
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", SettingItem.class);
    // From here on the views are only click targets with no field on the activity, so they are
    // found without a cast and held only by this binding.
    view = Utils.findRequiredView(source, R.id.clear_chat_records, "method 'clearChatRecords'");
    clearChatRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearChatRecords();
      }
    });
    view = Utils.findRequiredView(source, R.id.complain, "method 'complain'");
    complainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complain();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_notice, "method 'clickNotice'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove, "method 'removeMember'");
    removeMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'addMember'");
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_history, "method 'searchHistory'");
    searchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchHistory();
      }
    });
    // The two QR code views share onQrCodeClick; these are the only handlers here that pass the
    // clicked view p0 on to the activity.
    view = Utils.findRequiredView(source, R.id.setting_item_qr, "method 'onQrCodeClick'");
    qrCodeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodeClick(p0);
      }
    });
    // Same handler as the settings item above, so a tap on either view reaches onQrCodeClick.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onQrCodeClick'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else, so a second call finds null and throws instead
    // of working on an activity that is already unbound.
    GroupPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields that were set on the activity are cleared; views used only as click targets
    // were never stored there.
    target.ivIcon = null;
    target.tvName = null;
    target.tvCount = null;
    target.rvMembers = null;
    target.tvGroupNotice = null;
    target.mSettingNick = null;
    target.noDisturbing = null;
    target.disableSendMsg = null;
    target.showCountInfo = null;
    target.tvDeleteGroup = null;
    target.headerFilter = null;
    target.ivEditGroupIcon = null;
    target.groupManager = null;
    target.groupName = null;
    target.tvTop = null;

    // Each listener captures the activity, so it is removed from its view before the reference is
    // dropped; otherwise the views would keep calling the unbound activity.
    tvCountView.setOnClickListener(null);
    tvCountView = null;
    deleteGroupView.setOnClickListener(null);
    deleteGroupView = null;
    groupManagerView.setOnClickListener(null);
    groupManagerView = null;
    groupNameView.setOnClickListener(null);
    groupNameView = null;
    clearChatRecordsView.setOnClickListener(null);
    clearChatRecordsView = null;
    complainView.setOnClickListener(null);
    complainView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    removeMemberView.setOnClickListener(null);
    removeMemberView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
    searchHistoryView.setOnClickListener(null);
    searchHistoryView = null;
    qrCodeSettingView.setOnClickListener(null);
    qrCodeSettingView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
