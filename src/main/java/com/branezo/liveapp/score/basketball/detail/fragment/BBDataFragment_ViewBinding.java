/*
 * Wires the views of a BBDataFragment layout into the fragment's fields and hooks up click
 * handling, then undoes this on unbind. The constructor runs on the UI thread with the inflated
 * root as source. It binds eight clickable image and text views, keeps each one in a local field
 * as well, routes all their clicks to target.onViewClicked, and then fills seven fields that get
 * no listener. unbind works only once: it nulls the fragment fields and then removes the listeners
 * through the views it kept.
 */
package com.branezo.liveapp.score.basketball.detail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

/**
 * ButterKnife binding for BBDataFragment; unbind clears what the constructor set.
 */
public class BBDataFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value means the binding was
   * already released.
   */
  public BBDataFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own typed field is nulled
   * separately.
   */
  public View imgHomeAwayHistoryView;
  public View imgCompetitionHistoryView;
  public View imgHomeAwayRecentView;
  public View imgCompetitionRecentView;
  public View tvHomeAwayHistoryView;
  public View tvCompetitionHistoryView;
  public View tvHomeAwayRecentView;
  public View tvCompetitionRecentView;

  @UiThread
  public BBDataFragment_ViewBinding(BBDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout missing any of these
    // ids fails at bind time. The string only names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_homeAway_history, "field 'imgHomeAwayHistory' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.imgHomeAwayHistory = Utils.castView(view, R.id.img_homeAway_history, "field 'imgHomeAwayHistory'", ImageView.class);
    imgHomeAwayHistoryView = view;
    // The listener captures target, so the view refers to the fragment until unbind clears it. The
    // debouncing listener drops further clicks until a reset posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call this same handler with the clicked view, so the fragment
        // must branch on that view, for example on its id, to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_competition_history, "field 'imgCompetitionHistory' and method 'onViewClicked'");
    target.imgCompetitionHistory = Utils.castView(view, R.id.img_competition_history, "field 'imgCompetitionHistory'", ImageView.class);
    imgCompetitionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_homeAway_recent, "field 'imgHomeAwayRecent' and method 'onViewClicked'");
    target.imgHomeAwayRecent = Utils.castView(view, R.id.img_homeAway_recent, "field 'imgHomeAwayRecent'", ImageView.class);
    imgHomeAwayRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_competition_recent, "field 'imgCompetitionRecent' and method 'onViewClicked'");
    target.imgCompetitionRecent = Utils.castView(view, R.id.img_competition_recent, "field 'imgCompetitionRecent'", ImageView.class);
    imgCompetitionRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homeAway_history, "field 'tvHomeAwayHistory' and method 'onViewClicked'");
    // Same pattern as the image views, but cast to TextView.
    target.tvHomeAwayHistory = Utils.castView(view, R.id.tv_homeAway_history, "field 'tvHomeAwayHistory'", TextView.class);
    tvHomeAwayHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_competition_history, "field 'tvCompetitionHistory' and method 'onViewClicked'");
    target.tvCompetitionHistory = Utils.castView(view, R.id.tv_competition_history, "field 'tvCompetitionHistory'", TextView.class);
    tvCompetitionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homeAway_recent, "field 'tvHomeAwayRecent' and method 'onViewClicked'");
    target.tvHomeAwayRecent = Utils.castView(view, R.id.tv_homeAway_recent, "field 'tvHomeAwayRecent'", TextView.class);
    tvHomeAwayRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_competition_recent, "field 'tvCompetitionRecent' and method 'onViewClicked'");
    target.tvCompetitionRecent = Utils.castView(view, R.id.tv_competition_recent, "field 'tvCompetitionRecent'", TextView.class);
    tvCompetitionRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last seven views get no listener, so unbind needs no local copy of them and only nulls
    // them on the fragment; underLine views are bound as plain View with no cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.underLineHistory = Utils.findRequiredView(source, R.id.underLine_history, "field 'underLineHistory'");
    target.tvTitleRecent = Utils.findRequiredViewAsType(source, R.id.tv_title_recent, "field 'tvTitleRecent'", TextView.class);
    target.recyclerViewRecent = Utils.findRequiredViewAsType(source, R.id.recycler_view_recent, "field 'recyclerViewRecent'", RecyclerView.class);
    target.recyclerViewComp = Utils.findRequiredViewAsType(source, R.id.recycler_view_comp, "field 'recyclerViewComp'", RecyclerView.class);
    target.underLineRecent = Utils.findRequiredView(source, R.id.underLine_recent, "field 'underLineRecent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BBDataFragment target = this.target;
    // A second call throws here, because the first call sets this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, a retry stops at the guard.
    this.target = null;

    // Nulls all fifteen fragment fields the constructor set, so the fragment no longer points at
    // views of the discarded layout.
    target.tvTitle = null;
    target.imgHomeAwayHistory = null;
    target.imgCompetitionHistory = null;
    target.recyclerViewHistory = null;
    target.underLineHistory = null;
    target.tvTitleRecent = null;
    target.imgHomeAwayRecent = null;
    target.tvHomeAwayRecent = null;
    target.imgCompetitionRecent = null;
    target.tvCompetitionRecent = null;
    target.recyclerViewRecent = null;
    target.recyclerViewComp = null;
    target.underLineRecent = null;
    target.tvHomeAwayHistory = null;
    target.tvCompetitionHistory = null;

    // Removing each listener drops the view's captured reference to the fragment, then the kept
    // view is released; this relies on the constructor having set all eight.
    imgHomeAwayHistoryView.setOnClickListener(null);
    imgHomeAwayHistoryView = null;
    imgCompetitionHistoryView.setOnClickListener(null);
    imgCompetitionHistoryView = null;
    imgHomeAwayRecentView.setOnClickListener(null);
    imgHomeAwayRecentView = null;
    imgCompetitionRecentView.setOnClickListener(null);
    imgCompetitionRecentView = null;
    tvHomeAwayHistoryView.setOnClickListener(null);
    tvHomeAwayHistoryView = null;
    tvCompetitionHistoryView.setOnClickListener(null);
    tvCompetitionHistoryView = null;
    tvHomeAwayRecentView.setOnClickListener(null);
    tvHomeAwayRecentView = null;
    tvCompetitionRecentView.setOnClickListener(null);
    tvCompetitionRecentView = null;
  }
}
