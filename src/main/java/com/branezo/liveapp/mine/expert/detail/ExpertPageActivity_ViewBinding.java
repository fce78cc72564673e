/*
 * Connects ExpertPageActivity's annotated fields to the views of its layout by id, after the base
 * class binding runs. Clicks on the two follow buttons are routed to onClickAttention, and clicks
 * on the live-room button to onClickEnterLivingRoom. Each click view is kept in a field so unbind
 * can later detach its listener. unbind clears every bound field and listener and then the base
 * bindings, and a second call throws.
 */
package com.branezo.liveapp.mine.expert.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class ExpertPageActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  public ExpertPageActivity target;

  public View attentionClickView;

  public View attentionToolbarClickView;

  public View livingRoomClickView;

  @UiThread
  public ExpertPageActivity_ViewBinding(ExpertPageActivity target) {
    // With only an activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertPageActivity_ViewBinding(final ExpertPageActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or is of another type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    View view;
    // Each click-bound view is found first, cast to the field type, and stored so its listener can
    // be removed later. DebouncingOnClickListener ignores a click that comes right after one it
    // has just handled.
    view = Utils.findRequiredView(source, R.id.iv_add_attention, "field 'ivAttention' and method 'onClickAttention'");
    target.ivAttention = Utils.castView(view, R.id.iv_add_attention, "field 'ivAttention'", ImageView.class);
    attentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttention();
      }
    });
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", CircleImageView.class);
    target.ivUserHeaderToolbar = Utils.findRequiredViewAsType(source, R.id.iv_user_header_toolbar, "field 'ivUserHeaderToolbar'", CircleImageView.class);
    target.rlToolbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_layout, "field 'rlToolbarLayout'", RelativeLayout.class);
    target.tvUserNameToolbar = Utils.findRequiredViewAsType(source, R.id.tv_user_name_toolbar, "field 'tvUserNameToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_attention_toolbar, "field 'ivAttentionToolbar' and method 'onClickAttention'");
    target.ivAttentionToolbar = Utils.castView(view, R.id.iv_add_attention_toolbar, "field 'ivAttentionToolbar'", ImageView.class);
    attentionToolbarClickView = view;
    // Both follow buttons call the same handler, so the header and the toolbar behave alike.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttention();
      }
    });
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    target.ivTagAnchor = Utils.findRequiredViewAsType(source, R.id.iv_tag_anchor, "field 'ivTagAnchor'", ImageView.class);
    target.ivTagExpert = Utils.findRequiredViewAsType(source, R.id.iv_tag_expert, "field 'ivTagExpert'", ImageView.class);
    target.ivTagAuthor = Utils.findRequiredViewAsType(source, R.id.iv_tag_author, "field 'ivTagAuthor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_living_room, "field 'ivLivingRoom' and method 'onClickEnterLivingRoom'");
    target.ivLivingRoom = Utils.castView(view, R.id.iv_living_room, "field 'ivLivingRoom'", ImageView.class);
    livingRoomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnterLivingRoom();
      }
    });
  }

  @Override
  public void unbind() {
    ExpertPageActivity target = this.target;
    // A cleared target means bindings were already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.tvUserName = null;
    target.tvAttentionCount = null;
    target.tvFansCount = null;
    target.ivAttention = null;
    target.ivUserHeader = null;
    target.ivUserHeaderToolbar = null;
    target.rlToolbarLayout = null;
    target.tvUserNameToolbar = null;
    target.ivAttentionToolbar = null;
    target.llTags = null;
    target.ivTagAnchor = null;
    target.ivTagExpert = null;
    target.ivTagAuthor = null;
    target.ivLivingRoom = null;

    // Removing the listeners drops their captured references to the activity.
    attentionClickView.setOnClickListener(null);
    attentionClickView = null;
    attentionToolbarClickView.setOnClickListener(null);
    attentionToolbarClickView = null;
    livingRoomClickView.setOnClickListener(null);
    livingRoomClickView = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
