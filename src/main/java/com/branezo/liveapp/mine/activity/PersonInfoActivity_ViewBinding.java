/*
 * Connects the seven SettingItem fields of PersonInfoActivity to views in the given root and sends
 * a click on any of them to target.onClick. The single-argument constructor uses the window's
 * decor view as the root. Each clickable view is also kept in a view7f... field so unbind can
 * detach its listener. unbind clears the target's fields and its own references, and it may run
 * only once.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.SettingItem;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind reads this as the sign that the bindings are already cleared.
     */
    public PersonInfoActivity target;

    /**
     * These references are kept only so unbind can remove each view's click listener later.
     */
    public View view7f0909b9;

    public View view7f0909c4;

    public View view7f0909dc;

    public View view7f0909df;

    public View view7f0909d0;

    public View view7f0909b7;

    public View view7f0909cc;

    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // Looks the views up in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when no view with this id exists,
        // which makes a layout mismatch fail right here.
        view = Utils.findRequiredView(source, R.id.setting_item_change_user_icon, "field 'settingItemIcon' and method 'onClick'");
        // The view is checked against SettingItem before it is assigned to the activity's field.
        target.settingItemIcon = Utils.castView(view, R.id.setting_item_change_user_icon, "field 'settingItemIcon'", SettingItem.class);
        view7f0909b9 = view;
        // A debouncing listener drops rapid repeat clicks before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item_nick_name, "field 'settingItemNick' and method 'onClick'");
        target.settingItemNick = Utils.castView(view, R.id.setting_item_nick_name, "field 'settingItemNick'", SettingItem.class);
        view7f0909c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item_user_id, "field 'settingItemUserId' and method 'onClick'");
        target.settingItemUserId = Utils.castView(view, R.id.setting_item_user_id, "field 'settingItemUserId'", SettingItem.class);
        view7f0909dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item_welcome_words, "field 'settingItemWords' and method 'onClick'");
        target.settingItemWords = Utils.castView(view, R.id.setting_item_welcome_words, "field 'settingItemWords'", SettingItem.class);
        view7f0909df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item_real_name_auth, "field 'settingItemRealName' and method 'onClick'");
        target.settingItemRealName = Utils.castView(view, R.id.setting_item_real_name_auth, "field 'settingItemRealName'", SettingItem.class);
        view7f0909d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item_change_password, "field 'settingItemChangePwd' and method 'onClick'");
        target.settingItemChangePwd = Utils.castView(view, R.id.setting_item_change_password, "field 'settingItemChangePwd'", SettingItem.class);
        view7f0909b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_item_profile, "field 'settingItemProfile' and method 'onClick'");
        target.settingItemProfile = Utils.castView(view, R.id.setting_item_profile, "field 'settingItemProfile'", SettingItem.class);
        view7f0909cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonInfoActivity target = this.target;
        // A second call fails, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding the views after unbinding.
        target.settingItemIcon = null;
        target.settingItemNick = null;
        target.settingItemUserId = null;
        target.settingItemWords = null;
        target.settingItemRealName = null;
        target.settingItemChangePwd = null;
        target.settingItemProfile = null;

        // Removing each listener drops the view's reference to the target, which the listener
        // captured.
        view7f0909b9.setOnClickListener(null);
        view7f0909b9 = null;
        view7f0909c4.setOnClickListener(null);
        view7f0909c4 = null;
        view7f0909dc.setOnClickListener(null);
        view7f0909dc = null;
        view7f0909df.setOnClickListener(null);
        view7f0909df = null;
        view7f0909d0.setOnClickListener(null);
        view7f0909d0 = null;
        view7f0909b7.setOnClickListener(null);
        view7f0909b7 = null;
        view7f0909cc.setOnClickListener(null);
        view7f0909cc = null;
    }
}
