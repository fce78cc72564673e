/*
 * Binds the dialog's six view fields from its window and attaches click handlers to four of them,
 * each calling a method on the dialog. The constructor looks up each view by id in source, casts
 * it to the field's type and keeps the clickable views so unbind can detach their listeners.
 * unbind nulls the fields and the listeners and may run only once.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;

public class CommunityInfoInputDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is the guard against a second unbind.
     */
    public CommunityInfoInputDialog target;

    public View view7f090903;

    public View view7f090112;

    public View view7f090271;

    public View view7f090edc;

    @UiThread
    public CommunityInfoInputDialog_ViewBinding(CommunityInfoInputDialog target) {
        // Reads the decor view, so the dialog's window must exist, as it does once the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityInfoInputDialog_ViewBinding(final CommunityInfoInputDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from source; the text names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.rl_root_comment_dialog, "field 'mRoot' and method 'OnClickOutSize'");
        target.mRoot = Utils.castView(view, R.id.rl_root_comment_dialog, "field 'mRoot'", RelativeLayout.class);
        view7f090903 = view;
        // DebouncingOnClickListener ignores a rapid repeat click, so a double tap sends or
        // dismisses once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickOutSize();
            }
        });
        // No click handler here, so only a typed lookup is needed and no view is kept.
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.layout_input_comment_dialog, "field 'inputLayout'", LinearLayout.class);
        target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'emotionLayout'", EmotionLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_expression, "field 'ivEmotion' and method 'onEmotionClick'");
        target.ivEmotion = Utils.castView(view, R.id.btn_expression, "field 'ivEmotion'", ImageView.class);
        view7f090112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmotionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_input_comment_dialog, "field 'editChat' and method 'onEditClick'");
        target.editChat = Utils.castView(view, R.id.edit_input_comment_dialog, "field 'editChat'", EditText.class);
        view7f090271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClickSend'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        view7f090edc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSend();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityInfoInputDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second call fails at the check above.
        this.target = null;

        target.mRoot = null;
        target.inputLayout = null;
        target.emotionLayout = null;
        target.ivEmotion = null;
        target.editChat = null;
        target.tvSend = null;

        // Removing the listeners stops the views from keeping references to the dialog.
        view7f090903.setOnClickListener(null);
        view7f090903 = null;
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f090edc.setOnClickListener(null);
        view7f090edc = null;
    }
}
