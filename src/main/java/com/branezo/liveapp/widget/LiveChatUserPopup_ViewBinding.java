/*
 * Fills LiveChatUserPopup's view fields from the inflated menu and routes taps on the two menu
 * entries to onChatMessage and onClickUser; unbind() reverses this. Views are found under the
 * source view passed in, which LiveChatUserPopup sets to its content view.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class LiveChatUserPopup_ViewBinding implements Unbinder {
  public LiveChatUserPopup target;

  public View tvLetterChatView;

  public View tvUserInfoView;

  @UiThread
  public LiveChatUserPopup_ViewBinding(LiveChatUserPopup target, View source) {
    this.target = target;

    View view;
    target.ivUpArrow = Utils.findRequiredViewAsType(source, R.id.iv_up_arrow, "field 'ivUpArrow'", ImageView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
    // One lookup serves both the field and the click handler: the view is found once, cast to
    // TextView for the field, and kept in tvLetterChatView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_letter_chat, "field 'tvLetterChat' and method 'onChatMessage'");
    target.tvLetterChat = Utils.castView(view, R.id.tv_letter_chat, "field 'tvLetterChat'", TextView.class);
    tvLetterChatView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo' and method 'onClickUser'");
    target.tvUserInfo = Utils.castView(view, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    tvUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatUserPopup target = this.target;
    // Throws if already unbound; LiveChatUserPopup.dismiss avoids this by nulling its binder after
    // the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpArrow = null;
    target.ivDownArrow = null;
    target.tvLetterChat = null;
    target.tvUserInfo = null;

    tvLetterChatView.setOnClickListener(null);
    tvLetterChatView = null;
    tvUserInfoView.setOnClickListener(null);
    tvUserInfoView = null;
  }
}
