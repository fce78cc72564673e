/*
 * Binds ChatMessageActivity's views and click handlers for ButterKnife. The constructor first lets
 * the base binding bind the list views, then fills each target field by id and wires click
 * handlers to the activity's methods. The views that carry a handler are also kept in fields here
 * so that unbind can detach them. unbind reverses this: it clears the activity's view fields and
 * listeners, then hands over to the base binding. It may run only once per binding.
 */
package com.branezo.liveapp.message.activity;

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
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;
import com.branezo.liveapp.widget.Microphone;

/**
 * ButterKnife binding: looks the views up by id and attaches the click handlers; a missing or
 * wrongly typed view throws while binding.
 */
public class ChatMessageActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null and uses that null to detect a second call.
   */
  public ChatMessageActivity target;

  /**
   * Views with a click handler are held here, including four with no field on the activity, so
   * unbind can remove their listeners.
   */
  public View ivMoreFileView;

  public View ivMorePictureView;

  public View ivMoreCameraView;

  public View ivVoiceView;

  public View ivIconView;

  public View ivMoreView;

  public View tvBurnMsgView;

  public View tvSendView;

  public View ivCancelReplyView;

  public View tvForwardView;

  public View tvMultipleDeleteView;

  public View tvCancelView;

  @UiThread
  public ChatMessageActivity_ViewBinding(ChatMessageActivity target) {
    // Binds against the window's decor view, so the ids are searched across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatMessageActivity_ViewBinding(final ChatMessageActivity target, View source) {
    // The base binding must run first because the activity's list and refresh views belong to it.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field in the message, if the id is
    // missing or the view has another type. A layout change therefore fails at bind time, not
    // later.
    target.microphone = Utils.findRequiredViewAsType(source, R.id.mic_phone, "field 'microphone'", Microphone.class);
    target.llCutDown = Utils.findRequiredViewAsType(source, R.id.ll_voice_cut_down, "field 'llCutDown'", LinearLayout.class);
    target.tvCutDownTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_cut_down_tip, "field 'tvCutDownTip'", TextView.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", RelativeLayout.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_chat, "field 'emotionLayout'", EmotionLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.edit_chat, "field 'etChat'", EditText.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
    target.moreMenu = Utils.findRequiredViewAsType(source, R.id.more_menu, "field 'moreMenu'", GridLayout.class);
    target.llSpeakState = Utils.findRequiredViewAsType(source, R.id.ll_speak_state, "field 'llSpeakState'", LinearLayout.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.tvVoiceState = Utils.findRequiredViewAsType(source, R.id.tv_voice_state, "field 'tvVoiceState'", TextView.class);
    target.mVoiceTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mVoiceTimer'", Chronometer.class);
    target.tvCancelState = Utils.findRequiredViewAsType(source, R.id.tv_state_cancel, "field 'tvCancelState'", TextView.class);
    target.tvTipCancel = Utils.findRequiredViewAsType(source, R.id.tv_tip_cancel, "field 'tvTipCancel'", TextView.class);
    // Clickable views use findRequiredView and then castView, so the same View can be typed for
    // the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'sendTextMessage'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession,
    // so a double tap on send calls sendTextMessage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTextMessage();
      }
    });
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'showMoreMenu'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoiceBtn' and method 'onClickVoice'");
    target.ivVoiceBtn = Utils.castView(view, R.id.iv_voice, "field 'ivVoiceBtn'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only onClickVoice receives the clicked view; the other handlers take no argument.
        target.onClickVoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClickIcon'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIcon();
      }
    });
    target.tvVoiceShort = Utils.findRequiredViewAsType(source, R.id.voice_too_short, "field 'tvVoiceShort'", TextView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_burn_msg, "field 'tvBurnMsg' and method 'showBurnDialog'");
    target.tvBurnMsg = Utils.castView(view, R.id.tv_burn_msg, "field 'tvBurnMsg'", TextView.class);
    tvBurnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBurnDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelForwardClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelForwardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_delete, "field 'tvMultipleDelete' and method 'onDeleteMsg'");
    target.tvMultipleDelete = Utils.castView(view, R.id.tv_multiple_delete, "field 'tvMultipleDelete'", TextView.class);
    tvMultipleDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forward, "field 'tvForward' and method 'onForwardClick'");
    target.tvForward = Utils.castView(view, R.id.tv_forward, "field 'tvForward'", TextView.class);
    tvForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClick();
      }
    });
    target.llMultipleMenu = Utils.findRequiredViewAsType(source, R.id.ll_multiple_menu, "field 'llMultipleMenu'", LinearLayout.class);
    // The attachment buttons get only a handler and no activity field, so the activity never holds
    // these views.
    view = Utils.findRequiredView(source, R.id.iv_more_file, "method 'onPickFile'");
    ivMoreFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_picture, "method 'onPickPic'");
    ivMorePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_camera, "method 'onPickCamera'");
    ivMoreCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickCamera();
      }
    });
    // Closing the reply bar goes through cancelReply; rlReply and tvReply above are the views it
    // works on.
    view = Utils.findRequiredView(source, R.id.iv_cancel_reply, "method 'cancelReply'");
    ivCancelReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelReply();
      }
    });
  }

  @Override
  public void unbind() {
    ChatMessageActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops the activity from holding on to views after its
    // layout is torn down.
    target.microphone = null;
    target.llCutDown = null;
    target.tvCutDownTip = null;
    target.layoutInput = null;
    target.emotionLayout = null;
    target.inputLayout = null;
    target.etChat = null;
    target.mRoot = null;
    target.moreMenu = null;
    target.llSpeakState = null;
    target.ivEmoji = null;
    target.tvVoiceState = null;
    target.mVoiceTimer = null;
    target.tvCancelState = null;
    target.tvTipCancel = null;
    target.tvSend = null;
    target.rlReply = null;
    target.tvReply = null;
    target.ivMore = null;
    target.ivVoiceBtn = null;
    target.ivIcon = null;
    target.tvVoiceShort = null;
    target.tvCamera = null;
    target.tvPhoto = null;
    target.tvBurnMsg = null;
    target.tvCancel = null;
    target.tvMultipleDelete = null;
    target.tvForward = null;
    target.llMultipleMenu = null;

    // Listeners are removed before the fields are cleared, since the views are only reachable
    // through these fields.
    ivMoreFileView.setOnClickListener(null);
    ivMoreFileView = null;
    ivMorePictureView.setOnClickListener(null);
    ivMorePictureView = null;
    ivMoreCameraView.setOnClickListener(null);
    ivMoreCameraView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvBurnMsgView.setOnClickListener(null);
    tvBurnMsgView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivCancelReplyView.setOnClickListener(null);
    ivCancelReplyView = null;
    tvForwardView.setOnClickListener(null);
    tvForwardView = null;
    tvMultipleDeleteView.setOnClickListener(null);
    tvMultipleDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    // The base binding is released last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}
