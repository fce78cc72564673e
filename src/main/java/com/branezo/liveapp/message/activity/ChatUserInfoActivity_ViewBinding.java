/*
 * Wires a ChatUserInfoActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. For the clickable views it also attaches debounced
 * listeners that forward to handlers such as followStatus, copyId and sendMessageOrRequest. Six of
 * those views are kept in this object's own fields so that unbind can later detach their
 * listeners. The constructor must run after the activity's content view is set, because lookups go
 * through the window's decor view, and unbind may run only once, after which the activity's view
 * fields are null.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.widget.SettingItem;
import com.veldetor.statelayout.StateLinearLayout;

public class ChatUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    public ChatUserInfoActivity target;

    /**
     * Views that received click listeners, kept here because unbind clears the activity's own
     * fields first and still has to remove the listeners from these views.
     */
    public View btnFocusView;
    public View userIdView;
    public View remarkNameView;
    public View searchHistoryView;
    public View clearChatRecordsView;
    public View tvSendMessageView;

    @UiThread
    public ChatUserInfoActivity_ViewBinding(ChatUserInfoActivity target) {
        // Uses the window's decor view as the root for every lookup, so the whole activity layout
        // is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatUserInfoActivity_ViewBinding(final ChatUserInfoActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong class makes the helper
        // throw with the field name in its message, rather than leaving a null field.
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        // Reused for every clickable view: it is found once, cast for the activity's field,
        // remembered for unbind, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_focus, "field 'btnFocus' and method 'followStatus'");
        target.btnFocus = Utils.castView(view, R.id.btn_focus, "field 'btnFocus'", AppCompatButton.class);
        btnFocusView = view;
        // The debouncing listener ignores a click that arrives right after another one, so a quick
        // double tap calls followStatus only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.followStatus();
            }
        });
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", SettingItem.class);
        view = Utils.findRequiredView(source, R.id.user_id, "field 'userIdItem' and method 'copyId'");
        target.userIdItem = Utils.castView(view, R.id.user_id, "field 'userIdItem'", SettingItem.class);
        userIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyId();
            }
        });
        view = Utils.findRequiredView(source, R.id.remark_name, "field 'remarkName' and method 'editRemarkName'");
        target.remarkName = Utils.castView(view, R.id.remark_name, "field 'remarkName'", SettingItem.class);
        remarkNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editRemarkName();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_chat_history, "field 'searchHistory' and method 'clickSearchItem'");
        target.searchHistory = Utils.castView(view, R.id.search_chat_history, "field 'searchHistory'", SettingItem.class);
        searchHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSearchItem();
            }
        });
        // noDisturbing and tvTop are bound here without any click handler; whatever they react to
        // is set up in the activity itself.
        target.noDisturbing = Utils.findRequiredViewAsType(source, R.id.no_disturbing, "field 'noDisturbing'", SettingItem.class);
        view = Utils.findRequiredView(source, R.id.clear_chat_records, "field 'clearChatRecords' and method 'clearChatRecords'");
        target.clearChatRecords = Utils.castView(view, R.id.clear_chat_records, "field 'clearChatRecords'", TextView.class);
        clearChatRecordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearChatRecords();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'sendMessageOrRequest'");
        target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        tvSendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendMessageOrRequest();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatUserInfoActivity target = this.target;
        // The first call nulls target just below, so a second call fails here instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateLayout = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvUserNick = null;
        target.btnFocus = null;
        target.tvTop = null;
        target.userIdItem = null;
        target.remarkName = null;
        target.searchHistory = null;
        target.noDisturbing = null;
        target.clearChatRecords = null;
        target.tvSendMessage = null;

        // Removing the listeners drops the anonymous classes that capture the final target, so
        // these views no longer keep the activity reachable.
        btnFocusView.setOnClickListener(null);
        btnFocusView = null;
        userIdView.setOnClickListener(null);
        userIdView = null;
        remarkNameView.setOnClickListener(null);
        remarkNameView = null;
        searchHistoryView.setOnClickListener(null);
        searchHistoryView = null;
        clearChatRecordsView.setOnClickListener(null);
        clearChatRecordsView = null;
        tvSendMessageView.setOnClickListener(null);
        tvSendMessageView = null;
    }
}
