/*
 * Binds the profile page's views to its fields and releases them again. The constructor first lets
 * the base binding fill the base tab activity's fields. It then looks up each view by id under a
 * root view and casts it. unbind nulls the same fields, then hands off to the base unbind.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class MineHomePageActivity_ViewBinding extends BaseTabActivity_ViewBinding {

  public MineHomePageActivity target;

  @UiThread
  public MineHomePageActivity_ViewBinding(MineHomePageActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the whole content
    // hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public MineHomePageActivity_ViewBinding(MineHomePageActivity target, View source) {
    // The base binding runs first, so the inherited tab fields are set before this class's fields.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is absent or
    // the view has another type. A layout change therefore shows up at bind time, not later as a
    // null field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", ImageView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.ivUserEdit = Utils.findRequiredViewAsType(source, R.id.iv_user_edit, "field 'ivUserEdit'", ImageView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", CircleImageView.class);
    target.ivUserHeaderToolbar = Utils.findRequiredViewAsType(source, R.id.iv_user_header_toolbar, "field 'ivUserHeaderToolbar'", CircleImageView.class);
    target.rlToolbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_layout, "field 'rlToolbarLayout'", RelativeLayout.class);
    target.tvUserNameToolbar = Utils.findRequiredViewAsType(source, R.id.tv_user_name_toolbar, "field 'tvUserNameToolbar'", TextView.class);
    target.ivEditToolbar = Utils.findRequiredViewAsType(source, R.id.iv_user_edit_toolbar, "field 'ivEditToolbar'", ImageView.class);
    // statusBarView is declared as a plain View, so a lookup without a type cast is enough.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBarView'");
  }

  @Override
  public void unbind() {
    MineHomePageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments mirror the constructor field for field. A field added there must also be
    // cleared here, or the activity keeps a reference to its view.
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.tvUserName = null;
    target.ivUserLevel = null;
    target.tvAttentionCount = null;
    target.tvFansCount = null;
    target.ivUserEdit = null;
    target.ivUserHeader = null;
    target.ivUserHeaderToolbar = null;
    target.rlToolbarLayout = null;
    target.tvUserNameToolbar = null;
    target.ivEditToolbar = null;
    target.statusBarView = null;

    // The base fields are released last, in reverse order of binding.
    super.unbind();
  }
}
