/*
 * Binds the slider dialog's views by id: it fills the dialog's tvTip and seekBar fields and routes
 * clicks on the close view to onClickClose. unbind reverses this by clearing those fields and the
 * click listener, and it may be called only once per binding.
 */
package com.dralario.chat.widget;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

/**
 * @description SliderVerifyDialog的视图绑定
 */
public class SliderVerifyDialog_ViewBinding implements Unbinder {
    public SliderVerifyDialog target;

    public View viewClose;

    @UiThread
    public SliderVerifyDialog_ViewBinding(SliderVerifyDialog target) {
        // Looks the views up in the dialog window's decor view, so it must run after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SliderVerifyDialog_ViewBinding(final SliderVerifyDialog target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw if the id is missing or has the wrong type, naming the
        // field or method in the message.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
        viewClose = view;
        // DebouncingOnClickListener ignores extra clicks that come in quick succession, so a fast
        // double tap calls onClickClose only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SliderVerifyDialog target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTip = null;
        target.seekBar = null;

        // Removing the listener drops the view's reference to the click handler that calls back
        // into the dialog.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
