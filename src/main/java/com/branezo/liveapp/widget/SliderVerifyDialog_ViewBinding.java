/*
 * Connects the dialog's tvTip and seekBar fields to views found under a source view. It also
 * routes clicks on the close view to onClickClose. The dialog holds this object as its Unbinder
 * and calls unbind when it detaches, which reverses every assignment made here.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SliderVerifyDialog_ViewBinding implements Unbinder {
    public SliderVerifyDialog target;

    public View ivClose;

    @UiThread
    public SliderVerifyDialog_ViewBinding(SliderVerifyDialog target) {
        // The source is the window's decor view, so the window must already hold the content set
        // in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SliderVerifyDialog_ViewBinding(final SliderVerifyDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the member in that error.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
        ivClose = view;
        // The debouncing listener drops a click that follows closely on another, so a quick double
        // tap closes only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SliderVerifyDialog target = this.target;
        // A second unbind throws; the dialog avoids this by nulling its reference after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTip = null;
        target.seekBar = null;

        // Removing the listener drops the click path from the close view back to the dialog.
        ivClose.setOnClickListener(null);
        ivClose = null;
    }
}
