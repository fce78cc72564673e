/*
 * Binds a ChatFragment's view fields to views found by resource ID under a source view. For twelve
 * of those views it also stores the view and sets a debouncing click listener that calls a
 * no-argument method on the fragment. The constructor does all lookups and listener wiring at
 * once. unbind() reverses it: it nulls every bound field on the fragment, removes each stored
 * listener and drops the stored views. unbind() may run only once per binding object.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.gift.GiftInputLayout;
import com.veldetor.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind(), so a null here means the binding
   * has already been cleared and a second unbind() throws.
   */
  public ChatFragment target;

  /**
   * This field and the eleven like it hold exactly the views that got a click listener, so
   * unbind() can detach those listeners later; the names stand as given.
   */
  public View view7f090161;

  public View view7f090487;

  public View view7f0904f0;

  public View view7f09011a;

  public View view7f090540;

  public View view7f090558;

  public View view7f09048d;

  public View view7f0904d4;

  public View view7f090484;

  public View view7f090c09;

  public View view7f090dba;

  public View view7f090507;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: first found as a plain View, then cast for the field, then
    // kept in a view7f… field and given a listener.
    View view;
    target.ivEmotion = Utils.findRequiredViewAsType(source, R.id.btn_expression, "field 'ivEmotion'", ImageView.class);
    target.editChat = Utils.findRequiredViewAsType(source, R.id.edit_chat_live_room, "field 'editChat'", EditText.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'emotionLayout'", EmotionLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_chat, "field 'mRecyclerView'", RecyclerView.class);
    // Found and cast in two steps because the same View object must also be stored here and given
    // a listener. The description string names both the field and the method, so an error message
    // shows which binding failed.
    view = Utils.findRequiredView(source, R.id.card_view_bottom_has_new_message, "field 'cardViewBottomHasNewMessage' and method 'hasNewMessage'");
    target.cardViewBottomHasNewMessage = Utils.castView(view, R.id.card_view_bottom_has_new_message, "field 'cardViewBottomHasNewMessage'", CardView.class);
    view7f090161 = view;
    // Butter Knife's debouncing listener drops extra taps until the main thread re-enables clicks,
    // so one burst of taps leads to one hasNewMessage() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hasNewMessage();
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRoot'", RelativeLayout.class);
    // Same pattern as above: the close-notice icon is stored, and a tap calls the fragment's
    // onViewClicked().
    view = Utils.findRequiredView(source, R.id.iv_close_notice, "field 'ivCloseNotice' and method 'onViewClicked'");
    target.ivCloseNotice = Utils.castView(view, R.id.iv_close_notice, "field 'ivCloseNotice'", ImageView.class);
    view7f090487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_ai, "field 'ivLiveAi' and method 'onLiveAi'");
    target.ivLiveAi = Utils.castView(view, R.id.iv_live_ai, "field 'ivLiveAi'", ImageView.class);
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveAi();
      }
    });
    target.marqueeViewNotice = Utils.findRequiredViewAsType(source, R.id.marquee_view_notice, "field 'marqueeViewNotice'", MarqueeView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", ConstraintLayout.class);
    target.giftInputLayout = Utils.findRequiredViewAsType(source, R.id.gift_input_layout, "field 'giftInputLayout'", GiftInputLayout.class);
    // A tap on the gift button goes to onClickGift(); the gift input panel itself is bound
    // separately as giftInputLayout without a listener.
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClickGift'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", ImageView.class);
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shield, "field 'ivShield' and method 'onShieldClick'");
    target.ivShield = Utils.castView(view, R.id.iv_shield, "field 'ivShield'", ImageView.class);
    view7f090540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShieldClick();
      }
    });
    target.ivChatNoble = Utils.findRequiredViewAsType(source, R.id.iv_chat_noble, "field 'ivChatNoble'", ImageView.class);
    target.llChatStyle = Utils.findRequiredViewAsType(source, R.id.ll_chat_style, "field 'llChatStyle'", LinearLayout.class);
    target.ballGameFanLayout = Utils.findRequiredViewAsType(source, R.id.ballGameFanLayout, "field 'ballGameFanLayout'", FrameLayout.class);
    // Three state icons (text, colorful, horn) each get their own listener, calling
    // showNormalStyle, showColorfulRecycler and showHornDialog respectively.
    view = Utils.findRequiredView(source, R.id.iv_text_state, "field 'ivTextState' and method 'showNormalStyle'");
    target.ivTextState = Utils.castView(view, R.id.iv_text_state, "field 'ivTextState'", ImageView.class);
    view7f090558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNormalStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_colorful_state, "field 'ivColorfulState' and method 'showColorfulRecycler'");
    target.ivColorfulState = Utils.castView(view, R.id.iv_colorful_state, "field 'ivColorfulState'", ImageView.class);
    view7f09048d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showColorfulRecycler();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_horn_state, "field 'ivHornState' and method 'showHornDialog'");
    target.ivHornState = Utils.castView(view, R.id.iv_horn_state, "field 'ivHornState'", ImageView.class);
    view7f0904d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHornDialog();
      }
    });
    // Although the field is ivClose, a tap on this view calls onLetterAnchor(); go by the method
    // name shown here when tracing the click.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onLetterAnchor'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLetterAnchor();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_colorful_danmu, "field 'tvColorfulDanmu' and method 'showBarragePopup'");
    target.tvColorfulDanmu = Utils.castView(view, R.id.tv_colorful_danmu, "field 'tvColorfulDanmu'", TextView.class);
    view7f090c09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBarragePopup();
      }
    });
    target.llColorfulLayout = Utils.findRequiredViewAsType(source, R.id.ll_colorful_layout, "field 'llColorfulLayout'", LinearLayout.class);
    target.rlLiveLetter = Utils.findRequiredViewAsType(source, R.id.rl_live_letter, "field 'rlLiveLetter'", RelativeLayout.class);
    target.mColorfulRecycler = Utils.findRequiredViewAsType(source, R.id.colorful_recycler, "field 'mColorfulRecycler'", RecyclerView.class);
    target.clInputChatLayout = Utils.findRequiredViewAsType(source, R.id.cl_input_chat_layout, "field 'clInputChatLayout'", ConstraintLayout.class);
    target.rlFloating = Utils.findRequiredViewAsType(source, R.id.rl_floating, "field 'rlFloating'", RelativeLayout.class);
    target.llKingHornDetail = Utils.findRequiredViewAsType(source, R.id.ll_king_horn_detail, "field 'llKingHornDetail'", LinearLayout.class);
    target.tvHornCount = Utils.findRequiredViewAsType(source, R.id.tv_horn_count, "field 'tvHornCount'", TextView.class);
    target.tvHornDetail = Utils.findRequiredViewAsType(source, R.id.tv_to_horn_detail, "field 'tvHornDetail'", TextView.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    // Cast to ShapeTextView rather than plain TextView, so the layout must declare that class at
    // tv_message_tip or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_message_tip, "field 'tvMessageTip' and method 'messageTipClick'");
    target.tvMessageTip = Utils.castView(view, R.id.tv_message_tip, "field 'tvMessageTip'", ShapeTextView.class);
    view7f090dba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageTipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_micro_room, "field 'ivMicroRoom' and method 'onClickMicro'");
    target.ivMicroRoom = Utils.castView(view, R.id.iv_micro_room, "field 'ivMicroRoom'", ImageView.class);
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMicro();
      }
    });
    // Two separate Banner views are bound from two different IDs; neither gets a click listener
    // here.
    target.adBannerView = Utils.findRequiredViewAsType(source, R.id.ad_banner_view, "field 'adBannerView'", Banner.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // Guards against a double unbind: the first call cleared this.target, so the second finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so the binding itself no longer references the fragment,
    // even if a later step throws.
    this.target = null;

    // Nulling the bound fields lets the views be garbage collected while the fragment object may
    // still be alive.
    target.ivEmotion = null;
    target.editChat = null;
    target.emotionLayout = null;
    target.inputLayout = null;
    target.mRecyclerView = null;
    target.cardViewBottomHasNewMessage = null;
    target.mRoot = null;
    target.ivCloseNotice = null;
    target.ivLiveAi = null;
    target.marqueeViewNotice = null;
    target.rlNotice = null;
    target.giftInputLayout = null;
    target.btnGift = null;
    target.ivShield = null;
    target.ivChatNoble = null;
    target.llChatStyle = null;
    target.ballGameFanLayout = null;
    target.ivTextState = null;
    target.ivColorfulState = null;
    target.ivHornState = null;
    target.ivClose = null;
    target.tvColorfulDanmu = null;
    target.llColorfulLayout = null;
    target.rlLiveLetter = null;
    target.mColorfulRecycler = null;
    target.clInputChatLayout = null;
    target.rlFloating = null;
    target.llKingHornDetail = null;
    target.tvHornCount = null;
    target.tvHornDetail = null;
    target.tvSendMessage = null;
    target.tvMessageTip = null;
    target.ivMicroRoom = null;
    target.adBannerView = null;
    target.banner = null;

    // Each anonymous listener captures the fragment, so removing it breaks the reference from the
    // view back to the fragment. The stored view is nulled right after its listener is detached.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090487.setOnClickListener(null);
    view7f090487 = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f090540.setOnClickListener(null);
    view7f090540 = null;
    view7f090558.setOnClickListener(null);
    view7f090558 = null;
    view7f09048d.setOnClickListener(null);
    view7f09048d = null;
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f090c09.setOnClickListener(null);
    view7f090c09 = null;
    view7f090dba.setOnClickListener(null);
    view7f090dba = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
  }
}
