/*
 * Wires ChatActivity's input bar, voice-recording views, more menu, reply bar and multi-select
 * menu to its fields and click handlers, on top of what BaseRecyclerViewActivity_ViewBinding
 * binds. The constructor runs the parent binding first, then looks up each view by id and stores
 * it on the activity. For clickable views it also keeps the view in one of its own fields so
 * unbind can later detach the listener. unbind reverses this: it nulls the activity's fields,
 * clears every listener and then calls the parent's unbind. Each instance supports exactly one
 * unbind.
 */
package com.dralario.chat.ui.chat.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity_ViewBinding;
import com.dralario.chat.widget.Microphone;
import com.branezo.keyborad.EmotionLayout;

public class ChatActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Typed as ChatActivity so the subclass fields can be cleared; it is set to null on unbind to
   * mark the binding as cleared.
   */
  public ChatActivity target;

  /**
   * Each of the twelve view fields below holds a clicked view only so that unbind can remove its
   * listener.
   */
  public View viewIvIcon;

  public View viewIvVoice;

  public View viewIvMore;

  public View viewTvSend;

  public View viewTvPhoto;

  public View viewTvCamera;

  public View viewTvBurnMsg;

  public View viewTvForward;

  public View viewTvMultipleDelete;

  public View viewTvCancel;

  public View viewTvFile;

  public View viewIvCancelReply;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    // The parent binds its own views first; if it throws on a missing view, none of this class's
    // views are bound.
    super(target, source);

    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
    // Views that are both a field and a click target are looked up once untyped; castView then
    // checks the type for the field, and the same view gets the listener. The description names
    // both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClickIcon'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    viewIvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIcon();
      }
    });
    // Plain field bindings like this one attach no listener, so unbind only has to null them.
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.edit_chat, "field 'etChat'", EditText.class);
    target.tvVoiceState = Utils.findRequiredViewAsType(source, R.id.tv_voice_state, "field 'tvVoiceState'", TextView.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_chat, "field 'emotionLayout'", EmotionLayout.class);
    target.llSpeakState = Utils.findRequiredViewAsType(source, R.id.ll_speak_state, "field 'llSpeakState'", LinearLayout.class);
    // Microphone is an app widget and emotionLayout comes from an external keyboard library; the
    // layout must use these exact classes, or the type check throws.
    target.microphone = Utils.findRequiredViewAsType(source, R.id.mic_phone, "field 'microphone'", Microphone.class);
    target.tvTipCancel = Utils.findRequiredViewAsType(source, R.id.tv_tip_cancel, "field 'tvTipCancel'", TextView.class);
    target.llCutDown = Utils.findRequiredViewAsType(source, R.id.ll_voice_cut_down, "field 'llCutDown'", LinearLayout.class);
    target.tvCutDownTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_cut_down_tip, "field 'tvCutDownTip'", TextView.class);
    target.mVoiceTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mVoiceTimer'", Chronometer.class);
    target.tvCancelState = Utils.findRequiredViewAsType(source, R.id.tv_state_cancel, "field 'tvCancelState'", TextView.class);
    target.tvVoiceShort = Utils.findRequiredViewAsType(source, R.id.voice_too_short, "field 'tvVoiceShort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoiceBtn' and method 'onClickVoice'");
    target.ivVoiceBtn = Utils.castView(view, R.id.iv_voice, "field 'ivVoiceBtn'", ImageView.class);
    viewIvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickVoice is the only handler here that receives the clicked view; all the others
        // take no argument.
        target.onClickVoice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'showMoreMenu'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMoreMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'sendTextMessage'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendTextMessage();
      }
    });
    // This is the androidx GridLayout, not the framework one, so the layout's more_menu must use
    // that class for the cast to succeed.
    target.moreMenu = Utils.findRequiredViewAsType(source, R.id.more_menu, "field 'moreMenu'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onPickPic'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    viewTvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onPickCamera'");
    target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    viewTvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_burn_msg, "field 'tvBurnMsg' and method 'showBurnDialog'");
    target.tvBurnMsg = Utils.castView(view, R.id.tv_burn_msg, "field 'tvBurnMsg'", TextView.class);
    viewTvBurnMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBurnDialog();
      }
    });
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", RelativeLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llMultipleMenu = Utils.findRequiredViewAsType(source, R.id.ll_multiple_menu, "field 'llMultipleMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forward, "field 'tvForward' and method 'onForwardClick'");
    target.tvForward = Utils.castView(view, R.id.tv_forward, "field 'tvForward'", TextView.class);
    viewTvForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForwardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_delete, "field 'tvMultipleDelete' and method 'onDeleteMsg'");
    target.tvMultipleDelete = Utils.castView(view, R.id.tv_multiple_delete, "field 'tvMultipleDelete'", TextView.class);
    viewTvMultipleDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelForwardClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelForwardClick();
      }
    });
    // tv_file and iv_cancel_reply are bound only for their clicks and get no activity field, so
    // unbind clears just their listeners.
    view = Utils.findRequiredView(source, R.id.tv_file, "method 'onPickFile'");
    viewTvFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_reply, "method 'cancelReply'");
    viewIvCancelReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelReply();
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from a layout it no longer uses.
    target.mRoot = null;
    target.ivIcon = null;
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

    // Removing each listener stops the view from holding an anonymous listener that references the
    // activity; the stored view reference is dropped right after.
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvPhoto.setOnClickListener(null);
    viewTvPhoto = null;
    viewTvCamera.setOnClickListener(null);
    viewTvCamera = null;
    viewTvBurnMsg.setOnClickListener(null);
    viewTvBurnMsg = null;
    viewTvForward.setOnClickListener(null);
    viewTvForward = null;
    viewTvMultipleDelete.setOnClickListener(null);
    viewTvMultipleDelete = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvFile.setOnClickListener(null);
    viewTvFile = null;
    viewIvCancelReply.setOnClickListener(null);
    viewIvCancelReply = null;

    // The parent's unbind runs last, the reverse of the constructor, which bound the parent first.
    super.unbind();
  }
}
