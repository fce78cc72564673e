/*
 * Connects RecommendRootFragment's view fields to views in its layout and routes their clicks. The
 * constructor lets the base binding attach its views first. It then looks up each required view by
 * id, casts it to the field's type and stores it on the fragment. Nine views get a debouncing
 * listener that forwards to onIconClicked. unbind reverses this: it clears the fragment's fields,
 * detaches each listener, then lets the base class clear its own.
 */
package com.branezo.liveapp.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class RecommendRootFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  /**
   * Held so unbind can clear the fragment's fields; the first unbind sets it to null, which is how
   * a second call is detected.
   */
  public RecommendRootFragment target;

  /**
   * Each of these nine fields keeps a view that received a click listener, so unbind can remove
   * that listener.
   */
  public View view7f09045a;
  public View view7f090539;
  public View view7f09084e;
  public View view7f090844;
  public View view7f09082d;
  public View view7f090c18;
  public View view7f090c79;
  public View view7f090451;
  public View view7f0903ce;

  @UiThread
  public RecommendRootFragment_ViewBinding(RecommendRootFragment target, View source) {
    // The base binding runs first, so the fields it owns are set before the fragment's own views
    // are bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the description string, naming the field and method, when the
    // id is absent from the layout, so every view looked up here must exist.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIconClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09045a = view;
    // DebouncingOnClickListener ignores extra clicks in quick succession. Every clickable view
    // sends its click to the same onIconClicked, so the View argument is how it tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onIconClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f090539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClicked(v);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.headerToolbar = Utils.findRequiredViewAsType(source, R.id.header_toolbar, "field 'headerToolbar'", Toolbar.class);
    target.headerFilter = Utils.findRequiredViewAsType(source, R.id.layout_header_filter, "field 'headerFilter'", RelativeLayout.class);
    target.layoutPlayMethod = Utils.findRequiredViewAsType(source, R.id.layout_play_method, "field 'layoutPlayMethod'", ConstraintLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'radioGroup'", RadioGroup.class);
    // The sport radio buttons forward their clicks to onIconClicked like the icons do.
    view = Utils.findRequiredView(source, R.id.rb_nba, "field 'rbNba' and method 'onIconClicked'");
    target.rbNba = Utils.castView(view, R.id.rb_nba, "field 'rbNba'", RadioButton.class);
    view7f09084e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_football, "field 'rbFootball' and method 'onIconClicked'");
    target.rbFootball = Utils.castView(view, R.id.rb_football, "field 'rbFootball'", RadioButton.class);
    view7f090844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_basketball, "field 'rbBasketball' and method 'onIconClicked'");
    target.rbBasketball = Utils.castView(view, R.id.rb_basketball, "field 'rbBasketball'", RadioButton.class);
    view7f09082d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClicked(v);
      }
    });
    target.radioMethod = Utils.findRequiredViewAsType(source, R.id.rg_method, "field 'radioMethod'", RadioGroup.class);
    target.tvTitleMethod = Utils.findRequiredViewAsType(source, R.id.tv_title_method, "field 'tvTitleMethod'", TextView.class);
    // cutLine2 is stored as a plain View, so no cast is made.
    target.cutLine2 = Utils.findRequiredView(source, R.id.cut_line2, "field 'cutLine2'");
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onIconClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f090c18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClicked(v);
      }
    });
    // rbFirst, rbSecond and rgCondition get no click listener here.
    target.rbFirst = Utils.findRequiredViewAsType(source, R.id.rb_first, "field 'rbFirst'", RadioButton.class);
    target.rbSecond = Utils.findRequiredViewAsType(source, R.id.rb_second, "field 'rbSecond'", RadioButton.class);
    target.rgCondition = Utils.findRequiredViewAsType(source, R.id.rg_condition, "field 'rgCondition'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onIconClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view7f090c79 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onIconClicked'");
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClicked(v);
      }
    });
    // attentionCount is a MsgView from the FlycoTabLayout library.
    target.attentionCount = Utils.findRequiredViewAsType(source, R.id.view_attention_count, "field 'attentionCount'", MsgView.class);
    view = Utils.findRequiredView(source, R.id.img_ai_btn, "field 'imgAiBtn' and method 'onIconClicked'");
    target.imgAiBtn = Utils.castView(view, R.id.img_ai_btn, "field 'imgAiBtn'", ImageView.class);
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second unbind
    // throws before touching anything.
    RecommendRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views so they are not used after
    // unbinding.
    target.ivBack = null;
    target.ivSearch = null;
    target.headerToolbar = null;
    target.headerFilter = null;
    target.layoutPlayMethod = null;
    target.radioGroup = null;
    target.rbNba = null;
    target.rbFootball = null;
    target.rbBasketball = null;
    target.radioMethod = null;
    target.tvTitleMethod = null;
    target.cutLine2 = null;
    target.tvConfirm = null;
    target.rbFirst = null;
    target.rbSecond = null;
    target.rgCondition = null;
    target.tvFilter = null;
    target.ivAttention = null;
    target.attentionCount = null;
    target.imgAiBtn = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call into the fragment.
    view7f09045a.setOnClickListener(null);
    view7f09045a = null;
    view7f090539.setOnClickListener(null);
    view7f090539 = null;
    view7f09084e.setOnClickListener(null);
    view7f09084e = null;
    view7f090844.setOnClickListener(null);
    view7f090844 = null;
    view7f09082d.setOnClickListener(null);
    view7f09082d = null;
    view7f090c18.setOnClickListener(null);
    view7f090c18 = null;
    view7f090c79.setOnClickListener(null);
    view7f090c79 = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;

    // The base class clears its own fields last, the reverse of the constructor, where it bound
    // first.
    super.unbind();
  }
}
