/*
 * Binds ChatSettingsActivity's state layout view and sets it to null again in unbind.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.veldetor.statelayout.StateLinearLayout;

public class ChatSettingsActivity_ViewBinding implements Unbinder {
    public ChatSettingsActivity target;

    @UiThread
    public ChatSettingsActivity_ViewBinding(ChatSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatSettingsActivity_ViewBinding(ChatSettingsActivity target, View source) {
        this.target = target;

        // Throws if no view with state_layout exists or it is not a StateLinearLayout.
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatSettingsActivity target = this.target;
        // unbind works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateLayout = null;
    }
}
