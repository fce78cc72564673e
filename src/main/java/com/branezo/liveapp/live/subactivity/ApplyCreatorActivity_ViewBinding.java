package com.branezo.liveapp.live.subactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class ApplyCreatorActivity_ViewBinding implements Unbinder {

  public ApplyCreatorActivity target;

  @UiThread
  public ApplyCreatorActivity_ViewBinding(ApplyCreatorActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCreatorActivity_ViewBinding(ApplyCreatorActivity target, View source) {
    this.target = target;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.apply_creator_layout, "field 'rootLayout'", StateLinearLayout.class);
    target.baseHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_base_header, "field 'baseHeaderLayout'", LinearLayout.class);
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.edtIDCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'edtIDCard'", EditText.class);
    target.ivImgCard = Utils.findRequiredViewAsType(source, R.id.img_id_card, "field 'ivImgCard'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCreatorActivity target = this.target;
    // unbind works once; a second call throws. Afterwards every bound field is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.baseHeaderLayout = null;
    target.edtRealName = null;
    target.edtIDCard = null;
    target.ivImgCard = null;
    target.tvSubmit = null;
  }
}
