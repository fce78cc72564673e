/*
 * Profile screen that loads the signed-in user from the server, fills the setting rows, and lets
 * the user change avatar, nickname, password, gender and birthday. Gender, birthday and avatar
 * edits update their row first and then send a UserViewModel request. A LiveData observer
 * registered in initData either applies the result to userInfo and the application-wide copy, or
 * restores the row. mPendingBirthday and mSexBeforeChange carry values between a request and its
 * observer. Nickname and avatar arrive through onActivityResult from the edit screen and the
 * picture selector.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.GlideEngine;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.SettingItem;
import com.dralario.chat.widget.bottompopumenu.BottomListPopupWindow;
import com.dralario.chat.widget.bottompopumenu.DateSelectPopupWindow;
import com.dralario.chat.widget.bottompopumenu.StringViewBinder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldetor.statelayout.StateRelativeLayout;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MyInfoActivity extends BaseActivity {


    /**
     * Request codes passed to startActivityForResult for the nickname and password screens.
     */
    public final static int RQ_EDIT_NICK = 1111;
    public final static int RQ_SET_PASSWORD = 2222;
    @BindView(R.id.m_setting_nick)
    public SettingItem mSettingNick;
    @BindView(R.id.m_setting_icon)
    public SettingItem mSettingIcon;
    @BindView(R.id.m_setting_phone)
    public SettingItem mSettingPhone;
    @BindView(R.id.m_setting_set_password)
    public SettingItem mSettingSetPassword;
    @BindView(R.id.m_setting_gender)
    public SettingItem mSettingGender;
    @BindView(R.id.m_setting_birthday)
    public SettingItem mSettingBirthday;
    @BindView(R.id.m_setting_user_id)
    public SettingItem mSettingUserId;
    @BindView(R.id.m_setting_qr_code)
    public SettingItem mSettingQrCode;
    @BindView(R.id.m_setting_close_account)
    public SettingItem mSettingCloseAccount;
    @BindView(R.id.m_state_layout)
    public StateRelativeLayout mStateLayout;
    /**
     * Local working copy of the profile. It is replaced by the server response and written back to
     * MyApplication after successful changes.
     */
    public UserInfo userInfo;
    public UserViewModel userViewModel;
    /**
     * Birthday string sent in the last change request; it is copied into userInfo only when the
     * server confirms the change.
     */
    private String mPendingBirthday;
    /**
     * Sex value held before the last gender change. It is restored into userInfo if the server
     * rejects the change or returns nothing usable.
     */
    private Integer mSexBeforeChange;

    @Override
    public void initData() {
        // Login is checked first. A signed-out user gets a toast and the activity finishes, while
        // a signed-in user sees a loading dialog until the profile request answers. The observers
        // below are registered in both cases.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userInfo = MyApplication.getApplication().getUserInfo();
        if (!MyApplication.getApplication().isLogin()) {
            ChatToastUtils.show(R.string.toast_login_first);
            finish();
        } else {
            showLoadingDialog();
            userViewModel.requestUserInfo();
        }
        // 用户信息
        userViewModel.observeUserInfoResult().observe(this, tBaseResponseBean -> {
            dismissLoadingDialog();
            // Success needs a non-null response that is ok and carries data. Anything else clears
            // the stored user info and closes the screen, showing the server message, or a generic
            // failure text when that message is empty.
            if (null != tBaseResponseBean && tBaseResponseBean.isOk() && null != tBaseResponseBean.getData()) {
                userInfo = tBaseResponseBean.getData();
                MyApplication.getApplication().setUserInfo(tBaseResponseBean.getData());
                setUserInfo();
            } else {
                MyApplication.getApplication().setUserInfo(null);
                ChatToastUtils.showCenter(null == tBaseResponseBean || TextUtils.isEmpty(tBaseResponseBean.getMsg()) ?
                        ResourceUtils.getString(R.string.request_user_info_fail) : tBaseResponseBean.getMsg());
                finish();
            }
        });
        // 修改头像
        userViewModel.observeSetUserIconResult().observe(this, new Observer<BaseResponseBean<String>>() {
            @Override
            public void onChanged(@Nullable BaseResponseBean<String> stringBaseResponseBean) {
                // A response counts as handled when it is ok or at least carries a message. The
                // new portrait is accepted only if the response is ok and its data is a valid URL;
                // then both portrait fields take it and the row shows the under-review text.
                // Otherwise setUserIcon redraws from userInfo, replacing the local preview set in
                // onActivityResult.
                if (null != stringBaseResponseBean && (stringBaseResponseBean.isOk() || !TextUtils.isEmpty(stringBaseResponseBean.getMsg()))) {
                    if (stringBaseResponseBean.isOk() && URLUtil.isValidUrl(stringBaseResponseBean.getData())) {
                        ChatToastUtils.show(R.string.toast_change_icon_success);
                        userInfo.setPortraitNew(stringBaseResponseBean.getData());
                        userInfo.setPortrait(stringBaseResponseBean.getData());
                        mSettingIcon.setContent(ResourceUtils.getString(R.string.icon_is_audit));
                        MyApplication.getApplication().setUserInfo(userInfo);
                    } else {
                        ChatToastUtils.show(stringBaseResponseBean.getMsg());
                        setUserIcon();
                    }
                } else {
                    ChatToastUtils.show(R.string.toast_change_icon_fail);
                    setUserIcon();
                }
            }
        });
        // Unlike the handler above, a valid URL here only updates the portrait on the
        // application-wide user info; the local userInfo and the icon row are left as they are.
        userViewModel.observeUploadFileResultResult().observe(this, stringBaseResponseBean -> {
            if (null != stringBaseResponseBean && (stringBaseResponseBean.isOk() || !TextUtils.isEmpty(stringBaseResponseBean.getMsg()))) {
                if (stringBaseResponseBean.isOk() && URLUtil.isValidUrl(stringBaseResponseBean.getData())) {
                    MyApplication.getApplication().getUserInfo().setPortrait(stringBaseResponseBean.getData());
                } else {
                    ChatToastUtils.show(stringBaseResponseBean.getMsg());
                }
            } else {
                ChatToastUtils.show(R.string.toast_change_icon_fail);
            }
        });
        // 修改生日
        userViewModel.changeBirthdayResult().observe(this, stringBaseResponseBean -> {
            // On success, the birthday captured in mPendingBirthday is copied into userInfo and
            // saved app-wide. A failure only shows a toast.
            if (null != stringBaseResponseBean && (stringBaseResponseBean.isOk() || !TextUtils.isEmpty(stringBaseResponseBean.getMsg()))) {
                if (stringBaseResponseBean.isOk()) {
                    ChatToastUtils.show(R.string.toast_change_birth_day_success);
                    userInfo.setBirthday(mPendingBirthday);
                    MyApplication.getApplication().setUserInfo(userInfo);
                } else {
                    ChatToastUtils.show(stringBaseResponseBean.getMsg());
                }
            } else {
                ChatToastUtils.show(R.string.toast_change_birth_day_fail);
            }
        });

        // 修改性别
        userViewModel.changeSexResultResult().observe(this, stringBaseResponseBean -> {
            // userInfo already holds the new sex by now. A rejection or an empty response restores
            // mSexBeforeChange and redraws every row through setUserInfo.
            if (null != stringBaseResponseBean && (stringBaseResponseBean.isOk() || !TextUtils.isEmpty(stringBaseResponseBean.getMsg()))) {
                if (stringBaseResponseBean.isOk()) {
                    ChatToastUtils.show(R.string.toast_change_sex_success);
                } else {
                    ChatToastUtils.show(stringBaseResponseBean.getMsg());
                    userInfo.setSex(mSexBeforeChange);
                    setUserInfo();
                }
            } else {
                ChatToastUtils.show(R.string.toast_change_sex_fail);
                userInfo.setSex(mSexBeforeChange);
                setUserInfo();
            }
        });

        userViewModel.observeLoginOutResult().observe(this, stringBaseResponseBean -> {
        });


    }

    /**
     * Fills each row from userInfo. Nickname and phone rows are left untouched when empty, while
     * gender and birthday fall back to the secret text.
     */
    private void setUserInfo() {
        setUserIcon();
        if (!TextUtils.isEmpty(userInfo.getNickName())) {
            mSettingNick.setContent(userInfo.getNickName());
        }
        if (!TextUtils.isEmpty(userInfo.getMobile())) {
            mSettingPhone.setContent(userInfo.getMobile());
        }
        // Sex 0 shows male, any other non-null value except 2 shows female, and null or 2 shows
        // secret. The row's selected state marks whether a gender is set.
        if (userInfo.getSex() != null && userInfo.getSex() != 2) {
            mSettingGender.setContent(ResourceUtils.getString(userInfo.getSex() == 0 ? R.string.male : R.string.female));
            mSettingGender.setSelected(true);
        } else {
            mSettingGender.setContent(ResourceUtils.getString(R.string.secret));
            mSettingGender.setSelected(false);
        }
        mSettingBirthday.setContent(TextUtils.isEmpty(userInfo.getBirthday()) ? ResourceUtils.getString(R.string.secret) : userInfo.getBirthday());
        mSettingUserId.setContent(userInfo.getNumber());
    }

    /**
     * The pending portraitNew takes priority over portrait, and an empty URL is passed when
     * neither is set. Audit value 0 shows the under-review text, 2 shows the refused text, and any
     * other value clears it.
     */
    private void setUserIcon() {
        if (!TextUtils.isEmpty(userInfo.getPortraitNew())) {
            mSettingIcon.setIconUrl(userInfo.getPortraitNew());
        } else if (!TextUtils.isEmpty(userInfo.getPortrait())) {
            mSettingIcon.setIconUrl(userInfo.getPortrait());
        } else {
            mSettingIcon.setIconUrl("");
        }
        if (userInfo.getPortraitAudit() == 0) {
            mSettingIcon.setContent(ResourceUtils.getString(R.string.icon_is_audit));
        } else if (userInfo.getPortraitAudit() == 2) {
            mSettingIcon.setContent(ResourceUtils.getString(R.string.icon_is_refused));
        } else {
            mSettingIcon.setContent("");
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_my_info);
        mSettingIcon.getTvContent().setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));

        mSettingUserId.getTvContent().setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.ic_copy_user_id), null);
        // Copies the user number as plain text. The copied toast still shows when the clipboard
        // service is unavailable; only a null userInfo stops it, with an error toast instead.
        mSettingUserId.getTvContent().setOnClickListener(v -> {
            if (userInfo == null) {
                ChatToastUtils.showCenter(R.string.toast_user_id_is_error);
                return;
            }
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (null != cmb) {
                ClipData clip = ClipData.newPlainText("copy", String.valueOf(userInfo.getNumber()));
                cmb.setPrimaryClip(clip);
            }
            ChatToastUtils.showCenter(R.string.toast_copied);
        });
        mSettingUserId.getTvContent().setCompoundDrawablePadding(ResourceUtils.dp2px(8));

        mSettingQrCode.getTvContent().setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.ic_ewm_user_info), null);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @OnClick(R.id.tv_logout)
    public void onLogout() {
        // Sends the logout request and runs needLogin straight away without waiting for the
        // answer; the logout observer in initData does nothing with the result.
        userViewModel.loginOut(MyApplication.getApplication().getMyId());
        ChatToastUtils.showCenter(R.string.login_out);
        MyApplication.getApplication().needLogin();
    }

    @OnClick(R.id.m_setting_icon)
    public void onClickIconItem() {
        // Opens the gallery for exactly one image, with no camera, a square crop under a circular
        // dimmed layer, and compression on. The choice returns to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCompress(true)
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .setCropDimmedColor(Color.parseColor("#88000000"))
                .setPictureUIStyle(Utils.iconSelectorUiStyle())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick(R.id.m_setting_nick)
    public void onClickNickName() {
        Intent intent = new Intent(this, EditNickActivity.class);
        startActivityForResult(intent, RQ_EDIT_NICK);
    }

    @OnClick(R.id.m_setting_set_password)
    public void onClickSetPassword() {
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        startActivityForResult(intent, RQ_SET_PASSWORD);
    }

    @OnClick(R.id.m_setting_gender)
    public void onClickGender() {
        BottomListPopupWindow mPopupWindow = new BottomListPopupWindow(this);
        StringViewBinder stringBinder = new StringViewBinder();
        stringBinder.setOnItemClickListener(position -> {
            mPopupWindow.dismiss();
            // The row shows the picked label at once. The previous sex is saved before it is
            // overwritten, so the observer can restore it.
            mSettingGender.setContent((String) mPopupWindow.getItems().get(position));
            mSexBeforeChange = userInfo.getSex();
            // Maps the list position to the stored code: 0 becomes 2 (shown as secret), 1 becomes
            // 0 (male), and any other position becomes 1 (female), matching setUserInfo. Example:
            // picking position 1 sends 0.
            userInfo.setSex(position == 0 ? 2 : position == 1 ? 0 : 1);
            userViewModel.changeSex(userInfo.getSex());
        });
        mPopupWindow.getAdapter().register(String.class, stringBinder);
        String[] stringArray = getResources().getStringArray(R.array.gender);
        mPopupWindow.getItems().addAll(Arrays.asList(stringArray));
        mPopupWindow.getAdapter().notifyDataSetChanged();
        mPopupWindow.show();
    }

    @OnClick(R.id.m_setting_birthday)
    public void changeBirthDay() {
        DateSelectPopupWindow mPopupWindow = new DateSelectPopupWindow(this);
        mPopupWindow.show();
        // The initial date is the stored birthday or getDay's fallback, and the selectable range
        // runs from 1 January 1900 to today.
        mPopupWindow.setDate(getDay(userInfo.getBirthday()), new DateSelectPopupWindow.Date(1900, 1, 1), getCurrentDate());
        // The same formatted string fills the row, is kept in mPendingBirthday, and is sent to the
        // server.
        mPopupWindow.setOnConfirmListener(date -> {
            mSettingBirthday.setContent(date.formatDate());
            mPendingBirthday = date.formatDate();
            userViewModel.changeBirthday(date.formatDate());
        });
    }

    @OnClick(R.id.m_setting_qr_code)
    public void onClickQrCode() {
        startActivity(new Intent(this, QrCodeActivity.class));
    }

    @OnClick(R.id.m_setting_close_account)
    public void onClickCloseAccount() {
        startActivity(new Intent(this, CloseAccountActivity.class));
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty nickname from the edit screen updates the row, the local copy and the
        // application-wide user info. No server call happens here.
        if (requestCode == RQ_EDIT_NICK && resultCode == RESULT_OK && data != null) {
            String nick = data.getStringExtra("extra_nick");
            if (!TextUtils.isEmpty(nick)) {
                mSettingNick.setContent(nick);
                userInfo.setNickName(nick);
                MyApplication.getApplication().getUserInfo().setNickName(nick);
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
            // Only the first selected item is used below.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (Utils.isEmpty(result)) {
                ChatToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                return;
            }

            // 头像 裁剪
            if (result.get(0).isCut() && !result.get(0).isCompressed()) {
                File iconCutFile = new File(result.get(0).getCutPath());
                if (iconCutFile.exists()) {
                    mSettingIcon.setIconFilePath(iconCutFile.getPath());
                    userViewModel.uploadUserIcon(iconCutFile);
                } else {
                    ChatToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                }
            } else if (!result.get(0).isCompressed() && (!result.get(0).isCut() || !result.get(0).isCompressed())) {
                String realPath = result.get(0).getPath();
                if (TextUtils.isEmpty(realPath)) {
                    realPath = result.get(0).getRealPath();
                }
                File iconCutFile = new File(realPath);
                if (iconCutFile.exists()) {
                    mSettingIcon.setIconFilePath(iconCutFile.getPath());
                    userViewModel.uploadUserIcon(iconCutFile);
                } else {
                    ChatToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                }
            } else {
                File iconCutFile = new File(result.get(0).getCompressPath());
                if (iconCutFile.exists()) {
                    mSettingIcon.setIconFilePath(iconCutFile.getPath());
                    userViewModel.uploadUserIcon(iconCutFile);
                } else {
                    ChatToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                }
            }

        }
    }

    private DateSelectPopupWindow.Date getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added: in March it gives 2 + 1 = 3.
        return new DateSelectPopupWindow.Date(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Parses a dash-separated year-month-day birthday into a Date, stripping one leading zero from
     * month and day. Example: "1995-03-07" gives 1995, 3, 7. An empty string, or one with fewer
     * than three dash-separated parts, yields 1 January 1991.
     */
    private DateSelectPopupWindow.Date getDay(String birthday) {
        if (TextUtils.isEmpty(birthday) || birthday.split("-").length < 3) {
            return new DateSelectPopupWindow.Date(1991, 1, 1);
        }
        String[] day = birthday.split("-");
        int year = Utils.parseSafeStringToInt(day[0]);
        String month = day[1];
        if (month.startsWith("0")) {
            month = month.substring(1);
        }
        int mon = Utils.parseSafeStringToInt(month);
        String day3 = day[2];
        if (day3.startsWith("0")) {
            day3 = day3.substring(1);
        }
        int da = Utils.parseSafeStringToInt(day3);
        return new DateSelectPopupWindow.Date(year, mon, da);
    }
}
