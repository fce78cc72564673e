/*
 * Binds SendGroupMessageActivity's annotated fields to views found under a source view, attaches
 * click listeners that call its annotated methods, and undoes both in unbind. The one-argument
 * constructor uses the activity's window decor view as the source. Each lookup is required, so a
 * missing id or a view of the wrong type throws while binding. The four clickable views are kept
 * in fields so unbind can remove their listeners.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class SendGroupMessageActivity_ViewBinding implements Unbinder {
    public SendGroupMessageActivity target;

    /**
     * The four clickable views, stored so unbind can detach their listeners.
     */
    public View view7f090509;
    public View view7f090e27;
    public View view7f090edc;
    public View view7f090be8;

    @UiThread
    public SendGroupMessageActivity_ViewBinding(SendGroupMessageActivity target) {
        // Searches the activity's whole window for every view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendGroupMessageActivity_ViewBinding(final SendGroupMessageActivity target, View source) {
        this.target = target;

        View view;
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.llBaseHeader = Utils.findRequiredViewAsType(source, R.id.ll_base_header, "field 'llBaseHeader'", LinearLayout.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        // For clickable views the lookup and the cast are split so the raw view can be stored and
        // given a listener. The description names both the field and the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'showMoreMenu'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view7f090509 = view;
        // DebouncingOnClickListener suppresses a second click arriving in quick succession, so a
        // double tap runs showMoreMenu once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMoreMenu();
            }
        });
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'sendTextMessage'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        view7f090edc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendTextMessage();
            }
        });
        target.etChat = Utils.findRequiredViewAsType(source, R.id.edit_chat, "field 'etChat'", EditText.class);
        target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_chat, "field 'emotionLayout'", EmotionLayout.class);
        target.moreMenu = Utils.findRequiredViewAsType(source, R.id.more_menu, "field 'moreMenu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onPickPic'");
        target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        view7f090e27 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickPic();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onPickCamera'");
        target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        view7f090be8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickCamera();
            }
        });
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
        target.tvMessageName = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tvMessageName'", TextView.class);
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendGroupMessageActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views.
        target.llRoot = null;
        target.llBaseHeader = null;
        target.ivVoice = null;
        target.ivMore = null;
        target.ivEmoji = null;
        target.tvSend = null;
        target.etChat = null;
        target.emotionLayout = null;
        target.moreMenu = null;
        target.tvPhoto = null;
        target.tvCamera = null;
        target.tvFile = null;
        target.tvMessageTitle = null;
        target.tvMessageName = null;
        target.inputLayout = null;

        // The anonymous listeners capture the activity, so removing them drops the views'
        // references back to it.
        view7f090509.setOnClickListener(null);
        view7f090509 = null;
        view7f090edc.setOnClickListener(null);
        view7f090edc = null;
        view7f090e27.setOnClickListener(null);
        view7f090e27 = null;
        view7f090be8.setOnClickListener(null);
        view7f090be8 = null;
    }
}
