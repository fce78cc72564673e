/*
 * Wires the views of UserInfoActivity's layout into its fields and routes clicks on ten of them to
 * the activity's handler methods, then undoes all of it in unbind. The constructor looks up each
 * view in the source view by id and casts it to the field's type. For each clickable row it also
 * keeps the view in a field of this class, so unbind can later remove that listener. unbind may be
 * called at most once and only after the constructor has finished. It clears the activity's fields
 * first and then detaches each stored listener.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.SettingItem;
import com.veldetor.statelayout.StateLinearLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, and a second call uses that
     * null to detect it was already run.
     */
    public UserInfoActivity target;
    /**
     * This and the following View fields hold each clickable view only so unbind can reach it to
     * remove its listener. The activity's own field for the same view is nulled first, so these
     * are the last references kept here.
     */
    public View userIdClickView;
    public View remarkNameClickView;
    public View searchHistoryClickView;
    public View clearChatRecordsView;
    public View complainView;
    public View shareFriendClickView;
    public View mutualGroupView;
    public View sendMessageClickView;
    public View deleteFriendDoubleSideClickView;
    public View deleteFriendOneSideClickView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the search root, so every id must be found somewhere in
        // the activity's whole view tree. The content view therefore has to be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. It is found first as a plain View, then cast and stored,
        // so the same instance receives the listener.
        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is missing or the view has another type. The string is used only for that message.
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvOnlineState = Utils.findRequiredViewAsType(source, R.id.tv_online_state, "field 'tvOnlineState'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", SettingItem.class);
        view = Utils.findRequiredView(source, R.id.user_id, "field 'userIdItem' and method 'copyId'");
        target.userIdItem = Utils.castView(view, R.id.user_id, "field 'userIdItem'", SettingItem.class);
        userIdClickView = view;
        // DebouncingOnClickListener drops repeated taps that arrive before it re-enables clicks,
        // so a quick double tap calls copyId once. The listener captures target, which is why
        // unbind has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyId();
            }
        });
        view = Utils.findRequiredView(source, R.id.remark_name, "field 'remarkName' and method 'editRemarkName'");
        target.remarkName = Utils.castView(view, R.id.remark_name, "field 'remarkName'", SettingItem.class);
        remarkNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editRemarkName();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_chat_history, "field 'searchHistory' and method 'clickSearchItem'");
        target.searchHistory = Utils.castView(view, R.id.search_chat_history, "field 'searchHistory'", SettingItem.class);
        searchHistoryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearchItem();
            }
        });
        // noDisturbing is bound as a field only, with no click handler in this class, like the six
        // views bound before the user id row.
        target.noDisturbing = Utils.findRequiredViewAsType(source, R.id.no_disturbing, "field 'noDisturbing'", SettingItem.class);
        view = Utils.findRequiredView(source, R.id.clear_chat_records, "field 'clearChatRecords' and method 'clearChatRecords'");
        target.clearChatRecords = Utils.castView(view, R.id.clear_chat_records, "field 'clearChatRecords'", SettingItem.class);
        clearChatRecordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearChatRecords();
            }
        });
        view = Utils.findRequiredView(source, R.id.complain, "field 'complain' and method 'complain'");
        target.complain = Utils.castView(view, R.id.complain, "field 'complain'", SettingItem.class);
        complainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.complain();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_friend, "field 'shareFriend' and method 'shareFriend'");
        target.shareFriend = Utils.castView(view, R.id.share_friend, "field 'shareFriend'", SettingItem.class);
        shareFriendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareFriend();
            }
        });
        view = Utils.findRequiredView(source, R.id.mutual_group, "field 'mutualGroup' and method 'mutualGroup'");
        target.mutualGroup = Utils.castView(view, R.id.mutual_group, "field 'mutualGroup'", SettingItem.class);
        mutualGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mutualGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'sendMessageOrRequest'");
        target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        sendMessageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMessageOrRequest();
            }
        });
        // The two delete buttons are separate views with separate handlers, deleteFriendDoubleSize
        // and deleteFriendOneSize. Swapping these ids would swap which handler each button runs.
        view = Utils.findRequiredView(source, R.id.tv_delete_friend_double_sided, "field 'tvDeleteFriendDoubleSide' and method 'deleteFriendDoubleSize'");
        target.tvDeleteFriendDoubleSide = Utils.castView(view, R.id.tv_delete_friend_double_sided, "field 'tvDeleteFriendDoubleSide'", TextView.class);
        deleteFriendDoubleSideClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteFriendDoubleSize();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_friend_one_sided, "field 'tvDeleteFriendOneSide' and method 'deleteFriendOneSize'");
        target.tvDeleteFriendOneSide = Utils.castView(view, R.id.tv_delete_friend_one_sided, "field 'tvDeleteFriendOneSide'", TextView.class);
        deleteFriendOneSideClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteFriendOneSize();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind finds target already null and throws, because this.target is cleared
        // just below before any other work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the views be collected once the activity is
        // done with them. Any later use of these fields in the activity fails with a
        // NullPointerException.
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

        // Listeners are removed before the references are dropped. These calls assume the
        // constructor completed, since a click view field left null would throw here.
        userIdClickView.setOnClickListener(null);
        userIdClickView = null;
        remarkNameClickView.setOnClickListener(null);
        remarkNameClickView = null;
        searchHistoryClickView.setOnClickListener(null);
        searchHistoryClickView = null;
        clearChatRecordsView.setOnClickListener(null);
        clearChatRecordsView = null;
        complainView.setOnClickListener(null);
        complainView = null;
        shareFriendClickView.setOnClickListener(null);
        shareFriendClickView = null;
        mutualGroupView.setOnClickListener(null);
        mutualGroupView = null;
        sendMessageClickView.setOnClickListener(null);
        sendMessageClickView = null;
        deleteFriendDoubleSideClickView.setOnClickListener(null);
        deleteFriendDoubleSideClickView = null;
        deleteFriendOneSideClickView.setOnClickListener(null);
        deleteFriendOneSideClickView = null;
    }
}
