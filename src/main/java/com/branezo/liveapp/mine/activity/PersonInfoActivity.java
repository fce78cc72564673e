/*
 * Drives the signed-in user's profile screen: it loads account details, real-name status and
 * profile extras, shows them in setting rows, and lets the user change each one. initData starts
 * three requests without waiting between them, and each reply fills only its own rows and fields.
 * copyContent, words, realName and idCard keep values from those replies so later taps can copy
 * them, pass them on or choose a screen. Row taps go through onClick to sub-screens started for a
 * result, and onActivityResult writes the returned values back into the rows; nickname and welcome
 * text are also sent to the server. An avatar change goes through a two-choice menu, a runtime
 * permission check, picking or taking a photo, an upload, and then two server calls made with the
 * upload reply.
 */
package com.branezo.liveapp.mine.activity;

import android.Manifest.permission;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.ImageSelectorUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.http.UploadCallback;
import com.branezo.liveapp.mine.entity.AuthCheckRes;
import com.branezo.liveapp.mine.entity.PersonInfoRes;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.PermissionUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.CommonRationale;
import com.branezo.liveapp.widget.RadiusBackgroundSpan;
import com.branezo.liveapp.widget.SettingItem;
import com.branezo.liveapp.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：个人资料页面
 */
public class PersonInfoActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult; onActivityResult tells by these which sub-screen
     * replied, so the values must stay distinct from each other.
     */
    public static final int RQ_UPDATE_PROFILE = 1001;
    public static final int RQ_CHANGE_NICK = 1123;
    public static final int RQ_CHANGE_PHONE = 1234;
    public static final int RQ_REAL_NAME = 1245;
    public static final int RQ_WELCOME_WORDS = 1246;

    //修改用户头像
    @BindView(R.id.setting_item_change_user_icon)
    public SettingItem settingItemIcon;

    //昵称
    @BindView(R.id.setting_item_nick_name)
    public SettingItem settingItemNick;

    // 用户ID
    @BindView(R.id.setting_item_user_id)
    public SettingItem settingItemUserId;
    /**
     * Number from the person-info reply, copied to the clipboard when the user-ID row is tapped;
     * it stays null until that reply arrives.
     */
    public String copyContent;

    //欢迎词
    @BindView(R.id.setting_item_welcome_words)
    public SettingItem settingItemWords;
    /**
     * Current welcome text. It starts as "" so it can be put in the editor's Intent before any
     * reply, and is replaced by a non-empty server value or by the editor's result.
     */
    public String words = "";

    //实名认证
    @BindView(R.id.setting_item_real_name_auth)
    public SettingItem settingItemRealName;
    /**
     * Set by a successful auth-state reply or an RQ_REAL_NAME result; clickRealName needs both
     * realName and idCard to open the detail screen instead of the auth flow.
     */
    public String realName;
    public String idCard;

    //修改登录密码
    @BindView(R.id.setting_item_change_password)
    public SettingItem settingItemChangePwd;

    //个人简介
    @BindView(R.id.setting_item_profile)
    public SettingItem settingItemProfile;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personinfo;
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
    public void initData() {
        // The three requests run in parallel and may reply in any order. Only the user-info
        // callbacks call hideLoading.
        showLoading();
        requestUserInfo();
        requestAuthState();
        requestPersonInfo();
    }

    private void requestPersonInfo() {
        Api.requestPersonInfo(new RequestCallback<PersonInfoRes>() {
            @Override
            public void onSucceed(PersonInfoRes result) {
                // A reply can arrive after the screen is destroyed, so each callback returns early
                // instead of touching its views.
                if (isDestroyed) {
                    return;
                }
                copyContent = result.getData().getNumber();
                settingItemUserId.setContent(result.getData().getNumber());
                // The arrow is swapped for a copy icon, which matches what a tap on this row does:
                // it copies copyContent.
                settingItemUserId.setArrowStyle(R.mipmap.icon_copy_text);
                // An empty or null welcome clears the row but leaves words as it was, which is ""
                // unless an earlier result set it.
                if (!TextUtils.isEmpty(result.getData().getWelcome())) {
                    words = result.getData().getWelcome();
                    settingItemWords.setContent(result.getData().getWelcome());
                } else {
                    settingItemWords.setContent("");
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        Api.requestUserInfo(new RequestCallback<UserRes>() {
            @Override
            public void onSucceed(UserRes result) {
                if (isDestroyed) {
                    return;
                }
                // Loading is hidden before the null check, so a null result still clears it.
                hideLoading();

                if (result != null) {
                    // The reply is saved as JSON and its id is passed to updateAutoLogin. The
                    // password row later reads LoginService.getUser(), so this refresh decides
                    // whether the update or the add-password screen opens.
                    setUserInfo(result);
                    //更新本地用户信息
                    LoginService.saveUser(JSON.toJSONString(result));
                    LoginService.updateAutoLogin(result.getData().getId());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                hideLoading();
                // An empty or null server message falls back to the generic network-error string.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.net_request_error);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                hideLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * 请求实名认证状态
     */
    private void requestAuthState() {

        Api.requestUserAuthState(new RequestCallback<AuthCheckRes>() {
            @Override
            public void onSucceed(AuthCheckRes result) {
                if (isDestroyed) {
                    return;
                }
                //已认证
                if (result != null && result.getData() != null && StringUtils.isNotNull(result.getData().getRealName())) {
                    // The span covers the last three characters of the formatted text. For a
                    // 12-character string it gets a rounded primary-color background on indices 9
                    // to 11, and because the end is exclusive, text typed after it is not covered.
                    String realName = ResourceUtils.getString(R.string.args_have_real_name, result.getData().getRealName());
                    SpannableString ss = new SpannableString(realName);
                    ss.setSpan(new RadiusBackgroundSpan(ResourceUtils.getColorById(R.color.colorPrimary), ResourceUtils.getColorById(R.color.colorPrimary), ResourceUtils.sp2px(12)), realName.length() - 3, realName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    settingItemRealName.setContent(ss);
                    // The qualified name is needed because the local realName above hides the
                    // field.
                    PersonInfoActivity.this.realName = result.getData().getRealName();
                    PersonInfoActivity.this.idCard = result.getData().getIdentityCard();
                } else {
                    //未认证
                    settingItemRealName.setContent(ResourceUtils.getString(R.string.no_authentication));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                // Failure and error are both shown as not authenticated, and realName and idCard
                // keep whatever they held before.
                settingItemRealName.setContent(ResourceUtils.getString(R.string.no_authentication));
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                settingItemRealName.setContent(ResourceUtils.getString(R.string.no_authentication));
            }
        });
    }

    /**
     * 显示用户信息
     *
     * @param result 用户信息
     */
    private void setUserInfo(UserRes result) {
        final UserRes.DataBean user = result.getData();
        // The avatar uses portraitNew first, then portrait, and finally an empty URL when both are
        // empty or null.
        if (!TextUtils.isEmpty(user.getPortraitNew())) {
            settingItemIcon.setIconUrl(user.getPortraitNew());
        } else if (!TextUtils.isEmpty(user.getPortrait())) {
            settingItemIcon.setIconUrl(user.getPortrait());
        } else {
            settingItemIcon.setIconUrl("");
        }
        //头像审核
        if (result.getData().getPortraitAudit() == 1) {
            //审核通过
            settingItemIcon.setContent("");
        } else if (result.getData().getPortraitAudit() == 0) {
            //审核中
            settingItemIcon.setContent(ResourceUtils.getString(R.string.audit));
            // Audit value 0 shows the pending text in blue and 2 shows the refused text in red.
            // Value 1 clears the text without resetting the color, and any other value leaves the
            // row as it was.
            settingItemIcon.setContentTextColor(Color.parseColor("#4486fe"));
        } else if (result.getData().getPortraitAudit() == 2) {
            //已拒绝
            settingItemIcon.setContent(ResourceUtils.getString(R.string.icon_is_refused));
            settingItemIcon.setContentTextColor(Color.parseColor("#F26565"));
        }

        // The nickname falls back to the mobile number. When both are empty, the row keeps
        // whatever text it already had.
        if (!TextUtils.isEmpty(user.getNickName())) {
            settingItemNick.setContent(user.getNickName());
        } else if (!TextUtils.isEmpty(user.getMobile())) {
            settingItemNick.setContent(user.getMobile());
        }

        //如果有简介，就显示简介。如果没有，显示添加简介
        if (StringUtils.isNotNull(user.getDescription())) {
            settingItemProfile.setContent(user.getDescription());
        } else {
            // This hint text doubles as the marker for "no profile": onClick compares the row's
            // content against it before passing the old profile on.
            settingItemProfile.setContent(ResourceUtils.getString(R.string.hint_profile));
        }
        // The nickname can be edited only while updateCount is 0. For example, updateCount 1 makes
        // the row unclickable and hides its arrow, so onClick is never reached for it.
        settingItemNick.setClickable(result.getData().getUpdateCount() == 0);

        if (!(result.getData().getUpdateCount() == 0)) {
            settingItemNick.hideArrow();
        }
    }

    @Override
    public void initView() {
        // tvTitle and the ll_base_header view come from the base activity's layout handling.
        tvTitle.setText(R.string.title_setting_item_mine_info);
        //设置白色背景
        findViewById(R.id.ll_base_header).setBackgroundColor(Color.WHITE);
    }


    /**
     * A single handler serves all seven bound rows, and the tapped view's id picks the branch.
     */
    @OnClick({R.id.setting_item_change_user_icon, R.id.setting_item_nick_name,
            R.id.setting_item_user_id,
            R.id.setting_item_welcome_words,
            R.id.setting_item_real_name_auth, R.id.setting_item_change_password, R.id.setting_item_profile})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_item_change_user_icon: //修改头像
                setUserIcon();
                break;
            case R.id.setting_item_profile: //个人简介
                Intent profileIntent = new Intent(this, PersonalProfileActivity.class);
                //如果简介不是空，就把简介传到下个页面。
                if (!ResourceUtils.getString(R.string.hint_profile).equals(settingItemProfile.getContent())) {
                    profileIntent.putExtra("old_profile", settingItemProfile.getContent());
                }
                startActivityForResult(profileIntent, RQ_UPDATE_PROFILE);
                break;
            case R.id.setting_item_nick_name: //修改昵称
                startActivityForResult(
                        new Intent(PersonInfoActivity.this, UpdateNickNameActivity.class), RQ_CHANGE_NICK);
                break;
            case R.id.setting_item_user_id: //用户ID
                // This copies whatever number the person-info reply stored, and the toast is shown
                // without checking that reply.
                CommonUtils.copyToClipboard(PersonInfoActivity.this, copyContent);
                ToastUtils.showCenter("已复制用户ID到剪切板");
                break;
            case R.id.setting_item_welcome_words: //欢迎词
                // The local Intent is named words and hides the field, hence this.words for the
                // extra.
                Intent words = new Intent(this, WelcomeWordsActivity.class);
                words.putExtra("welcomeWords", this.words);
                startActivityForResult(words, RQ_WELCOME_WORDS);
                break;
            case R.id.setting_item_real_name_auth: //实名认证
                clickRealName();
                break;
            case R.id.setting_item_change_password: //修改密码
                // hasPassword 1 opens the change-password screen, and any other value opens the
                // add-password screen.
                if (LoginService.getUser().getData().getHasPassword() == 1) {
                    startActivity(new Intent(PersonInfoActivity.this, UpdatePwdActivity.class));
                } else {
                    startActivity(new Intent(PersonInfoActivity.this, AddPwdActivity.class));
                }

                break;
            default:
                break;
        }
    }

    /**
     * 设置用户头像
     */
    private void setUserIcon() {
        // The popup is shown first and then filled. Position 0 opens the camera, and any other
        // position opens the album.
        final IOSBottomListPopupWindow popupWindow = new IOSBottomListPopupWindow(this);
        popupWindow.show();
        List<String> list = new ArrayList<>(2);
        list.add("拍照");
        list.add("从手机相册选择");
        final IOSMenuItemViewBinder iosMenuItemViewBinder = new IOSMenuItemViewBinder();
        iosMenuItemViewBinder.setOnItemClickListener((position) -> {
            popupWindow.dismiss();
            if (position == 0) {
                camera();
            } else {
                photo();
            }
        });
        popupWindow.register(String.class, iosMenuItemViewBinder);
        popupWindow.addAll(list);
    }

    private void photo() {
        String[] permissions;
        // Android 13 (API 33) and later use the media read permissions; older versions ask for
        // external storage read and write.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[] {permission.READ_MEDIA_IMAGES, permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[] {permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE};
        }
        // Each path from the chosen image ends in uploadFile, and a cancel does nothing.
        if (AndPermission.hasPermissions(this, permissions)) {
            //去选择图片
            ImageSelectorUtils imageSelectorUtils = new ImageSelectorUtils(true);
            imageSelectorUtils.selectPhoto(this, new ImageSelectorUtils.PhotoCallback() {
                @Override
                public void onSuccess(String photoPath) {
                    uploadFile(photoPath);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // An explanation is shown while the system prompt is up; onResume and
            // onRequestPermissionsResult hide it again.
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_pics,
                    ResourceUtils.getString(R.string.app_name)));
            // On grant, photo() runs again and now passes the check. On denial, a dialog offers to
            // open the app's system settings page.
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(permissions1 -> photo())
                    .onDenied(permissions12 -> {
                        final CustomDialog dialog = new CustomDialog(PersonInfoActivity.this);
                        dialog.setTitle("权限申请");
                        dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics,
                                ResourceUtils.getString(R.string.app_name)));
                        dialog.setCancel("取消", (dialog1) -> dialog1.dismiss());
                        dialog.setConfirm("确定", (dialog1) -> {
                            dialog1.dismiss();
                            // Opens this package's application-details settings screen, where the
                            // user can grant the permission by hand.
                            PersonInfoActivity.this.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
                        });
                        dialog.show();

                    })
                    .rationale(new CommonRationale())
                    .start();

        }
    }

    private void camera() {
        // Same flow as photo(), but for the single CAMERA permission and a captured photo.
        if (AndPermission.hasPermissions(this, permission.CAMERA)) {
            //去拍照
            ImageSelectorUtils imageSelectorUtils = new ImageSelectorUtils(true);
            imageSelectorUtils.takePhoto(this, new ImageSelectorUtils.PhotoCallback() {
                @Override
                public void onSuccess(String photoPath) {
                    uploadFile(photoPath);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_camera,
                    ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission(permission.CAMERA)
                    .onGranted(permissions -> camera())
                    .onDenied(permissions -> {
                        final CustomDialog dialog = new CustomDialog(PersonInfoActivity.this);
                        dialog.setTitle("权限申请");
                        dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera,
                                ResourceUtils.getString(R.string.app_name)));
                        dialog.setCancel("取消", (dialog1) -> dialog1.dismiss());
                        dialog.setConfirm("确定", (dialog1) -> {
                            dialog1.dismiss();
                            PersonInfoActivity.this.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null)));
                        });
                        dialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();

        }
    }

    private void uploadFile(String photoPath) {

        // The first argument is passed as the literal "1". The upload result string is what the
        // avatar and profile updates below receive.
        Api.uploadImage("1", photoPath, new UploadCallback<String>() {

            @Override
            public void onSucceed(String result) {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(ResourceUtils.getString(R.string.icon_upload_success));
                // The row shows the audit text and a preview of the local file right away, without
                // waiting for the server calls that follow.
                settingItemIcon.setContent((ResourceUtils.getString(R.string.icon_is_audit)));
                settingItemIcon.setIconFilePath(photoPath);
                // Both calls start at once: the icon call takes the uploaded result, and the
                // profile update takes it as the portrait with an empty nickname and welcome.
                setUserIcon(result);
                setUserInfo("", result, "");
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.icon_upload_fail));
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(ResourceUtils.getString(R.string.icon_upload_fail));
            }

            @Override
            public void inProgress(float progress, long total, int id) {

            }
        });
    }

    /**
     * This sends profile fields to the server. Unlike setUserInfo(UserRes), it changes nothing on
     * screen, and a failed reply is reported with a toast.
     */
    private void setUserInfo(String nickName, String portrait, String welcome) {
        Api.updateInfo(nickName, portrait, welcome, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString result) {

            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.net_request_error);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * This overload takes a String and only sends it to Api.setUserIcon; unlike the no-argument
     * version, it opens no menu.
     */
    private void setUserIcon(String iconUrl) {
        Api.setUserIcon(iconUrl, new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * 实名认证
     */
    private void clickRealName() {
        // Both values must be non-null, which holds only after a successful auth reply or an
        // RQ_REAL_NAME result; otherwise the auth flow starts for a result.
        if (StringUtils.isNotNull(realName) &&
                StringUtils.isNotNull(idCard)) {
            Intent intent = new Intent(this, AuthDetailActivity.class);
            intent.putExtra("realName", realName);
            intent.putExtra("idCard", idCard);
            startActivity(intent);
        } else {
            startActivityForResult(new Intent(PersonInfoActivity.this, AuthActivity.class), RQ_REAL_NAME);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data change nothing.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == RQ_UPDATE_PROFILE) {
                final String profileData = data.getStringExtra("update_profile");
                // The profile is only shown here; no update request is sent from this screen.
                settingItemProfile.setContent(profileData);
            } else if (requestCode == RQ_CHANGE_NICK) {
                final String nickName = data.getStringExtra("extra_nick_name");
                settingItemNick.setContent(nickName);
                // Empty portrait and welcome go along with the new nickname, the same pattern
                // uploadFile uses for the portrait alone.
                setUserInfo(nickName, "", "");
            } else if (requestCode == RQ_REAL_NAME) {
                realName = data.getStringExtra("extra_real_name");
                idCard = data.getStringExtra("extra_id_card");
                // This builds the same three-character end span as the auth-state reply, but from
                // the names returned by AuthActivity.
                String name = ResourceUtils.getString(R.string.args_have_real_name, realName);
                SpannableString ss = new SpannableString(name);
                ss.setSpan(new RadiusBackgroundSpan(ResourceUtils.getColorById(R.color.colorPrimary), ResourceUtils.getColorById(R.color.colorPrimary), ResourceUtils.sp2px(12)), name.length() - 3, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                settingItemRealName.setContent(ss);
            } else if (requestCode == RQ_WELCOME_WORDS) {
                words = data.getStringExtra("welcome");
                settingItemWords.setContent(words);
                // The welcome text is stored in words first, so the next tap on the welcome row
                // passes the new text to the editor.
                setUserInfo("", "", words);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the permission explanation when the screen comes back, for example after the
        // system permission prompt or the settings page.
        PermissionUtils.hidePermissionDesc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called when the system prompt closes, so the explanation is hidden even if onResume does
        // not run.
        PermissionUtils.hidePermissionDesc();
    }

    private void showLoading() {

    }

    private void hideLoading() {
    }


}
