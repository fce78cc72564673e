/*
 * Attaches a debounced click listener to each of the five reason items in ComplainGroupActivity's
 * layout. Every listener forwards to selectReason with the clicked view cast to SettingItem. No
 * activity fields are assigned; the views are kept only here so that unbind can remove their
 * listeners and drop their references to the activity. unbind may be called once.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.SettingItem;

public class ComplainGroupActivity_ViewBinding implements Unbinder {
    public ComplainGroupActivity target;

    /**
     * One field per reason item, each holding the view whose listener unbind must clear.
     */
    public View eroticismView;
    public View fraudMoneyView;
    public View rumorView;
    public View adsView;
    public View otherView;

    @UiThread
    public ComplainGroupActivity_ViewBinding(ComplainGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplainGroupActivity_ViewBinding(final ComplainGroupActivity target, View source) {
        this.target = target;

        View view;
        // The description names only the method because no field is bound; a missing item still
        // makes the lookup throw.
        view = Utils.findRequiredView(source, R.id.complain_group_eroticism, "method 'selectReason'");
        eroticismView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam checks that the clicked view is a SettingItem before passing it on, so
                // a view of another class fails with a message naming selectReason instead of a
                // bare cast error.
                target.selectReason(Utils.castParam(v, "doClick", 0, "selectReason", 0, SettingItem.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.complain_group_fraud_money, "method 'selectReason'");
        fraudMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectReason(Utils.castParam(v, "doClick", 0, "selectReason", 0, SettingItem.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.complain_group_rumor, "method 'selectReason'");
        rumorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectReason(Utils.castParam(v, "doClick", 0, "selectReason", 0, SettingItem.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.complain_group_ads, "method 'selectReason'");
        adsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectReason(Utils.castParam(v, "doClick", 0, "selectReason", 0, SettingItem.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.complain_group_other, "method 'selectReason'");
        otherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectReason(Utils.castParam(v, "doClick", 0, "selectReason", 0, SettingItem.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A cleared target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners releases the anonymous classes that capture the final target, so
        // the views stop referencing the activity.
        eroticismView.setOnClickListener(null);
        eroticismView = null;
        fraudMoneyView.setOnClickListener(null);
        fraudMoneyView = null;
        rumorView.setOnClickListener(null);
        rumorView = null;
        adsView.setOnClickListener(null);
        adsView = null;
        otherView.setOnClickListener(null);
        otherView = null;
    }
}
