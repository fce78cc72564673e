/*
 * Looks up every view that ApplyAnchorActivity's form needs in the activity's window, stores each
 * one in the matching field, and clears those fields on unbind. The views bound here are: a
 * StateLinearLayout root; a header LinearLayout; four check boxes, cbxLiveFb, cbxLiveBb,
 * cbxLiveESport and cbxLiveOther; text inputs for real name, ID card, contact number, profile,
 * phone and SMS code; three contact radio buttons; two card image views; a ShapeTextView SMS
 * request button; an agreement check box and its text; a profile counter; and a save button. Only
 * fields are bound and no listeners are set, so unbind just nulls the fields.
 */
package com.branezo.liveapp.live.subactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class ApplyAnchorActivity_ViewBinding implements Unbinder {
    public ApplyAnchorActivity target;

    @UiThread
    public ApplyAnchorActivity_ViewBinding(ApplyAnchorActivity target) {
        // The decor view is the search root, so these ids may sit anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyAnchorActivity_ViewBinding(ApplyAnchorActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if its id is missing or the view is not of
        // the requested class. A layout change that drops or retypes any of these views therefore
        // fails here, when the binding is created.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.apply_anchor_layout, "field 'rootLayout'", StateLinearLayout.class);
        target.baseHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_base_header, "field 'baseHeaderLayout'", LinearLayout.class);
        target.cbxLiveFb = Utils.findRequiredViewAsType(source, R.id.cbx_live_fb, "field 'cbxLiveFb'", CheckBox.class);
        target.cbxLiveBb = Utils.findRequiredViewAsType(source, R.id.cbx_live_bb, "field 'cbxLiveBb'", CheckBox.class);
        target.cbxLiveESport = Utils.findRequiredViewAsType(source, R.id.cbx_live_esports, "field 'cbxLiveESport'", CheckBox.class);
        target.cbxLiveOther = Utils.findRequiredViewAsType(source, R.id.cbx_live_other, "field 'cbxLiveOther'", CheckBox.class);
        target.tvLiveExperience = Utils.findRequiredViewAsType(source, R.id.tv_live_exper, "field 'tvLiveExperience'", TextView.class);
        target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
        target.edtIDCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'edtIDCard'", EditText.class);
        target.rbContactQQ = Utils.findRequiredViewAsType(source, R.id.rb_contact_qq, "field 'rbContactQQ'", RadioButton.class);
        target.rbContactWechat = Utils.findRequiredViewAsType(source, R.id.rb_contact_wechat, "field 'rbContactWechat'", RadioButton.class);
        target.rbContactPhone = Utils.findRequiredViewAsType(source, R.id.rb_contact_phone, "field 'rbContactPhone'", RadioButton.class);
        target.edtContactNum = Utils.findRequiredViewAsType(source, R.id.edt_contact_number, "field 'edtContactNum'", EditText.class);
        target.ivImgCard = Utils.findRequiredViewAsType(source, R.id.img_id_card, "field 'ivImgCard'", ImageView.class);
        target.ivImgCardBack = Utils.findRequiredViewAsType(source, R.id.img_id_card_back, "field 'ivImgCardBack'", ImageView.class);
        target.edtPersonProfile = Utils.findRequiredViewAsType(source, R.id.edt_person_profile, "field 'edtPersonProfile'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_real_phone, "field 'edtPhone'", EditText.class);
        target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", EditText.class);
        // The layout must use ShapeTextView at stv_request_sms_code; a plain TextView there fails
        // the type check.
        target.sendSmsCode = Utils.findRequiredViewAsType(source, R.id.stv_request_sms_code, "field 'sendSmsCode'", ShapeTextView.class);
        target.cbxLiveAgreement = Utils.findRequiredViewAsType(source, R.id.cbx_live_agreement, "field 'cbxLiveAgreement'", CheckBox.class);
        target.tvLiveAgreement = Utils.findRequiredViewAsType(source, R.id.tv_live_agreement, "field 'tvLiveAgreement'", TextView.class);
        target.tvProfileCount = Utils.findRequiredViewAsType(source, R.id.tv_profile_count, "field 'tvProfileCount'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyAnchorActivity target = this.target;
        // Guards against a second unbind. target is cleared on the next line, so any repeat call
        // trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field in the activity reads null, so activity code that runs
        // after unbind must not touch them.
        target.rootLayout = null;
        target.baseHeaderLayout = null;
        target.cbxLiveFb = null;
        target.cbxLiveBb = null;
        target.cbxLiveESport = null;
        target.cbxLiveOther = null;
        target.tvLiveExperience = null;
        target.edtRealName = null;
        target.edtIDCard = null;
        target.rbContactQQ = null;
        target.rbContactWechat = null;
        target.rbContactPhone = null;
        target.edtContactNum = null;
        target.ivImgCard = null;
        target.ivImgCardBack = null;
        target.edtPersonProfile = null;
        target.edtPhone = null;
        target.editSmsCode = null;
        target.sendSmsCode = null;
        target.cbxLiveAgreement = null;
        target.tvLiveAgreement = null;
        target.tvProfileCount = null;
        target.tvSave = null;
    }
}
