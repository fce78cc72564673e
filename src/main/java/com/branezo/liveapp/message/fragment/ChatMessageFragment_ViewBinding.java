/*
 * Wires a ChatMessageFragment to its views using ButterKnife helpers. The constructor finds each
 * view by id under a root view, stores it in the fragment's fields and attaches click listeners
 * that call the fragment's handlers; unbind later clears all of it. The base class binding runs
 * first in the constructor and last in unbind. The target field doubles as the bound flag: it is
 * set once and cleared at the start of unbind, so a second unbind call throws. Each viewXXXX field
 * keeps a view that got a listener so that unbind can remove it.
 */
package com.branezo.liveapp.message.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;
import com.branezo.liveapp.widget.Microphone;

public class ChatMessageFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public ChatMessageFragment target;
    public View view7f090573;
    public View view7f090509;
    public View view7f090edc;
    public View view7f090e27;
    public View view7f090be8;
    public View view7f090be7;
    public View view7f090c8a;
    public View view7f090dcb;
    public View view7f090be9;
    public View view7f090c76;
    public View view7f09046f;

    /**
     * Annotated for the main thread since it reads and changes views; the annotation is a lint
     * check and does not switch threads itself.
     */
    @UiThread
    public ChatMessageFragment_ViewBinding(ChatMessageFragment target, View view) {
        // Runs the base binding with the same target and root view before any of this class's
        // fields are looked up.
        super(target, view);
        this.target = target;
        // Finds R.id.ll_root under the root view and casts it to LinearLayout. If the id is
        // missing, the helper throws IllegalStateException whose text names the field, so the
        // layout must hold every id used below. A view of another type also fails.
        target.mRoot = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
        target.inputLayout = Utils.findRequiredViewAsType(view, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
        target.etChat = Utils.findRequiredViewAsType(view, R.id.edit_chat, "field 'etChat'", EditText.class);
        target.tvVoiceState = Utils.findRequiredViewAsType(view, R.id.tv_voice_state, "field 'tvVoiceState'", TextView.class);
        target.ivEmoji = Utils.findRequiredViewAsType(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
        target.emotionLayout = Utils.findRequiredViewAsType(view, R.id.emotion_chat, "field 'emotionLayout'", EmotionLayout.class);
        target.llSpeakState = Utils.findRequiredViewAsType(view, R.id.ll_speak_state, "field 'llSpeakState'", LinearLayout.class);
        target.microphone = Utils.findRequiredViewAsType(view, R.id.mic_phone, "field 'microphone'", Microphone.class);
        target.tvTipCancel = Utils.findRequiredViewAsType(view, R.id.tv_tip_cancel, "field 'tvTipCancel'", TextView.class);
        target.llCutDown = Utils.findRequiredViewAsType(view, R.id.ll_voice_cut_down, "field 'llCutDown'", LinearLayout.class);
        target.tvCutDownTip = Utils.findRequiredViewAsType(view, R.id.tv_voice_cut_down_tip, "field 'tvCutDownTip'", TextView.class);
        target.mVoiceTimer = Utils.findRequiredViewAsType(view, R.id.tv_timer, "field 'mVoiceTimer'", Chronometer.class);
        target.tvCancelState = Utils.findRequiredViewAsType(view, R.id.tv_state_cancel, "field 'tvCancelState'", TextView.class);
        target.tvVoiceShort = Utils.findRequiredViewAsType(view, R.id.voice_too_short, "field 'tvVoiceShort'", TextView.class);
        // findRequiredView returns the plain View; the text naming both the field and onClickVoice
        // is used only in the error message if the id is missing.
        View view2 = Utils.findRequiredView(view, R.id.iv_voice, "field 'ivVoiceBtn' and method 'onClickVoice'");
        // castView checks the type afterwards, so the same view serves both the field and the
        // listener below.
        target.ivVoiceBtn = Utils.castView(view2, R.id.iv_voice, "field 'ivVoiceBtn'", ImageView.class);
        // Kept so unbind can detach the listener even after the fragment field is nulled.
        this.view7f090573 = view2;
        // DebouncingOnClickListener ignores further clicks until the current main-thread pass
        // ends. Its flag is shared by all such listeners, so a quick double tap here, or a tap on
        // another bound button in the same instant, runs only one handler.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor's target parameter, captured by the listener, not
                // this.target; it is the only handler here that receives the clicked view.
                target.onClickVoice(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.iv_more, "field 'ivMore' and method 'showMoreMenu'");
        target.ivMore = Utils.castView(view3, R.id.iv_more, "field 'ivMore'", ImageView.class);
        this.view7f090509 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMoreMenu();
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_send, "field 'tvSend' and method 'sendTextMessage'");
        target.tvSend = Utils.castView(view4, R.id.tv_send, "field 'tvSend'", TextView.class);
        this.view7f090edc = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendTextMessage();
            }
        });
        // Bound as a field only; no listener is attached, so it has no viewXXXX field and unbind
        // only nulls it.
        target.moreMenu = Utils.findRequiredViewAsType(view, R.id.more_menu, "field 'moreMenu'", GridLayout.class);
        View view5 = Utils.findRequiredView(view, R.id.tv_photo, "field 'tvPhoto' and method 'onPickPic'");
        target.tvPhoto = Utils.castView(view5, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        this.view7f090e27 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPickPic();
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.tv_camera, "field 'tvCamera' and method 'onPickCamera'");
        target.tvCamera = Utils.castView(view6, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        this.view7f090be8 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPickCamera();
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.tv_burn_msg, "field 'tvBurnMsg' and method 'showBurnDialog'");
        target.tvBurnMsg = Utils.castView(view7, R.id.tv_burn_msg, "field 'tvBurnMsg'", TextView.class);
        this.view7f090be7 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showBurnDialog();
            }
        });
        target.rlReply = Utils.findRequiredViewAsType(view, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
        target.layoutInput = Utils.findRequiredViewAsType(view, R.id.layout_input, "field 'layoutInput'", RelativeLayout.class);
        target.tvReply = Utils.findRequiredViewAsType(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.llMultipleMenu = Utils.findRequiredViewAsType(view, R.id.ll_multiple_menu, "field 'llMultipleMenu'", LinearLayout.class);
        View view8 = Utils.findRequiredView(view, R.id.tv_forward, "field 'tvForward' and method 'onForwardClick'");
        target.tvForward = Utils.castView(view8, R.id.tv_forward, "field 'tvForward'", TextView.class);
        this.view7f090c8a = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForwardClick();
            }
        });
        View view9 = Utils.findRequiredView(view, R.id.tv_multiple_delete, "field 'tvMultipleDelete' and method 'onDeleteMsg'");
        target.tvMultipleDelete = Utils.castView(view9, R.id.tv_multiple_delete, "field 'tvMultipleDelete'", TextView.class);
        this.view7f090dcb = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteMsg();
            }
        });
        View view10 = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelForwardClick'");
        target.tvCancel = Utils.castView(view10, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.view7f090be9 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelForwardClick();
            }
        });
        // Bound for its click only: no fragment field is set, so this view is reachable only
        // through view7f090c76 and is not nulled on the fragment in unbind.
        View view11 = Utils.findRequiredView(view, R.id.tv_file, "method 'onPickFile'");
        this.view7f090c76 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPickFile();
            }
        });
        // Same as tv_file: only cancelReply is wired, and view7f09046f is the sole reference kept.
        View view12 = Utils.findRequiredView(view, R.id.iv_cancel_reply, "method 'cancelReply'");
        this.view7f09046f = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelReply();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field to a local so it can be cleared first; a second call then finds null
        // and falls through to the exception.
        ChatMessageFragment target = this.target;
        if (target != null) {
            this.target = null;
            // Nulls every view field set in the constructor so the fragment holds no views after
            // unbind; views bound only for clicks have no field to clear.
            target.mRoot = null;
            target.inputLayout = null;
            target.etChat = null;
            target.tvVoiceState = null;
            target.ivEmoji = null;
            target.emotionLayout = null;
            target.llSpeakState = null;
            target.microphone = null;
            target.tvTipCancel = null;
            target.llCutDown = null;
            target.tvCutDownTip = null;
            target.mVoiceTimer = null;
            target.tvCancelState = null;
            target.tvVoiceShort = null;
            target.ivVoiceBtn = null;
            target.ivMore = null;
            target.tvSend = null;
            target.moreMenu = null;
            target.tvPhoto = null;
            target.tvCamera = null;
            target.tvBurnMsg = null;
            target.rlReply = null;
            target.layoutInput = null;
            target.tvReply = null;
            target.llMultipleMenu = null;
            target.tvForward = null;
            target.tvMultipleDelete = null;
            target.tvCancel = null;
            // Removing each listener matters because the anonymous listeners hold the fragment
            // through the captured target; leaving them would keep the fragment reachable from any
            // view that outlives the binding.
            this.view7f090573.setOnClickListener(null);
            this.view7f090573 = null;
            this.view7f090509.setOnClickListener(null);
            this.view7f090509 = null;
            this.view7f090edc.setOnClickListener(null);
            this.view7f090edc = null;
            this.view7f090e27.setOnClickListener(null);
            this.view7f090e27 = null;
            this.view7f090be8.setOnClickListener(null);
            this.view7f090be8 = null;
            this.view7f090be7.setOnClickListener(null);
            this.view7f090be7 = null;
            this.view7f090c8a.setOnClickListener(null);
            this.view7f090c8a = null;
            this.view7f090dcb.setOnClickListener(null);
            this.view7f090dcb = null;
            this.view7f090be9.setOnClickListener(null);
            this.view7f090be9 = null;
            this.view7f090c76.setOnClickListener(null);
            this.view7f090c76 = null;
            this.view7f09046f.setOnClickListener(null);
            this.view7f09046f = null;
            // The base binding is cleared last, the reverse of the constructor, where it ran
            // first.
            super.unbind();
            return;
        }
        // Reached only when target was already null, that is, when unbind has run before on this
        // object.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
