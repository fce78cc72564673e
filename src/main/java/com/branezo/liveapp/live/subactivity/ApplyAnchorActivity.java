/*
 * Runs a single screen where a user applies to become an anchor. On start it asks the server for
 * the user's application record. It then either fills the form for editing or shows a status page:
 * waiting, approved with a button into the user's room, or rejected with the reason and a way back
 * to the form. The user picks match types, experience, contact method and two ID photos, which
 * stay local paths with a preview until submit. Submitting validates the form, uploads both photos
 * front first, and only when the server returns at least two URLs posts the whole form with them.
 * Each result callback returns early once the activity is destroyed, so no view is touched
 * afterwards.
 */
package com.branezo.liveapp.live.subactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.dialog.BottomPopup;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.ImageSelectorUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.http.UploadCallback;
import com.branezo.liveapp.live.entity.ApplyAnchorInfoResp;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.activity.AgreementPrivacyActivity;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.entity.PostAnchorIDCardRes;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.PermissionUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommonRationale;
import com.branezo.liveapp.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.vise.log.ViseLog;
import com.yanzhenjie.permission.AndPermission;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 主播申请认证
 */
public class ApplyAnchorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of ApplyAnchorInfoResp.getState() that showStateView switches on; any other value
     * leaves the layout unchanged.
     */
    public static final int STATE_WAITING = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAIL = 2;
    @BindView(R.id.apply_anchor_layout)
    public StateLinearLayout rootLayout;
    @BindView(R.id.ll_base_header)
    public LinearLayout baseHeaderLayout;
    /**
     * Kept in a field so the item-select callback can dismiss the popup it belongs to.
     */
    public BottomPopup bottomPopup;
    /**
     * View ids the state layout leaves visible while it shows loading, error or empty states, so
     * the header stays on screen.
     */
    public List<Integer> ignoreList = new ArrayList<>();

    @BindView(R.id.cbx_live_fb)
    public CheckBox cbxLiveFb;
    @BindView(R.id.cbx_live_bb)
    public CheckBox cbxLiveBb;
    @BindView(R.id.cbx_live_esports)
    public CheckBox cbxLiveESport;
    @BindView(R.id.cbx_live_other)
    public CheckBox cbxLiveOther;
    @BindView(R.id.edt_real_name)
    public EditText edtRealName;
    @BindView(R.id.edit_id_card)
    public EditText edtIDCard;
    @BindView(R.id.img_id_card)
    public ImageView ivImgCard;
    @BindView(R.id.img_id_card_back)
    public ImageView ivImgCardBack;
    @BindView(R.id.tv_live_exper)
    public TextView tvLiveExperience;
    @BindView(R.id.rb_contact_qq)
    public RadioButton rbContactQQ;
    @BindView(R.id.rb_contact_wechat)
    public RadioButton rbContactWechat;
    @BindView(R.id.rb_contact_phone)
    public RadioButton rbContactPhone;
    @BindView(R.id.edt_contact_number)
    public EditText edtContactNum;
    @BindView(R.id.edt_real_phone)
    public EditText edtPhone;
    @BindView(R.id.stv_request_sms_code)
    public ShapeTextView sendSmsCode;
    @BindView(R.id.edit_sms_code)
    public EditText editSmsCode;
    @BindView(R.id.edt_person_profile)
    public EditText edtPersonProfile;
    @BindView(R.id.cbx_live_agreement)
    public CheckBox cbxLiveAgreement;
    @BindView(R.id.tv_live_agreement)
    public TextView tvLiveAgreement;
    @BindView(R.id.tv_profile_count)
    public TextView tvProfileCount;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    public List<String> imagePath = new ArrayList<>();

    /**
     * Index 0 is a heading row and the last index closes the popup; only the indices between them
     * are real choices, and the chosen index is what is sent as liveHistory.
     */
    public String[] liveExperienceItem = {"直播经验", "1个月", "3个月", "1年", "2年", "5年", "5年以上", "取消"};

    /**
     * Defaults to index 1, the same entry setLiveExperience shows as its fallback label, so label
     * and value agree when nothing is chosen.
     */
    public int liveHistory = 1;

    /**
     * 0 means no contact method is chosen; 1, 2 and 3 are set by the QQ, WeChat and phone radio
     * buttons in initView and sent as is on submit.
     */
    public int contactType = 0;

    /**
     * Starting an activity from a context that is not an Activity, such as the application
     * context, needs FLAG_ACTIVITY_NEW_TASK on Android, so the flag is added only in that case.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, ApplyAnchorActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_anchor_layout;
    }

    @Override
    public void initData() {
        // Must be added before showLoading so the header is already excluded from the first state
        // overlay; every later showError/showEmpty call reuses this same list.
        ignoreList.add(R.id.ll_base_header);
        rootLayout.showLoading(ignoreList);
        getApplyState();

    }

    @Override
    public void initView() {
        baseHeaderLayout.setBackgroundColor(Color.WHITE);
        tvTitle.setText("认证信息");
        // Only these three fields recompute the submit button's selected state as text changes.
        addTextWatcher(edtRealName);
        addTextWatcher(edtIDCard);
        addTextWatcher(edtPersonProfile);

        // Caps input length; the 5000 limit matches the counter text written by the profile
        // watcher.
        edtRealName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        edtIDCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        edtPersonProfile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5000)});


        tvLiveExperience.setOnClickListener(this);
        ivImgCard.setOnClickListener(this);
        ivImgCardBack.setOnClickListener(this);
        tvLiveAgreement.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // Each listener only acts on becoming checked, so contactType always holds the last
        // checked option. Calling setChecked(true) in code, as setContactType does, also fires it.
        rbContactQQ.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                contactType = 1;
            }
        });

        rbContactWechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                contactType = 2;
            }
        });

        rbContactPhone.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                contactType = 3;
            }
        });
    }

    /**
     * Local file paths of the front and back ID photos, set by uploadFile; both must be non-empty
     * before submit, and they are uploaded only in updateCardImage.
     */
    public String idCardImg;
    public String idCardBackImg;

    /**
     * Loads the current application record. An applyState of 0 opens the editable form prefilled
     * with any saved values; any other applyState shows the review status page for getState(). A
     * null result, a failure or an error all show a retryable error page.
     */
    private void getApplyState() {

        Api.getApplyAnchorState(new RequestCallback<ApplyAnchorInfoResp>() {

            @Override
            public void onSucceed(ApplyAnchorInfoResp result) {
                if (isDestroyed) {
                    return;
                }
                if (result != null) {

                    if (result.getApplyState() == 0) {
                        showContent(result);
                    } else {
                        int state = result.getState();
                        String reason = result.getReason();
                        showStateView(state, reason, result.getRoomId());
                    }
                } else {
                    showRequestError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }

                // The server message is shown only when present; the error page appears either
                // way.
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                }
                showRequestError();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                showRequestError();
            }
        });
    }

    /**
     * The null check covers a call made before the views are bound; the retry button simply
     * repeats getApplyState.
     */
    private void showRequestError() {
        if (rootLayout != null) {
            rootLayout.showError(null, null, null, v -> getApplyState(), ignoreList);
        }
    }

    /**
     * Builds the status text for one review state and hands it to the state layout. Each branch
     * greys and shrinks the whole sentence to 0.85 size, then recolors the key word by finding it
     * with indexOf in the formatted string. roomId is used only by the approved branch.
     */
    private void showStateView(final int state, String reason, final long roomId) {
        String waitingText = getString(R.string.state_expert_apply_waiting);
        SpannableStringBuilder applyStatusStr = new SpannableStringBuilder();
        switch (state) {

            case STATE_WAITING: {
                String hintStr = getString(R.string.args_state_anchor_apply_waiting, waitingText);
                applyStatusStr.append(hintStr);
                int index = hintStr.indexOf(waitingText);
                applyStatusStr.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A7B6")), 0, hintStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                applyStatusStr.setSpan(new RelativeSizeSpan(0.85f), 0, hintStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                applyStatusStr.setSpan(new ForegroundColorSpan(Color.parseColor("#F25F5F")), index, index + waitingText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The waiting page has no button, so showEmpty is used instead of showError.
                rootLayout.showEmpty(R.mipmap.img_expert_apply_waiting, applyStatusStr, ignoreList);
                break;
            }
            case STATE_SUCCESS: {
                String successText = getString(R.string.state_expert_apply_success);
                String successHintStr = getString(R.string.args_state_anchor_apply_success, successText);
                applyStatusStr.append(successHintStr);

                int successIndex = successHintStr.indexOf(successText);
                applyStatusStr.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A7B6")), 0, successHintStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                applyStatusStr.setSpan(new RelativeSizeSpan(0.85f), 0, successHintStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                applyStatusStr.setSpan(new ForegroundColorSpan(Color.parseColor("#35C899")), successIndex, successIndex + successText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (rootLayout != null) {
                    // showError is used here as a page with an action button; tapping it opens the
                    // user's live room and finishes this activity so back does not return here.
                    rootLayout.showError(R.mipmap.img_expert_apply_successful, applyStatusStr, "进入我的房间", v -> {
                        LiveRoomActivity.startActivity(ApplyAnchorActivity.this, roomId);
                        finish();
                    }, ignoreList);
                }
                break;
            }
            case STATE_FAIL: {
                // A null reason becomes "" so getString and length() work. indexOf("") then gives
                // 0, and the highlight span has zero length.
                if (reason == null) {
                    reason = "";
                }

                String failText = getString(R.string.args_state_anchor_apply_fail, reason);
                applyStatusStr.append(failText);
                int failIndex = failText.indexOf(reason);
                applyStatusStr.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 0, failText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                applyStatusStr.setSpan(new RelativeSizeSpan(0.85f), 0, failText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                applyStatusStr.setSpan(new ForegroundColorSpan(Color.parseColor("#F25F5F")), failIndex, failIndex + reason.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                String failAgain = getString(R.string.apply_again);
                SpannableString failAgainSpan = new SpannableString(failAgain);
                // White text for the button label.
                failAgainSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 0, failAgain.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (rootLayout != null) {
                    rootLayout.showError(R.mipmap.img_expert_apply_fail, applyStatusStr, failAgainSpan, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Goes back to the form view; no request is made until the user
                            // submits again.
                            ApplyAnchorActivity.this.rootLayout.showContent();
                        }
                    }, ignoreList);
                }
                break;
            }

        }

    }

    /**
     * Shows the form and copies the saved values into it. Fields whose saved value is null or
     * empty keep what they had.
     */
    private void showContent(ApplyAnchorInfoResp content) {
        rootLayout.showContent();
        if (StringUtils.isNotNull(content.getCard())) {
            edtIDCard.setText(content.getCard());
        }

        if (StringUtils.isNotNull(content.getRealName())) {
            edtRealName.setText(content.getRealName());
        }

        if (StringUtils.isNotNull(content.getMatchTypes())) {
            // Match types arrive as comma-separated codes 1 to 4, one per checkbox; for example
            // "1,3" checks football and esports. Unknown codes are ignored, and checkboxes are
            // only ever checked here, never cleared.
            String[] type = content.getMatchTypes().split(",");
            if (!Utils.isEmpty(type)) {
                for (String cType : type) {
                    switch (cType) {

                        case "1":
                            cbxLiveFb.setChecked(true);
                            break;
                        case "2":
                            cbxLiveBb.setChecked(true);
                            break;
                        case "3":
                            cbxLiveESport.setChecked(true);
                            break;
                        case "4":
                            cbxLiveOther.setChecked(true);
                            break;
                    }
                }
            }

        }

        setLiveExperience(content.getLiveHistory());

        // Checking a radio button here fires its listener, so the contactType field is restored
        // together with the UI.
        setContactType(content.getContact());

        if (StringUtils.isNotNull(content.getContactNum())) {
            edtContactNum.setText(content.getContactNum());
        }

        if (StringUtils.isNotNull(content.getIntro())) {
            edtPersonProfile.setText(content.getIntro());
        }


    }

    /**
     * Sets the label and, for a valid index, liveHistory. Index 0 (the title) and out-of-range
     * values fall back to the "1个月" text.
     */
    private void setLiveExperience(int liveExperience) {

        if (liveExperience > 0 && liveExperience < liveExperienceItem.length) {
            tvLiveExperience.setText("直播经验： " + liveExperienceItem[liveExperience]);
            liveHistory = liveExperience;
        } else {
            tvLiveExperience.setText("直播经验： 1个月");
        }

    }

    /**
     * The parameter shadows the contactType field. For 1 to 3 the field is updated through the
     * radio listener. For 0 or unknown values all buttons are unchecked, and the field keeps its
     * current value because unchecking does not fire the listener's checked branch.
     */
    private void setContactType(int contactType) {

        switch (contactType) {

            case 1:
                rbContactQQ.setChecked(true);
                break;
            case 2:
                rbContactWechat.setChecked(true);
                break;
            case 3:
                rbContactPhone.setChecked(true);
                break;
            default:
                rbContactQQ.setChecked(false);
                rbContactWechat.setChecked(false);
                rbContactPhone.setChecked(false);
                break;
        }
    }

    /**
     * Watches one field. On any non-empty text it recomputes whether the whole form is ready and
     * marks the submit button selected. On empty text it clears the selection, since an empty
     * watched field always fails checkEnable. The profile field also updates its length counter.
     */
    private void addTextWatcher(final EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    boolean flag = checkEnable();
                    tvSave.setSelected(flag);

                    if (editText == edtPersonProfile) {
                        tvProfileCount.setText(s.length() + "/5000");
                    }

                } else {
                    tvSave.setSelected(false);

                    if (editText == edtPersonProfile) {
                        tvProfileCount.setText("0/5000");
                    }
                }
            }
        });
    }

    /**
     * Lighter check used only for the submit button's look. It needs name, ID number, at least one
     * match type, a profile and both photos. It does not check the agreement, contact number, ID
     * format or profile length; commitInfo checks those on tap.
     */
    private boolean checkEnable() {

        if (Utils.isEditTextEmpty(edtRealName)
                || Utils.isEditTextEmpty(edtIDCard))
            return false;

        if (!cbxLiveFb.isChecked() && !cbxLiveBb.isChecked()
                && !cbxLiveESport.isChecked() && !cbxLiveOther.isChecked())
            return false;

        if (Utils.isEditTextEmpty(edtPersonProfile))
            return false;

        if (!StringUtils.isNotNull(idCardImg) || !StringUtils.isNotNull(idCardBackImg))
            return false;

        return true;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the views registered in initView reach here.
        switch (v.getId()) {
            case R.id.tv_live_exper:
                showLiveExperienceDialog();
                break;
            case R.id.img_id_card:
                selectPic(true);
                break;
            case R.id.img_id_card_back:
                selectPic(false);
                break;
            case R.id.tv_live_agreement:
                AgreementPrivacyActivity.enter(this, "直播协议", 0);
                break;
            case R.id.tv_save:
                commitInfo();
                break;
        }
    }


    /**
     * Builds the experience popup: the first and last rows are grey at 12sp, the choices are 14sp.
     */
    private void showLiveExperienceDialog() {
        List<BottomItem> items = new ArrayList<>();

        for (int i = 0; i < liveExperienceItem.length; i++) {
            BottomItem item = new BottomItem();
            item.setTitle(liveExperienceItem[i]);
            if (i == 0 || i == (liveExperienceItem.length - 1)) {
                item.setColorId(R.color.text_gray);
                item.setTextSize_sp(12);
            } else {
                item.setColorId(R.color.c_333333);
                item.setTextSize_sp(14);
            }
            items.add(item);
        }

        bottomPopup = new BottomPopup(this, items, new BottomPopup.OnVideoSelectClickListener() {
            @Override
            public void onItemSelect(int position) {
                // Tapping the heading row (0) does nothing and keeps the popup open. Tapping the
                // last row only dismisses it. Any other row, for example 3, shows that entry's
                // label and sets liveHistory to 3.
                if (position > 0) {
                    if (position != (liveExperienceItem.length - 1)) {
                        tvLiveExperience.setText("直播经验： " + liveExperienceItem[position]);
                        liveHistory = position;
                    }
                    bottomPopup.dismiss();
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        bottomPopup.show(this.tvLiveExperience);
    }

    /**
     * flag is true for the front ID photo and false for the back; it is passed unchanged through
     * camera/photo to uploadFile. The binder is registered before addAll, so each String item is
     * drawn with it; row 0 takes a photo and any other row picks from the gallery.
     */
    private void selectPic(boolean flag) {
        IOSBottomListPopupWindow iosBottomListPopupWindow = new IOSBottomListPopupWindow(this);
        iosBottomListPopupWindow.show();

        List<String> items = new ArrayList<>(2);
        items.add("拍照");
        items.add("相册");

        IOSMenuItemViewBinder iosMenuItemViewBinder = new IOSMenuItemViewBinder();
        iosMenuItemViewBinder.setOnItemClickListener(position -> {
            iosBottomListPopupWindow.dismiss();
            if (position == 0) {
                camera(flag);
            } else {
                photo(flag);
            }
        });
        iosBottomListPopupWindow.register(String.class, iosMenuItemViewBinder);
        iosBottomListPopupWindow.addAll(items);
    }

    /**
     * If the camera permission is already held, takes a photo with a 16:9 crop and stores it.
     * Otherwise it shows a permission description banner and requests the permission. On grant it
     * calls itself again, which now takes the first branch. On denial a dialog offers to open this
     * app's system settings page.
     */
    private void camera(boolean flag) {
        if (AndPermission.hasPermissions(this, "android.permission.CAMERA")) {
            new ImageSelectorUtils(false)
                    .setAspectRatio(16, 9)
                    .takePhoto(this, new ImageSelectorUtils.PhotoCallback() {
                        @Override
                        public void onSuccess(String photoPath) {
                            ViseLog.e("camera:" + photoPath);
                            uploadFile(photoPath, flag);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            // The banner shown here is hidden in onResume and onRequestPermissionsResult, after
            // the system prompt or a return from settings.
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.CAMERA")
                    .onGranted(permissions -> {
                        camera(flag);
                    })
                    .onDenied(permissions -> {
                        CustomDialog customDialog = new CustomDialog(this);
                        customDialog.setTitle("权限申请");
                        customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
                        customDialog.setCancel("取消", Dialog::dismiss);
                        customDialog.setConfirm("确定", dialog -> {
                            dialog.dismiss();
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
                        });
                        customDialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
        }
    }

    /**
     * Same flow as camera but for the gallery. From API 33, Android uses the READ_MEDIA_*
     * permissions instead of the external storage ones, so the requested set depends on the SDK
     * level.
     */
    private void photo(boolean flag) {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        } else {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }

        if (AndPermission.hasPermissions(this, permissions)) {
            new ImageSelectorUtils(false)
                    .setAspectRatio(16, 9)
                    .selectPhoto(this, new ImageSelectorUtils.PhotoCallback() {
                        @Override
                        public void onSuccess(String photoPath) {
                            ViseLog.e("photo:" + photoPath);
                            uploadFile(photoPath, flag);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(permissions1 -> {
                        // Re-entering after the grant reaches the hasPermissions branch and opens
                        // the picker.
                        photo(flag);
                    })
                    .onDenied(permissions1 -> {
                        CustomDialog customDialog = new CustomDialog(this);
                        customDialog.setTitle("权限申请");
                        customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
                        customDialog.setCancel("取消", Dialog::dismiss);
                        customDialog.setConfirm("确定", dialog -> {
                            dialog.dismiss();
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
                        });
                        customDialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
        }
    }


    /**
     * Despite its name, sends nothing: it records the local path for the chosen side and shows it
     * in the matching preview. The actual upload happens in updateCardImage on submit.
     */
    private void uploadFile(String photoPath, boolean flag) {

        if (flag) {
            idCardImg = photoPath;
            ImageUtils.loadFileImage(ivImgCard, photoPath);
        } else {
            idCardBackImg = photoPath;
            ImageUtils.loadFileImage(ivImgCardBack, photoPath);
        }

    }

    /**
     * Checks fields in screen order and stops at the first failure with a toast. The contact
     * number is required only when a contact type is chosen. The profile needs at least 15
     * characters after the empty check, and the agreement must be ticked. Only a fully valid form
     * starts the photo upload.
     */
    private void commitInfo() {

        if (!cbxLiveFb.isChecked() && !cbxLiveBb.isChecked() && !cbxLiveESport.isChecked() && !cbxLiveOther.isChecked()) {
            ToastUtils.show("请选择直播赛事的类型");
            return;
        }

        if (Utils.isEditTextEmpty(edtRealName)) {
            ToastUtils.show("请输入您的真实姓名");
            return;
        }

        if (Utils.isEditTextEmpty(edtIDCard)) {
            ToastUtils.show("请输入您的身份证号码");
            return;
        }

        if (!Utils.isCorrectIdCard(edtIDCard.getText().toString())) {
            ToastUtils.show(R.string.toast_check_id_card_please);
            return;
        }

        if (TextUtils.isEmpty(idCardImg)) {
            ToastUtils.show(R.string.tip_id_card_expert);
            return;
        }

        if (TextUtils.isEmpty(idCardBackImg)) {
            ToastUtils.show("请上传背面身份证照片");
            return;
        }

        if (contactType != 0) {

            if (TextUtils.isEmpty(edtContactNum.getText().toString().trim())) {
                ToastUtils.show("请输入您联系方式的号码");
                return;
            }
        }

        if (Utils.isEditTextEmpty(edtPersonProfile)) {
            ToastUtils.show("个人简历不能为空哦");
            return;
        }

        if (edtPersonProfile.getText().length() < 15) {
            ToastUtils.show("个人简历不少于15个字");
            return;
        }

        if (!cbxLiveAgreement.isChecked()) {
            ToastUtils.show("请勾选直播协议");
            return;
        }


        //先上传身份证图片地址
        updateCardImage();


    }

    /**
     * Shows the global loading indicator, which stays up on success until submitAuthInfo's reply
     * dismisses it. Every failure path here dismisses it at once.
     */
    private void updateCardImage() {

        showGlobalLoading();

        ArrayList<String> ids = new ArrayList<>();
        // Front is added before back; the returned URL list is passed on in the order the server
        // gives it.
        ids.add(idCardImg);
        ids.add(idCardBackImg);


        Api.postAnchorImages(ids, new UploadCallback<PostAnchorIDCardRes>() {
            @Override
            public void inProgress(float progress, long total, int id) {

            }

            @Override
            public void onSucceed(PostAnchorIDCardRes result) {
                if (isDestroyed) {
                    return;
                }

                // Success needs a non-null body with data and code 200, and at least two URLs in
                // the list; anything less counts as an error.
                boolean resultState = result != null && result.getData() != null
                        && result.getCode() == 200;
                if (resultState) {

                    if (!Utils.isEmpty(result.getData().getList()) && result.getData().getList().size() > 1) {

                        List<String> idCardPath = result.getData().getList();
                        submitAuthInfo(idCardPath);

                    } else {
                        toastError();
                        dismissGlobalLoading();
                    }

                } else {
                    toastError();
                    dismissGlobalLoading();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }

                toast(msg);
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
                dismissGlobalLoading();
            }
        });


    }

    /**
     * Sends the application with the uploaded photo URLs. Checked match types are joined in fixed
     * order 1, 2, 3, 4 with commas, so football plus esports becomes "1,3".
     */
    private void submitAuthInfo(List<String> imgUrls) {


        List<String> matchType = new ArrayList<>();

        if (cbxLiveFb.isChecked()) {
            matchType.add("1");
        }

        if (cbxLiveBb.isChecked()) {
            matchType.add("2");
        }

        if (cbxLiveESport.isChecked()) {
            matchType.add("3");
        }

        if (cbxLiveOther.isChecked()) {
            matchType.add("4");
        }

        StringBuilder type = new StringBuilder();

        for (int i = 0; i < matchType.size(); i++) {

            if (i == 0) {
                type.append(matchType.get(i));
            } else {
                type.append(",");
                type.append(matchType.get(i));
            }

        }


        String contactNumStr;
        // With no contact type chosen, any typed number is dropped and an empty string is sent.
        if (contactType != 0) {
            contactNumStr = edtContactNum.getText().toString();
        } else {
            contactNumStr = "";
        }

        Api.postApplyAnchorInfo(type.toString(), liveHistory, edtRealName.getText().toString(), imgUrls,
                edtIDCard.getText().toString(), contactType, contactNumStr,
                edtPersonProfile.getText().toString(), new RequestCallback<ResString>() {

                    @Override
                    public void onSucceed(ResString result) {
                        if (isDestroyed) {
                            return;
                        }

                        dismissGlobalLoading();
                        ToastUtils.show("主播申请提交成功");
                        // After a successful submit the screen shows the waiting page locally
                        // instead of reloading the state; the room id is unused on that page.
                        showStateView(STATE_WAITING, "", 0);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isDestroyed) {
                            return;
                        }

                        toast(msg);
                        dismissGlobalLoading();
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) {
                            return;
                        }
                        toastError();
                        dismissGlobalLoading();
                    }
                });

    }


    /**
     * Hides the permission description banner when the screen comes back, for example after
     * returning from the settings page.
     */
    @Override
    public void onResume() {
        super.onResume();
        PermissionUtils.hidePermissionDesc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.hidePermissionDesc();
    }

    private void requestPermission(boolean isCamera) {

    }

}
