/*
 * Connects ExpertApplyActivity's view fields to views in its layout and sends clicks on four of
 * them to the activity's click method. The constructor looks up each required view by id, assigns
 * it to the target field and keeps the clickable ones in its own fields. unbind reverses this by
 * clearing the target fields and detaching the listeners. ButterKnife's required lookups throw if
 * a view is missing or has the wrong type, so the layout must contain every id used here.
 */
package com.branezo.liveapp.recommend.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class ExpertApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; a null value means unbind has already run.
   */
  public ExpertApplyActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the target
   * fields are cleared.
   */
  public View imgIdCardView;

  public View tvPhoneView;

  public View tvRequestSmsCodeView;

  public View tvSaveView;

  @UiThread
  public ExpertApplyActivity_ViewBinding(ExpertApplyActivity target) {
    // The window's decor view is the default lookup root, so this constructor only works after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertApplyActivity_ViewBinding(final ExpertApplyActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", StateLinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // Looks up the view and casts it in separate steps, because the raw view is also kept and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.img_id_card, "field 'ivImgCard' and method 'click'");
    target.ivImgCard = Utils.castView(view, R.id.img_id_card, "field 'ivImgCard'", ImageView.class);
    imgIdCardView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its reset, so a
    // fast double tap calls click once; the clicked view is passed on so the one click method can
    // tell the four views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other_identification, "field 'rvOther'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'click'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_request_sms_code, "field 'sendSmsCode' and method 'click'");
    target.sendSmsCode = Utils.castView(view, R.id.tv_request_sms_code, "field 'sendSmsCode'", ShapeTextView.class);
    tvRequestSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'click'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertApplyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.etName = null;
    target.etIdCard = null;
    target.ivImgCard = null;
    target.rvOther = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.sendSmsCode = null;
    target.editSmsCode = null;
    target.tvSave = null;

    // Detaching the listeners drops the closures that reference the activity.
    imgIdCardView.setOnClickListener(null);
    imgIdCardView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvRequestSmsCodeView.setOnClickListener(null);
    tvRequestSmsCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
