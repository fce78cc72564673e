/*
 * Butter Knife view binding for the feedback details screen. The constructor looks up each
 * annotated view by id under the given root and stores it in the activity's public fields. unbind
 * clears those fields again and may run only once.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;

/**
 * Holds the activity only until unbind, which sets target to null.
 */
public class FeedbackMessageDetailsActivity_ViewBinding implements Unbinder {
  public FeedbackMessageDetailsActivity target;

  @UiThread
  public FeedbackMessageDetailsActivity_ViewBinding(FeedbackMessageDetailsActivity target) {
    // Uses the window's decor view as the root, so every id must already be in the content view
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackMessageDetailsActivity_ViewBinding(FeedbackMessageDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message built from the quoted field name if the id is
    // missing or has another view type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvMessageContent'", GifTextView.class);
    target.llFeedbackImgLayout = Utils.findRequiredViewAsType(source, R.id.ll_feedback_img, "field 'llFeedbackImgLayout'", LinearLayout.class);
    target.ivFeedbackImg1 = Utils.findRequiredViewAsType(source, R.id.iv_feedback_img1, "field 'ivFeedbackImg1'", ImageView.class);
    target.ivFeedbackImg2 = Utils.findRequiredViewAsType(source, R.id.iv_feedback_img2, "field 'ivFeedbackImg2'", ImageView.class);
    target.ivFeedbackImg3 = Utils.findRequiredViewAsType(source, R.id.iv_feedback_img3, "field 'ivFeedbackImg3'", ImageView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", GifTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackMessageDetailsActivity target = this.target;
    // A second unbind fails fast instead of silently clearing a screen that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer holds the activity even
    // though the fields are nulled afterwards.
    this.target = null;

    target.tvUserName = null;
    target.tvDate = null;
    target.tvMessageContent = null;
    target.llFeedbackImgLayout = null;
    target.ivFeedbackImg1 = null;
    target.ivFeedbackImg2 = null;
    target.ivFeedbackImg3 = null;
    target.tvReplyContent = null;
  }
}
