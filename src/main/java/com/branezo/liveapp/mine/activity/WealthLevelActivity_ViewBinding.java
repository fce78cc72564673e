/*
 * Connects WealthLevelActivity's view fields to the views in its layout and releases them again.
 * The constructor looks up each id under the source view and assigns the result to the matching
 * field. unbind sets every one of those fields to null and can run only once per binding.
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

import com.jaygoo.widget.RangeSeekBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class WealthLevelActivity_ViewBinding implements Unbinder {
  public WealthLevelActivity target;

  @UiThread
  public WealthLevelActivity_ViewBinding(WealthLevelActivity target) {
    // When no source is given, the search starts at the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WealthLevelActivity_ViewBinding(WealthLevelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class;
    // the quoted field name is used only in that error message.
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", ImageView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", CircleImageView.class);
    target.llHasLevel = Utils.findRequiredViewAsType(source, R.id.ll_has_level, "field 'llHasLevel'", LinearLayout.class);
    target.tvLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_level_num, "field 'tvLevelNum'", TextView.class);
    target.ivLevelSeek = Utils.findRequiredViewAsType(source, R.id.iv_level_seek, "field 'ivLevelSeek'", ImageView.class);
    target.mRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'mRangeSeekBar'", RangeSeekBar.class);
    target.tvLevelExplain = Utils.findRequiredViewAsType(source, R.id.tv_level_explain, "field 'tvLevelExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthLevelActivity target = this.target;
    // A second unbind throws here, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserLevel = null;
    target.ivUserHeader = null;
    target.llHasLevel = null;
    target.tvLevelNum = null;
    target.ivLevelSeek = null;
    target.mRangeSeekBar = null;
    target.tvLevelExplain = null;
  }
}
