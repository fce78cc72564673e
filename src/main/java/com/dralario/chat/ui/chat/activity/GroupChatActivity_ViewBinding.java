/*
 * Binds the views of the group chat screen's layout onto fields of a GroupChatActivity, routes
 * their clicks to the activity's handler methods, and undoes all of this on unbind. The
 * constructor first lets the base binding attach the list-screen views from the same source. It
 * then looks up each of this screen's views by id and casts it to the expected widget type. For
 * clickable views it also attaches a debouncing listener whose callback calls one activity method.
 * Every view that received a listener is kept in a field here so unbind can detach it. Unbind
 * clears the activity fields, detaches those listeners, and only then hands over to the base
 * binding.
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

public class GroupChatActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public GroupChatActivity target;

  /**
   * Each of these holds a view that got a click listener below, so unbind can remove the listener
   * even for views with no matching activity field, such as cancelReplyView and tvFileView.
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
  public View cancelReplyView;
  public View tvFileView;

  /**
   * Uses the activity's window decor view as the root to search, so every id below must be present
   * somewhere in the activity's inflated content.
   */
  @UiThread
  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view of the wrong class, makes the lookup throw with the
   * quoted field or method text in its message, so the constructor fails rather than leaving a
   * field null.
   */
  @UiThread
  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    // Runs the base binding first so the fields declared on the shared list-screen base are filled
    // before this screen's own views.
    super(target, source);

    this.target = target;

    target.tvMemberAndOnline = Utils.findRequiredViewAsType(source, R.id.tv_members_and_online, "field 'tvMemberAndOnline'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
    // Reused reference for views that need both a field assignment and a click listener; each
    // block reassigns it before use.
    View view;
    // Looked up once as a plain View, then cast separately, so the same instance goes to the
    // field, the listener and ivIconView.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClickIcon'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap runs onClickIcon only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIcon();
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.edit_chat, "field 'etChat'", EditText.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoiceBtn' and method 'onClickVoice'");
    target.ivVoiceBtn = Utils.castView(view, R.id.iv_voice, "field 'ivVoiceBtn'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers here, onClickVoice receives the clicked view.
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
    // These status views get no listener; the activity updates them itself, so they are only cast
    // and stored.
    target.tvVoiceState = Utils.findRequiredViewAsType(source, R.id.tv_voice_state, "field 'tvVoiceState'", TextView.class);
    target.llSpeakState = Utils.findRequiredViewAsType(source, R.id.ll_speak_state, "field 'llSpeakState'", LinearLayout.class);
    target.microphone = Utils.findRequiredViewAsType(source, R.id.mic_phone, "field 'microphone'", Microphone.class);
    target.tvVoiceShort = Utils.findRequiredViewAsType(source, R.id.voice_too_short, "field 'tvVoiceShort'", TextView.class);
    target.mVoiceTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mVoiceTimer'", Chronometer.class);
    target.tvTipCancel = Utils.findRequiredViewAsType(source, R.id.tv_tip_cancel, "field 'tvTipCancel'", TextView.class);
    target.llCutDown = Utils.findRequiredViewAsType(source, R.id.ll_voice_cut_down, "field 'llCutDown'", LinearLayout.class);
    target.tvCutDownTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_cut_down_tip, "field 'tvCutDownTip'", TextView.class);
    target.tvCancelState = Utils.findRequiredViewAsType(source, R.id.tv_state_cancel, "field 'tvCancelState'", TextView.class);
    // moreMenu is the AndroidX GridLayout, not the framework class, so the layout must declare
    // that class or the cast fails.
    target.moreMenu = Utils.findRequiredViewAsType(source, R.id.more_menu, "field 'moreMenu'", GridLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelForwardClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelForwardClick();
      }
    });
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
    // The reply-cancel icon and the file entry are bound for clicks only; no activity field
    // receives them, so their views live solely in this binding's fields.
    view = Utils.findRequiredView(source, R.id.iv_cancel_reply, "method 'cancelReply'");
    cancelReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelReply();
      }
    });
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
   * Must run at most once per instance; it reverses the constructor in three stages: activity
   * fields, then listeners, then the base binding.
   */
  @Override
  public void unbind() {
    GroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call hits the exception above even if a later
    // step throws.
    this.target = null;

    // Dropping these references lets the view tree be released while the activity object still
    // exists; the activity must not touch these fields after unbind.
    target.tvMemberAndOnline = null;
    target.mRoot = null;
    target.ivIcon = null;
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

    // Setting each listener to null removes the anonymous listener, which holds the activity, from
    // its view.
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
    cancelReplyView.setOnClickListener(null);
    cancelReplyView = null;
    tvFileView.setOnClickListener(null);
    tvFileView = null;

    // Base fields are released last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
