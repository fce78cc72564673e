/*
 * Finds the group chat screen's views in a root view and assigns them to GroupChatActivity's
 * fields: header, text and voice input bar, recording indicators, more-menu, reply bar and
 * multi-select bar. Each clickable view gets a debounced listener that calls the matching activity
 * method, and each is also held in a field here. unbind nulls the activity's fields, detaches
 * those listeners and then lets the base binding clean up. The activity's view fields are
 * therefore usable only between the constructor and unbind.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;
import com.branezo.liveapp.message.util.Microphone;
import com.branezo.liveapp.widget.SpectrumView;

public class GroupChatActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  public GroupChatActivity target;

  /**
   * These fields keep each clickable view so unbind can detach its listener; two of them, the
   * cancel-reply icon and the file button, have no activity field at all.
   */
  public View ivIconView;

  public View ivVoiceView;

  public View ivMoreView;

  public View tvSendView;

  public View tvNewMessageView;

  public View tvNewMessageBottomView;

  public View tvPhotoView;

  public View tvCameraView;

  public View tvCancelView;

  public View tvForwardView;

  public View tvMultipleDeleteView;

  public View ivCancelReplyView;

  public View tvFileView;

  @UiThread
  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    // Uses the window's decor view as root, so views are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    // The base binding runs first with the same target and root; unbind reverses this by calling
    // the base last.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType throws when the id is absent from the layout or the view has
    // another type. A layout change therefore fails here at bind time rather than as a null field
    // later.
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClickIcon'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // DebouncingOnClickListener suppresses a rapid repeat tap, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIcon();
      }
    });
    // The live-state row and its SpectrumView are plain fields with no click handling.
    target.llLiveState = Utils.findRequiredViewAsType(source, R.id.ll_live_state, "field 'llLiveState'", ShapeLinearLayout.class);
    target.liveState = Utils.findRequiredViewAsType(source, R.id.tag_live_state, "field 'liveState'", SpectrumView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.edit_chat, "field 'etChat'", EditText.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    // onClickVoice is the only handler here that receives the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoiceBtn' and method 'onClickVoice'");
    target.ivVoiceBtn = Utils.castView(view, R.id.iv_voice, "field 'ivVoiceBtn'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'showMoreMenu'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreMenu();
      }
    });
    // The send button is both a field the activity can update and a click target for
    // sendTextMessage.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'sendTextMessage'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTextMessage();
      }
    });
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_chat, "field 'emotionLayout'", EmotionLayout.class);
    // There are two separate new-message views: the top one calls onClickNewMessage and the bottom
    // one calls toBottom.
    view = Utils.findRequiredView(source, R.id.tv_new_message, "field 'tvNewMessage' and method 'onClickNewMessage'");
    target.tvNewMessage = Utils.castView(view, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
    tvNewMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_message_bottom, "field 'tvNewMessageBottom' and method 'toBottom'");
    target.tvNewMessageBottom = Utils.castView(view, R.id.tv_new_message_bottom, "field 'tvNewMessageBottom'", TextView.class);
    tvNewMessageBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBottom();
      }
    });
    // The recording indicators below are bound as fields only, with no listeners, so unbind only
    // needs to null them.
    target.tvVoiceState = Utils.findRequiredViewAsType(source, R.id.tv_voice_state, "field 'tvVoiceState'", TextView.class);
    target.llSpeakState = Utils.findRequiredViewAsType(source, R.id.ll_speak_state, "field 'llSpeakState'", LinearLayout.class);
    target.microphone = Utils.findRequiredViewAsType(source, R.id.mic_phone, "field 'microphone'", Microphone.class);
    target.tvVoiceShort = Utils.findRequiredViewAsType(source, R.id.voice_too_short, "field 'tvVoiceShort'", TextView.class);
    target.mVoiceTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mVoiceTimer'", Chronometer.class);
    target.tvTipCancel = Utils.findRequiredViewAsType(source, R.id.tv_tip_cancel, "field 'tvTipCancel'", TextView.class);
    target.llCutDown = Utils.findRequiredViewAsType(source, R.id.ll_voice_cut_down, "field 'llCutDown'", LinearLayout.class);
    target.tvCutDownTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_cut_down_tip, "field 'tvCutDownTip'", TextView.class);
    target.tvCancelState = Utils.findRequiredViewAsType(source, R.id.tv_state_cancel, "field 'tvCancelState'", TextView.class);
    target.moreMenu = Utils.findRequiredViewAsType(source, R.id.more_menu, "field 'moreMenu'", LinearLayout.class);
    // The photo and camera views call onPickPic and onPickCamera.
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onPickPic'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onPickCamera'");
    target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickCamera();
      }
    });
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    // tvCancel, tvForward and tvMultipleDelete route to onCancelForwardClick, onForwardClick and
    // onDeleteMsg.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelForwardClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelForwardClick();
      }
    });
    // layoutInput and llMultipleMenu are plain fields with no listener.
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", RelativeLayout.class);
    target.llMultipleMenu = Utils.findRequiredViewAsType(source, R.id.ll_multiple_menu, "field 'llMultipleMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forward, "field 'tvForward' and method 'onForwardClick'");
    target.tvForward = Utils.castView(view, R.id.tv_forward, "field 'tvForward'", TextView.class);
    tvForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClick();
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
    // Bound only to a method. The activity has no field for this view, so ivCancelReplyView is the
    // handle unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.iv_cancel_reply, "method 'cancelReply'");
    ivCancelReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelReply();
      }
    });
    // Same method-only binding for the file picker view.
    view = Utils.findRequiredView(source, R.id.tv_file, "method 'onPickFile'");
    tvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickFile();
      }
    });
  }

  /**
   * Clears in a fixed order: the activity's fields, then the listeners on the held click views,
   * then the base binding.
   */
  @Override
  public void unbind() {
    GroupChatActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field on the activity is null, so any later access
    // throws NullPointerException.
    target.tvMemberCount = null;
    target.mRoot = null;
    target.ivIcon = null;
    target.llLiveState = null;
    target.liveState = null;
    target.inputLayout = null;
    target.etChat = null;
    target.ivEmoji = null;
    target.ivVoiceBtn = null;
    target.ivMore = null;
    target.tvSend = null;
    target.emotionLayout = null;
    target.tvNewMessage = null;
    target.tvNewMessageBottom = null;
    target.tvVoiceState = null;
    target.llSpeakState = null;
    target.microphone = null;
    target.tvVoiceShort = null;
    target.mVoiceTimer = null;
    target.tvTipCancel = null;
    target.llCutDown = null;
    target.tvCutDownTip = null;
    target.tvCancelState = null;
    target.moreMenu = null;
    target.tvPhoto = null;
    target.tvCamera = null;
    target.rlReply = null;
    target.tvReply = null;
    target.tvCancel = null;
    target.layoutInput = null;
    target.llMultipleMenu = null;
    target.tvForward = null;
    target.tvMultipleDelete = null;

    // Removing each listener drops its captured reference to the activity, and the held view is
    // then released.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvNewMessageView.setOnClickListener(null);
    tvNewMessageView = null;
    tvNewMessageBottomView.setOnClickListener(null);
    tvNewMessageBottomView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvForwardView.setOnClickListener(null);
    tvForwardView = null;
    tvMultipleDeleteView.setOnClickListener(null);
    tvMultipleDeleteView = null;
    // The method-only views are detached the same way even though the activity never held them.
    ivCancelReplyView.setOnClickListener(null);
    ivCancelReplyView = null;
    tvFileView.setOnClickListener(null);
    tvFileView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
