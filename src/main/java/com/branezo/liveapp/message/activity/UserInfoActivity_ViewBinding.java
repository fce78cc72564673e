/*
 * Binds the user-info screen's views to the fields of a UserInfoActivity and routes taps on ten of
 * them to the activity's handler methods. The constructor looks up each view in the source tree,
 * assigns it to the activity field and keeps a reference to every clickable view. unbind() clears
 * the activity fields and detaches those listeners. It must run once, after binding, and a second
 * call throws.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.SettingItem;
import com.veldetor.statelayout.StateLinearLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(), which uses null here to detect a repeated
   * call.
   */
  public UserInfoActivity target;

  /**
   * Each view7f… field keeps one clickable view for the life of the binding, so unbind() can
   * remove its listener after the activity field has been nulled.
   */
  public View view7f090fc5;

  public View view7f0908b2;

  public View view7f090993;

  public View view7f0901b4;

  public View view7f0901c8;

  public View view7f0909eb;

  public View view7f09074f;

  public View view7f090edd;

  public View view7f090c3e;

  public View view7f090c3f;

  /**
   * Binds against the window's decor view, so every id must be findable somewhere in the
   * activity's whole window.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in a fixed order, and lookup fails at the first required id that is missing or
   * has the wrong type. The quoted text names the field or method in that error.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step. It is used for views that
    // get no click handler.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvOnlineState = Utils.findRequiredViewAsType(source, R.id.tv_online_state, "field 'tvOnlineState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", SettingItem.class);
    // Clickable views are found first as a plain View. They are then cast for the field, and the
    // same object is kept in a view7f… field for later listener removal.
    view = Utils.findRequiredView(source, R.id.user_id, "field 'userIdItem' and method 'copyId'");
    target.userIdItem = Utils.castView(view, R.id.user_id, "field 'userIdItem'", SettingItem.class);
    view7f090fc5 = view;
    // DebouncingOnClickListener collapses rapid repeated taps so copyId() is not run several times
    // for one burst. The same applies to every handler below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target, so it keeps the activity reachable until
        // unbind() sets the listener to null.
        target.copyId();
      }
    });
    view = Utils.findRequiredView(source, R.id.remark_name, "field 'remarkName' and method 'editRemarkName'");
    target.remarkName = Utils.castView(view, R.id.remark_name, "field 'remarkName'", SettingItem.class);
    view7f0908b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editRemarkName();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_chat_history, "field 'searchHistory' and method 'clickSearchItem'");
    target.searchHistory = Utils.castView(view, R.id.search_chat_history, "field 'searchHistory'", SettingItem.class);
    view7f090993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearchItem();
      }
    });
    // No click handler is attached to noDisturbing, so unbind() has no listener to detach for it.
    target.noDisturbing = Utils.findRequiredViewAsType(source, R.id.no_disturbing, "field 'noDisturbing'", SettingItem.class);
    view = Utils.findRequiredView(source, R.id.clear_chat_records, "field 'clearChatRecords' and method 'clearChatRecords'");
    target.clearChatRecords = Utils.castView(view, R.id.clear_chat_records, "field 'clearChatRecords'", SettingItem.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearChatRecords();
      }
    });
    view = Utils.findRequiredView(source, R.id.complain, "field 'complain' and method 'complain'");
    target.complain = Utils.castView(view, R.id.complain, "field 'complain'", SettingItem.class);
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complain();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friend, "field 'shareFriend' and method 'shareFriend'");
    target.shareFriend = Utils.castView(view, R.id.share_friend, "field 'shareFriend'", SettingItem.class);
    view7f0909eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.mutual_group, "field 'mutualGroup' and method 'mutualGroup'");
    target.mutualGroup = Utils.castView(view, R.id.mutual_group, "field 'mutualGroup'", SettingItem.class);
    view7f09074f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mutualGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'sendMessageOrRequest'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    view7f090edd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessageOrRequest();
      }
    });
    // The handler called here is deleteFriendDoubleSize, spelled as it stands on the activity.
    view = Utils.findRequiredView(source, R.id.tv_delete_friend_double_sided, "field 'tvDeleteFriendDoubleSide' and method 'deleteFriendDoubleSize'");
    target.tvDeleteFriendDoubleSide = Utils.castView(view, R.id.tv_delete_friend_double_sided, "field 'tvDeleteFriendDoubleSide'", TextView.class);
    view7f090c3e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteFriendDoubleSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_friend_one_sided, "field 'tvDeleteFriendOneSide' and method 'deleteFriendOneSize'");
    target.tvDeleteFriendOneSide = Utils.castView(view, R.id.tv_delete_friend_one_sided, "field 'tvDeleteFriendOneSide'", TextView.class);
    view7f090c3f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteFriendOneSize();
      }
    });
  }

  /**
   * Nulls this.target before anything else. A second call then fails on the null check instead of
   * clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so it holds no references to the views after
    // unbinding.
    target.mStateLayout = null;
    target.ivIcon = null;
    target.tvOnlineState = null;
    target.tvName = null;
    target.tvUserNick = null;
    target.tvTop = null;
    target.userIdItem = null;
    target.remarkName = null;
    target.searchHistory = null;
    target.noDisturbing = null;
    target.clearChatRecords = null;
    target.complain = null;
    target.shareFriend = null;
    target.mutualGroup = null;
    target.tvSendMessage = null;
    target.tvDeleteFriendDoubleSide = null;
    target.tvDeleteFriendOneSide = null;

    // Each kept view drops its listener, which breaks the view-to-activity link made through the
    // anonymous listener. The kept reference is then cleared.
    view7f090fc5.setOnClickListener(null);
    view7f090fc5 = null;
    view7f0908b2.setOnClickListener(null);
    view7f0908b2 = null;
    view7f090993.setOnClickListener(null);
    view7f090993 = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0909eb.setOnClickListener(null);
    view7f0909eb = null;
    view7f09074f.setOnClickListener(null);
    view7f09074f = null;
    view7f090edd.setOnClickListener(null);
    view7f090edd = null;
    view7f090c3e.setOnClickListener(null);
    view7f090c3e = null;
    view7f090c3f.setOnClickListener(null);
    view7f090c3f = null;
  }
}
