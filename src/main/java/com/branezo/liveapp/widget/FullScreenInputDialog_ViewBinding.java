/*
 * Connects FullScreenInputDialog's annotated fields and click methods to views found under the
 * dialog's decor view, and undoes that on unbind. The constructor looks up each view by id, stores
 * it in the target's field and attaches a click listener that calls the matching dialog method.
 * The four View fields keep those views so that unbind can detach the listeners after the target's
 * fields are cleared.
 */
package com.branezo.liveapp.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;

public class FullScreenInputDialog_ViewBinding implements Unbinder {
  public FullScreenInputDialog target;

  public View view7f090903;

  public View view7f090112;

  public View view7f090272;

  public View view7f090edc;

  @UiThread
  public FullScreenInputDialog_ViewBinding(FullScreenInputDialog target) {
    // The decor view holds the whole dialog window, so every id in the content layout can be
    // found. getWindow must already exist, which is why binding happens in onCreate after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenInputDialog_ViewBinding(final FullScreenInputDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.rl_root_comment_dialog, "field 'mRoot' and method 'OnClickOutSize'");
    target.mRoot = Utils.castView(view, R.id.rl_root_comment_dialog, "field 'mRoot'", RelativeLayout.class);
    view7f090903 = view;
    // DebouncingOnClickListener ignores clicks that follow the first in quick succession, so a
    // double tap calls OnClickOutSize once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickOutSize();
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_control_full_screen_comment_dialog, "field 'inputLayout'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.edit_input_full_screen, "field 'editChat' and method 'onEditClick'");
    target.editChat = Utils.castView(view, R.id.edit_input_full_screen, "field 'editChat'", EditText.class);
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    // tv_send is bound only to a method; no dialog field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClickSend'");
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
    FullScreenInputDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The null mRoot left here is what FullScreenInputDialog.show checks to decide whether to bind
    // again.
    target.mRoot = null;
    target.inputLayout = null;
    target.emotionLayout = null;
    target.ivEmotion = null;
    target.editChat = null;

    // Removing the listeners means these views no longer reach the dialog through their click
    // handlers.
    view7f090903.setOnClickListener(null);
    view7f090903 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f090edc.setOnClickListener(null);
    view7f090edc = null;
  }
}
