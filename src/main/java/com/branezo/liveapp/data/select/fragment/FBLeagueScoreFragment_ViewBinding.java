/*
 * Binds the score fragment's rule title, rule content, legend RecyclerView and three filter
 * buttons into its fields. Taps on the buttons go to the fragment's onClick, which sets the type
 * and requests the standings again. unbind clears the fields and listeners, then calls the base
 * unbind.
 */
package com.branezo.liveapp.data.select.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class FBLeagueScoreFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  /**
   * Set to null by unbind, and that null is what rejects a second unbind.
   */
  public FBLeagueScoreFragment target;

  /**
   * The button views are held separately so their listeners can be removed after the typed fields
   * are cleared.
   */
  public View btnAllView;
  public View btnOwnerView;
  public View btnGuestView;

  @UiThread
  public FBLeagueScoreFragment_ViewBinding(final FBLeagueScoreFragment target, View source) {
    // The base class binds its shared views before these specific ones.
    super(target, source);

    this.target = target;

    View view;
    // Views without click handling are looked up and cast in one step, and a missing id or wrong
    // type throws with the given description.
    target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
    target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
    target.rvRange = Utils.findRequiredViewAsType(source, R.id.rv_range, "field 'rvRange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", Button.class);
    btnAllView = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps, which limits duplicate
    // requests from the same button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_owner, "field 'btnOwner' and method 'onClick'");
    target.btnOwner = Utils.castView(view, R.id.btn_owner, "field 'btnOwner'", Button.class);
    btnOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guest, "field 'btnGuest' and method 'onClick'");
    target.btnGuest = Utils.castView(view, R.id.btn_guest, "field 'btnGuest'", Button.class);
    btnGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FBLeagueScoreFragment target = this.target;
    // A second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRuleTitle = null;
    target.tvRuleContent = null;
    target.rvRange = null;
    target.btnAll = null;
    target.btnOwner = null;
    target.btnGuest = null;

    // Clearing each listener releases its captured reference to the fragment.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnOwnerView.setOnClickListener(null);
    btnOwnerView = null;
    btnGuestView.setOnClickListener(null);
    btnGuestView = null;

    // The base unbind runs after this class's fields and listeners are cleared.
    super.unbind();
  }
}
