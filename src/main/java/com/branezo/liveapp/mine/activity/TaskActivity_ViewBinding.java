/*
 * Connects TaskActivity's view fields and click methods to the inflated layout. The constructor
 * looks up each view by id under the source view and assigns it to the matching public field of
 * the target; a missing view or one of the wrong type makes the lookup throw. For tv_right and
 * tv_sign_in it also sets debounced click listeners that call clickDetailCoin and clickSignIn,
 * keeping both views so unbind can remove the listeners. unbind clears every field and listener
 * and can run only once.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateCoordinatorLayout;

public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there stops a second call.
   */
  public TaskActivity target;

  /**
   * The tv_right view, kept so unbind can remove its click listener.
   */
  public View view7f090e9b;

  /**
   * The tv_sign_in view, kept for the same reason.
   */
  public View view7f090ef8;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // Uses the window's decor view as the search root so any view in the Activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_task_activity, "field 'mStateLayout'", StateCoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched as a plain View first because the same view serves both the field and the click
    // listener; the message names both for the error text.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'clickDetailCoin'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090e9b = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap starts one coin screen or one sign-in request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDetailCoin();
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header_task_activity, "field 'llHeader'", LinearLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_sign_in, "field 'cardView'", CardView.class);
    target.signDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'signDays'", TextView.class);
    target.tvAwardsShow = Utils.findRequiredViewAsType(source, R.id.tv_awards_show, "field 'tvAwardsShow'", TextView.class);
    target.signInView = Utils.findRequiredViewAsType(source, R.id.seven_day_sign_in_view, "field 'signInView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'clickSignIn'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    view7f090ef8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignIn();
      }
    });
    target.tvSignInRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_sign_in_rule, "field 'tvSignInRuleTitle'", TextView.class);
    target.tvSignInRule = Utils.findRequiredViewAsType(source, R.id.tv_desc_sign_in_rule, "field 'tvSignInRule'", TextView.class);
    target.taskRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_task, "field 'taskRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.ivBack = null;
    target.tvRight = null;
    target.ivHeader = null;
    target.llHeader = null;
    target.tvCoin = null;
    target.cardView = null;
    target.signDays = null;
    target.tvAwardsShow = null;
    target.signInView = null;
    target.tvSignIn = null;
    target.tvSignInRuleTitle = null;
    target.tvSignInRule = null;
    target.taskRecyclerView = null;

    // Removing the listeners drops the views' references to the target before the held views are
    // cleared.
    view7f090e9b.setOnClickListener(null);
    view7f090e9b = null;
    view7f090ef8.setOnClickListener(null);
    view7f090ef8 = null;
  }
}
