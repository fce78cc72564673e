/*
 * Binds AddMeMethodActivity's two SettingItem fields to their layout views and sets them to null
 * again in unbind.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.SettingItem;

public class AddMeMethodActivity_ViewBinding implements Unbinder {
    public AddMeMethodActivity target;

    @UiThread
    public AddMeMethodActivity_ViewBinding(AddMeMethodActivity target) {
        // The one-argument constructor searches the activity window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMeMethodActivity_ViewBinding(AddMeMethodActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not a SettingItem;
        // the quoted text names the field in that error.
        target.settingItemAddByNumber = Utils.findRequiredViewAsType(source, R.id.setting_item_add_by_user_id, "field 'settingItemAddByNumber'", SettingItem.class);
        target.settingItemAddByCode = Utils.findRequiredViewAsType(source, R.id.setting_item_add_by_qr_code, "field 'settingItemAddByCode'", SettingItem.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMeMethodActivity target = this.target;
        // unbind works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingItemAddByNumber = null;
        target.settingItemAddByCode = null;
    }
}
