package com.branezo.liveapp.live.subactivity;

import android.Manifest;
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.ImageSelectorUtils;
import com.branezo.liveapp.community.entity.PostImagesRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.http.UploadCallback;
import com.branezo.liveapp.live.entity.ApplyAuthorResp;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.PermissionUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommonRationale;
import com.branezo.liveapp.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.yanzhenjie.permission.AndPermission;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：申请创作者页面
 */
public class ApplyCreatorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Every state call on this layout (loading, empty, error) is passed ignoreList, which holds
     * the header id.
     */
    @BindView(R.id.apply_creator_layout)
    public StateLinearLayout rootLayout;

    @BindView(R.id.ll_base_header)
    public LinearLayout baseHeaderLayout;

    @BindView(R.id.edt_real_name)
    public EditText edtRealName;

    @BindView(R.id.edit_id_card)
    public EditText edtIDCard;

    @BindView(R.id.img_id_card)
    public ImageView ivImgCard;

    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    /**
     * Filled once in initData with the header id, before the first showLoading call.
     */
    public List<Integer> ignoreList = new ArrayList<>();

    /**
     * Local path of the picked ID card photo. It is null until uploadFile runs, and while null the
     * submit button stays unselected. The server copy's src is passed to submitAuthInfo and not
     * stored here.
     */
    public String idCardImg;

    /**
     * Values of getAuditStatus(). A status of 0 means no application yet and is handled in
     * getApplyState.
     */
    public static final int STATE_WAITING = 1; // 审核中

    public static final int STATE_SUCCESS = 2; // 审核成功

    public static final int STATE_FAIL = 3; // 审核失败

    /**
     * 跳转到申请创作者页面
     */
    public static void enterActivity(Context context) {
        // A non-Activity context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        Intent intent = new Intent(context, ApplyCreatorActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void initData() {
        // Added before showLoading so the very first state change already receives the header id.
        ignoreList.add(R.id.ll_base_header);
        rootLayout.showLoading(ignoreList);
        getApplyState();// 获取申请信息
    }

    @Override
    public void initView() {
        tvTitle.setText("认证信息");
        // setFilters replaces any filters set in the layout. The name is capped at 10 characters
        // and the ID number at 18.
        edtRealName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        edtIDCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        addTextWatcher(edtRealName);
        addTextWatcher(edtIDCard);
        ivImgCard.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * The submit button's selected state is only its visual enabled look, recomputed after every
     * edit. It stays clickable either way, and commitInfo repeats the checks.
     */
    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field deselects at once without calling checkEnable.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    tvSubmit.setSelected(checkEnable());
                } else {
                    tvSubmit.setSelected(false);
                }
            }
        });
    }

    /**
     * All three are needed: both fields non-empty and a photo path set. The ID number format is
     * checked only in commitInfo.
     */
    private boolean checkEnable() {
        return !Utils.isEditTextEmpty(edtRealName) && !Utils.isEditTextEmpty(edtIDCard) && StringUtils.isNotNull(idCardImg);
    }

    /**
     * Missing data or status 0 shows the form. Statuses 1–3 go to showStateView. A failure or
     * error shows the retry view.
     */
    private void getApplyState() {
        Api.getApplyAuthorInfo(new RequestCallback<ApplyAuthorResp>() {

            @Override
            public void onSucceed(ApplyAuthorResp resp) {
                if (resp != null && resp.getData() != null) {
                    if (resp.getData().getAuditStatus() == 0) { // 未申请
                        rootLayout.showContent();
                    } else {
                        showStateView(resp.getData().getAuditStatus(), resp.getData().getFailReason());
                    }
                } else {
                    rootLayout.showContent();
                }
            }

            @Override
            public void onFailed(int code, String t) {
                // The server message is toasted only when non-empty; the error view is shown in
                // both cases.
                if (StringUtils.isNotNull(t)) {
                    ToastUtils.showCenter(t);
                }
                showRequestError();
            }

            @Override
            public void onError() {
                showRequestError();
            }
        });
    }

    /**
     * The retry click only re-sends the request. The layout stays in its error state until a
     * callback replaces it.
     */
    private void showRequestError() {
        rootLayout.showError(null, null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getApplyState();
            }
        }, ignoreList);
    }

    /**
     * 根据状态显示不同的内容
     */
    private void showStateView(int state, String reason) {
        // Each case greys the whole text, scales it to 0.85 and colours one segment. For waiting
        // and success the fixed prefix "亲， 您的创作者申请" is 10 characters, so the coloured span is [10,
        // 10 + targetText.length()).
        String targetText = getString(R.string.state_expert_apply_waiting);
        String totalText;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        switch (state) {
            case STATE_WAITING:
                totalText = "亲， 您的创作者申请" + targetText + "，请耐心等待！";
                stringBuilder.append(totalText);
                // indexOf returns the first match, so this is 10 unless the status text also
                // occurs inside the prefix.
                int startIndex = totalText.indexOf(targetText);
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A7B6")), 0, totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new RelativeSizeSpan(0.85f), 0, totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F25F5F")), startIndex, startIndex + targetText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rootLayout.showEmpty(R.mipmap.img_expert_apply_waiting, stringBuilder, ignoreList);
                break;
            case STATE_SUCCESS:
                targetText = getString(R.string.state_expert_apply_success);
                totalText = "亲， 您的创作者申请" + targetText;
                stringBuilder.append(totalText);
                startIndex = totalText.indexOf(targetText);
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A7B6")), 0, totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new RelativeSizeSpan(0.85f), 0, totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#35C899")), startIndex, startIndex + targetText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The success case uses the error view for its button. "去完成" opens MainActivity
                // with "news" and closes this page.
                rootLayout.showError(R.mipmap.img_expert_apply_successful, stringBuilder, "去完成", view1 -> {
                    MainActivity.toPage(this, "news");
                    finish();
                }, ignoreList);
                break;
            case STATE_FAIL:
                // In the fail case targetText is first the fixed prefix and is later reused for
                // the button label.
                targetText = "亲，您的创作者申请审核失败！\n原因：";
                if (reason == null) {
                    reason = "";
                }
                totalText = targetText + reason;
                stringBuilder.append(totalText);
                // With an empty reason, indexOf gives 0 and the coloured span has zero length.
                startIndex = totalText.indexOf(reason);
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 0, totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new RelativeSizeSpan(0.85f), 0, totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F25F5F")), startIndex, startIndex + reason.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetText = getString(R.string.apply_again);
                SpannableString spannableString = new SpannableString(targetText);
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, targetText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Reapplying makes no request; it only shows the form again for a new submission
                // through commitInfo.
                rootLayout.showError(R.mipmap.img_expert_apply_fail, stringBuilder, spannableString, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rootLayout.showContent();
                    }
                }, ignoreList);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_id_card:
                selectPic();
                break;
            case R.id.tv_submit:
                commitInfo();
                break;
            default:
                break;
        }
    }

    /**
     * The popup is shown before its items are registered. Item order must match the position
     * check: 0 is the camera, anything else is the album.
     */
    private void selectPic() {
        IOSBottomListPopupWindow iosListPopup = new IOSBottomListPopupWindow(this);
        iosListPopup.show();
        List<String> list = new ArrayList<>(2);
        list.add("拍照");
        list.add("相册");
        IOSMenuItemViewBinder binder = new IOSMenuItemViewBinder();
        binder.setOnItemClickListener((position) -> {
            iosListPopup.dismiss();
            if (position == 0) {
                camera();
            } else {
                photo();
            }
        });
        iosListPopup.register(String.class, binder);
        iosListPopup.addAll(list);
    }

    /**
     * 拍照
     */
    private void camera() {
        // When the permission is granted, the callback calls camera() again, so the photo is
        // always taken through the hasPermissions branch. The rationale text shown before the
        // request is hidden in onResume and onRequestPermissionsResult. On denial, a dialog offers
        // this app's system settings page.
        if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
            // 有相机权限，打开相机
            new ImageSelectorUtils(false).setAspectRatio(16, 9).takePhoto(this, new ImageSelectorUtils.PhotoCallback() {
                @Override
                public void onSuccess(String photo) {
                    // 显示身份证照片
                    uploadFile(photo);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            // 显示申请相机权限理由
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
            // 没有相机权限，去申请相机权限
            AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA).onGranted(data -> {
                // 有相机权限，打开相机
                camera();
            }).onDenied(data -> {
                CustomDialog customDialog = new CustomDialog(this);
                customDialog.setTitle("权限申请");
                customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
                customDialog.setCancel("取消", Dialog::dismiss);
                customDialog.setConfirm("确定", dialog -> {
                    dialog.dismiss();
                    // 去系统设置打开权限
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                });
                customDialog.show();
            }).rationale(new CommonRationale()).start();
        }
    }

    /**
     * 从相册中选择
     */
    private void photo() {
        // From API 33 on, storage permissions are replaced by READ_MEDIA_IMAGES and
        // READ_MEDIA_VIDEO. hasPermissions needs every entry of the array.
        String[] permissions;
        // 设置权限
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
        }
        if (AndPermission.hasPermissions(this, permissions)) {
            // 有相册权限，打开相册
            new ImageSelectorUtils(false).setAspectRatio(16, 9).selectPhoto(this, new ImageSelectorUtils.PhotoCallback() {
                @Override
                public void onSuccess(String photo) {
                    // 显示身份证照片
                    uploadFile(photo);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            // 显示申请相册权限理由
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
            // 没有相册权限，去申请相册权限
            AndPermission.with(this).runtime().permission(permissions).onGranted(data -> {
                // 有相册权限，打开相册
                photo();
            }).onDenied(data -> {
                CustomDialog customDialog = new CustomDialog(this);
                customDialog.setTitle("权限申请");
                customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
                customDialog.setCancel("取消", Dialog::dismiss);
                customDialog.setConfirm("确定", dialog -> {
                    dialog.dismiss();
                    // 去系统设置打开权限
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                });
                customDialog.show();
            }).rationale(new CommonRationale()).start();
        }
    }

    /**
     * Only stores the local path and previews it. The file is sent to the server on submit, in
     * updateCardImage. Picking again overwrites the previous path.
     */
    private void uploadFile(String filePath) {
        idCardImg = filePath;
        ImageUtils.loadFileImage(ivImgCard, filePath);
        tvSubmit.setSelected(checkEnable());
    }

    /**
     * 提交认证资料
     */
    private void commitInfo() {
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
        updateCardImage(); // 上传图片
    }

    /**
     * Two steps: upload the image, then submit the form with the returned src. The loading shown
     * here stays up through submitAuthInfo and is dismissed on every final branch of either
     * request. The isDestroyed checks keep callbacks from touching views after the activity is
     * gone.
     */
    private void updateCardImage() {
        showGlobalLoading();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(idCardImg);
        Api.postImages(paths, new UploadCallback<PostImagesRes>() {

            @Override
            public void onSucceed(PostImagesRes t) {
                if (isDestroyed) return;
                // Needs code 200 and non-empty data. Only one path is sent, so only the first
                // item's src is used.
                if (t != null && t.getCode() == 200 && !Utils.isEmpty(t.getData())) {
                    submitAuthInfo(t.getData().get(0).getSrc());
                } else {
                    dismissGlobalLoading();
                    ToastUtils.showCenter("图片上传失败");
                }
            }

            @Override
            public void onFailed(int code, String t) {
                if (isDestroyed) return;
                toast(t);
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
                dismissGlobalLoading();
            }

            @Override
            public void inProgress(float progress, long total, int id) {
            }
        });
    }

    /**
     * This parameter shadows the field: it is the server src, not the local path. The field text
     * is read at submit time, not when validated.
     */
    private void submitAuthInfo(String idCardImg) {
        Api.postApplyAuthorRequest(edtRealName.getText().toString(), edtIDCard.getText().toString(), idCardImg, new RequestCallback<ResString>() {

            @Override
            public void onSucceed(ResString t) {
                if (isDestroyed) return;
                dismissGlobalLoading();
                ToastUtils.show("创作者申请提交成功");
                // Shows the waiting view locally without re-fetching the status. The reason is
                // unused for that state.
                showStateView(STATE_WAITING, "");
            }

            @Override
            public void onFailed(int code, String t) {
                if (isDestroyed) return;
                toast(t);
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
                dismissGlobalLoading();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the permission text once the activity is back in front, e.g. after returning from
        // the settings page.
        PermissionUtils.hidePermissionDesc(); // 获得焦点之后隐藏申请权限的弹框
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.hidePermissionDesc(); // 权限请求结果返回后隐藏申请权限的弹框
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_creator_layout;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
